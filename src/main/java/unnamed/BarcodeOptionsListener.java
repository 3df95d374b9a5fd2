package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Listener for barcode options dialog.
 */
final class BarcodeOptionsListener implements ActionListener {
	/**
	 * The dialog button.
	 */
	private JButton okButton;
	/**
	 * The dialog button.
	 */
	private JButton cancelButton;
	/**
	 * The object for holding the result.
	 */
	private ResultHolder resultHolder;
	/**
	 * The dialog.
	 */
	private ColorDialog dialog;
	/**
	 * Choose an image.
	 */
	private JButton chooseImageButton;
	/**
	 * Dialog element.
	 */
	private JButton browseButton;
	/**
	 * Dialog element.
	 */
	private JTextField pathField;
	/**
	 * The object for loading images.
	 */
	private ImageLoader imageLoader;
	/**
	 * Dialog element.
	 */
	private JButton clearImageButton;
	/**
	 * Dialog element.
	 */
	private JCheckBox fitCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox stretchCheck;
	/**
	 * Dialog element.
	 */
	private FontPreviewPanel preview;
	/**
	 * Dialog element.
	 */
	private JCheckBox enableTextCheck;
	/**
	 * Dialog element.
	 */
	private JLabel textLabel;
	/**
	 * Dialog element.
	 */
	private ComponentGroup textControls;
	/**
	 * Dialog element.
	 */
	private ColorButton printColorButton;
	/**
	 * Dialog element.
	 */
	private JCheckBox printColorCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox imageFileCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox autoBarHeightCheck;
	/**
	 * Dialog element.
	 */
	private JLabel barHeightLabel;
	/**
	 * Dialog element.
	 */
	private ComponentGroup barHeightControls;
	/**
	 * Dialog element.
	 */
	private ComponentGroup checksumControls;
	/**
	 * Dialog element.
	 */
	private JCheckBox checksumCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox rotateCheck;
	/**
	 * Dialog element.
	 */
	private ColorButton rotateColorButton;
	/**
	 * Dialog element.
	 */
	private ComponentGroup rotateControls;
	/**
	 * Dialog element.
	 */
	private JLabel rotateLabel;
	/**
	 * Dialog element.
	 */
	private AngleSelector angleSelector;
	/**
	 * Dialog element.
	 */
	private JComboBox typeCombo;
	/**
	 * Object for rendering barcode preview images.
	 */
	private BarcodeRenderer renderer;
	/**
	 * Object for controlling setting the list cells of example values.
	 */
	private RowSetter rowSetter;
	/**
	 * The color passed to the renderers.
	 */
	private Color foreground;
	/**
	 * Dialog element.
	 */
	private JCheckBox humanReadableCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox humanReadableSubCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox gs1Check;
	/**
	 * Dialog element.
	 */
	private JCheckBox gs1SubCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox gs1LabelCheck;
	/**
	 * Dialog element.
	 */
	private JCheckBox barWidthCheck;
	/**
	 * Dialog element.
	 */
	private ComponentGroup barWidthControls;
	/**
	 * Dialog element.
	 */
	private JLabel barWidthLabel;
	/**
	 * Dialog element.
	 */
	private JLabel extraSizeLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox extraSizeCombo;
	/**
	 * Dialog element.
	 */
	private JCheckBox qrCheck;
	/**
	 * Dialog element.
	 */
	private JTextField qrTextField;
	/**
	 * Dialog element.
	 */
	private JComboBox symbologyCombo;
	/**
	 * Dialog element.
	 */
	private JLabel qrLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox qrCombo;
	/**
	 * Dialog element.
	 */
	private JLabel dmLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox dmCombo;
	/**
	 * Dialog element.
	 */
	private JLabel dmSizeLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox dmSizeCombo;
	/**
	 * Dialog element.
	 */
	private JLabel pdfLevelLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox pdfLevelCombo;
	/**
	 * Dialog element.
	 */
	private JLabel pdfColumnsLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox pdfColumnsCombo;
	/**
	 * Dialog element.
	 */
	private JLabel aztecLevelLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox aztecLevelCombo;
	/**
	 * Dialog element.
	 */
	private JLabel nonDmLabel;
	/**
	 * Dialog element.
	 */
	private JLabel aztecLayersLabel;
	/**
	 * Dialog element.
	 */
	private JComboBox qrCharsetCombo;
	/**
	 * Dialog element.
	 */
	private JComboBox pdfFormCombo;
	/**
	 * Dialog element.
	 */
	private ComponentGroup aztecLayersControls;
	/**
	 * Object for rendering symbology preview images.
	 */
	private BarcodeRenderer symbologyRenderer;
	/**
	 * Object for controlling setting the list cells of example values.
	 */
	private RowSetter symbologyRowSetter;
	/**
	 * Object which gets the text area for QR codes.
	 */
	private RowSetter qrTextView;
	/**
	 * Dialog element.
	 */
	private JTextArea qrTextArea;
	/**
	 * Dialog element.
	 */
	private JCheckBox padCheck;
	/**
	 * Dialog element.
	 */
	private JComboBox padCombo;
	/**
	 * Dialog element.
	 */
	private JCheckBox marginCheck;
	/**
	 * Dialog element.
	 */
	private ComponentGroup marginControls;
	/**
	 * Dialog element.
	 */
	private JLabel marginLabel;
	/**
	 * Dialog element.
	 */
	private JLabel minimumLabel;
	/**
	 * Dialog element.
	 */
	private JCheckBox quietZoneCheck;
	/**
	 * Dialog element.
	 */
	private ComponentGroup quietZoneControls;
	/**
	 * Dialog element.
	 */
	private JLabel quietZoneLabel;

