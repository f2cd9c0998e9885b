// Stand-in for the host's report schema.
package com.taltevex.clientmanager.reports;

import java.util.*;

public class TabularSchema {
    public static class ReportType {
        private final Map<String, Column> columns = new HashMap<>();

        public Column getColumn(String name) { return columns.computeIfAbsent(name, n -> new Column()); }
    }

    public static class Column {
        private double[] typicalRange;

        public double[] getTypicalRange() { return typicalRange; }

        public void defaultTypicalRange(double min, double max) {
            if (typicalRange == null) {
                typicalRange = new double[] {min, max};
            }
        }
    }
}
