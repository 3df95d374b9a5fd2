package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

/**
 * Prints records as labels, a grid of label cells a page.
 */
final class PageRenderer implements Printable {
	/**
	 * The text at the top of each page.
	 */
	private PageHeader header;
	/**
	 * The left and top margin in points.
	 */
	private Point2D.Double margin;
	/**
	 * The own page format.
	 */
	private PageFormat format;
	/**
	 * Labels across (x) and down (y).
	 */
	private Point grid;
	/**
	 * The 1-based cell of the first label.
	 */
	private int first;
	/**
	 * The records.
	 */
	private List records;
	/**
	 * The labels per record.
	 */
	private int copies;
	/**
	 * The field names.
	 */
	private String[] columnNames;
	/**
	 * The label width (x) and height (y) in points, null when the labels share the page between the margins.
	 */
	Point2D.Double labelSize;
	/**
	 * The horizontal (x) and vertical (y) gap between the labels in points.
	 */
	Point2D.Double gap = new Point2D.Double();

	/**
	 * Create instance.
	 * @param header The text at the top of each page.
	 * @param margin The left and top margin in points.
	 * @param format The own page format.
	 * @param grid Labels across (x) and down (y).
	 * @param first The 1-based cell of the first label.
	 * @param records The records.
	 * @param copies The labels per record.
	 * @param columnNames The field names.
	 */
	PageRenderer(PageHeader header, Point2D.Double margin, PageFormat format, Point grid, int first, List records, int copies, String[] columnNames) {
		this.header = header;
		this.margin = margin;
		this.format = format;
		this.grid = grid;
		this.first = first;
		this.records = records;
		this.copies = copies;
		this.columnNames = columnNames;
	}

	/**
	 * Print a page.
	 * @param g The graphics, null to only ask whether the page exists.
	 * @param pageFormat The page format, null for the own one.
	 * @param page The 0-based page.
	 * @return PAGE_EXISTS or NO_SUCH_PAGE.
	 */
	@Override
	public final int print(Graphics g, PageFormat pageFormat, int page) {
		int perPage = grid.x * grid.y;
		int labels = first - 1 + records.size() * copies;
		if (page < 0 || page >= (labels + perPage - 1) / perPage) {
			return NO_SUCH_PAGE;
		}
		if (g == null) {
			return PAGE_EXISTS;
		}
		PageFormat pf = pageFormat != null ? pageFormat : format;
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.BLACK);
		g2d.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 7));
		if (header != null && header.text != null) {
			g2d.drawString(header.text, (float) margin.x, (float) Math.max(8, margin.y - 3));
		}
		double cellWidth = labelSize != null ? labelSize.x : (pf.getWidth() - 2 * margin.x) / grid.x;
		double cellHeight = labelSize != null ? labelSize.y : (pf.getHeight() - 2 * margin.y) / grid.y;
		g2d.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8));
		FontMetrics metrics = g2d.getFontMetrics();
		Shape clip = g2d.getClip();
		for (int cell = 0; cell < perPage; cell++) {
			int label = page * perPage + cell - (first - 1);
			if (label < 0 || label >= records.size() * copies) {
				continue;
			}
			Record record = (Record) records.get(label / copies);
			double x = margin.x + cell % grid.x * (cellWidth + gap.x);
			double y = margin.y + cell / grid.x * (cellHeight + gap.y);
			g2d.clip(new Rectangle2D.Double(x, y, cellWidth, cellHeight));
			float lineY = (float) y + 4 + metrics.getAscent();
			for (int i = 0; i < columnNames.length; i++) {
				String value = record.getValue(i);
				g2d.drawString(columnNames[i] + ": " + (value != null ? value : ""), (float) x + 4, lineY);
				lineY += metrics.getHeight();
			}
			g2d.setClip(clip);
		}
		return PAGE_EXISTS;
	}
}
