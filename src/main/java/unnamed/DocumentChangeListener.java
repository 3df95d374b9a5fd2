/*
 * Sets the shared dirty flag of whichever document changed, looking up its Integer index in a map
 * keyed by document.
 */
package unnamed;

import java.util.HashMap;

import javax.swing.event.DocumentEvent;

final class DocumentChangeListener extends Action {
    private boolean[] dirtyFlags;
    private HashMap indexByDocument;

    DocumentChangeListener(boolean[] dirtyFlags, HashMap indexByDocument) {
        super();
        this.dirtyFlags = dirtyFlags;
        this.indexByDocument = indexByDocument;
    }

    @Override
    public final void documentChanged(DocumentEvent event) {
        // A document absent from the map makes get return null, and the unboxing then throws.
        this.dirtyFlags[((Integer)this.indexByDocument.get(event.getDocument())).intValue()] = true;
    }
}
