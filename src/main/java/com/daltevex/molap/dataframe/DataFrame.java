/*
 * Read-only grid of cells addressed by row and column indexes, both starting at 0.
 */
package com.daltevex.molap.dataframe;

public interface DataFrame {

    int getRowCount();

    int getColumnCount();

    Object getValueAt(int row, int column);
}
