package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * Gives a file chooser dialog the size shared by all of them and keeps its size when it closes.
 */
final class DialogCloseListener extends WindowAdapter {
	/**
	 * The dialog.
	 */
	private JDialog dialog;
	/**
	 * The parent component.
	 */
	private Component parent;

	/**
	 * Create instance.
	 * @param dialog The dialog.
	 * @param parent The parent component.
	 */
	DialogCloseListener(JDialog dialog, Component parent) {
		this.dialog = dialog;
		this.parent = parent;
	}

	/** {@inheritDoc} */
	@Override
	public final void windowOpened(WindowEvent event) {
		Dimension size = StyledFileChooser.getSharedSize();
		if (size.width > 0 && size.height > 0) {
			this.dialog.setSize(size);
		}
		this.dialog.setLocationRelativeTo(this.parent);
	}

	/** {@inheritDoc} */
	@Override
	public final void windowClosed(WindowEvent event) {
		StyledFileChooser.setSharedSize(this.dialog.getSize());
	}
}
