package unnamed;

/**
 * Constant values of the program.
 */
final class Constants {
	/**
	 * The charset names of the export's encoding combo, in its order.
	 */
	static final String[] ENCODING_NAMES = {"UTF-8", "ISO-8859-1", "windows-1252", "UTF-16"};
	/**
	 * Example values that every linear barcode type can encode.
	 */
	static final String[] DEFAULT_VALUES = {"4006381333931", "4012345678901", "5901234123457", "9780201379624"};
	/**
	 * Example texts for the 2D symbologies and Code 128: code set A encodes them (capitals, digits,
	 * space, '-'), and DataMatrix, plain or GS1, draws them as square symbols.
	 */
	static final String[] ALTERNATE_VALUES = {"BEISPIEL", "ABC-123", "ETIKETT", "HALLO 42"};
}