	/**
	 * Pass relevant dialog elements.
	 * @param okButton The dialog button.
	 * @param cancelButton The dialog button.
	 * @param resultHolder The object for holding the result.
	 * @param dialog The dialog.
	 * @param chooseImageButton The dialog element.
	 * @param browseButton The dialog element.
	 * @param pathField The dialog element.
	 * @param imageLoader The object for loading images.
	 * @param clearImageButton The dialog element.
	 * @param fitCheck The dialog element.
	 * @param stretchCheck The dialog element.
	 * @param preview The dialog element.
	 * @param enableTextCheck The dialog element.
	 * @param textLabel The dialog element.
	 * @param textControls The dialog element.
	 * @param printColorButton The dialog element.
	 * @param printColorCheck The dialog element.
	 * @param imageFileCheck The dialog element.
	 * @param autoBarHeightCheck The dialog element.
	 * @param barHeightLabel The dialog element.
	 * @param barHeightControls The dialog element.
	 * @param checksumControls The dialog element.
	 * @param checksumCheck The dialog element.
	 * @param rotateCheck The dialog element.
	 * @param rotateColorButton The dialog element.
	 * @param rotateControls The dialog element.
	 * @param rotateLabel The dialog element.
	 * @param angleSelector The dialog element.
	 * @param typeCombo The dialog element.
	 * @param renderer The object for rendering barcode preview images.
	 * @param rowSetter The object for controlling setting the list cells of example values.
	 * @param foreground The color passed to the renderers.
	 * @param humanReadableCheck The dialog element.
	 * @param humanReadableSubCheck The dialog element.
	 * @param gs1Check The dialog element.
	 * @param gs1SubCheck The dialog element.
	 * @param gs1LabelCheck The dialog element.
	 * @param barWidthCheck The dialog element.
	 * @param barWidthControls The dialog element.
	 * @param barWidthLabel The dialog element.
	 * @param extraSizeLabel The dialog element.
	 * @param extraSizeCombo The dialog element.
	 * @param qrCheck The dialog element.
	 * @param qrTextField The dialog element.
	 * @param symbologyCombo The dialog element.
	 * @param qrLabel The dialog element.
	 * @param qrCombo The dialog element.
	 * @param dmLabel The dialog element.
	 * @param dmCombo The dialog element.
	 * @param dmSizeLabel The dialog element.
	 * @param dmSizeCombo The dialog element.
	 * @param pdfLevelLabel The dialog element.
	 * @param pdfLevelCombo The dialog element.
	 * @param pdfColumnsLabel The dialog element.
	 * @param pdfColumnsCombo The dialog element.
	 * @param aztecLevelLabel The dialog element.
	 * @param aztecLevelCombo The dialog element.
	 * @param nonDmLabel The dialog element.
	 * @param aztecLayersLabel The dialog element.
	 * @param qrCharsetCombo The dialog element.
	 * @param pdfFormCombo The dialog element.
	 * @param aztecLayersControls The dialog element.
	 * @param symbologyRenderer The object for rendering symbology preview images.
	 * @param symbologyRowSetter The object for controlling setting the list cells of example values.
	 * @param qrTextView The object which gets the text area for QR codes.
	 * @param qrTextArea The dialog element.
	 * @param padCheck The dialog element.
	 * @param padCombo The dialog element.
	 * @param marginCheck The dialog element.
	 * @param marginControls The dialog element.
	 * @param marginLabel The dialog element.
	 * @param minimumLabel The dialog element.
	 * @param quietZoneCheck The dialog element.
	 * @param quietZoneControls The dialog element.
	 * @param quietZoneLabel The dialog element.
	 */
	BarcodeOptionsListener(JButton okButton, JButton cancelButton, ResultHolder resultHolder, ColorDialog dialog, JButton chooseImageButton, JButton browseButton, JTextField pathField, ImageLoader imageLoader, JButton clearImageButton, JCheckBox fitCheck, JCheckBox stretchCheck, FontPreviewPanel preview, JCheckBox enableTextCheck, JLabel textLabel, ComponentGroup textControls, ColorButton printColorButton, JCheckBox printColorCheck, JCheckBox imageFileCheck, JCheckBox autoBarHeightCheck, JLabel barHeightLabel, ComponentGroup barHeightControls, ComponentGroup checksumControls, JCheckBox checksumCheck, JCheckBox rotateCheck, ColorButton rotateColorButton, ComponentGroup rotateControls, JLabel rotateLabel, AngleSelector angleSelector, JComboBox typeCombo, BarcodeRenderer renderer, RowSetter rowSetter, Color foreground, JCheckBox humanReadableCheck, JCheckBox humanReadableSubCheck, JCheckBox gs1Check, JCheckBox gs1SubCheck, JCheckBox gs1LabelCheck, JCheckBox barWidthCheck, ComponentGroup barWidthControls, JLabel barWidthLabel, JLabel extraSizeLabel, JComboBox extraSizeCombo, JCheckBox qrCheck, JTextField qrTextField, JComboBox symbologyCombo, JLabel qrLabel, JComboBox qrCombo, JLabel dmLabel, JComboBox dmCombo, JLabel dmSizeLabel, JComboBox dmSizeCombo, JLabel pdfLevelLabel, JComboBox pdfLevelCombo, JLabel pdfColumnsLabel, JComboBox pdfColumnsCombo, JLabel aztecLevelLabel, JComboBox aztecLevelCombo, JLabel nonDmLabel, JLabel aztecLayersLabel, JComboBox qrCharsetCombo, JComboBox pdfFormCombo, ComponentGroup aztecLayersControls, BarcodeRenderer symbologyRenderer, RowSetter symbologyRowSetter, RowSetter qrTextView, JTextArea qrTextArea, JCheckBox padCheck, JComboBox padCombo, JCheckBox marginCheck, ComponentGroup marginControls, JLabel marginLabel, JLabel minimumLabel, JCheckBox quietZoneCheck, ComponentGroup quietZoneControls, JLabel quietZoneLabel) {
		this.okButton = okButton;
		this.cancelButton = cancelButton;
		this.resultHolder = resultHolder;
		this.dialog = dialog;
		this.chooseImageButton = chooseImageButton;
		this.browseButton = browseButton;
		this.pathField = pathField;
		this.imageLoader = imageLoader;
		this.clearImageButton = clearImageButton;
		this.fitCheck = fitCheck;
		this.stretchCheck = stretchCheck;
		this.preview = preview;
		this.enableTextCheck = enableTextCheck;
		this.textLabel = textLabel;
		this.textControls = textControls;
		this.printColorButton = printColorButton;
		this.printColorCheck = printColorCheck;
		this.imageFileCheck = imageFileCheck;
		this.autoBarHeightCheck = autoBarHeightCheck;
		this.barHeightLabel = barHeightLabel;
		this.barHeightControls = barHeightControls;
		this.checksumControls = checksumControls;
		this.checksumCheck = checksumCheck;
		this.rotateCheck = rotateCheck;
		this.rotateColorButton = rotateColorButton;
		this.rotateControls = rotateControls;
		this.rotateLabel = rotateLabel;
		this.angleSelector = angleSelector;
		this.typeCombo = typeCombo;
		this.renderer = renderer;
		this.rowSetter = rowSetter;
		this.foreground = foreground;
		this.humanReadableCheck = humanReadableCheck;
		this.humanReadableSubCheck = humanReadableSubCheck;
		this.gs1Check = gs1Check;
		this.gs1SubCheck = gs1SubCheck;
		this.gs1LabelCheck = gs1LabelCheck;
		this.barWidthCheck = barWidthCheck;
		this.barWidthControls = barWidthControls;
		this.barWidthLabel = barWidthLabel;
		this.extraSizeLabel = extraSizeLabel;
		this.extraSizeCombo = extraSizeCombo;
		this.qrCheck = qrCheck;
		this.qrTextField = qrTextField;
		this.symbologyCombo = symbologyCombo;
		this.qrLabel = qrLabel;
		this.qrCombo = qrCombo;
		this.dmLabel = dmLabel;
		this.dmCombo = dmCombo;
		this.dmSizeLabel = dmSizeLabel;
		this.dmSizeCombo = dmSizeCombo;
		this.pdfLevelLabel = pdfLevelLabel;
		this.pdfLevelCombo = pdfLevelCombo;
		this.pdfColumnsLabel = pdfColumnsLabel;
		this.pdfColumnsCombo = pdfColumnsCombo;
		this.aztecLevelLabel = aztecLevelLabel;
		this.aztecLevelCombo = aztecLevelCombo;
		this.nonDmLabel = nonDmLabel;
		this.aztecLayersLabel = aztecLayersLabel;
		this.qrCharsetCombo = qrCharsetCombo;
		this.pdfFormCombo = pdfFormCombo;
		this.aztecLayersControls = aztecLayersControls;
		this.symbologyRenderer = symbologyRenderer;
		this.symbologyRowSetter = symbologyRowSetter;
		this.qrTextView = qrTextView;
		this.qrTextArea = qrTextArea;
		this.padCheck = padCheck;
		this.padCombo = padCombo;
		this.marginCheck = marginCheck;
		this.marginControls = marginControls;
		this.marginLabel = marginLabel;
		this.minimumLabel = minimumLabel;
		this.quietZoneCheck = quietZoneCheck;
		this.quietZoneControls = quietZoneControls;
		this.quietZoneLabel = quietZoneLabel;
	}

