/*
 * Shows the current color as the background of a single wrapped JButton. Clicking the button opens
 * the modal color picker through ColorPickerPanel.showColorDialog. A changed choice updates the
 * button and notifies the ChangeListeners kept in the component's inherited listener list.
 * setColor keeps the color field and the button background in step.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ColorButton extends JComponent implements ActionListener {
    private JButton button;
    private ColorDialog dialog;
    public ExtendedColor color;

    public ColorButton(ColorDialog owner, ExtendedColor initialColor) {
        super();
        this.dialog = owner;
        this.button = new JButton();
        this.button.addActionListener(this);
        this.setLayout(new BorderLayout());
        this.add(this.button);
        this.setColor(initialColor);
    }

    public ColorButton(ColorDialog dialog) {
        this(dialog, ExtendedColor.DEFAULT);
    }

    public final void setColor(ExtendedColor newColor) {
        this.color = newColor;
        this.button.setBackground(this.color);
    }

    public final ExtendedColor getColor() {
        return this.color;
    }

    /**
     * Registers a listener that is told when a different color is chosen in the picker.
     * @param listener The listener.
     */
    public final void addChangeListener(ChangeListener listener) {
        this.listenerList.add(ChangeListener.class, listener);
    }

    @Override
    public final void setFocusable(boolean focusable) {
        this.button.setFocusable(focusable);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.button.setEnabled(enabled);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Blocks until the modal picker closes, and returns null when it was cancelled or closed.
        ExtendedColor newColor = ColorPickerPanel.showColorDialog(this.dialog, this.color);

        // Listeners fire only when equals reports a different color, so confirming the same color
        // sends no event.
        if (newColor != null && !newColor.equals(this.color)) {
            this.setColor(newColor);
            // addChangeListener stores listeners in JComponent's listenerList, so this reads the
            // same list.
            ChangeListener[] listeners = this.listenerList.
                    getListeners(ChangeListener.class);
            ChangeEvent changeEvent = new ChangeEvent(this);

            for(int i = 0; i < listeners.length; ++i) {
                listeners[i].stateChanged(changeEvent);
            }

        }
    }
}
