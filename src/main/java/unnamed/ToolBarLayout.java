/*
 * Places a container's children in one row, left to right, each at its preferred size and centred
 * vertically in the space inside the insets; nothing wraps or shrinks.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout of a horizontal toolbar: one row, left to right, vertically centred.
 */
final class ToolBarLayout implements LayoutManager {
	/** {@inheritDoc} */
	@Override
	public final void addLayoutComponent(String name, Component component) {
	}

	/** {@inheritDoc} */
	@Override
	public final void removeLayoutComponent(Component component) {
	}

	/** {@inheritDoc} */
	@Override
	public final Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		// Widths add up and the tallest child sets the height, so children of 30x20 and 40x24 ask
		// for 70x24 before the insets.
		for (Component component : parent.getComponents()) {
			Dimension size = component.getPreferredSize();
			width += size.width;
			height = Math.max(height, size.height);
		}
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	/** {@inheritDoc} */
	@Override
	public final Dimension minimumLayoutSize(Container parent) {
		// Minimum equals preferred, so the full row is always requested.
		return preferredLayoutSize(parent);
	}

	/** {@inheritDoc} */
	@Override
	public final void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int x = insets.left;
		int height = parent.getHeight() - insets.top - insets.bottom;
		for (Component component : parent.getComponents()) {
			Dimension size = component.getPreferredSize();
			// A child taller than the space gets a negative offset, e.g. space 20, child 24 gives
			// -2.
			component.setBounds(x, insets.top + (height - size.height) / 2, size.width, size.height);
			x += size.width;
		}
	}
}
