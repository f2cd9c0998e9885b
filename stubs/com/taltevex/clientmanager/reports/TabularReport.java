// Stand-in for the host's table report.
package com.taltevex.clientmanager.reports;

import java.beans.ConstructorProperties;
import java.util.Arrays;

public class TabularReport {
    private final String[] columns;
    private final double[][] rows;
    private final TabularSchema.ReportType reportType = new TabularSchema.ReportType();
    private String summary;

    @ConstructorProperties({"columns", "rows"})
    public TabularReport(String[] columns, double[][] rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public String[] getColumns() { return columns; }

    public double[][] getRows() { return rows; }

    public TabularSchema.ReportType getReportType() { return reportType; }

    public String getSummary() { return summary; }

    public void setSummary(String summary) { this.summary = summary; }

    public double computeAverage(String column) {
        int c = Arrays.asList(columns).indexOf(column);
        return Arrays.stream(rows).mapToDouble(row -> row[c]).average().getAsDouble();
    }
}
