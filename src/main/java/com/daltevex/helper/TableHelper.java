/*
 * Generates random test tables of points gathered around cluster centres.
 */
package com.daltevex.helper;

import java.util.Random;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class TableHelper {

    /**
     * Needs a columnCount of at least 2 and a clusterCount of at least 1, since nextInt rejects 0.
     * The Random is unseeded, so each call gives different data.
     */
    public static TableModel createRandomCartoTableModel(int columnCount, int rowCount, int clusterCount) {
        Random random = new Random();
        // Two centre coordinates per cluster, each in [0, 1), used for column 0 and then column 1.
        double[] centres = random.doubles(2 * clusterCount).toArray();
        DefaultTableModel tableModel = new DefaultTableModel(rowCount, columnCount);
        for (int row = 0; row < rowCount; row++) {
            int cluster = random.nextInt(clusterCount);
            // Column 0 lands near -60..60 and column 1 near -180..180, each spread by Gaussian
            // noise with a standard deviation of 5.
            tableModel.setValueAt(centres[2 * cluster] * 120 - 60 + random.nextGaussian() * 5, row, 0);
            tableModel.setValueAt(centres[2 * cluster + 1] * 360 - 180 + random.nextGaussian() * 5, row, 1);
            for (int column = 2; column < columnCount; column++) {
                // Every further column holds the cluster index, so a model that colours by the
                // last column colours by cluster when columnCount is 3 or more.
                tableModel.setValueAt(cluster, row, column);
            }
        }
        return tableModel;
    }
}
