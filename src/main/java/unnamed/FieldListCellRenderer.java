package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renderer for field list.
 */
final class FieldListCellRenderer extends DefaultListCellRenderer {
	/**
	 * Icon for field deleted.
	 */
	private ImageIcon deletedIcon; 
	/**
	 * Icon for field added.
	 */
	private ImageIcon addedIcon;
	/**
	 * Icon for unchanged field.
	 */
	private ImageIcon unchangedIcon;

	/**
	 * Load icons.
	 */
	FieldListCellRenderer() {
		// The icons are loaded once per renderer and shared by every cell.
		deletedIcon = HexFieldFactory.loadIcon("i16_field_deleted.png");
		addedIcon = HexFieldFactory.loadIcon("i16_field_added.png");
		unchangedIcon = HexFieldFactory.loadIcon("i16_field.png");
	}

	/**
	 * Return a renderer.
	 * @param list The list.
	 * @param value The value (an instance of {@link ListItem}).
	 * @param index The index.
	 * @param isSelected Whether item is selected.
	 * @param cellHasFocus Whether item has focus.
	 * @return The renderer.
	 */
	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		ListItem item = (ListItem)value;
		// Passes item.text rather than the item, so the cell shows the text and not toString().
		// The value must be a non-null ListItem.
		JLabel label = (JLabel)super.getListCellRendererComponent(list, item.text, index, isSelected, cellHasFocus);
		// State 0 is deleted, 1 added and above 1 unchanged. Negative states keep the null icon
		// set by the superclass call.
		if (item.state > 1) {
			label.setIcon(unchangedIcon);
		} else if (item.state == 0) {
			label.setIcon(deletedIcon);
		} else if (item.state == 1) {
			label.setIcon(addedIcon);
		}
		return label;
	}
}
