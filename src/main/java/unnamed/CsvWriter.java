package unnamed;

import java.util.ArrayList;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.QuoteMode;

/**
 * Builds one CSV line from the values added.
 */
final class CsvWriter {
	/**
	 * The CSV format.
	 */
	private CSVFormat format;
	/**
	 * The values added since the last reset.
	 */
	private ArrayList<String> values = new ArrayList<>();

	/**
	 * Create instance.
	 * @param delimiter The separator.
	 * @param quote The quote letter.
	 */
	CsvWriter(char delimiter, char quote) {
		this.format = CSVFormat.DEFAULT.builder().setDelimiter(delimiter).setQuote(quote).setQuoteMode(QuoteMode.MINIMAL).setRecordSeparator("").get();
	}

	/**
	 * Add a value.
	 * @param value The value (null is written empty).
	 */
	final void add(String value) {
		this.values.add(value);
	}

	/**
	 * Drop the values added.
	 */
	final void reset() {
		this.values.clear();
	}

	/**
	 * Return the values added since the last reset as one CSV line.
	 * @return The line.
	 */
	@Override
	public final String toString() {
		return this.format.format(this.values.toArray());
	}
}
