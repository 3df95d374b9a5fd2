package unnamed;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog content panel without a layout manager; components are placed at scaled bounds.
 */
final class DialogContent extends JPanel {
	/**
	 * The screen resolution divided by 96, 1 when headless.
	 */
	static float scaleFactor = GraphicsEnvironment.isHeadless() ? 1 : Toolkit.getDefaultToolkit().getScreenResolution() / 96F;

	/**
	 * Create instance.
	 */
	DialogContent() {
		super(null);
	}

	/**
	 * Set the preferred size, scaled like the components.
	 * @param size The unscaled size.
	 */
	@Override
	public final void setPreferredSize(Dimension size) {
		super.setPreferredSize(new Dimension(scale(size.width), scale(size.height)));
	}

	/**
	 * Scale a value.
	 * @param value The value.
	 * @return The scaled value.
	 */
	private static int scale(int value) {
		return Math.round(scaleFactor * value);
	}

	/**
	 * Add a component at scaled bounds.
	 * @param component The component.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @param height The height.
	 * @return The component.
	 */
	final JComponent addComponent(JComponent component, int x, int y, int width, int height) {
		component.setBounds(scale(x), scale(y), scale(width), scale(height));
		add(component);
		return component;
	}

	/**
	 * Add a label.
	 * @param text The text.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @param height The height.
	 * @param alignment The horizontal alignment.
	 * @return The label.
	 */
	final JLabel addLabel(String text, int x, int y, int width, int height, int alignment) {
		return (JLabel) addComponent(new JLabel(text, alignment), x, y, width, height);
	}

	/**
	 * Add a left-aligned label.
	 * @param text The text.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @param height The height.
	 * @return The label.
	 */
	final JLabel addLabelSized(String text, int x, int y, int width, int height) {
		return addLabel(text, x, y, width, height, JLabel.LEADING);
	}

	/**
	 * Add a component at its preferred height for the width.
	 * @param component The component.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @return The height (unscaled).
	 */
	final int addComponentSpan(JComponent component, int x, int y, int width) {
		component.setSize(scale(width), Short.MAX_VALUE);
		int height = Math.round(component.getPreferredSize().height / scaleFactor);
		addComponent(component, x, y, width, height);
		return height;
	}

	/**
	 * Add a label at its preferred height for the width.
	 * @param text The text.
	 * @param x The x position.
	 * @param y The y position.
	 * @param width The width.
	 * @return The height (unscaled).
	 */
	final int addLabelSpan(String text, int x, int y, int width) {
		return addComponentSpan(new JLabel(text), x, y, width);
	}
}
