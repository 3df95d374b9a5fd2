package unnamed;

import java.io.Serializable;

/**
 * Read a value from a store on a background thread.
 */
final class ReadValueTask extends BackgroundTask {
	/**
	 * The store to read from.
	 */
	private Store store;
	/**
	 * The key in the store.
	 */
	private String key;

	/**
	 * Create a task which reads a value from a store.
	 * @param parent The app object.
	 * @param store The store to read from.
	 * @param key The key in the store.
	 */
	ReadValueTask(MainWindow parent, Store store, String key) {
		this.store = store;
		this.key = key;
		// The fields are assigned before super(parent), so they are set while the BackgroundTask
		// constructor runs.
		super(parent);
	}

	/**
	 * The work.
	 * @return The value.
	 */
	@Override
	public final Serializable compute() {
		// The read runs on the task's thread, not the event dispatch thread.
		return store.get(key, -1);
	}
}
