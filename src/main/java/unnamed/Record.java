package unnamed;

/**
 * One record (row) of the table.
 */
final class Record {
	/**
	 * The shared empty values.
	 */
	static final String[] EMPTY_VALUES = new String[0];
	/**
	 * The values, one per field. A row may be shorter than the columns.
	 */
	String[] values;
	/**
	 * Whether the checkbox of the row is checked.
	 */
	boolean selected;

	/**
	 * Create instance.
	 * @param values The values.
	 */
	Record(String[] values) {
		this.values = values;
	}

	/**
	 * Return whether the record is checked.
	 * @return Whether the record is checked.
	 */
	final boolean isSelected() {
		return this.selected;
	}

	/**
	 * Check or uncheck the record.
	 * @param selected The new state.
	 */
	final void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Return a value.
	 * @param index The field index.
	 * @return The value, null past the end of the values.
	 */
	final String getValue(int index) {
		return index < this.values.length ? this.values[index] : null;
	}

	/**
	 * Set a value, growing the values when the row is too short.
	 * @param index The field index.
	 * @param value The value.
	 */
	final void setValue(int index, String value) {
		if (index >= this.values.length) {
			this.values = java.util.Arrays.copyOf(this.values, index + 1);
		}
		this.values[index] = value;
	}
}
