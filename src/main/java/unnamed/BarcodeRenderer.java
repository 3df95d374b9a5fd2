package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * Table cell renderer drawing the cell's text as a barcode of the type chosen in a combo.
 */
final class BarcodeRenderer extends DefaultTableCellRenderer {
	/**
	 * The combo with the type (a {@link BarcodeType} or {@link SymbologyType}).
	 */
	private JComboBox typeCombo;
	/**
	 * The images by value.
	 */
	private HashMap<String, BufferedImage> images = new HashMap<>();
	/**
	 * The colour of images rendered on demand.
	 */
	private Color color = Color.BLACK;

	/**
	 * Create instance.
	 * @param typeCombo The combo with the type.
	 */
	BarcodeRenderer(JComboBox typeCombo) {
		this.typeCombo = typeCombo;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	/**
	 * Drop the images of values.
	 * @param values The values.
	 */
	final void setValues(String... values) {
		for (String value : values) {
			this.images.remove(value);
		}
	}

	/**
	 * Render values in a colour.
	 * @param color The colour.
	 * @param values The values.
	 */
	final void setValues(Color color, String... values) {
		this.color = color;
		for (String value : values) {
			this.images.put(value, render(value));
		}
	}

	/**
	 * Render a value as a barcode of the selected type.
	 * @param value The value.
	 * @return The image, or null when the value cannot be encoded.
	 */
	private BufferedImage render(String value) {
		Object type = this.typeCombo.getSelectedItem();
		Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		hints.put(EncodeHintType.MARGIN, 1);
		BarcodeFormat format = BarcodeFormat.CODE_128;
		if (type == BarcodeType.EAN13) {
			format = BarcodeFormat.EAN_13;
		} else if (type == BarcodeType.CODE128A || type == BarcodeType.CODE128B) {
			hints.put(EncodeHintType.FORCE_CODE_SET, type == BarcodeType.CODE128A ? "A" : "B");
		} else if (type == SymbologyType.QRCODE || type == SymbologyType.GS1_QRCODE) {
			format = BarcodeFormat.QR_CODE;
		} else if (type == SymbologyType.DATAMATRIX || type == SymbologyType.GS1_DATAMATRIX) {
			format = BarcodeFormat.DATA_MATRIX;
		} else if (type == SymbologyType.PDF417) {
			format = BarcodeFormat.PDF_417;
		} else if (type == SymbologyType.AZTEC) {
			format = BarcodeFormat.AZTEC;
		}
		// ZXing reads GS1_FORMAT for DataMatrix only in its compact encoder and makes Code 128 GS1 by
		// a leading FNC1 (\u00f1) alone.
		if (type == BarcodeType.EAN128 || type == SymbologyType.GS1_QRCODE || type == SymbologyType.GS1_DATAMATRIX) {
			hints.put(EncodeHintType.GS1_FORMAT, Boolean.TRUE);
			hints.put(EncodeHintType.DATA_MATRIX_COMPACT, Boolean.TRUE);
		}
		try {
			boolean linear = format == BarcodeFormat.CODE_128 || format == BarcodeFormat.EAN_13;
			BitMatrix matrix = new MultiFormatWriter().encode(type == BarcodeType.EAN128 ? "\u00f1" + value : value, format, linear ? 0 : 48, linear ? 40 : 48, hints);
			int scale = linear ? 1 : Math.max(1, 48 / matrix.getHeight());
			BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_ARGB);
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					image.setRGB(x, y, matrix.get(x / scale, y / scale) ? this.color.getRGB() : 0xFFFFFFFF);
				}
			}
			return image;
		} catch (Exception ex) {
			return null;
		}
	}

	/** {@inheritDoc} */
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, null, false, false, row, column);
		BufferedImage image = null;
		if (value != null) {
			image = this.images.computeIfAbsent((String) value, this::render);
			setToolTipText((String) value);
		}
		setIcon(image != null ? new ImageIcon(image) : null);
		return this;
	}
}
