package unnamed;

import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Listener for export dialog.
 */
final class ExportListener implements ActionListener {
	/**
	 * Dialog button "OK".
	 */
	private JButton exportButton;
	/**
	 * Dialog button "Cancel".
	 */
	private JButton cancelButton;
	/**
	 * The dialog.
	 */
	private ColorDialog dialog;
	/**
	 * Dialog element.
	 */
	private JRadioButton clipboardRadio;
	/**
	 * Dialog element.
	 */
	private JRadioButton fileTargetRadio;
	/**
	 * Dialog element.
	 */
	private JComboBox separatorCombo;
	/**
	 * The pre-defined separators.
	 * The dialog combo box contains a user defined separator as last item.
	 */
	private char[] separatorChars;
	/**
	 * Dialog element.
	 */
	private JTextField customSeparatorField;
	/**
	 * Dialog element.
	 */
	private JButton browseButton;
	/**
	 * Dialog element.
	 */
	private JTextField fileNameField;
	/**
	 * Dialog element.
	 */
	private JLabel fileNameLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox encodingCombo;
	/**
	 * Dialog element.
	 */
	private JLabel customSeparatorLabel;
	/**
	 * Dialog element.
	 */
	private JRadioButton allRecordsRadio;
	/**
	 * Dialog element.
	 */
	private JRadioButton checkedRecordsRadio;
	/**
	 * List with all field names.
	 */
	private String[] fieldNames;
	/**
	 * Dialog element.
	 */
	private JCheckBox[] fieldCheckBoxes;
	/**
	 * Dialog element.
	 */
	private JComboBox quoteCombo;
	/**
	 * The quote letters which can be selected in the dialog.
	 */
	private char[] quoteChars;
	/**
	 * Dialog element.
	 */
	private JCheckBox includeHeaderCheck;

	/**
	 * Pass relevant dialog elements.
	 * @param app The application.
	 * @param exportButton The dialog button.
	 * @param cancelButton The dialog button.
	 * @param dialog The dialog.
	 * @param clipboardRadio The dialog element.
	 * @param fileTargetRadio The dialog element.
	 * @param separatorCombo The dialog element.
	 * @param separatorChars The pre-defined separators.
	 * @param customSeparatorField The dialog element.
	 * @param browseButton The dialog element.
	 * @param fileNameField The dialog element.
	 * @param fileNameLabel The dialog element.
	 * @param encodingCombo The dialog element.
	 * @param customSeparatorLabel The dialog element.
	 * @param allRecordsRadio The dialog element.
	 * @param checkedRecordsRadio The dialog element.
	 * @param fieldNames List with all field names.
	 * @param fieldCheckBoxes The dialog elements.
	 * @param quoteCombo The dialog element.
	 * @param quoteChars The pre-defined quote letters.
	 * @param includeHeaderCheck The dialog element.
	 */
	ExportListener(MainWindow app, JButton exportButton, JButton cancelButton, ColorDialog dialog, JRadioButton clipboardRadio, JRadioButton fileTargetRadio, JComboBox separatorCombo, char[] separatorChars, JTextField customSeparatorField, JButton browseButton, JTextField fileNameField, JLabel fileNameLabel, JComboBox encodingCombo, JLabel customSeparatorLabel, JRadioButton allRecordsRadio, JRadioButton checkedRecordsRadio, String[] fieldNames, JCheckBox[] fieldCheckBoxes, JComboBox quoteCombo, char[] quoteChars, JCheckBox includeHeaderCheck) {
		this.app = app;
		this.exportButton = exportButton;
		this.cancelButton = cancelButton;
		this.dialog = dialog;
		this.clipboardRadio = clipboardRadio;
		this.fileTargetRadio = fileTargetRadio;
		this.separatorCombo = separatorCombo;
		this.separatorChars = separatorChars;
		this.customSeparatorField = customSeparatorField;
		this.browseButton = browseButton;
		this.fileNameField = fileNameField;
		this.fileNameLabel = fileNameLabel;
		this.encodingCombo = encodingCombo;
		this.customSeparatorLabel = customSeparatorLabel;
		this.allRecordsRadio = allRecordsRadio;
		this.checkedRecordsRadio = checkedRecordsRadio;
		this.fieldNames = fieldNames;
		this.fieldCheckBoxes = fieldCheckBoxes;
		this.quoteCombo = quoteCombo;
		this.quoteChars = quoteChars;
		this.includeHeaderCheck = includeHeaderCheck;
	}

	/**
	 * The application.
	 */
	private MainWindow app;

