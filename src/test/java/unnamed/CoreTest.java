package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/**
 * Rules that the program's jobs rest on: natural order, the table model, the resolution model and
 * the settings.
 */
class CoreTest {
	/**
	 * Digit runs compare by their value, nulls first.
	 */
	@Test
	void naturalOrderComparesDigitRunsByValue() {
		List<String> values = new ArrayList<>(Arrays.asList("file10", "file9", null, "a7", "a", "file09b"));
		values.sort(new NaturalOrderComparator());
		assertEquals(Arrays.asList(null, "a", "a7", "file9", "file09b", "file10"), values);
		assertEquals(0, new NaturalOrderComparator().compare("a007", "a7"));
	}

	/**
	 * The table model keeps its rows, columns and count of checked records.
	 */
	@Test
	void tableModelKeepsRowsColumnsAndSelectedCount() {
		ItemTableModel model = new ItemTableModel(new String[] {"Name", "Nummer"});
		Record first = new Record(new String[] {"Anna", "1"});
		first.setSelected(true);
		Record shortRow = new Record(new String[] {"Bert"});
		model.setData(null, List.of(first, shortRow, new Record(new String[] {"Carl", "3"})), false);
		assertEquals(3, model.getColumnCount());
		assertEquals("Nummer", model.getColumnName(2));
		assertNull(model.getValueAt(1, 2));
		assertEquals(1, model.selectedCount);
		model.setValueAt(Boolean.TRUE, 1, 0);
		model.setValueAt(Boolean.FALSE, 0, 0);
		assertEquals(1, model.selectedCount);
		model.removeRows(0, 2);
		assertEquals(1, model.getRowCount());
		assertEquals(1, model.selectedCount);
		model.removeColumns(0);
		assertEquals(Record.EMPTY_VALUES, model.getRow(0).values);
	}

	/**
	 * The resolution spinner steps through the rates and takes no other value.
	 */
	@Test
	void resolutionSpinnerStepsThroughTheRates() {
		JSpinner spinner = new JSpinner(new BaudRateModel());
		int[] up = {203, 300, 600, 9600};
		for (int rate : up) {
			spinner.setValue(spinner.getNextValue());
			assertEquals(rate, spinner.getValue());
		}
		spinner.setValue(spinner.getPreviousValue());
		assertEquals(600, spinner.getValue());
		spinner.setValue(Integer.valueOf(150));
		assertEquals(0, spinner.getValue());
		assertEquals(0, spinner.getPreviousValue());
	}

	/**
	 * A stored value is read back on the event thread and by a new store.
	 * @throws Exception When the test fails.
	 */
	@Test
	void storedValueIsReadBackOnTheEventThreadAndByANewStore() throws Exception {
		MainWindow.store.put(9001, Integer.valueOf(42));
		Object[] read = new Object[1];
		GuiTestSupport.onEdt(() -> read[0] = new ReadValueTask(null, MainWindow.store, "9001").start());
		assertEquals(42, read[0]);
		assertEquals(-1, new ReadValueTask(null, MainWindow.store, "9002").start());
		assertEquals("42", new Store().get(9001));
		assertTrue(new Options().isEnabled(402));
	}
}
