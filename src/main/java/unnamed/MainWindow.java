package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterResolution;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * The main window: the toolbar, the record table and the field list.
 */
public final class MainWindow extends JFrame {
	/**
	 * 1 when the screen is scaled up, else 0.
	 */
	static int displayMode = DialogContent.scaleFactor > 1 ? 1 : 0;
	/**
	 * The program's settings.
	 */
	static Store store = new Store();
	/**
	 * The toolkit.
	 */
	static Toolkit toolkit = Toolkit.getDefaultToolkit();
	/**
	 * The store key of the printer resolution (0 = printer default).
	 */
	static final int RESOLUTION_KEY = 120;
	/**
	 * The file loaded last.
	 */
	File loadedFile;
	/**
	 * The records.
	 */
	ItemTableModel entryList = new ItemTableModel(new String[0]);
	/**
	 * The current label format, used by Print, PDF and Search.
	 */
	FormData labelFormat = FormData.FORMATS[0];
	/**
	 * The record table.
	 */
	JTable table;
	/**
	 * The items of the field list.
	 */
	DefaultListModel<ListItem> fieldItems = new DefaultListModel<>();
	/**
	 * The field list.
	 */
	private JList<ListItem> fieldList;
	/**
	 * The toolbar buttons that need records.
	 */
	private List<AbstractButton> recordButtons = new ArrayList<>();