	/**
	 * Handle an action event.
	 * @param event The event.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == exportButton) {
			// Target 0 is the clipboard and 1 is a file. Any state of clipboardRadio other than
			// selected counts as a file export; the value is stored under key 500.
			int target = clipboardRadio.isSelected() ? 0 : 1; /* 0=clipboard 1=file */
			String fileName = fileNameField.getText();
			int type;
			// Type 0 exports every entry, 1 only entries with selected set, and 2, when neither
			// radio is chosen, only entries without it.
			if (allRecordsRadio.isSelected()) {
				type = 0;
			} else if (checkedRecordsRadio.isSelected()) {
				type = 1;
			} else {
				type = 2;
			}
			ArrayList<String> selectedFieldNames = new ArrayList<>();
			// Indexed like fieldNames, so fieldCheckBoxes must be at least as long as fieldNames.
			boolean[] newSelections = new boolean[fieldNames.length];
			for (int i = 0; i < fieldNames.length; i++) {
				newSelections[i] = fieldCheckBoxes[i].isSelected();
				if (newSelections[i]) {
					selectedFieldNames.add(fieldNames[i]);
				}
			}
			// Maps each selected name back to its column index. Every index whose name matches is
			// added, highest first, so with unique names this gives one index per selected name in
			// checkbox order.
			ArrayList<Integer> selections = new ArrayList<>();
			for (int i = 0; i < selectedFieldNames.size(); i++) {
				for (int j = fieldNames.length - 1; j >= 0; j--) {
					if (fieldNames[j].equals(selectedFieldNames.get(i))) {
						selections.add(j);
					}
				}
			}
			// Stays the first predefined separator if the custom text is empty, but that case is
			// rejected by the check below before any output.
			char delimiter = separatorChars[0];
			String customText = customSeparatorField.getText();
			int delimiterType;
			// The custom separator is the combo item just past the predefined ones. Only its first
			// character is used.
			if ((delimiterType = separatorCombo.getSelectedIndex()) >= separatorChars.length) { /* user defined separator */
				if (customText.length() > 0) {
					delimiter = customText.charAt(0);
				}
			} else {
				delimiter = separatorChars[delimiterType];
			}
			int quoteType = quoteCombo.getSelectedIndex();
			// Needs a selected quote item, because index -1 would be out of range.
			char quoteChar = quoteChars[quoteType];
			boolean exportHeader = includeHeaderCheck.isSelected();
			int encodingType = encodingCombo.getSelectedIndex();
			// The encoding applies only to file output; clipboard text is passed as a Java string.
			String characterSet = Constants.ENCODING_NAMES[encodingType];

			// Checked after reading the values but before any output: a custom separator must be
			// exactly one character, so "ab" is rejected even though only 'a' would be used.
			if (separatorCombo.getSelectedIndex() == separatorChars.length && customSeparatorField.getText().length() != 1) {
				MainWindow.showError(dialog, Messages.get(3360, "Bitte w\u00e4hlen Sie ein g\u00fcltiges Trennzeichen!"));
				customSeparatorField.requestFocusInWindow();
				return;
			}

			if (selectedFieldNames.isEmpty()) {
				MainWindow.showError(dialog, Messages.get(3790, "Bitte w\u00e4hlen Sie mindestens ein Datenfeld zum exportieren aus!"));
				return;
			}

			boolean success = false;
			CsvWriter cw = new CsvWriter(delimiter, quoteChar);
			List<Record> entries = app.entryList.rows;
			int total = entries.size();
			int fields = selections.size();
			int exported = 0;

