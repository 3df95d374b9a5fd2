package unnamed;

import java.awt.Graphics;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

/**
 * A PDF file of one page size whose pages are drawn with Java2D.
 */
final class PageSource extends Document {
	/**
	 * The writer of the file.
	 */
	private PdfWriter writer;

	/**
	 * Create the file and open its first page.
	 * @param file The file.
	 * @param width The page width in points.
	 * @param height The page height in points.
	 * @throws IOException When the file cannot be created.
	 */
	PageSource(File file, float width, float height) throws IOException {
		super(new Rectangle(width, height), 0, 0, 0, 0);
		this.writer = PdfWriter.getInstance(this, new FileOutputStream(file));
		open();
	}

	/**
	 * Return graphics drawing onto the current page.
	 * @return The graphics.
	 */
	final Graphics createGraphics() {
		return this.writer.getDirectContent().createGraphics(getPageSize().getWidth(), getPageSize().getHeight());
	}
}