	/**
	 * Handle event.
	 * @param event The event.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == okButton || source == cancelButton) {
			// OK stores 1 and Cancel stores 0; both close the dialog.
			resultHolder.set(source == okButton ? 1 : 0);
			dialog.dispose();
			return;
		}

		if (source == chooseImageButton || source == browseButton) {
			// Opens in the folder stored under key 108, which is updated below with the chosen
			// file's parent.
			FileChooser fc = new FileChooser(MainWindow.store.get(108));
			// The first filter combines all the single-format filters.
			fc.addFilter("*.jpg *.jpeg *.png *.tif *.tiff *.bmp *.gif", new String[] {"jpg", "jpeg", "png", "tif", "tiff", "bmp", "gif"});
			fc.addFilter("*.jpg *.jpeg", new String[] {"jpg", "jpeg"});
			fc.addFilter("*.png", new String[] {"png"});
			fc.addFilter("*.tif *.tiff", new String[] {"tif", "tiff"});
			fc.addFilter("*.bmp", new String[] {"bmp"});
			fc.addFilter("*.gif", new String[] {"gif"});
			if (!fc.showOpenDialog(dialog)) {
				return;
			}
			File file = fc.getSelectedFile();
			MainWindow.store.put(108, file.getParent());
			// The browse button only fills the path field; it does not load an image.
			if (source == browseButton) {
				pathField.setText(file.getPath());
				return;
			}
			/* load a file */
			if (!imageLoader.load(file)) {
				MainWindow.showLoadError(dialog);
				return;
			}
			return;
		}
		if (source == clearImageButton) {
			// The cast selects the byte[] overload, since a bare null would match load(File) as
			// well and not compile.
			imageLoader.load((byte[])null);
			return;
		}

		// Fit and stretch affect only the preview drawing, so no control state is recomputed.
		if (source == fitCheck || source == stretchCheck) {
			preview.repaint();
			return;
		}

		// Any other registered control falls through to a full recomputation of enable and visible
		// states.
		updateControlState();
	}

	/**
	 * Update controls enable state.
	 */
	final void updateControlState() {
		boolean enable = enableTextCheck.isSelected();
		textLabel.setEnabled(enable);
		textControls.setEnabled(enable);
		// The print colour button follows printColorCheck alone, not enableTextCheck.
		printColorButton.setEnabled(printColorCheck.isSelected());
		enable = imageFileCheck.isSelected();
		browseButton.setEnabled(enable);
		pathField.setEnabled(enable);
		// Inverted logic: these controls are enabled only while autoBarHeightCheck is cleared.
		enable = !autoBarHeightCheck.isSelected();
		barHeightLabel.setEnabled(enable);
		barHeightControls.setEnabled(enable);
		checksumControls.setEnabled(checksumCheck.isSelected());
		enable = rotateCheck.isSelected();
		rotateColorButton.setEnabled(enable);
		rotateControls.setEnabled(enable);
		rotateLabel.setEnabled(enable);
		angleSelector.setEnabled(enable);

		// The combo items must be BarcodeType values for this cast.
		BarcodeType type = (BarcodeType)typeCombo.getSelectedItem();
		BarcodeCapabilities capabilities = BarcodeCapabilities.forType(type);
		renderer.setValues(Constants.DEFAULT_VALUES);
		renderer.setValues(Constants.ALTERNATE_VALUES);
		// Only the EAN128 and CODE128 family get example rows; every other type gets an empty row.
		if (type == BarcodeType.EAN128) {
			rowSetter.setRow(1, new String[] {Constants.DEFAULT_VALUES[0]});
			renderer.setValues(foreground, Constants.DEFAULT_VALUES[0]);
		} else if (type == BarcodeType.CODE128 || type == BarcodeType.CODE128A) {
			rowSetter.setRow(4, Constants.DEFAULT_VALUES);
			rowSetter.appendRow(Constants.ALTERNATE_VALUES);
			renderer.setValues(foreground, Constants.DEFAULT_VALUES);
			renderer.setValues(foreground, Constants.ALTERNATE_VALUES);
		} else if (type == BarcodeType.CODE128B) {
			rowSetter.setRow(1, Constants.DEFAULT_VALUES);
			renderer.setValues(foreground, Constants.DEFAULT_VALUES);
		} else {
			rowSetter.setRow(1, new String[0]);
		}

		humanReadableCheck.setEnabled(capabilities.supportsHumanReadable());
		boolean subSupported = capabilities.supportsHumanReadableSub();
		humanReadableSubCheck.setEnabled(subSupported);
		boolean gs1 = gs1Check.isSelected();
		// This needs the sub option supported and both gs1Check and humanReadableSubCheck
		// selected. A disabled humanReadableSubCheck still counts if it is selected.
		gs1SubCheck.setEnabled(subSupported && gs1 && humanReadableSubCheck.isSelected());
		gs1LabelCheck.setEnabled(gs1 && capabilities.supportsGs1Label());
		enable = barWidthCheck.isSelected();
		barWidthControls.setEnabled(enable);
		barWidthLabel.setEnabled(enable);
		enable = capabilities.supportsText();
		extraSizeLabel.setEnabled(enable);
		extraSizeCombo.setEnabled(enable);
		enable = capabilities.supportsQr();
		qrCheck.setEnabled(enable);
		qrTextField.setEnabled(enable && qrCheck.isSelected());
		// A selected SymbologyType is required; a null selection fails below at isLinear().
		SymbologyType symbology = (SymbologyType)symbologyCombo.getSelectedItem();
		// Both the plain and the GS1 variants show the QR controls.
		boolean isQr = (symbology == SymbologyType.QRCODE || symbology == SymbologyType.GS1_QRCODE);
		boolean dataMatrix = (symbology == SymbologyType.DATAMATRIX || symbology == SymbologyType.GS1_DATAMATRIX);
		qrLabel.setVisible(isQr);
		qrCombo.setVisible(isQr);
		dmLabel.setVisible(dataMatrix);
		dmCombo.setVisible(dataMatrix);
		dmSizeLabel.setVisible(dataMatrix);
		dmSizeCombo.setVisible(dataMatrix);
		pdfLevelLabel.setVisible(symbology == SymbologyType.PDF417);
		pdfLevelCombo.setVisible(symbology == SymbologyType.PDF417);
		pdfColumnsLabel.setVisible(symbology == SymbologyType.PDF417);
		pdfColumnsCombo.setVisible(symbology == SymbologyType.PDF417);
		aztecLevelLabel.setVisible(symbology == SymbologyType.AZTEC);
		aztecLevelCombo.setVisible(symbology == SymbologyType.AZTEC);
		// Shown for every symbology except the two DataMatrix ones.
		nonDmLabel.setVisible(!dataMatrix);
		aztecLayersLabel.setVisible(symbology == SymbologyType.AZTEC);
		qrCharsetCombo.setVisible(isQr);
		pdfFormCombo.setVisible(symbology == SymbologyType.PDF417);
		aztecLayersControls.setVisible(symbology == SymbologyType.AZTEC);

		symbologyRenderer.setValues(Constants.ALTERNATE_VALUES);
		symbologyRenderer.setValues(Constants.DEFAULT_VALUES[0]);
		if (symbology.isLinear()) {
			symbologyRowSetter.setRow(1, new String[] {Constants.DEFAULT_VALUES[0]});
			symbologyRenderer.setValues(foreground, Constants.DEFAULT_VALUES[0]);
		} else {
			symbologyRowSetter.setRow(4, Constants.ALTERNATE_VALUES);
			symbologyRenderer.setValues(foreground, Constants.ALTERNATE_VALUES);
		}
		// Only plain QRCODE gets the text area; GS1_QRCODE does not.
		qrTextView.setValue(symbology == SymbologyType.QRCODE ? qrTextArea : null);

		// Index 0 of dmCombo enables the size controls. For a non-DataMatrix symbology padCheck is
		// enabled whatever dmCombo holds.
		boolean fixedSize = (dmCombo.getSelectedIndex() == 0);
		dmSizeLabel.setEnabled(fixedSize);
		dmSizeCombo.setEnabled(fixedSize);
		padCheck.setEnabled(!dataMatrix || fixedSize);
		// This must follow the padCheck enabling line, because it reads padCheck's new enabled
		// state.
		padCombo.setEnabled(padCheck.isEnabled() && padCheck.isSelected());

		// Hidden for linear symbologies, but its enabled state is still computed above.
		padCheck.setVisible(!symbology.isLinear());
		padCombo.setVisible(!symbology.isLinear());

		enable = marginCheck.isSelected();
		marginControls.setEnabled(enable);
		marginLabel.setEnabled(enable);
		// The label is HTML so the name and value can be bold. A symbology missing from
		// MinimumTable.minimums shows the text "null".
		minimumLabel.setText("<html>(" + Messages.get(5425, "F\u00fcr %s empfohlenes Minimum:", "<b>" + symbology.displayName + "</b>") + " <b>" + MinimumTable.minimums.get(symbology) + "</b>)");

		enable = quietZoneCheck.isSelected();
		quietZoneControls.setEnabled(enable);
		quietZoneLabel.setEnabled(enable);
		// minimumLabel's enabled state follows quietZoneCheck, not marginCheck; its text is set
		// above in every case.
		minimumLabel.setEnabled(enable);
	}
}
