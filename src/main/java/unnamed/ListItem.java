package unnamed;

/**
 * An item of the field list.
 */
final class ListItem {
	/**
	 * The field name.
	 */
	String text;
	/**
	 * The state: 0 deleted, 1 added, 2 unchanged.
	 */
	int state;

	/**
	 * Create instance.
	 * @param text The field name.
	 * @param state The state.
	 */
	ListItem(String text, int state) {
		this.text = text;
		this.state = state;
	}
}