			if (target == 0) { /* export to clipboard */
				// This is only the initial capacity; the builder grows as rows are added.
				StringBuilder sb = new StringBuilder(666);
				// The platform separator, which also matches what writer.newLine() writes in the
				// file branch.
				String separator = System.getProperty("line.separator");
				if (exportHeader) {
					for (String name : selectedFieldNames) {
						cw.add(name);
					}
					sb.append(cw.toString());
					sb.append(separator);
				}
				// Clears the header values so they do not run into the first data row. It does
				// nothing when no header was written.
				cw.reset();

				for (int i = 0; i < total; i++) {
					Record entry = entries.get(i);
					if (type == 0 /* all records */|| (type == 1 /* only selected */ && entry.selected) || (type == 2 /* only non-selected */ && !entry.selected)) {
						for (int f = 0; f < fields; f++) {
							cw.add(entry.getValue(selections.get(f).intValue()));
						}
						sb.append(cw.toString());
						sb.append(separator);
						cw.reset();
						exported++;
					}
				}
				StringSelection selection = new StringSelection(sb.toString());
				MainWindow.toolkit.getSystemClipboard().setContents(selection, null);
				success = true;
			} else { /* write to file */
				// The file name is checked only here, so a clipboard export ignores an empty name.
				if (fileName.isBlank()) {
					MainWindow.showError(dialog, Messages.get(3795, "Bitte geben Sie einen Dateinamen ein!"));
					fileNameField.requestFocusInWindow();
					return;
				}
				// A confirmation is asked only for an existing regular file. Cancelling returns
				// with the dialog still open.
				if (new File(fileName).isFile() && !MainWindow.confirmOverwrite(dialog)) { /* canceled */
					return;
				}

				// The resources close in reverse order, writer before stream. An unknown encoding
				// name fails here, after the file has already been opened for writing.
				try (OutputStream output = new FileOutputStream(fileName); BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, characterSet))) {
					if (exportHeader) {
						for (String name : selectedFieldNames) {
							cw.add(name);
						}
						writer.write(cw.toString());
						writer.newLine();
					}
					cw.reset();

					for (int i = 0; i < total; i++) {
						Record entry = entries.get(i);
						if (type == 0 /* all records */|| (type == 1 /* only selected */ && entry.selected) || (type == 2 /* only non-selected */ && !entry.selected)) {
							for (int f = 0; f < fields; f++) {
								cw.add(entry.getValue(selections.get(f).intValue()));
							}
							writer.write(cw.toString());
							writer.newLine();
							cw.reset();
							exported++;
						}
					}
					writer.flush();
					success = true;
				} catch (Exception ex) {
					MainWindow.showError(dialog);
				}
			}
			// Settings are persisted only after a successful export. The file name is stored for
			// clipboard exports too.
			if (success) {
				/* store field selections */
				MainWindow.store.put(500, target);
				MainWindow.store.put(501, fileName);
				MainWindow.store.put(502, type);
				MainWindow.store.put(505, delimiterType);
				MainWindow.store.put(506, customText);
				MainWindow.store.put(507, quoteType);
				MainWindow.store.put(504, exportHeader);
				MainWindow.store.put(508, encodingType);

				// Field choices are saved as name/true-or-false pairs in a fixed ';' and '"'
				// format, independent of the export separator and quote.
				CsvWriter states = new CsvWriter(';', '"');
				for (int i = 0; i < fieldNames.length; i++) {
					states.add(fieldNames[i]);
					states.add(Boolean.toString(newSelections[i]));
				}
				MainWindow.store.put(503, states.toString());

				JOptionPane.showMessageDialog(dialog, Messages.get(3800, "%s Datens\u00e4tze exportiert.", Integer.valueOf(exported)), null, JOptionPane.INFORMATION_MESSAGE);
				dialog.dispose();
			}
		} else if (source == cancelButton) {
			dialog.dispose();
		} else if (source == clipboardRadio) {
			updateControlState();
		} else if (source == fileTargetRadio) {
			// Focus is moved after enabling, because a disabled field cannot take focus.
			updateControlState();
			focusFileField();
		} else if (source == separatorCombo) {
			updateControlState();
			if (separatorCombo.getSelectedIndex() >= separatorChars.length) { /* user defined separator */
				customSeparatorField.requestFocusInWindow();
			}
		} else if (source == browseButton) {
			File file = new File(fileNameField.getText());
			FileChooser fc = new FileChooser(file.getParent());
			fc.setDefaultFileName(file.getName());
			fc.addFilter("*.csv", "csv");
			if (fc.showOpenDialog(dialog)) {
				fileNameField.setText(fc.getSelectedFile(true, "csv").getAbsolutePath());
			}
		}
	}

	/**
	 * Update enable state of dialog controls.
	 */
	final void updateControlState() {
		boolean targetFile = fileTargetRadio.isSelected();

		fileNameField.setEnabled(targetFile);
		browseButton.setEnabled(targetFile);
		fileNameLabel.setEnabled(targetFile);
		encodingCombo.setEnabled(targetFile);
		// The custom separator controls are enabled only when the last combo item is selected.
		boolean customSeparator = separatorCombo.getSelectedIndex() >= separatorChars.length;
		customSeparatorLabel.setEnabled(customSeparator);
		customSeparatorField.setEnabled(customSeparator);
	}

	/**
	 * Request focus for the control with the output file name.
	 */
	final void focusFileField() {
		if (fileTargetRadio.isSelected()) {
			fileNameField.requestFocusInWindow();
		}
	}
}
