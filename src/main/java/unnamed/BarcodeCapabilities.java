package unnamed;

/**
 * What a barcode type supports.
 * @param supportsHumanReadable Whether a human readable line can be printed.
 * @param supportsHumanReadableSub Whether a second human readable line can be printed.
 * @param supportsGs1Label Whether GS1 data titles can be printed.
 * @param supportsText Whether an extra text can be printed.
 * @param supportsQr Whether a QR code can be added.
 */
record BarcodeCapabilities(boolean supportsHumanReadable, boolean supportsHumanReadableSub, boolean supportsGs1Label, boolean supportsText, boolean supportsQr) {
	/**
	 * Return the capabilities of a type.
	 * @param type The type.
	 * @return The capabilities.
	 */
	static BarcodeCapabilities forType(BarcodeType type) {
		return switch (type) {
			case EAN128 -> new BarcodeCapabilities(true, true, true, true, true);
			case CODE128 -> new BarcodeCapabilities(true, true, false, true, true);
			case CODE128A, CODE128B -> new BarcodeCapabilities(true, false, false, true, false);
			case EAN13 -> new BarcodeCapabilities(true, false, false, false, false);
		};
	}
}
