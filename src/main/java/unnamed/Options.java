package unnamed;

/**
 * Program options read from the store.
 */
final class Options {
	/**
	 * Return whether an option is enabled.
	 * @param id The option id.
	 * @return True unless false is stored under the id.
	 */
	final boolean isEnabled(int id) {
		return !"false".equals(MainWindow.store.get(id));
	}
}
