package unnamed;

/**
 * Holds the result of a dialog.
 */
final class ResultHolder {
	/**
	 * The result.
	 */
	private int result;

	/**
	 * Set the result.
	 * @param result The result.
	 */
	final void set(int result) {
		this.result = result;
	}

	/**
	 * Return the result.
	 * @return The result.
	 */
	final int get() {
		return this.result;
	}
}
