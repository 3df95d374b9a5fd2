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
	String label;
	/**
	 * The label width.
	 */
	double xValue;
	/**
	 * The label height.
	 */
	double yValue;
	/**
	 * The corner radius.
	 */
	double zValue;
	/**
	 * The number of columns.
	 */
	int countValue;
	/**
	 * The number of rows.
	 */
	int countValue2;
	/**
	 * The left margin.
	 */
	double spinnerFValue;
	/**
	 * The top margin.
	 */
	double spinnerGValue;
	/**
	 * The horizontal gap.
	 */
	double spinnerHValue;
	/**
	 * The vertical gap.
	 */
	double spinnerIValue;
	/**
	 * The page width.
	 */
	double spinnerJValue;
	/**
	 * The page height.
	 */
	double spinnerKValue;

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
	 * @param label The description.
	 * @param x The label width.
	 * @param y The label height.
	 * @param z The corner radius.
	 * @param columns The number of columns.
	 * @param rows The number of rows.
	 * @param f The left margin.
	 * @param g The top margin.
	 * @param h The horizontal gap.
	 * @param i The vertical gap.
	 * @param j The page width.
	 * @param k The page height.
	 */
	FormData(String name, String label, double x, double y, double z, int columns, int rows, double f, double g, double h, double i, double j, double k) {
		this.name = name;
		this.label = label;
		this.xValue = x;
		this.yValue = y;
		this.zValue = z;
		this.countValue = columns;
		this.countValue2 = rows;
		this.spinnerFValue = f;
		this.spinnerGValue = g;
		this.spinnerHValue = h;
		this.spinnerIValue = i;
		this.spinnerJValue = j;
		this.spinnerKValue = k;
	}

	/**
	 * Return the right margin left over.
	 * @return The margin.
	 */
	final double resultValue1() {
		return spinnerJValue - spinnerFValue - countValue * xValue - (countValue - 1) * spinnerHValue;
	}

	/**
	 * Return the bottom margin left over.
	 * @return The margin.
	 */
	final double resultValue2() {
		return spinnerKValue - spinnerGValue - countValue2 * yValue - (countValue2 - 1) * spinnerIValue;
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
