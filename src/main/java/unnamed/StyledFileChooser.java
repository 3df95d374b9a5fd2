/*
 * Extends the standard file chooser by installing FileViewRenderer as its file view and adding a
 * DialogCloseListener to each dialog it creates. A static Dimension holds one size shared by all
 * choosers.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public final class StyledFileChooser extends JFileChooser {
    static Dimension sharedSize = new Dimension();

    private StyledFileChooser(String currentDirectory) {
        super(currentDirectory);
        this.setFileView(new FileViewRenderer());
    }

    public StyledFileChooser(File currentDirectory) {
        // A null directory becomes a null path, which starts JFileChooser in its default
        // directory.
        this(currentDirectory != null ? currentDirectory.getAbsolutePath() : null);
    }

    public StyledFileChooser() {
        this((String)null);
    }

    @Override
    protected final JDialog createDialog(Component parent) {
        JDialog dialog = super.createDialog(parent);
        dialog.addWindowListener(new DialogCloseListener(dialog, parent));
        return dialog;
    }

    public static void setSharedSize(Dimension size) {
        // Copies into the shared object instead of replacing it, so references already returned by
        // getSharedSize see the new size.
        sharedSize.setSize(size);
    }

    public static Dimension getSharedSize() {
        return sharedSize;
    }
}
