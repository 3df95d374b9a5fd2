package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;

/**
 * File view giving each file its system icon.
 */
final class FileViewRenderer extends FileView {
	/** {@inheritDoc} */
	@Override
	public final Icon getIcon(File file) {
		return FileSystemView.getFileSystemView().getSystemIcon(file);
	}
}
