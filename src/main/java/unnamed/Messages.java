package unnamed;

/**
 * The program's UI texts.
 */
final class Messages {
	/**
	 * Return a formatted message.
	 * @param id The message id.
	 * @param text The text (a format string).
	 * @param args The format arguments.
	 * @return The message.
	 */
	static String get(int id, String text, Object... args) {
		return args.length == 0 ? text : String.format(text, args);
	}
}
