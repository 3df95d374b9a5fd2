package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A grid of colour cells; a click selects one.
 */
final class ColorPalette extends JComponent {
	/**
	 * The cells per row.
	 */
	private static final int COLUMNS = 20;
	/**
	 * The cell colours (RGB): a row of greys, then rows of all hues, darker and lighter.
	 */
	static final int[] COLORS = new int[COLUMNS * 11];

	/**
	 * Fill the cell colours: greys in the first row; below it each column's hue, darker towards the
	 * top and lighter towards the bottom.
	 */
	static {
		for (int column = 0; column < COLUMNS; column++) {
			float hue = column / (float) COLUMNS;
			COLORS[column] = Color.HSBtoRGB(0, 0, column / (COLUMNS - 1F)) & 0xFFFFFF;
			for (int row = 1; row < 11; row++) {
				float saturation = row <= 5 ? 1 : 1 - (row - 5) / 6F;
				float brightness = row <= 5 ? row / 5F : 1;
				COLORS[row * COLUMNS + column] = Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
			}
		}
	}

	/**
	 * The cell size.
	 */
	private int cellSize;
	/**
	 * The gap between cells.
	 */
	private int gap;
	/**
	 * The selected cell, -1 for none.
	 */
	int selectedIndex = -1;

	/**
	 * Create instance.
	 * @param cellSize The cell size.
	 * @param gap The gap between cells.
	 */
	ColorPalette(int cellSize, int gap) {
		this.cellSize = cellSize;
		this.gap = gap;
		int step = cellSize + gap;
		setPreferredSize(new Dimension(COLUMNS * step + gap, (COLORS.length / COLUMNS) * step + gap));
		addMouseListener(new MouseAdapter() {
			/** {@inheritDoc} */
			@Override
			public void mousePressed(MouseEvent event) {
				int column = event.getX() / step;
				int index = event.getY() / step * COLUMNS + column;
				if (column < COLUMNS && index < COLORS.length) {
					selectedIndex = index;
					repaint();
					ChangeEvent change = new ChangeEvent(ColorPalette.this);
					for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
						listener.stateChanged(change);
					}
				}
			}
		});
	}

	/**
	 * Add a listener told when a click selects a cell.
	 * @param listener The listener.
	 */
	final void addSelectionListener(ChangeListener listener) {
		listenerList.add(ChangeListener.class, listener);
	}

	/** {@inheritDoc} */
	@Override
	protected final void paintComponent(Graphics g) {
		int step = cellSize + gap;
		for (int i = 0; i < COLORS.length; i++) {
			int x = i % COLUMNS * step + gap;
			int y = i / COLUMNS * step + gap;
			g.setColor(new Color(COLORS[i]));
			g.fillRect(x, y, cellSize, cellSize);
			g.setColor(i == selectedIndex ? Color.BLUE : Color.GRAY);
			g.drawRect(x, y, cellSize - 1, cellSize - 1);
		}
	}
}
