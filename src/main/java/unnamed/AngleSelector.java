package unnamed;

import javax.swing.JComboBox;

/**
 * Combo of the angles 0, 90, 180 and 270 degrees.
 */
final class AngleSelector extends JComboBox<String> {
	/**
	 * Create instance.
	 */
	AngleSelector() {
		super(new String[] {"0\u00b0", "90\u00b0", "180\u00b0", "270\u00b0"});
	}
}
