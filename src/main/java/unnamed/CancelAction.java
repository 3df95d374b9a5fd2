/*
 * Routes the dialog's Escape binding to a click on its registered cancel button, so both run the
 * same listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction extends AbstractAction {
    private ColorDialog dialog;

    CancelAction(ColorDialog parent) {
        super();
        this.dialog = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.defaultCancelButton.doClick();
    }
}
