package unnamed;

/**
 * One label format. All lengths are in mm.
 */
final class FormData {
	/**
	 * The name.
	 */
	String name;
	/**
	 * The description.
	 */
	String description;
	/**
	 * The label width.
	 */
	double width;
	/**
	 * The label height.
	 */
	double height;
	/**
	 * The corner radius.
	 */
	double cornerRadius;
	/**
	 * The number of columns.
	 */
	int columns;
	/**
	 * The number of rows.
	 */
	int rows;
	/**
	 * The left margin.
	 */
	double leftMargin;
	/**
	 * The top margin.
	 */
	double topMargin;
	/**
	 * The horizontal gap.
	 */
	double horizontalGap;
	/**
	 * The vertical gap.
	 */
	double verticalGap;
	/**
	 * The page width.
	 */
	double pageWidth;
	/**
	 * The page height.
	 */
	double pageHeight;

	/**
	 * The built-in formats.
	 */
	static final FormData[] FORMATS = {
		new FormData("A4 3 x 8", "A4, 3 x 8 Etiketten, 70 x 36 mm", 70, 36, 0, 3, 8, 0, 4.5, 0, 0, 210, 297),
		new FormData("A4 2 x 7", "A4, 2 x 7 Etiketten, 99,1 x 38,1 mm", 99.1, 38.1, 2.5, 2, 7, 4.65, 15.15, 2.5, 0, 210, 297),
		new FormData("A4 4 x 10", "A4, 4 x 10 Etiketten, 48,5 x 25,4 mm", 48.5, 25.4, 0, 4, 10, 8, 21.5, 0, 0, 210, 297)
	};

	/**
	 * Create an empty format.
	 */
	FormData() {
	}

	/**
	 * Create a format.
	 * @param name The name.
	 * @param description The description.
	 * @param width The label width.
	 * @param height The label height.
	 * @param cornerRadius The corner radius.
	 * @param columns The number of columns.
	 * @param rows The number of rows.
	 * @param leftMargin The left margin.
	 * @param topMargin The top margin.
	 * @param horizontalGap The horizontal gap.
	 * @param verticalGap The vertical gap.
	 * @param pageWidth The page width.
	 * @param pageHeight The page height.
	 */
	FormData(String name, String description, double width, double height, double cornerRadius, int columns, int rows, double leftMargin, double topMargin, double horizontalGap, double verticalGap, double pageWidth, double pageHeight) {
		this.name = name;
		this.description = description;
		this.width = width;
		this.height = height;
		this.cornerRadius = cornerRadius;
		this.columns = columns;
		this.rows = rows;
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
		this.horizontalGap = horizontalGap;
		this.verticalGap = verticalGap;
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
	}

	/**
	 * Return the right margin left over.
	 * @return The margin.
	 */
	final double rightMargin() {
		return pageWidth - leftMargin - columns * width - (columns - 1) * horizontalGap;
	}

	/**
	 * Return the bottom margin left over.
	 * @return The margin.
	 */
	final double bottomMargin() {
		return pageHeight - topMargin - rows * height - (rows - 1) * verticalGap;
	}

	/**
	 * Return the name.
	 * @return The name.
	 */
	@Override
	public final String toString() {
		return name;
	}
}
