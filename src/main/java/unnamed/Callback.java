package unnamed;

/**
 * A callback.
 */
interface Callback {
	/**
	 * Call the callback.
	 */
	void call();
}
