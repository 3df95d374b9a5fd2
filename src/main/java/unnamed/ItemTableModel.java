/*
 * Serves Record rows to a JTable, with a Boolean selection checkbox in column 0 followed by one
 * String column per stored name. setData replaces or appends rows, and removeRows rebuilds through
 * it. The column methods edit names and row values in place. Every change ends in the matching
 * fire call so the view refreshes. selectedCount tracks the selected rows: countSelected sets it
 * on load and adjustSelectedCount keeps it on checkbox edits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public final class ItemTableModel extends AbstractTableModel {
    ArrayList columnNames;
    ArrayList rows;
    /**
     * Count of selected rows; setData zeroes it only when replacing, and appending adds to it.
     */
    int selectedCount;

    private ItemTableModel(String[] columnNames, ArrayList initialRows) {
        this.columnNames = new ArrayList(0);
        this.rows = new ArrayList(0);
        this.setData(columnNames, initialRows, false);
    }

    public ItemTableModel(String[] columnNames) {
        this(columnNames, new ArrayList(0));
    }

    public final void setData(String[] columnNames, List newRows, boolean append) {
        if (append) {
            int firstIndex = this.rows.size();
            this.rows.addAll(newRows);
            this.countSelected(newRows);
            // New column names replace the header and fire a structure change that covers the new
            // rows too, so no separate insert event is sent.
            if (columnNames == null) {
                // Example: 5 existing rows plus 3 appended fires rows 5 to 7.
                this.fireTableRowsInserted(firstIndex, firstIndex +
                        newRows.size() - 1);
            } else {
                this.setColumnNames(columnNames);
            }
        } else {
            this.rows.clear();
            this.rows.addAll(newRows);
            this.rows.trimToSize();
            this.selectedCount = 0;
            this.countSelected(newRows);
            if (columnNames == null) {
                this.fireTableDataChanged();
            } else {
                this.setColumnNames(columnNames);
            }
        }
    }

    public final void removeRows(int... indicesToRemove) {
        // The indices are copied and sorted so binarySearch can test each row, leaving the
        // caller's array unchanged.
        int[] sortedIndices = indicesToRemove.clone();
        Arrays.sort(sortedIndices);
        int rowCount = this.rows.size();
        int removeCount = sortedIndices.length;
        List remainingRows = new ArrayList(rowCount - removeCount);

        for(int index = 0; index < rowCount; ++index) {
            // Keeps each row whose index is absent from the list; for 5 rows and indices {3, 1},
            // rows 0, 2 and 4 remain.
            if (Arrays.binarySearch(sortedIndices, 0, removeCount, index) < 0) {
                remainingRows.add(this.rows.get(index));
            }
        }

        // Going through setData replaces the row list, recounts selection and fires a full data
        // change.
        this.setData(null, remainingRows, false);
    }

    private void setColumnNames(String... columnNames) {
        this.columnNames = new ArrayList(Arrays.asList(columnNames));
        this.fireTableStructureChanged();
    }

    public final void renameColumns(int[] columnIndices, String[] newNames) {
        // Each column index is paired with the name at the same position in newNames.
        for(int idx = columnIndices.length - 1; idx >= 0; --idx) {
            this.columnNames.set(columnIndices[idx], newNames[idx]);
        }

        this.fireTableStructureChanged();
    }

    public final void removeColumns(int... columnIndices) {
        int[] sortedIndices = columnIndices.clone();
        Arrays.sort(sortedIndices);
        int i;

        // Names are removed from the highest index down, so earlier removals do not shift the
        // positions still to be removed.
        for(i = sortedIndices.length - 1; i >= 0; --i) {
            this.columnNames.remove(sortedIndices[i]);
        }

        this.columnNames.trimToSize();

        for(i = this.rows.size() - 1; i >= 0; --i) {
            Record row = (Record)this.rows.get(i);

            // Values are removed highest index first for the same reason. Example: [a, b, c] with
            // columns {0, 2} becomes [a, b], then [b]. Rows shorter than a column index keep their
            // values for that column.
            for(int index = sortedIndices.length - 1; index >= 0; --index) {
                int columnIndex = sortedIndices[index];
                if (columnIndex < row.values.length) {
                    if (row.values.length == 1) {
                        // A row losing its last value gets the shared empty array rather than a
                        // new zero-length one.
                        row.values = Record.EMPTY_VALUES;
                    } else {
                        String[] newValues = new String[row.values.length - 1];
                        System.arraycopy(row.values, 0, newValues, 0, columnIndex);
                        System.arraycopy(row.values, columnIndex + 1, newValues,
                                columnIndex, row.values.length - columnIndex - 1);
                        row.values = newValues;
                    }
                }
            }
        }

        this.fireTableStructureChanged();
    }

    public final Record getRow(int index) {
        return (Record)this.rows.get(index);
    }

    /**
     * Only adds to the count; the replacing path of setData zeroes it first.
     */
    private void countSelected(List newRows) {
        for(int i = newRows.size() - 1; i >= 0; --i) {
            Record row = (Record)newRows.get(i);
            if (row.isSelected()) {
                ++this.selectedCount;
            }
        }

    }

    /**
     * delta applies only while the row is selected. Calling it with -1 before a change and +1
     * after therefore moves the count by the change in selection.
     */
    final void adjustSelectedCount(Record row, int delta) {
        if (row.isSelected()) {
            this.selectedCount += delta;
        }

    }

    @Override
    public final Class getColumnClass(int index) {
        return index == 0 ? Boolean.class : String.class;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 0;
    }

    @Override
    public final int getRowCount() {
        return this.rows.size();
    }

    @Override
    public final int getColumnCount() {
        // One extra column for the checkbox, so table column n maps to name and value n - 1.
        return this.columnNames.size() + 1;
    }

    @Override
    public final String getColumnName(int columnIndex) {
        // The checkbox column has no header text.
        return columnIndex == 0 ? null : (String)
                this.columnNames.get(columnIndex - 1);
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        return columnIndex == 0 ? ((Record)this.rows.get(rowIndex)).isSelected() :
                ((Record)this.rows.get(rowIndex)).getValue(columnIndex - 1);
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            Record row = (Record)this.rows.get(rowIndex);
            this.adjustSelectedCount(row, -1);
            row.setSelected((Boolean)value);
            this.adjustSelectedCount(row, 1);
        } else {
            ((Record)this.rows.get(rowIndex)).setValue(columnIndex - 1,
                    (String)value);
        }

        this.fireTableCellUpdated(rowIndex, columnIndex);
    }
}
