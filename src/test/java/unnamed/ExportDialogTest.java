package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Tests of the export dialog that the main window builds.
 */
final class ExportDialogTest {
	/**
	 * The records: three fields, the first and the third row checked.
	 */
	private static final String CSV = "Name;Ort;Nummer\nAnna;Bonn;1\nBert;Ulm;2\nCarl;Wien;3\n";

	/**
	 * Export the checked records to a file with a custom separator, a header and two of three fields.
	 * @throws Exception When the test fails.
	 */
	@Test
	void exportsCheckedRecordsToFile() throws Exception {
		File file = new File("target/export-test.csv");
		file.delete();
		ColorDialog dialog = openFilledDialog(file, "|");
		EventQueue.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick());
		assertEquals("2 Datens\u00e4tze exportiert.", closeMessageBox());
		String n = System.lineSeparator();
		assertEquals("Name|Nummer" + n + "Anna|1" + n + "Carl|3" + n, Files.readString(file.toPath(), StandardCharsets.UTF_8));
	}

	/**
	 * A custom separator of two letters is refused and no file is written.
	 * @throws Exception When the test fails.
	 */
	@Test
	void refusesLongCustomSeparator() throws Exception {
		File file = new File("target/export-refused.csv");
		file.delete();
		ColorDialog dialog = openFilledDialog(file, "ab");
		EventQueue.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick());
		assertEquals("Bitte w\u00e4hlen Sie ein g\u00fcltiges Trennzeichen!", closeMessageBox());
		assertFalse(file.exists());
		assertTrue(dialog.isShowing());
		GuiTestSupport.onEdt(dialog::dispose);
	}

	/**
	 * Open the export dialog on the records and fill it like a user: file target, checked records,
	 * fields Name and Nummer, a custom separator, quote '"', UTF-8 and a header.
	 * @param file The file.
	 * @param separator The custom separator.
	 * @return The dialog.
	 * @throws Exception When the dialog does not open.
	 */
	private static ColorDialog openFilledDialog(File file, String separator) throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv(CSV);
		GuiTestSupport.onEdt(() -> {
			window.entryList.setValueAt(Boolean.TRUE, 0, 0);
			window.entryList.setValueAt(Boolean.TRUE, 2, 0);
		});
		ColorDialog dialog = GuiTestSupport.openDialog(window::openExport);
		GuiTestSupport.onEdt(() -> {
			for (AbstractButton button : GuiTestSupport.find(dialog, AbstractButton.class)) {
				String text = button.getText();
				if (List.of("In eine Datei", "Nur markierte").contains(text)) {
					button.doClick();
				} else if (List.of("Name", "Ort", "Nummer", "Feldnamen als erste Zeile").contains(text)) {
					button.setSelected(!text.equals("Ort"));
				}
			}
			List<JComboBox> combos = GuiTestSupport.find(dialog, JComboBox.class);
			combos.get(0).setSelectedItem("Eigenes");
			combos.get(1).setSelectedItem("\"");
			combos.get(2).setSelectedItem("UTF-8");
			List<JTextField> fields = GuiTestSupport.find(dialog, JTextField.class);
			fields.get(0).setText(separator);
			fields.get(1).setText(file.getAbsolutePath());
		});
		return dialog;
	}

	/**
	 * Wait for a message box, close it and return its message.
	 * @return The message.
	 * @throws Exception When no message box shows within ten seconds.
	 */
	private static String closeMessageBox() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog box && !(window instanceof ColorDialog) && window.isShowing()) {
					String message = String.valueOf(GuiTestSupport.find(box, JOptionPane.class).get(0).getMessage());
					GuiTestSupport.onEdt(box::dispose);
					return message;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message box");
	}
}
