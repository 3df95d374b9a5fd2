/*
 * Renames fields through the rename dialog on a window loaded with three fields and checks the
 * names in the field list, the field items and the table header. A second dialog is edited and
 * then cancelled to show that the names stay unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Renaming fields through the program's dialog.
 */
class RenameFieldsTest {
	/**
	 * OK renames only the edited fields, Cancel none.
	 * @throws Exception When the test fails.
	 */
	@Test
	void okRenamesOnlyTheEditedFields() throws Exception {
		MainWindow window = GuiTestSupport.windowWithCsv("Name;Ort;Nummer\nAnna;Bonn;1\n");
		ColorDialog dialog = GuiTestSupport.openDialog(window::renameFields);
		List<JTextField> fields = GuiTestSupport.find(dialog.getContentPane(), JTextField.class);
		GuiTestSupport.onEdt(() -> {
			fields.get(1).setText("Stadt");
			// Entering the name the field already has should not count as an edit, so only Ort
			// becomes Stadt.
			fields.get(2).setText("Nummer");
			dialog.getRootPane().getDefaultButton().doClick();
		});
		assertEquals(List.of("Name", "Stadt", "Nummer"), List.of(window.getFieldNames()));
		assertEquals("Stadt", window.fieldItems.get(1).text);
		// Table column 2 shows field 1, because column 0 holds the check box.
		assertEquals("Stadt", window.table.getColumnModel().getColumn(2).getHeaderValue());
		assertEquals(true, window.getTitle().endsWith(" *"));
		ColorDialog cancelled = GuiTestSupport.openDialog(window::renameFields);
		GuiTestSupport.onEdt(() -> {
			GuiTestSupport.find(cancelled.getContentPane(), JTextField.class).get(0).setText("X");
			cancelled.defaultCancelButton.doClick();
		});
		assertEquals("Name", window.getFieldNames()[0]);
	}
}
