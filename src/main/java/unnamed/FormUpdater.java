package unnamed;

/**
 * Is told of each label format set in the label format dialog.
 */
interface FormUpdater {
	/**
	 * Show a label format.
	 * @param data The label format.
	 */
	void update(FormData data);
}