	/**
	 * Create the window.
	 */
	MainWindow() {
		super();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ToolBar toolBar = new ToolBar(JToolBar.HORIZONTAL);
		addButton(toolBar, "i16_open.png", Messages.get(1001, "CSV-Datei \u00f6ffnen"), this::openFile, false);
		addButton(toolBar, "i16_export.png", Messages.get(1002, "Datens\u00e4tze exportieren"), this::openExport, true);
		toolBar.addSeparator();
		addButton(toolBar, "i16_search.png", Messages.get(1003, "Suchen und drucken"), this::openSearch, true);
		addButton(toolBar, "i16_print.png", Messages.get(1004, "Etiketten drucken"), this::printRecords, true);
		addButton(toolBar, "i16_pdf.png", Messages.get(1005, "Etiketten als PDF speichern"), this::writePdf, true);
		toolBar.addSeparator();
		addButton(toolBar, "i16_format.png", Messages.get(1006, "Etikettenformat"), this::openLabelFormat, false);
		addButton(toolBar, "i16_barcode.png", Messages.get(1007, "Barcode-Optionen"), this::openBarcodeOptions, false);
		addButton(toolBar, "i16_rename.png", Messages.get(1008, "Felder umbenennen"), this::renameFields, true);
		this.table = new JTable(this.entryList);
		NaturalOrderComparator comparator = new NaturalOrderComparator();
		this.table.setRowSorter(new TableRowSorter<ItemTableModel>(this.entryList) {
			@Override
			public Comparator<?> getComparator(int column) {
				return column == 0 ? super.getComparator(column) : comparator;
			}
		});
		this.fieldList = new JList<>(this.fieldItems);
		this.fieldList.setCellRenderer(new FieldListCellRenderer());
		JScrollPane fieldPane = new JScrollPane(this.fieldList);
		fieldPane.setMinimumSize(new Dimension(150, 0));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(this.table), fieldPane);
		split.setResizeWeight(1);
		add(toolBar, BorderLayout.NORTH);
		add(split);
		setSize(900, 600);
		split.setDividerLocation(700);
		setLocationRelativeTo(null);
		updateState(false);
	}

	/**
	 * Add an icon button to the toolbar.
	 * @param toolBar The toolbar.
	 * @param icon The icon's file name.
	 * @param tip The tooltip.
	 * @param callback The action.
	 * @param needsRecords Whether the action needs records.
	 */
	private void addButton(ToolBar toolBar, String icon, String tip, Callback callback, boolean needsRecords) {
		JButton button = new JButton(HexFieldFactory.loadIcon(icon));
		button.setToolTipText(tip);
		button.setFocusable(false);
		button.addActionListener(new ExecuteTask(callback));
		toolBar.add(button);
		if (needsRecords) {
			this.recordButtons.add(button);
		}
	}

	/**
	 * Start the program.
	 * @param args The arguments (unused).
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> new MainWindow().setVisible(true));
	}

	/**
	 * Show an error message.
	 * @param parent The parent component.
	 * @param message The message.
	 */
	static void showError(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, Messages.get(1010, "Fehler"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Show that a file could not be written.
	 * @param parent The parent component.
	 */
	static void showError(Component parent) {
		showError(parent, Messages.get(1011, "Die Datei konnte nicht geschrieben werden."));
	}

	/**
	 * Show that a file could not be loaded.
	 * @param parent The parent component.
	 */
	static void showLoadError(Component parent) {
		showError(parent, Messages.get(1012, "Die Datei konnte nicht geladen werden."));
	}

	/**
	 * Ask whether an existing file may be overwritten.
	 * @param parent The parent component.
	 * @return Whether the user answered yes.
	 */
	static boolean confirmOverwrite(Component parent) {
		return JOptionPane.showConfirmDialog(parent, Messages.get(1013, "Die Datei existiert bereits. Soll sie \u00fcberschrieben werden?"), null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * Show a print error.
	 * @param parent The parent component.
	 * @param exception The error, null for none.
	 */
	void showPrintError(Component parent, PrinterException exception) {
		if (exception != null) {
			showError(parent, Messages.get(1014, "Fehler beim Drucken: %s", exception.getMessage()));
		}
	}

	/**
	 * Build the print attributes of a label format.
	 * @param format The label format.
	 * @return The media size of the format's page when it is a standard one, the whole page as printable area and the stored printer resolution.
	 */
	static HashPrintRequestAttributeSet buildPrintAttributes(FormData format) {
		HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		MediaSizeName media = MediaSize.findMedia((float) format.pageWidth, (float) format.pageHeight, MediaSize.MM);
		if (media != null && Arrays.equals(MediaSize.getMediaSizeForName(media).getSize(MediaSize.MM), new float[] {(float) format.pageWidth, (float) format.pageHeight})) {
			attributes.add(media);
		}
		// The whole page is printable, so the labels stand where the format puts them.
		attributes.add(new MediaPrintableArea(0, 0, (float) format.pageWidth, (float) format.pageHeight, MediaPrintableArea.MM));
		int resolution = store.get(Integer.toString(RESOLUTION_KEY), 0);
		if (resolution != 0) {
			attributes.add(new PrinterResolution(resolution, resolution, PrinterResolution.DPI));
		}
		return attributes;
	}

	/**
	 * Return the page format of a label format.
	 * @param format The label format.
	 * @return The page format (whole page printable).
	 */
	static PageFormat buildPageFormat(FormData format) {
		Paper paper = new Paper();
		double width = format.pageWidth * 72 / 25.4;
		double height = format.pageHeight * 72 / 25.4;
		paper.setSize(width, height);
		paper.setImageableArea(0, 0, width, height);
		PageFormat pageFormat = new PageFormat();
		pageFormat.setPaper(paper);
		return pageFormat;
	}

	/**
	 * Return the field names.
	 * @return The field names.
	 */
	final String[] getFieldNames() {
		return (String[]) this.entryList.columnNames.toArray(new String[0]);
	}

	/**
	 * Return the text printed at the top of each page.
	 * @return The page header.
	 */
	private PageHeader createPageHeader() {
		return new PageHeader(this.loadedFile != null ? this.loadedFile.getName() : "");
	}

	/**
	 * Return a renderer of records as labels of the current format.
	 * @param records The records.
	 * @return The renderer.
	 */
	private PageRenderer createRenderer(List records) {
		PageRenderer renderer = new PageRenderer(createPageHeader(), createMargin(), buildPageFormat(this.labelFormat), new Point(this.labelFormat.columns, this.labelFormat.rows), 1, records, 1, getFieldNames());
		renderer.labelSize = new Point2D.Double(this.labelFormat.width * 72 / 25.4, this.labelFormat.height * 72 / 25.4);
		renderer.gap = new Point2D.Double(this.labelFormat.horizontalGap * 72 / 25.4, this.labelFormat.verticalGap * 72 / 25.4);
		return renderer;
	}

	/**
	 * Return the left and top margin of the current format in points.
	 * @return The margin.
	 */
	private Point2D.Double createMargin() {
		return new Point2D.Double(this.labelFormat.leftMargin * 72 / 25.4, this.labelFormat.topMargin * 72 / 25.4);
	}

	/**
	 * Show the imported fields and records.
	 * @param importer The importer holding them.
	 */
	final void showImport(Importer importer) {
		List<String> before = new ArrayList<>(this.entryList.columnNames);
		this.entryList.setData(importer.fieldNames, importer.records, false);
		this.fieldItems.clear();
		for (String name : importer.fieldNames) {
			this.fieldItems.addElement(new ListItem(name, before.contains(name) ? 2 : 1));
		}
		for (String name : before) {
			if (!this.entryList.columnNames.contains(name)) {
				this.fieldItems.addElement(new ListItem(name, 0));
			}
		}
	}

	/**
	 * Update the title and the enabled actions.
	 * @param modified Whether the data was changed since it was loaded.
	 */
	final void updateState(boolean modified) {
		String title = Messages.get(1000, "Etikettendruck");
		if (this.loadedFile != null) {
			title += " - " + this.loadedFile.getName() + (modified ? " *" : "");
		}
		setTitle(title);
		boolean hasRecords = this.entryList.getRowCount() > 0;
		for (AbstractButton button : this.recordButtons) {
			button.setEnabled(hasRecords);
		}
	}

	/**
	 * Open a CSV file.
	 */
	final void openFile() {
		FileChooser chooser = new FileChooser(store.get(112));
		String last = store.get(102);
		if (last != null) {
			chooser.setDefaultFileName(new File(last).getName());
		}
		chooser.addFilter("*.csv", "csv");
		if (chooser.showOpenDialog(this)) {
			File file = chooser.getSelectedFile();
			if (((Integer) new LoadFileTask(this, this, new Importer(), file).start()).intValue() != 0) {
				showLoadError(this);
			}
		}
	}

	/**
	 * Show the export dialog, opened with the settings of the last successful export.
	 */
	final void openExport() {
		ColorDialog dialog = new ColorDialog(this, Messages.get(3300, "Datens\u00e4tze exportieren"), 520, 330);
		dialog.addLabelSized(Messages.get(3301, "Ziel:"), 10, 10, 230, 20);
		JRadioButton clipboardRadio = (JRadioButton) dialog.addComponent(new JRadioButton(Messages.get(3302, "In die Zwischenablage")), 10, 32, 230, 20);
		JRadioButton fileTargetRadio = (JRadioButton) dialog.addComponent(new JRadioButton(Messages.get(3303, "In eine Datei")), 10, 54, 230, 20);
		ButtonGroup targetGroup = new ButtonGroup();
		targetGroup.add(clipboardRadio);
		targetGroup.add(fileTargetRadio);
		dialog.addLabelSized(Messages.get(3304, "Datens\u00e4tze:"), 250, 10, 260, 20);
		JRadioButton allRecordsRadio = (JRadioButton) dialog.addComponent(new JRadioButton(Messages.get(3305, "Alle")), 250, 32, 260, 20);
		JRadioButton checkedRecordsRadio = (JRadioButton) dialog.addComponent(new JRadioButton(Messages.get(3306, "Nur markierte")), 250, 54, 260, 20);
		JRadioButton uncheckedRecordsRadio = (JRadioButton) dialog.addComponent(new JRadioButton(Messages.get(3307, "Nur nicht markierte")), 250, 76, 260, 20);
		ButtonGroup recordGroup = new ButtonGroup();
		recordGroup.add(allRecordsRadio);
		recordGroup.add(checkedRecordsRadio);
		recordGroup.add(uncheckedRecordsRadio);

		String[] fieldNames = getFieldNames();
		HashMap<String, String> storedFieldStates = readExportFieldStates();
		JCheckBox[] fieldCheckBoxes = new JCheckBox[fieldNames.length];
		Box fieldPanel = Box.createVerticalBox();
		for (int i = 0; i < fieldNames.length; i++) {
			// A field not stored with the last export is checked.
			fieldCheckBoxes[i] = new JCheckBox(fieldNames[i], !"false".equals(storedFieldStates.get(fieldNames[i])));
			fieldPanel.add(fieldCheckBoxes[i]);
		}
		dialog.addLabelSized(Messages.get(3308, "Felder:"), 10, 106, 230, 20);
		dialog.addComponent(new JScrollPane(fieldPanel), 10, 128, 230, 120);

		// The item after the predefined separators is the custom one.
		char[] separatorChars = {';', ',', '\t', ' '};
		dialog.addLabelSized(Messages.get(3309, "Trennzeichen:"), 250, 106, 125, 20);
		JComboBox<String> separatorCombo = new JComboBox<>(new String[] {Messages.get(3310, "Semikolon (;)"), Messages.get(3311, "Komma (,)"), Messages.get(3312, "Tabulator"), Messages.get(3313, "Leerzeichen"), Messages.get(3314, "Eigenes")});
		dialog.addComponent(separatorCombo, 380, 106, 130, 22);
		JLabel customSeparatorLabel = dialog.addLabelSized(Messages.get(3315, "Eigenes Zeichen:"), 250, 134, 125, 20);
		JTextField customSeparatorField = (JTextField) dialog.addComponent(HexFieldFactory.createTextField(), 380, 134, 130, 22);
		char[] quoteChars = {'"', '\''};
		dialog.addLabelSized(Messages.get(3316, "Textbegrenzer:"), 250, 162, 125, 20);
		JComboBox<String> quoteCombo = new JComboBox<>(new String[] {"\"", "'"});
		dialog.addComponent(quoteCombo, 380, 162, 130, 22);
		dialog.addLabelSized(Messages.get(3317, "Zeichensatz:"), 250, 190, 125, 20);
		JComboBox<String> encodingCombo = new JComboBox<>(Constants.ENCODING_NAMES);
		dialog.addComponent(encodingCombo, 380, 190, 130, 22);
		JCheckBox includeHeaderCheck = (JCheckBox) dialog.addComponent(new JCheckBox(Messages.get(3318, "Feldnamen als erste Zeile")), 250, 222, 260, 20);

		JLabel fileNameLabel = dialog.addLabelSized(Messages.get(3319, "Dateiname:"), 10, 262, 90, 22);
		JTextField fileNameField = (JTextField) dialog.addComponent(HexFieldFactory.createTextField(), 100, 262, 250, 22);
		JButton browseButton = (JButton) dialog.addComponent(new JButton(Messages.get(3320, "Durchsuchen...")), 360, 262, 150, 22);
		JButton exportButton = dialog.addOkButton(300, 300, 100);
		JButton cancelButton = dialog.addCancelButton(410, 300, 100);

		// The dialog's defaults, where nothing is stored, are the first items (clipboard, all
		// records, ';', '"', UTF-8) and a header line, as the import reads it.
		JRadioButton[] targetRadios = {clipboardRadio, fileTargetRadio};
		targetRadios[readExportSetting(500)].setSelected(true);
		JRadioButton[] recordRadios = {allRecordsRadio, checkedRecordsRadio, uncheckedRecordsRadio};
		recordRadios[readExportSetting(502)].setSelected(true);
		separatorCombo.setSelectedIndex(readExportSetting(505));
		quoteCombo.setSelectedIndex(readExportSetting(507));
		encodingCombo.setSelectedIndex(readExportSetting(508));
		includeHeaderCheck.setSelected(Boolean.parseBoolean(Objects.toString(store.get(504), "true")));
		customSeparatorField.setText(Objects.toString(store.get(506), ""));
		fileNameField.setText(Objects.toString(store.get(501), ""));

		ExportListener listener = new ExportListener(this, exportButton, cancelButton, dialog, clipboardRadio, fileTargetRadio, separatorCombo, separatorChars, customSeparatorField, browseButton, fileNameField, fileNameLabel, encodingCombo, customSeparatorLabel, allRecordsRadio, checkedRecordsRadio, fieldNames, fieldCheckBoxes, quoteCombo, quoteChars, includeHeaderCheck);
		for (AbstractButton button : new AbstractButton[] {exportButton, cancelButton, browseButton, clipboardRadio, fileTargetRadio, allRecordsRadio, checkedRecordsRadio, uncheckedRecordsRadio}) {
			button.addActionListener(listener);
		}
		separatorCombo.addActionListener(listener);
		quoteCombo.addActionListener(listener);
		encodingCombo.addActionListener(listener);
		listener.updateControlState();
		dialog.setVisible(true);
	}

	/**
	 * Return an int setting of the last successful export, read with {@link ReadValueTask}.
	 * @param key The store key.
	 * @return The stored value, or 0 (the dialog's default) when none is stored.
	 */
	private int readExportSetting(int key) {
		int value = ((Integer) new ReadValueTask(this, store, Integer.toString(key)).start()).intValue();
		return value == -1 ? 0 : value;
	}

	/**
	 * Return the field states of the last successful export (key 503: a CSV line of name and
	 * true/false pairs).
	 * @return The stored state text of each stored field name.
	 */
	private HashMap<String, String> readExportFieldStates() {
		HashMap<String, String> states = new HashMap<>();
		String stored = store.get(503);
		if (stored != null) {
			try (CSVParser parser = CSVFormat.DEFAULT.builder().setDelimiter(';').get().parse(new StringReader(stored))) {
				for (CSVRecord line : parser) {
					for (int i = 0; i + 1 < line.size(); i += 2) {
						states.put(line.get(i), line.get(i + 1));
					}
				}
			} catch (Exception ex) {
				// Every field is checked.
			}
		}
		return states;
	}

	/**
	 * Show the search dialog: a scanned value and Enter print the matching records.
	 */
	final void openSearch() {
		ColorDialog dialog = new ColorDialog(this, Messages.get(1020, "Suchen und drucken"), 420, 340);
		int column = this.table.getSelectedColumn() >= 0 ? Math.max(0, this.table.convertColumnIndexToModel(this.table.getSelectedColumn()) - 1) : 0;
		String[] names = getFieldNames();
		dialog.addLabelSized(Messages.get(1021, "Wert in \"%s\" eingeben und mit Enter suchen:", names[column]), 10, 10, 400, 20);
		JTextField input = (JTextField) dialog.addComponent(HexFieldFactory.createTextField(), 10, 32, 400, 22);
		JTextArea resultArea = new JTextArea();
		resultArea.setEditable(false);
		dialog.addComponent(new JScrollPane(resultArea), 10, 64, 400, 236);
		dialog.addCancelButton(310, 310, 100).addActionListener(event -> dialog.dispose());
		input.addKeyListener(new SearchKeyListener(this, new char[] {'\n'}, 0, input, this.entryList.rows, column, names, createPageHeader(), createMargin(), buildPageFormat(this.labelFormat), PrinterJob.getPrinterJob(), dialog, this.labelFormat, resultArea));
		dialog.setVisible(true);
	}

	/**
	 * Print all records as labels.
	 */
	final void printRecords() {
		PrinterJob job = PrinterJob.getPrinterJob();
		HashPrintRequestAttributeSet attributes = buildPrintAttributes(this.labelFormat);
		if (job.getPrintService() == null) {
			showPrintError(this, new PrinterException(Messages.get(1030, "Es ist kein Drucker eingerichtet.")));
			return;
		}
		job.setPrintable(createRenderer(this.entryList.rows));
		if (job.printDialog(attributes)) {
			showPrintError(this, (PrinterException) new PrintJobTask(this, Messages.get(1031, "Druckvorgang l\u00e4uft..."), job, attributes).start());
		}
	}

	/**
	 * Write all records as labels into a PDF file.
	 */
	final void writePdf() {
		FileChooser chooser = new FileChooser(store.get(112));
		chooser.addFilter("*.pdf", "pdf");
		if (!chooser.showOpenDialog(this)) {
			return;
		}
		File file = chooser.getSelectedFile(true, "pdf");
		if (file.isFile() && !confirmOverwrite(this)) {
			return;
		}
		PageFormat format = buildPageFormat(this.labelFormat);
		try {
			PageSource document = new PageSource(file, (float) format.getWidth(), (float) format.getHeight());
			Boolean written = (Boolean) new PrintPagesTask(this, Messages.get(1032, "PDF-Datei wird geschrieben..."), 1, createRenderer(this.entryList.rows), document).start();
			document.close();
			if (!written.booleanValue()) {
				showError(this);
			}
		} catch (Exception ex) {
			showError(this);
		}
	}

	/**
	 * Show the label format dialog.
	 */
	final void openLabelFormat() {
		ColorDialog dialog = new ColorDialog(this, Messages.get(7000, "Etikettenformat"), 480, 464);
		JLabel descriptionLabel = dialog.addLabelSized("", 10, 10, 460, 22);
		JList<FormData> formatList = new JList<>(FormData.FORMATS);
		formatList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dialog.addComponent(new JScrollPane(formatList), 10, 40, 150, 360);
		ComponentGroup widthGroup = addLengthGroup(dialog, Messages.get(7001, "Etikettenbreite:"), 40);
		ComponentGroup heightGroup = addLengthGroup(dialog, Messages.get(7002, "Etikettenh\u00f6he:"), 66);
		ComponentGroup radiusGroup = addLengthGroup(dialog, Messages.get(7003, "Eckenradius:"), 92);
		ComponentGroup columnsGroup = addCountGroup(dialog, Messages.get(7004, "Spalten:"), 118);
		ComponentGroup rowsGroup = addCountGroup(dialog, Messages.get(7005, "Zeilen:"), 144);
		ComponentGroup leftGroup = addLengthGroup(dialog, Messages.get(7006, "Rand links:"), 170);
		ComponentGroup topGroup = addLengthGroup(dialog, Messages.get(7007, "Rand oben:"), 196);
		ComponentGroup horizontalGapGroup = addLengthGroup(dialog, Messages.get(7008, "Abstand waagerecht:"), 222);
		ComponentGroup verticalGapGroup = addLengthGroup(dialog, Messages.get(7009, "Abstand senkrecht:"), 248);
		ComponentGroup pageWidthGroup = addLengthGroup(dialog, Messages.get(7010, "Seitenbreite:"), 274);
		ComponentGroup pageHeightGroup = addLengthGroup(dialog, Messages.get(7011, "Seitenh\u00f6he:"), 300);
		JLabel rightMarginLabel = addResultLabel(dialog, Messages.get(7012, "Rand rechts (Rest):"), 326);
		JLabel bottomMarginLabel = addResultLabel(dialog, Messages.get(7013, "Rand unten (Rest):"), 352);
		JSpinner resolutionSpinner = new JSpinner(new BaudRateModel());
		resolutionSpinner.setValue(Integer.valueOf(store.get(Integer.toString(RESOLUTION_KEY), 0)));
		dialog.addLabelSized(Messages.get(7014, "Druckeraufl\u00f6sung:"), 170, 378, 160, 22);
		dialog.addComponent(new ComponentGroup(resolutionSpinner, new JLabel(Messages.get(7015, "dpi"))), 330, 378, 140, 22);
		dialog.addLabelSized(Messages.get(7016, "0 = Standardaufl\u00f6sung des Druckers"), 170, 402, 300, 20);
		JButton applyButton = (JButton) dialog.addComponent(new JButton(Messages.get(7017, "\u00dcbernehmen")), 200, 434, 130, 20);
		dialog.setDefaultButton(applyButton);
		JButton closeButton = dialog.addCancelButton(340, 434, 130);
		closeButton.setText(Messages.get(7018, "Schlie\u00dfen"));
		closeButton.addActionListener(event -> dialog.dispose());
		SelectionHandler handler = new SelectionHandler(formatList, applyButton, widthGroup, heightGroup, radiusGroup, columnsGroup, rowsGroup, rightMarginLabel, bottomMarginLabel, leftGroup, topGroup, horizontalGapGroup, verticalGapGroup, pageWidthGroup, pageHeightGroup, data -> descriptionLabel.setText(data.description));
		formatList.addListSelectionListener(handler);
		applyButton.addActionListener(event -> {
			this.labelFormat = handler.readFormValues();
			store.put(RESOLUTION_KEY, resolutionSpinner.getValue());
		});
		// Open on the current format: its built-in entry selected by name, then its own values.
		applyButton.setEnabled(false);
		for (FormData format : FormData.FORMATS) {
			if (format.name.equals(this.labelFormat.name)) {
				formatList.setSelectedValue(format, true);
			}
		}
		handler.setFormValues(this.labelFormat);
		dialog.setVisible(true);
	}

	/**
	 * Add a labelled spinner for a length in mm to the label format dialog.
	 * @param dialog The dialog.
	 * @param text The label text.
	 * @param y The y position.
	 * @return The group of the spinner (Double values) and its unit.
	 */
	private static ComponentGroup addLengthGroup(ColorDialog dialog, String text, int y) {
		dialog.addLabelSized(text, 170, y, 160, 22);
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(0.0, 0.0, 1000.0, 0.1));
		return (ComponentGroup) dialog.addComponent(new ComponentGroup(spinner, new JLabel(Messages.get(7019, "mm"))), 330, y, 140, 22);
	}

	/**
	 * Add a labelled spinner for a count to the label format dialog.
	 * @param dialog The dialog.
	 * @param text The label text.
	 * @param y The y position.
	 * @return The group of the spinner (Integer values).
	 */
	private static ComponentGroup addCountGroup(ColorDialog dialog, String text, int y) {
		dialog.addLabelSized(text, 170, y, 160, 22);
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(1, 1, 100, 1));
		return (ComponentGroup) dialog.addComponent(new ComponentGroup(spinner), 330, y, 68, 22);
	}

	/**
	 * Add a labelled result in mm to the label format dialog.
	 * @param dialog The dialog.
	 * @param text The label text.
	 * @param y The y position.
	 * @return The label showing the result.
	 */
	private static JLabel addResultLabel(ColorDialog dialog, String text, int y) {
		dialog.addLabelSized(text, 170, y, 160, 22);
		dialog.addLabelSized(Messages.get(7019, "mm"), 402, y, 68, 22);
		return dialog.addLabel("", 330, y, 64, 22, JLabel.TRAILING);
	}

	/**
	 * Show the barcode options dialog. OK stores the options under the keys 410-459, and the next
	 * opening shows them; Cancel keeps the stored ones.
	 */
	final void openBarcodeOptions() {
		ColorDialog dialog = new ColorDialog(this, Messages.get(5400, "Barcode-Optionen"), 900, 742);
		HashMap<Integer, JComponent> values = new HashMap<>();
		// The linear barcode and its example table.
		dialog.addLabelSized(Messages.get(5401, "Barcode-Typ:"), 10, 10, 100, 22);
		JComboBox<BarcodeType> typeCombo = addStored(dialog, values, 410, new JComboBox<>(BarcodeType.values()), 110, 10, 200, 22);
		BarcodeRenderer renderer = new BarcodeRenderer(typeCombo);
		RowSetter rowSetter = (RowSetter) dialog.addComponent(new RowSetter(renderer), 10, 38, 880, 118);
		JCheckBox humanReadableCheck = addStored(dialog, values, 411, new JCheckBox(Messages.get(5402, "Klarschriftzeile")), 10, 162, 210, 20);
		JCheckBox humanReadableSubCheck = addStored(dialog, values, 412, new JCheckBox(Messages.get(5403, "Zweite Klarschriftzeile")), 230, 162, 210, 20);
		JCheckBox gs1Check = addStored(dialog, values, 413, new JCheckBox(Messages.get(5404, "GS1-Daten (FNC1)")), 450, 162, 210, 20);
		JCheckBox gs1SubCheck = addStored(dialog, values, 414, new JCheckBox(Messages.get(5405, "Zweite Zeile als GS1-Text")), 670, 162, 220, 20);
		JCheckBox gs1LabelCheck = addStored(dialog, values, 415, new JCheckBox(Messages.get(5406, "GS1-Bezeichner drucken")), 10, 186, 210, 20);
		JCheckBox checksumCheck = addStored(dialog, values, 416, new JCheckBox(Messages.get(5407, "Pr\u00fcfziffer Modulo:")), 230, 186, 160, 20);
		ComponentGroup checksumControls = addStored(dialog, values, 417, createSpinner(10, 2, 103, 1), 390, 186, 50, 22);
		JCheckBox barWidthCheck = addStored(dialog, values, 418, new JCheckBox(Messages.get(5408, "Balkenbreite korrigieren")), 450, 186, 210, 20);
		JLabel barWidthLabel = dialog.addLabelSized(Messages.get(5409, "Korrektur (%):"), 670, 186, 150, 22);
		ComponentGroup barWidthControls = addStored(dialog, values, 419, createSpinner(0, -20, 20, 1), 830, 186, 60, 22);
		JCheckBox autoBarHeightCheck = addStored(dialog, values, 420, new JCheckBox(Messages.get(5410, "Balkenh\u00f6he automatisch")), 10, 210, 210, 20);
		JLabel barHeightLabel = dialog.addLabelSized(Messages.get(5411, "Balkenh\u00f6he (mm):"), 230, 210, 150, 22);
		ComponentGroup barHeightControls = addStored(dialog, values, 421, createSpinner(15F, 5F, 100F, 0.5F), 390, 210, 50, 22);
		JLabel extraSizeLabel = dialog.addLabelSized(Messages.get(5412, "Zusatztextgr\u00f6\u00dfe:"), 450, 210, 150, 22);
		JComboBox<String> extraSizeCombo = addStored(dialog, values, 422, new JComboBox<>(new String[] {Messages.get(5413, "klein"), Messages.get(5414, "mittel"), Messages.get(5415, "gro\u00df")}), 600, 210, 110, 22);
		JCheckBox qrCheck = addStored(dialog, values, 423, new JCheckBox(Messages.get(5416, "Zus\u00e4tzlicher QR-Code mit Text:")), 10, 234, 280, 20);
		JTextField qrTextField = addStored(dialog, values, 424, HexFieldFactory.createTextField(), 290, 234, 600, 22);
		// The symbology and its example table; the controls of different symbologies share places,
		// since only those of the selected one are shown.
		dialog.addLabelSized(Messages.get(5417, "Symbologie:"), 10, 266, 100, 22);
		JComboBox<SymbologyType> symbologyCombo = addStored(dialog, values, 425, new JComboBox<>(SymbologyType.values()), 110, 266, 200, 22);
		BarcodeRenderer symbologyRenderer = new BarcodeRenderer(symbologyCombo);
		RowSetter symbologyRowSetter = (RowSetter) dialog.addComponent(new RowSetter(symbologyRenderer), 10, 294, 880, 62);
		JLabel qrLabel = dialog.addLabelSized(Messages.get(5418, "Fehlerkorrektur, Zeichensatz:"), 10, 364, 215, 22);
		JComboBox<String> qrCombo = addStored(dialog, values, 426, new JComboBox<>(new String[] {"L (7 %)", "M (15 %)", "Q (25 %)", "H (30 %)"}), 225, 364, 95, 22);
		JComboBox<String> qrCharsetCombo = addStored(dialog, values, 427, new JComboBox<>(Constants.ENCODING_NAMES), 325, 364, 120, 22);
		JLabel dmLabel = dialog.addLabelSized(Messages.get(5419, "Symbolgr\u00f6\u00dfe:"), 10, 364, 215, 22);
		JComboBox<String> dmCombo = addStored(dialog, values, 428, new JComboBox<>(new String[] {Messages.get(5420, "fest"), Messages.get(5421, "automatisch")}), 225, 364, 120, 22);
		JLabel pdfLevelLabel = dialog.addLabelSized(Messages.get(5422, "Fehlerkorrektur, Form:"), 10, 364, 215, 22);
		JComboBox<String> pdfLevelCombo = addStored(dialog, values, 429, new JComboBox<>(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8"}), 225, 364, 95, 22);
		JComboBox<String> pdfFormCombo = addStored(dialog, values, 430, new JComboBox<>(new String[] {Messages.get(5423, "normal"), Messages.get(5424, "kompakt")}), 325, 364, 120, 22);
		JLabel aztecLevelLabel = dialog.addLabelSized(Messages.get(5426, "Fehlerkorrektur:"), 10, 364, 215, 22);
		JComboBox<String> aztecLevelCombo = addStored(dialog, values, 431, new JComboBox<>(new String[] {"23 %", "33 %", "50 %"}), 225, 364, 95, 22);
		JLabel dmSizeLabel = dialog.addLabelSized(Messages.get(5427, "Gr\u00f6\u00dfe (Module):"), 10, 390, 215, 22);
		JComboBox<String> dmSizeCombo = addStored(dialog, values, 432, new JComboBox<>(new String[] {"10 x 10", "12 x 12", "14 x 14", "16 x 16", "18 x 18", "20 x 20", "22 x 22", "24 x 24"}), 225, 390, 120, 22);
		JLabel pdfColumnsLabel = dialog.addLabelSized(Messages.get(5428, "Spalten:"), 10, 390, 215, 22);
		JComboBox<String> pdfColumnsCombo = addStored(dialog, values, 433, new JComboBox<>(new String[] {Messages.get(5421, "automatisch"), "1", "2", "3", "4", "5", "6"}), 225, 390, 120, 22);
		JLabel aztecLayersLabel = dialog.addLabelSized(Messages.get(5429, "Lagen (0 = automatisch):"), 10, 390, 215, 22);
		ComponentGroup aztecLayersControls = addStored(dialog, values, 434, createSpinner(0, 0, 32, 1), 225, 390, 60, 22);
		JLabel nonDmLabel = dialog.addLabelSized(Messages.get(5430, "Die Gr\u00f6\u00dfe richtet sich nach der Datenmenge."), 10, 416, 430, 20);
		JCheckBox padCheck = addStored(dialog, values, 435, new JCheckBox(Messages.get(5431, "Auff\u00fcllen mit:")), 10, 440, 215, 20);
		JComboBox<String> padCombo = addStored(dialog, values, 436, new JComboBox<>(new String[] {Messages.get(5432, "Leerzeichen"), Messages.get(5433, "Nullen")}), 225, 440, 120, 22);
		JCheckBox quietZoneCheck = addStored(dialog, values, 437, new JCheckBox(Messages.get(5434, "Eigene Ruhezone:")), 10, 466, 215, 20);
		ComponentGroup quietZoneControls = addStored(dialog, values, 438, createSpinner(4, 0, 20, 1), 225, 466, 60, 22);
		JLabel quietZoneLabel = dialog.addLabelSized(Messages.get(5435, "Module"), 290, 466, 100, 22);
		JLabel minimumLabel = dialog.addLabelSized(null, 10, 490, 430, 20);
		JCheckBox marginCheck = addStored(dialog, values, 439, new JCheckBox(Messages.get(5436, "Abstand zum Rand:")), 10, 514, 215, 20);
		ComponentGroup marginControls = addStored(dialog, values, 440, createSpinner(2F, 0F, 20F, 0.5F), 225, 514, 60, 22);
		JLabel marginLabel = dialog.addLabelSized(Messages.get(5437, "mm"), 290, 514, 100, 22);
		dialog.addLabelSized(Messages.get(5438, "Text f\u00fcr den QR-Code:"), 450, 364, 440, 20);
		RowSetter qrTextView = (RowSetter) dialog.addComponent(new RowSetter(null), 450, 386, 440, 150);
		JTextArea qrTextArea = restore(values, 441, new JTextArea());
		// The text, previewed in its font.
		JCheckBox enableTextCheck = addStored(dialog, values, 442, new JCheckBox(Messages.get(5439, "Text drucken")), 10, 550, 150, 20);
		JLabel textLabel = dialog.addLabelSized(Messages.get(5440, "Schriftgr\u00f6\u00dfe (pt):"), 165, 550, 135, 22);
		ComponentGroup textControls = addStored(dialog, values, 443, createSpinner(6F, 4F, 72F, 0.5F), 300, 550, 70, 22);
		JCheckBox doubleLineCheck = addStored(dialog, values, 444, new JCheckBox(Messages.get(5441, "Zweite Zeile, Schriftgr\u00f6\u00dfe (pt):")), 10, 576, 290, 20);
		ComponentGroup secondSizeControls = addStored(dialog, values, 445, createSpinner(5F, 4F, 72F, 0.5F), 300, 576, 70, 22);
		dialog.addLabelSized(Messages.get(5442, "Schriftart:"), 10, 602, 80, 22);
		JTextField familyField = addStored(dialog, values, 446, HexFieldFactory.createTextField(), 90, 602, 150, 22);
		JCheckBox boldCheck = addStored(dialog, values, 447, new JCheckBox(Messages.get(5443, "Fett")), 250, 602, 70, 20);
		JCheckBox italicCheck = addStored(dialog, values, 448, new JCheckBox(Messages.get(5444, "Kursiv")), 320, 602, 100, 20);
		FontPreviewPanel preview = (FontPreviewPanel) dialog.addComponent(new FontPreviewPanel(new Options(), textControls, familyField, boldCheck, italicCheck, doubleLineCheck, secondSizeControls), 10, 628, 430, 76);
		preview.setBorder(BorderFactory.createEtchedBorder());
		Action repaint = new Action() {
			/** {@inheritDoc} */
			@Override
			public void execute() {
				preview.repaint();
			}

			/** {@inheritDoc} */
			@Override
			public void documentChanged(DocumentEvent event) {
				preview.repaint();
			}
		};
		((JSpinner) textControls.getComponent(0)).addChangeListener(event -> preview.repaint());
		((JSpinner) secondSizeControls.getComponent(0)).addChangeListener(event -> preview.repaint());
		familyField.getDocument().addDocumentListener(repaint);
		boldCheck.addActionListener(repaint);
		italicCheck.addActionListener(repaint);
		doubleLineCheck.addActionListener(repaint);
		// The colours, the rotated text and the image.
		JCheckBox printColorCheck = addStored(dialog, values, 449, new JCheckBox(Messages.get(5445, "Eigene Druckfarbe:")), 450, 550, 165, 20);
		ColorButton printColorButton = addStored(dialog, values, 450, new ColorButton(dialog), 615, 551, 50, 20);
		JCheckBox rotateCheck = addStored(dialog, values, 451, new JCheckBox(Messages.get(5446, "Gedrehter Text:")), 450, 576, 165, 20);
		AngleSelector angleSelector = addStored(dialog, values, 452, new AngleSelector(), 615, 576, 70, 22);
		JLabel rotateLabel = dialog.addLabelSized(Messages.get(5447, "Gr\u00f6\u00dfe (pt):"), 695, 576, 80, 22);
		ComponentGroup rotateControls = addStored(dialog, values, 453, createSpinner(6F, 4F, 72F, 0.5F), 775, 576, 45, 22);
		ColorButton rotateColorButton = addStored(dialog, values, 454, new ColorButton(dialog), 830, 577, 50, 20);
		ImageLoader imageLoader = restore(values, 459, (ImageLoader) dialog.addComponent(new ImageLoader(), 450, 606, 100, 98));
		imageLoader.setBorder(BorderFactory.createEtchedBorder());
		JButton chooseImageButton = (JButton) dialog.addComponent(new JButton(Messages.get(5448, "Bild laden...")), 560, 606, 160, 22);
		JButton clearImageButton = (JButton) dialog.addComponent(new JButton(Messages.get(5449, "Bild entfernen")), 730, 606, 160, 22);
		JCheckBox fitCheck = addStored(dialog, values, 455, new JCheckBox(Messages.get(5450, "Einpassen")), 560, 632, 160, 20);
		JCheckBox stretchCheck = addStored(dialog, values, 456, new JCheckBox(Messages.get(5451, "Strecken")), 730, 632, 160, 20);
		JCheckBox imageFileCheck = addStored(dialog, values, 457, new JCheckBox(Messages.get(5452, "Bilddatei:")), 560, 658, 100, 20);
		JTextField pathField = addStored(dialog, values, 458, HexFieldFactory.createTextField(), 660, 658, 125, 22);
		JButton browseButton = (JButton) dialog.addComponent(new JButton(Messages.get(5453, "Suchen...")), 790, 658, 100, 22);
		JButton okButton = dialog.addOkButton(680, 712, 100);
		JButton cancelButton = dialog.addCancelButton(790, 712, 100);
		ResultHolder resultHolder = new ResultHolder();
		// The examples are drawn in the stored print colour, black when none is stored.
		BarcodeOptionsListener listener = new BarcodeOptionsListener(okButton, cancelButton, resultHolder, dialog, chooseImageButton, browseButton, pathField, imageLoader, clearImageButton, fitCheck, stretchCheck, preview, enableTextCheck, textLabel, textControls, printColorButton, printColorCheck, imageFileCheck, autoBarHeightCheck, barHeightLabel, barHeightControls, checksumControls, checksumCheck, rotateCheck, rotateColorButton, rotateControls, rotateLabel, angleSelector, typeCombo, renderer, rowSetter, printColorButton.getColor(), humanReadableCheck, humanReadableSubCheck, gs1Check, gs1SubCheck, gs1LabelCheck, barWidthCheck, barWidthControls, barWidthLabel, extraSizeLabel, extraSizeCombo, qrCheck, qrTextField, symbologyCombo, qrLabel, qrCombo, dmLabel, dmCombo, dmSizeLabel, dmSizeCombo, pdfLevelLabel, pdfLevelCombo, pdfColumnsLabel, pdfColumnsCombo, aztecLevelLabel, aztecLevelCombo, nonDmLabel, aztecLayersLabel, qrCharsetCombo, pdfFormCombo, aztecLayersControls, symbologyRenderer, symbologyRowSetter, qrTextView, qrTextArea, padCheck, padCombo, marginCheck, marginControls, marginLabel, minimumLabel, quietZoneCheck, quietZoneControls, quietZoneLabel);
		for (AbstractButton button : new AbstractButton[] {okButton, cancelButton, chooseImageButton, browseButton, clearImageButton, fitCheck, stretchCheck, enableTextCheck, printColorCheck, imageFileCheck, autoBarHeightCheck, checksumCheck, rotateCheck, humanReadableCheck, humanReadableSubCheck, gs1Check, gs1SubCheck, gs1LabelCheck, barWidthCheck, qrCheck, padCheck, marginCheck, quietZoneCheck}) {
			button.addActionListener(listener);
		}
		for (JComboBox<?> combo : new JComboBox<?>[] {angleSelector, typeCombo, extraSizeCombo, symbologyCombo, qrCombo, dmCombo, dmSizeCombo, pdfLevelCombo, pdfColumnsCombo, aztecLevelCombo, qrCharsetCombo, pdfFormCombo, padCombo}) {
			combo.addActionListener(listener);
		}
		listener.updateControlState();
		dialog.setVisible(true);
		if (resultHolder.get() == 1) {
			for (Map.Entry<Integer, JComponent> entry : values.entrySet()) {
				store.put(entry.getKey().intValue(), storedValue(entry.getValue()));
			}
		}
	}

	/**
	 * Place a control of the barcode options and show the value stored for it.
	 * @param <T> The type of the control.
	 * @param dialog The dialog.
	 * @param values The controls by store key, which gets this one.
	 * @param key The store key.
	 * @param control The control.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @param height The height.
	 * @return The control.
	 */
	private static <T extends JComponent> T addStored(ColorDialog dialog, Map<Integer, JComponent> values, int key, T control, int x, int y, int width, int height) {
		dialog.addComponent(restore(values, key, control), x, y, width, height);
		return control;
	}

	/**
	 * Show the value stored for a control of the barcode options.
	 * @param <T> The type of the control.
	 * @param values The controls by store key, which gets this one.
	 * @param key The store key.
	 * @param control The control: a checkbox, combo, spinner group, colour button, image loader or text
	 * component.
	 * @return The control.
	 */
	private static <T extends JComponent> T restore(Map<Integer, JComponent> values, int key, T control) {
		values.put(Integer.valueOf(key), control);
		String value = store.get(key);
		if (value == null) {
			return control;
		}
		switch (control) {
			case JCheckBox check -> check.setSelected(Boolean.parseBoolean(value));
			case JComboBox<?> combo -> combo.setSelectedIndex(Integer.parseInt(value));
			case ComponentGroup group -> group.setValue(group.getValue() instanceof Float ? (Object) Float.valueOf(value) : Integer.valueOf(value));
			case ColorButton button -> button.setColor(new ExtendedColor(Integer.parseInt(value.split(",")[0]), Integer.parseInt(value.split(",")[1])));
			case ImageLoader loader -> loader.load(Base64.getDecoder().decode(value));
			default -> ((JTextComponent) control).setText(value);
		}
		return control;
	}

	/**
	 * Return the value of a control of the barcode options as it is stored.
	 * @param control The control.
	 * @return The value: the checkbox state, combo index, spinner value, colour as RGB and CMYK, image
	 * file bytes in Base64, or text.
	 */
	private static Object storedValue(JComponent control) {
		return switch (control) {
			case JCheckBox check -> Boolean.valueOf(check.isSelected());
			case JComboBox<?> combo -> Integer.valueOf(combo.getSelectedIndex());
			case ComponentGroup group -> group.getValue();
			case ColorButton button -> button.getColor().getRGB() + "," + button.getColor().cmyk;
			case ImageLoader loader -> loader.data == null ? "" : Base64.getEncoder().encodeToString(loader.data);
			default -> ((JTextComponent) control).getText();
		};
	}

	/**
	 * Create a spinner in a group; its values have the type of the arguments (Float for sizes).
	 * @param value The value.
	 * @param minimum The minimum.
	 * @param maximum The maximum.
	 * @param step The step size.
	 * @return The group.
	 */
	private static ComponentGroup createSpinner(Number value, Comparable<?> minimum, Comparable<?> maximum, Number step) {
		return new ComponentGroup(new JSpinner(new SpinnerNumberModel(value, minimum, maximum, step)));
	}

	/**
	 * Show the dialog for renaming the fields.
	 */
	final void renameFields() {
		String[] names = getFieldNames();
		int height = Math.min(names.length, 12) * 26;
		ColorDialog dialog = new ColorDialog(this, Messages.get(1040, "Felder umbenennen"), 340, height + 50);
		JPanel panel = new JPanel(new GridLayout(names.length, 1, 0, 4));
		boolean[] edited = new boolean[names.length];
		HashMap documents = new HashMap();
		DocumentChangeListener listener = new DocumentChangeListener(edited, documents);
		JTextField[] fields = new JTextField[names.length];
		for (int i = 0; i < names.length; i++) {
			fields[i] = HexFieldFactory.createTextField();
			fields[i].setText(names[i]);
			documents.put(fields[i].getDocument(), Integer.valueOf(i));
			fields[i].getDocument().addDocumentListener(listener);
			panel.add(fields[i]);
		}
		dialog.addComponent(new JScrollPane(panel), 10, 10, 320, height);
		JButton okButton = dialog.addOkButton(120, height + 20, 100);
		dialog.addCancelButton(230, height + 20, 100).addActionListener(event -> dialog.dispose());
		okButton.addActionListener(new ExecuteTask(() -> {
			List<Integer> indices = new ArrayList<>();
			for (int i = 0; i < edited.length; i++) {
				if (edited[i]) {
					indices.add(Integer.valueOf(i));
				}
			}
			int[] columns = indices.stream().mapToInt(Integer::intValue).toArray();
			String[] newNames = new String[columns.length];
			for (int i = 0; i < columns.length; i++) {
				newNames[i] = fields[columns[i]].getText();
				this.fieldItems.get(columns[i]).text = newNames[i];
			}
			this.entryList.renameColumns(columns, newNames);
			this.fieldList.repaint();
			updateState(true);
			dialog.dispose();
		}));
		dialog.setVisible(true);
	}
}
