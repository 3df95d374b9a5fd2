package unnamed;

import java.awt.EventQueue;
import java.io.File;
import java.io.Serializable;

/**
 * Load import data in a background task.
 */
final class LoadFileTask extends BackgroundTask {
	/**
	 * The importer for the file.
	 */
	private Importer importer;
	/**
	 * The file to load.
	 */
	private File file;
	/**
	 * The main window.
	 */
	private MainWindow app;

	/**
	 * Create instance.
	 * @param app The main window.
	 * @param parent The main window.
	 * @param importer The importer to use.
	 * @param file The file to load.
	 */
	LoadFileTask(MainWindow app, MainWindow parent, Importer importer, File file) {
		this.app = app;
		this.importer = importer;
		this.file = file;
		// The fields are assigned before super(parent), so they are already set while the
		// BackgroundTask constructor runs. This needs a Java version that allows statements before
		// super.
		super(parent);
	}

	/**
	 * The work.
	 * @return The result is an error code. See {@link Importer#load(File)}.
	 */
	private Integer loadFile() {
		int errorCode = importer.load(file);
		// A non-zero code is returned without touching the UI or the store.
		if (errorCode == 0) {
			try {
				// Runs the UI update on the event dispatch thread and blocks this thread until it
				// finishes, so the result is returned only after the import is shown.
				EventQueue.invokeAndWait(() -> {
					// Keys 102 and 112 keep the last file and its folder for later sessions.
					MainWindow.store.put(102, file.getAbsolutePath());
					MainWindow.store.put(112, file.getParent());
					app.loadedFile = file;
					app.showImport(importer);
					app.updateState(false);
				});
			} catch (Exception ex) {
			}
		}
		return Integer.valueOf(errorCode);
	}

	/**
	 * Run task.
	 * @return The result is an error code. See {@link Importer#load(File)}.
	 */
	@Override
	public final Serializable compute() {
		return loadFile();
	}
}
