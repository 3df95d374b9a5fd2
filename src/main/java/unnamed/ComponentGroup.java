package unnamed;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/**
 * Panel of components enabled and shown together. Its value is that of its first component, a
 * spinner.
 */
final class ComponentGroup extends JPanel {
	/**
	 * Create instance.
	 * @param components The components, the spinner first.
	 */
	ComponentGroup(JComponent... components) {
		super(new GridLayout(1, components.length, 4, 0));
		for (JComponent component : components) {
			add(component);
		}
	}

	/**
	 * Return the value of the spinner.
	 * @return The value.
	 */
	final Object getValue() {
		return ((JSpinner) getComponent(0)).getValue();
	}

	/**
	 * Set the value of the spinner.
	 * @param value The value.
	 */
	final void setValue(Object value) {
		((JSpinner) getComponent(0)).setValue(value);
	}

	/** {@inheritDoc} */
	@Override
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Component component : getComponents()) {
			component.setEnabled(enabled);
		}
	}
}
