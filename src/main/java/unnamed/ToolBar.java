package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Custom toolbar.
 */
final class ToolBar extends JToolBar {
	/**
	 * The separator size, depending on the display mode.
	 */
	static final int iconSize = MainWindow.displayMode == 0 ? 16 : 24;
	/**
	 * Toolbar background color.
	 */
	private static final Color background = new Color(UIManager.getColor("Panel.background").getRGB());
	/**
	 * Constraints for laying out components in grid bag layout.
	 */
	static final GridBagConstraints constraints = new GridBagConstraints();

	/**
	 * Listener for toolbar buttons.
	 * The listener paints the button border only while the mouse
	 * is over the button or the button is selected.
	 */
	private static final ChangeListener rolloverListener = event -> {
		AbstractButton button = (AbstractButton)event.getSource();
		// The border shows only during rollover or while selected, as the field comment describes.
		button.setBorderPainted(button.getModel().isRollover() || button.isSelected());
	};

	/**
	 * Create instance.
	 * @param orientation The orientation (horizontal or vertical).
	 */
	ToolBar(int orientation) {
		super(orientation);

		int offset = 2;

		// The look-and-feel color is copied into a plain opaque Color. Since it is no longer a
		// UIResource, a look-and-feel update does not replace it.
		setBackground(background);
		setFloatable(false);

		EmptyBorder insets;
		if (orientation == JToolBar.HORIZONTAL) {
			setLayout(new ToolBarLayout());
			insets = new EmptyBorder(0, offset, 0, offset);
		} else { /* vertical */
			setLayout(new GridBagLayout());
			// This edits the shared static constraints and so affects every toolbar. With gridx 0
			// and the default relative gridy, the components stack in one column.
			constraints.gridx = 0; /* for grid bag layout */
			insets = new EmptyBorder(offset, 0, offset, 0);
		}
		// The empty insets add 2 pixels along the toolbar's main axis.
		setBorder(new CompoundBorder(new SoftBevelBorder(BevelBorder.RAISED), insets));
	}

	/**
	 * Add element to toolbar.
	 * @param component The element.
	 * @return The component as passed.
	 */
	@Override
	public final Component add(Component component) {
		if (component instanceof AbstractButton) {
			AbstractButton button = (AbstractButton)component;
			// Only icon buttons get the rollover listener. Calling it once at once hides the
			// border from the start, not just after the first change.
			if (button.getIcon() != null) {
				button.addChangeListener(rolloverListener);
				rolloverListener.stateChanged(new ChangeEvent(button));
			}
		}
		// Calls Container.add(Component, Object), so it does not recurse into this override.
		// GridBagLayout copies the constraints on each add.
		add(component, constraints);
		return component;
	}

	/**
	 * Add separator to toolbar.
	 */
	@Override
	public final void addSeparator() {
		// Goes through the add override above. The result is a square gap of iconSize, e.g. 24 by
		// 24 when displayMode is not 0.
		add(Box.createRigidArea(new Dimension(iconSize, iconSize)));
	}
}
