// Stand-in for the host's session.
package com.taltevex.clientmanager.model;

import com.taltevex.clientmanager.reports.TabularReport;

import java.util.*;

public class Session {
    private final Client client;
    private final List<TabularReport> reports = new ArrayList<>();
    private String objectiveNotes = "";

    public Session(Client client) { this.client = client; }

    public Client getClient() { return client; }

    public List<TabularReport> getReports() { return reports; }

    public void addReport(TabularReport report) { reports.add(report); }

    public void appendToObjectiveNotes(String notes) { objectiveNotes += notes; }
}
