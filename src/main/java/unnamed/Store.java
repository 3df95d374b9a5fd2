package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The program's settings, kept for later sessions in a properties file in the user's home.
 */
final class Store {
	/**
	 * The settings file.
	 */
	private File file;
	/**
	 * The settings.
	 */
	private Properties properties = new Properties();

	/**
	 * Create instance and read the stored settings.
	 */
	Store() {
		this.file = new File(System.getProperty("user.home"), ".unnamed.properties");
		try (InputStream input = new FileInputStream(this.file)) {
			this.properties.load(input);
		} catch (Exception ex) {
			// No settings stored yet.
		}
	}

	/**
	 * Store a value and write the settings file.
	 * @param key The key.
	 * @param value The value (its string form is stored).
	 */
	final synchronized void put(int key, Object value) {
		this.properties.setProperty(Integer.toString(key), String.valueOf(value));
		try (OutputStream output = new FileOutputStream(this.file)) {
			this.properties.store(output, null);
		} catch (Exception ex) {
			// The value stays in memory for this session.
		}
	}

	/**
	 * Return a stored value.
	 * @param key The key.
	 * @return The value or null.
	 */
	final synchronized String get(int key) {
		return this.properties.getProperty(Integer.toString(key));
	}

	/**
	 * Return a stored int value.
	 * @param key The key as decimal text.
	 * @param defaultValue The value when none is stored.
	 * @return The value.
	 */
	final synchronized int get(String key, int defaultValue) {
		try {
			return Integer.parseInt(this.properties.getProperty(key));
		} catch (NumberFormatException ex) {
			return defaultValue;
		}
	}
}
