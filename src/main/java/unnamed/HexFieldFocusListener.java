/*
 * Selects the whole hex text on focus gain so typing replaces it. On focus loss it asks the picker
 * to refresh, which rewrites the text from the sliders unless hexEditing is set.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class HexFieldFocusListener implements FocusListener {
    private ColorPickerPanel owner;

    HexFieldFocusListener(ColorPickerPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.owner.hexField.selectAll();
    }

    @Override
    public final void focusLost(FocusEvent event) {
        this.owner.refreshPreview();
    }
}
