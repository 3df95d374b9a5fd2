/*
 * Builds a fixed-size modal dialog whose content panel places components by explicit coordinates
 * through DialogContent, with helpers that add OK and Cancel buttons. The cancel button ties the
 * close paths together. Closing the window (processWindowEvent), pressing Escape (CancelAction)
 * and clicking the button all become one button click, so callers only listen on that button.
 * dispose clears the default and cancel bindings before releasing the window.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

public class ColorDialog extends JDialog {
    private static final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke("ESCAPE");
    public static final String okButtonText = UIManager.getString("OptionPane.okButtonText");
    private static String cancelButtonText = UIManager.getString("OptionPane.cancelButtonText");
    private DialogContent contentPanel;
    /**
     * Package-visible so CancelAction can click it; while it is null, the close request and Escape
     * both do nothing.
     */
    JButton defaultCancelButton;

    public ColorDialog(Window parent, String title, int width, int height) {
        super(parent, title, Dialog.DEFAULT_MODALITY_TYPE);
        // Closing is left to processWindowEvent, which turns the close request into a cancel
        // click.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        this.contentPanel = new DialogContent();
        // The size is set on the content pane before pack so the window fits it. pack must come
        // before setLocationRelativeTo, which centres using the packed size.
        this.contentPanel.setPreferredSize(new Dimension(width, height));
        this.setContentPane(this.contentPanel);
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    @Override
    protected void processWindowEvent(WindowEvent event) {
        super.processWindowEvent(event);
        
        // Only WINDOW_CLOSING with a registered cancel button is acted on; otherwise
        // DO_NOTHING_ON_CLOSE leaves the dialog open.
        if (event.getID() == WindowEvent.WINDOW_CLOSING &&
                this.defaultCancelButton != null) {
            this.defaultCancelButton.doClick();
        }
    }

    /**
     * Clamps the top-left corner to the usable screen area. It is first pushed to the area's
     * origin, then pulled back by however far the far edge would overflow. Example: with an area
     * from 0 to 1920, location.x 1800 and width 380, the overflow is 260, so x becomes 1540. A
     * null location keeps the position set by the constructor.
     */
    public final void placeNear(Point location) {
        if (location != null) {
            Rectangle maxBounds = GraphicsEnvironment.
                    getLocalGraphicsEnvironment().getMaximumWindowBounds();
            Rectangle bounds = this.getBounds();
            bounds.x = Math.max(location.x, maxBounds.x);
            bounds.y = Math.max(location.y, maxBounds.y);
            bounds.x -= Math.max(0, location.x + bounds.width - maxBounds.x -
                    maxBounds.width);
            bounds.y -= Math.max(0, location.y + bounds.height - maxBounds.y
                    - maxBounds.height);
            this.setLocation(bounds.x, bounds.y);
        }
    }

    public final JComponent addComponent(JComponent component, int x, int y,
            int width, int height) {
        return this.contentPanel.addComponent(component, x, y, width, height);
    }

    public final int addComponentSpan(JComponent component, int x, int y,
            int width) {
        return this.contentPanel.addComponentSpan(component, x, y, width);
    }

    public final JLabel addLabel(String text, int x, int y, int width,
            int height, int alignment) {
        return this.contentPanel.addLabel(text, x, y, width, height, alignment);
    }

    public final JLabel addLabelSized(String text, int x, int y, int width,
            int height) {
        return this.contentPanel.addLabelSized(text, x, y, width, height);
    }

    public final int addLabelSpan(String text, int x, int y, int width) {
        return this.contentPanel.addLabelSpan(text, x, y, width);
    }

    public final JButton addOkButton(int x, int y, int width) {
        JButton button = (JButton) this.addComponent(new JButton(okButtonText), x, y,
                width, 20);
        // As the root pane's default button, it is clicked when Enter is pressed in the dialog.
        this.setDefaultButton(button);
        return button;
    }

    public final JButton addCancelButton(int x, int y, int width) {
        JButton button = (JButton) this.addComponent(new JButton(cancelButtonText), x, y,
                width, 20);
        this.setCancelButton(button);
        return button;
    }

    public final void setDefaultButton(JButton button) {
        this.getRootPane().setDefaultButton(button);
    }

    public final void setCancelButton(JButton button) {
        this.defaultCancelButton = button;
        // Escape is bound in the window-wide input map, so it works whichever child has focus. A
        // null button removes both the binding and the action.
        ActionMap actionMap = this.getRootPane().getActionMap();
        InputMap inputMap = this.getRootPane().getInputMap(JComponent.
                WHEN_IN_FOCUSED_WINDOW);

        if (button != null) {
            actionMap.put("cancel", new CancelAction(this));
            inputMap.put(escapeKeyStroke, "cancel");
        } else {
            actionMap.remove("cancel");
            inputMap.remove(escapeKeyStroke);
        }

    }

    @Override
    public void dispose() {
        // Clearing both bindings drops the root pane's references to the buttons and to
        // CancelAction before the window is released.
        this.setDefaultButton(null);
        this.setCancelButton(null);
        this.contentPanel = null;
        super.dispose();
    }
}
