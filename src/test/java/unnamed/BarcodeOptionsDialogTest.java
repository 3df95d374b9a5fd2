package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.GuiTestSupport.find;
import static unnamed.GuiTestSupport.onEdt;
import static unnamed.GuiTestSupport.openDialog;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;

/**
 * Tests of the barcode options dialog that the program builds and of its colour picker.
 */
class BarcodeOptionsDialogTest {
	/**
	 * The main window.
	 */
	private static MainWindow window;

	/**
	 * Open the barcode options dialog as the toolbar button does.
	 * @return The dialog.
	 * @throws Exception When no dialog shows.
	 */
	private static ColorDialog open() throws Exception {
		if (window == null) {
			onEdt(() -> window = new MainWindow());
		}
		return openDialog(window::openBarcodeOptions);
	}

	/**
	 * Return the button of a type with a text.
	 * @param <T> The type.
	 * @param dialog The dialog.
	 * @param type The type.
	 * @param text The text.
	 * @return The button.
	 */
	private static <T extends AbstractButton> T button(ColorDialog dialog, Class<T> type, String text) {
		return find(dialog, type).stream().filter(button -> text.equals(button.getText())).findFirst().orElseThrow();
	}

	/**
	 * Return the combo whose first item is the one given.
	 * @param dialog The dialog.
	 * @param first The first item.
	 * @return The combo.
	 */
	private static JComboBox<?> combo(ColorDialog dialog, Object first) {
		return find(dialog, JComboBox.class).stream().filter(combo -> first.equals(combo.getItemAt(0))).findFirst().orElseThrow();
	}

	/**
	 * PDF417 shows its own controls and barcode images; the linear Code 128 hides the 2D controls.
	 * @throws Exception When the dialog does not show.
	 */
	@Test
	void symbologyShowsItsOwnControls() throws Exception {
		ColorDialog dialog = open();
		JComboBox<?> symbology = combo(dialog, SymbologyType.QRCODE);
		JComboBox<?> pdfForm = combo(dialog, "normal");
		JCheckBox pad = button(dialog, JCheckBox.class, "Auff\u00fcllen mit:");
		JLabel minimum = find(dialog, JLabel.class).stream().filter(label -> String.valueOf(label.getText()).contains("Minimum")).findFirst().orElseThrow();
		JTable examples = (JTable) find(dialog, RowSetter.class).get(1).getViewport().getView();
		JLabel[] cell = new JLabel[1];
		onEdt(() -> {
			symbology.setSelectedItem(SymbologyType.PDF417);
			cell[0] = (JLabel) examples.prepareRenderer(examples.getCellRenderer(0, 3), 0, 3);
		});
		assertTrue(pdfForm.isVisible() && pad.isVisible());
		assertFalse(combo(dialog, "L (7 %)").isVisible());
		assertTrue(minimum.getText().contains("PDF417") && minimum.getText().contains("2 Module"));
		assertNotNull(cell[0].getIcon());
		onEdt(() -> {
			symbology.setSelectedItem(SymbologyType.CODE128);
			cell[0] = (JLabel) examples.prepareRenderer(examples.getCellRenderer(0, 0), 0, 0);
		});
		assertFalse(pdfForm.isVisible() || pad.isVisible());
		assertTrue(minimum.getText().contains("10 Module"));
		assertEquals(1, examples.getColumnCount());
		assertNotNull(cell[0].getIcon());
		onEdt(() -> dialog.defaultCancelButton.doClick());
	}

	/**
	 * Return the icon of an example cell; call on the event dispatch thread.
	 * @param examples The example table.
	 * @param row The row.
	 * @param column The column.
	 * @return The icon, null when the value cannot be encoded.
	 */
	private static Icon icon(JTable examples, int row, int column) {
		return ((JLabel) examples.prepareRenderer(examples.getCellRenderer(row, column), row, column)).getIcon();
	}

