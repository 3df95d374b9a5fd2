package unnamed;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Label showing an image.
 */
final class ImageLoader extends JLabel {
	/**
	 * The file bytes of the image shown, null for none.
	 */
	byte[] data;

	/**
	 * Create instance.
	 */
	ImageLoader() {
		super((String) null, SwingConstants.CENTER);
	}

	/**
	 * Read a file and show it.
	 * @param file The file.
	 * @return Whether it could be read as an image.
	 */
	final boolean load(File file) {
		try {
			return load(Files.readAllBytes(file.toPath()));
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Show an image.
	 * @param data The image file's bytes, null to clear.
	 * @return Whether it could be read.
	 */
	final boolean load(byte[] data) {
		if (data == null) {
			setIcon(null);
			this.data = null;
			return true;
		}
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			if (image == null) {
				return false;
			}
			int height = getHeight() > 0 ? Math.min(getHeight(), image.getHeight()) : image.getHeight();
			setIcon(new ImageIcon(image.getScaledInstance(-1, height, Image.SCALE_SMOOTH)));
			this.data = data;
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
}
