package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A file chooser whose dialog answers with a boolean.
 */
final class FileChooser {
	/**
	 * The chooser.
	 */
	private StyledFileChooser chooser;

	/**
	 * Create instance.
	 * @param folder The folder to show, null for the default.
	 */
	FileChooser(String folder) {
		this.chooser = new StyledFileChooser(folder != null ? new File(folder) : null);
	}

	/**
	 * Preselect a file name in the folder.
	 * @param name The file name.
	 */
	final void setDefaultFileName(String name) {
		if (name != null && !name.isEmpty()) {
			this.chooser.setSelectedFile(new File(this.chooser.getCurrentDirectory(), name));
		}
	}

	/**
	 * Add a filter.
	 * @param description The description.
	 * @param extension The extension.
	 */
	final void addFilter(String description, String extension) {
		addFilter(description, new String[] {extension});
	}

	/**
	 * Add a filter; the first one added is selected.
	 * @param description The description.
	 * @param extensions The extensions.
	 */
	final void addFilter(String description, String[] extensions) {
		FileNameExtensionFilter filter = new FileNameExtensionFilter(description, extensions);
		this.chooser.addChoosableFileFilter(filter);
		if (this.chooser.getChoosableFileFilters().length == 2) {
			this.chooser.setFileFilter(filter);
		}
	}

	/**
	 * Show the dialog.
	 * @param parent The parent component.
	 * @return Whether a file was chosen.
	 */
	final boolean showOpenDialog(Component parent) {
		return this.chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION;
	}

	/**
	 * Return the chosen file.
	 * @return The file.
	 */
	final File getSelectedFile() {
		return this.chooser.getSelectedFile();
	}

	/**
	 * Return the chosen file.
	 * @param addExtension Whether to add the extension when missing.
	 * @param extension The extension.
	 * @return The file.
	 */
	final File getSelectedFile(boolean addExtension, String extension) {
		File file = getSelectedFile();
		if (addExtension && !file.getName().toLowerCase().endsWith("." + extension)) {
			file = new File(file.getPath() + "." + extension);
		}
		return file;
	}
}
