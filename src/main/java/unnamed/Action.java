package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base of small handlers for actions and document changes.
 */
abstract class Action implements ActionListener, DocumentListener {
	/**
	 * Handle an action.
	 */
	public void execute() {
	}

	/**
	 * Handle a document change.
	 * @param event The event.
	 */
	public void documentChanged(DocumentEvent event) {
	}

	/**
	 * Call {@link #execute()}.
	 * @param event The event.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		execute();
	}

	/** {@inheritDoc} */
	@Override
	public final void insertUpdate(DocumentEvent event) {
		documentChanged(event);
	}

	/** {@inheritDoc} */
	@Override
	public final void removeUpdate(DocumentEvent event) {
		documentChanged(event);
	}

	/** {@inheritDoc} */
	@Override
	public final void changedUpdate(DocumentEvent event) {
		documentChanged(event);
	}
}
