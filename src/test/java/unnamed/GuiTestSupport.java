package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the tests that drive the program's windows under Xvfb.
 */
final class GuiTestSupport {
	/**
	 * Run code on the event dispatch thread and wait for it.
	 * @param code The code.
	 * @throws Exception When the code throws.
	 */
	static void onEdt(Runnable code) throws Exception {
		EventQueue.invokeAndWait(code);
	}

	/**
	 * Create the main window and load a CSV text into it through LoadFileTask.
	 * @param csv The file's text.
	 * @return The window.
	 * @throws Exception When the file cannot be written.
	 */
	static MainWindow windowWithCsv(String csv) throws Exception {
		MainWindow[] window = new MainWindow[1];
		onEdt(() -> window[0] = new MainWindow());
		File file = File.createTempFile("records", ".csv");
		file.deleteOnExit();
		Files.writeString(file.toPath(), csv, StandardCharsets.UTF_8);
		new LoadFileTask(window[0], window[0], new Importer(), file).start();
		return window[0];
	}

	/**
	 * Start code that opens a modal dialog and return the dialog once it shows.
	 * @param opener The code, run on the event dispatch thread.
	 * @return The dialog.
	 * @throws Exception When no dialog shows within ten seconds.
	 */
	static ColorDialog openDialog(Runnable opener) throws Exception {
		List<Window> before = List.of(Window.getWindows());
		EventQueue.invokeLater(opener);
		return waitForDialog(before);
	}

	/**
	 * Wait for a visible dialog that is not among the windows given.
	 * @param before The windows seen before.
	 * @return The dialog.
	 * @throws Exception When no dialog shows within ten seconds.
	 */
	static ColorDialog waitForDialog(List<Window> before) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof ColorDialog dialog && window.isShowing() && !before.contains(window)) {
					return dialog;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Return the components of a type below a container, in tree order.
	 * @param <T> The type.
	 * @param root The container.
	 * @param type The type.
	 * @return The components.
	 */
	static <T extends Component> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : root.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container container) {
				found.addAll(find(container, type));
			}
		}
		return found;
	}
}
