package unnamed;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Scroll pane showing a table of example values or another view.
 */
final class RowSetter extends JScrollPane {
	/**
	 * The example values.
	 */
	private DefaultTableModel model = new DefaultTableModel();
	/**
	 * The table of the example values.
	 */
	private JTable table = new JTable(this.model);

	/**
	 * Create instance.
	 * @param renderer The renderer of the table cells.
	 */
	RowSetter(TableCellRenderer renderer) {
		this.table.setDefaultRenderer(Object.class, renderer);
		this.table.setTableHeader(null);
		this.table.setEnabled(false);
		this.table.setRowHeight(56);
		setViewportView(this.table);
	}

	/**
	 * Show one row of example values.
	 * @param columns The number of cells.
	 * @param values The values (missing ones stay empty).
	 */
	final void setRow(int columns, String[] values) {
		this.model.setRowCount(0);
		this.model.setColumnCount(columns);
		appendRow(values);
		setViewportView(this.table);
	}

	/**
	 * Add a row of example values.
	 * @param values The values.
	 */
	final void appendRow(String[] values) {
		this.model.addRow(Arrays.copyOf(values, this.model.getColumnCount(), Object[].class));
	}

	/**
	 * Show a component instead of the table.
	 * @param view The component, null for none.
	 */
	final void setValue(Object view) {
		setViewportView((Component) view);
	}
}
