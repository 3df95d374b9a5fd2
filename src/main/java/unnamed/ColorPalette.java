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
	 * The cell colours (RGB).
	 */
	static final int[] COLORS = {
		0x000000, 0x404040, 0x808080, 0xC0C0C0, 0xFFFFFF, 0x800000, 0xFF0000, 0xFF8080, 0x804000, 0xFF8000, 0xFFC080, 0x808000,
		0xFFFF00, 0xFFFF80, 0x008000, 0x00FF00, 0x80FF80, 0x008080, 0x00FFFF, 0x80FFFF, 0x000080, 0x0000FF, 0x8080FF, 0x800080,
		0xFF00FF, 0xFF80FF, 0x400080, 0x8000FF, 0xC080FF, 0x004080, 0x0080FF, 0x80C0FF, 0x408000, 0x80FF00, 0xC0FF80, 0x800040
	};
	/**
	 * The cells per row.
	 */
	private static final int COLUMNS = 12;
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
