package unnamed;

/**
 * The barcode types of the barcode options.
 */
enum BarcodeType {
	/** GS1-128. */
	EAN128,
	/** Code 128, automatic code set. */
	CODE128,
	/** Code 128, code set A. */
	CODE128A,
	/** Code 128, code set B. */
	CODE128B,
	/** EAN-13. */
	EAN13
}
