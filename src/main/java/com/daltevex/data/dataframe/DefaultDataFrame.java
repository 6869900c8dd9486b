/*
 * Adapts a Swing TableModel to the DataFrame interface by passing row count, column count and cell
 * reads straight through. Later changes to the table model therefore show up in every read.
 */
package com.daltevex.data.dataframe;

import com.daltevex.molap.dataframe.DataFrame;

import javax.swing.table.TableModel;

public class DefaultDataFrame implements DataFrame {

    private final TableModel tableModel;

    public DefaultDataFrame(TableModel tableModel) {
        this.tableModel = tableModel;
    }

    public int getRowCount() {
        return tableModel.getRowCount();
    }

    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    public Object getValueAt(int row, int column) {
        return tableModel.getValueAt(row, column);
    }
}
