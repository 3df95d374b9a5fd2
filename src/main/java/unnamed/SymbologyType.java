package unnamed;

/**
 * The symbologies of the barcode options.
 */
enum SymbologyType {
	/** QR code. */
	QRCODE("QR-Code"),
	/** GS1 QR code. */
	GS1_QRCODE("GS1 QR-Code"),
	/** Data Matrix. */
	DATAMATRIX("DataMatrix"),
	/** GS1 Data Matrix. */
	GS1_DATAMATRIX("GS1 DataMatrix"),
	/** PDF417. */
	PDF417("PDF417"),
	/** Aztec. */
	AZTEC("Aztec"),
	/** Code 128 (linear). */
	CODE128("Code 128");

	/**
	 * The name shown to the user.
	 */
	final String displayName;

	/**
	 * Create instance.
	 * @param displayName The name shown to the user.
	 */
	SymbologyType(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Return whether the symbology is linear.
	 * @return Whether the symbology is linear.
	 */
	final boolean isLinear() {
		return this == CODE128;
	}

	/** {@inheritDoc} */
	@Override
	public final String toString() {
		return displayName;
	}
}