	/**
	 * Decode a barcode image with ZXing.
	 * @param icon The image.
	 * @return The symbology identifier.
	 * @throws Exception When no barcode is found.
	 */
	private static Object decode(Icon icon) throws Exception {
		BufferedImage image = (BufferedImage) ((ImageIcon) icon).getImage();
		// A white column on each side, as in the table cell.
		int width = image.getWidth() + 2;
		int[] pixels = new int[width * image.getHeight()];
		Arrays.fill(pixels, -1);
		image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 1, width);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, image.getHeight(), pixels)));
		return new MultiFormatReader().decode(bitmap).getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER);
	}

	/**
	 * The EAN128 and GS1 DataMatrix examples decode as GS1; code set A encodes all eight examples.
	 * @throws Exception When the dialog does not show or a barcode is not found.
	 */
	@Test
	void examplesAreGs1AndCodeSetA() throws Exception {
		ColorDialog dialog = open();
		JTable examples = (JTable) find(dialog, RowSetter.class).get(0).getViewport().getView();
		JTable symbols = (JTable) find(dialog, RowSetter.class).get(1).getViewport().getView();
		Icon[] icons = new Icon[10];
		onEdt(() -> {
			combo(dialog, BarcodeType.EAN128).setSelectedItem(BarcodeType.EAN128);
			combo(dialog, SymbologyType.QRCODE).setSelectedItem(SymbologyType.GS1_DATAMATRIX);
			icons[8] = icon(examples, 0, 0);
			icons[9] = icon(symbols, 0, 0);
			combo(dialog, BarcodeType.EAN128).setSelectedItem(BarcodeType.CODE128A);
			for (int i = 0; i < 8; i++) {
				icons[i] = icon(examples, i / 4, i % 4);
			}
		});
		assertEquals("]C1", decode(icons[8]));
		assertEquals("]d2", decode(icons[9]));
		assertFalse(Arrays.asList(icons).contains(null));
		onEdt(() -> dialog.defaultCancelButton.doClick());
	}

	/**
	 * A hex value and OK give the colour button that colour with its CMYK and tell its listener once;
	 * Escape changes nothing.
	 * @throws Exception When a dialog does not show.
	 */
	@Test
	void colourPickerOkSetsColourEscapeKeepsIt() throws Exception {
		ColorDialog dialog = open();
		onEdt(() -> button(dialog, JCheckBox.class, "Eigene Druckfarbe:").doClick());
		ColorButton colour = find(dialog, ColorButton.class).get(0);
		AtomicInteger changes = new AtomicInteger();
		onEdt(() -> colour.addChangeListener(event -> changes.incrementAndGet()));
		JButton colourButton = find(colour, JButton.class).get(0);
		ColorDialog picker = openDialog(colourButton::doClick);
		onEdt(() -> {
			find(picker, JTextField.class).stream().filter(field -> field.getText().startsWith("#")).findFirst().orElseThrow().setText("#FF8000");
			picker.getRootPane().getDefaultButton().doClick();
		});
		for (int i = 0; i < 100 && colour.getColor().getRGB() != 0xFFFF8000; i++) {
			Thread.sleep(50);
		}
		assertEquals(0xFFFF8000, colour.getColor().getRGB());
		assertEquals(0 << 24 | 50 << 16 | 100 << 8 | 0, colour.getColor().cmyk);
		onEdt(() -> { });
		assertEquals(1, changes.get());
		ColorDialog escaped = openDialog(colourButton::doClick);
		onEdt(() -> SwingUtilities.processKeyBindings(new KeyEvent(escaped, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		onEdt(() -> { });
		assertFalse(escaped.isShowing());
		assertEquals(new ExtendedColor(0xFF8000, 0 << 24 | 50 << 16 | 100 << 8 | 0), colour.getColor());
		assertEquals(1, changes.get());
		onEdt(() -> dialog.defaultCancelButton.doClick());
	}

	/**
	 * Return the first spinner of sizes in millimetres or points.
	 * @param dialog The dialog.
	 * @return The spinner.
	 */
	private static JSpinner floatSpinner(ColorDialog dialog) {
		return find(dialog, JSpinner.class).stream().filter(spinner -> spinner.getValue() instanceof Float).findFirst().orElseThrow();
	}

	/**
	 * OK stores the options and the next opening shows them; Cancel keeps the stored ones. The
	 * values chosen differ from those stored before.
	 * @throws Exception When the dialog does not show.
	 */
	@Test
	void okStoresOptionsCancelKeepsThem() throws Exception {
		ColorDialog first = open();
		JCheckBox automatic = button(first, JCheckBox.class, "Balkenh\u00f6he automatisch");
		JComboBox<?> symbology = combo(first, SymbologyType.QRCODE);
		boolean selected = !automatic.isSelected();
		int index = (symbology.getSelectedIndex() + 1) % symbology.getItemCount();
		Float height = Float.valueOf(floatSpinner(first).getValue().equals(Float.valueOf(12.5F)) ? 13F : 12.5F);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		onEdt(() -> {
			find(first, ImageLoader.class).get(0).load(png.toByteArray());
			automatic.setSelected(selected);
			symbology.setSelectedIndex(index);
			floatSpinner(first).setValue(height);
			first.getRootPane().getDefaultButton().doClick();
		});
		ColorDialog second = open();
		JCheckBox reopened = button(second, JCheckBox.class, "Balkenh\u00f6he automatisch");
		assertEquals(selected, reopened.isSelected());
		assertEquals(index, combo(second, SymbologyType.QRCODE).getSelectedIndex());
		assertEquals(height, floatSpinner(second).getValue());
		assertNotNull(find(second, ImageLoader.class).get(0).getIcon());
		onEdt(() -> {
			reopened.setSelected(!selected);
			find(second, ImageLoader.class).get(0).load((byte[]) null);
			second.defaultCancelButton.doClick();
		});
		ColorDialog third = open();
		assertEquals(selected, button(third, JCheckBox.class, "Balkenh\u00f6he automatisch").isSelected());
		assertNotNull(find(third, ImageLoader.class).get(0).getIcon());
		onEdt(() -> third.defaultCancelButton.doClick());
	}
}
