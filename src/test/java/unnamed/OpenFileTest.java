package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Opening CSV files into the table, as the Open button does.
 */
class OpenFileTest {
	/**
	 * A CSV file fills the table and its fields are marked against those shown before.
	 * @throws Exception When the test fails.
	 */
	@Test
	void csvFillsTableAndMarksFieldsAgainstThoseShownBefore() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Name;Ort;Nummer\nAnna;Bonn;1\n\"B; C\";K\u00f6ln;2\n");
		assertEquals(2, window.entryList.getRowCount());
		assertEquals("B; C", window.entryList.getValueAt(1, 1));
		assertEquals(Boolean.FALSE, window.entryList.getValueAt(0, 0));
		assertEquals("K\u00f6ln", window.entryList.getRow(1).getValue(1));
		File second = File.createTempFile("second", ".csv");
		Files.writeString(second.toPath(), "Name,Nummer,Preis\nAnna,1,2.50\n");
		assertEquals(0, new LoadFileTask(window, window, new Importer(), second).start());
		assertEquals("Preis", window.entryList.getColumnName(3));
		String states = "";
		for (int i = 0; i < window.fieldItems.size(); i++) {
			states += window.fieldItems.get(i).text + window.fieldItems.get(i).state + " ";
		}
		assertEquals("Name2 Nummer2 Preis1 Ort0 ", states);
		assertEquals(second.getPath(), MainWindow.store.get(102));
		assertEquals(second.getParent(), MainWindow.store.get(112));
		assertEquals("Etikettendruck - " + second.getName(), window.getTitle());
	}

	/**
	 * An empty or a missing file gives its error code and leaves the table as it was.
	 * @throws Exception When the test fails.
	 */
	@Test
	void unreadableOrHeaderlessFileLeavesTheTable() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Name\nAnna\n");
		File empty = File.createTempFile("empty", ".csv");
		assertEquals(2, new LoadFileTask(window, window, new Importer(), empty).start());
		assertEquals(1, new LoadFileTask(window, window, new Importer(), new File(empty.getParent(), "missing.csv")).start());
		assertEquals(1, window.entryList.getRowCount());
		assertFalse(window.getTitle().contains(empty.getName()));
	}

	/**
	 * A UTF-8 file with a byte-order mark opens with the plain field names, after the same file without it.
	 * @throws Exception When the test fails.
	 */
	@Test
	void byteOrderMarkIsDropped() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Nummer;Name\n1;Anna\n");
		File marked = File.createTempFile("marked", ".csv");
		Files.writeString(marked.toPath(), "\uFEFFNummer;Name\n1;Anna\n");
		assertEquals(0, new LoadFileTask(window, window, new Importer(), marked).start());
		assertEquals("Nummer", window.entryList.getColumnName(1));
		assertEquals(2, window.fieldItems.size());
		assertEquals("1", window.entryList.getValueAt(0, 1));
	}
}
