package unnamed;

import java.util.Map;

/**
 * The recommended minimum quiet zone of each symbology.
 */
final class MinimumTable {
	/**
	 * The minimums.
	 */
	static final Map<SymbologyType, String> minimums = Map.of(
		SymbologyType.QRCODE, "4 Module",
		SymbologyType.GS1_QRCODE, "4 Module",
		SymbologyType.DATAMATRIX, "1 Modul",
		SymbologyType.GS1_DATAMATRIX, "1 Modul",
		SymbologyType.PDF417, "2 Module",
		SymbologyType.AZTEC, "0 Module",
		SymbologyType.CODE128, "10 Module");
}
