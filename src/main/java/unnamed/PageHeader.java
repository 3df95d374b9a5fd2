package unnamed;

/**
 * The text printed at the top of each page.
 */
final class PageHeader {
	/**
	 * The text.
	 */
	String text;

	/**
	 * Create instance.
	 * @param text The text.
	 */
	PageHeader(String text) {
		this.text = text;
	}
}
