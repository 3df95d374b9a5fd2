package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads a CSV file: the header line gives the field names, each other line a record.
 */
final class Importer {
	/**
	 * The field names.
	 */
	String[] fieldNames;
	/**
	 * The records.
	 */
	List<Record> records = new ArrayList<>();

	/**
	 * Load a file (UTF-8, a leading byte-order mark dropped, separator ';', ',' or tab found from the header).
	 * @param file The file.
	 * @return 0 = loaded, 1 = the file cannot be read, 2 = the file has no field names.
	 */
	final int load(File file) {
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			reader.mark(1);
			if (reader.read() != '\uFEFF') {
				reader.reset();
			}
			reader.mark(65536);
			String header = reader.readLine();
			if (header == null || header.isBlank()) {
				return 2;
			}
			reader.reset();
			char delimiter = header.indexOf(';') >= 0 ? ';' : header.indexOf('\t') >= 0 ? '\t' : ',';
			List<CSVRecord> lines = CSVFormat.DEFAULT.builder().setDelimiter(delimiter).get().parse(reader).getRecords();
			this.fieldNames = lines.get(0).values();
			this.records = new ArrayList<>();
			for (int i = 1; i < lines.size(); i++) {
				this.records.add(new Record(lines.get(i).values()));
			}
			return 0;
		} catch (Exception ex) {
			return 1;
		}
	}
}
