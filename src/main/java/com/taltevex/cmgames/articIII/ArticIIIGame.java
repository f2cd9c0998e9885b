/*
 * Runs the external Articulation III program for a session and collects the reports it leaves
 * behind. Before the launch, the client and therapist names are written to a parameter file in the
 * temp directory. The launch then blocks until the program exits. Afterwards, numbered report
 * files are read one by one. Each report is added to the session, given typical ranges and a
 * summary, and then deleted.
 */
package com.taltevex.cmgames.articIII;

import com.taltevex.clientmanager.CMLogger;
import com.taltevex.clientmanager.ClientManager;
import com.taltevex.clientmanager.FileUtils;
import com.taltevex.clientmanager.model.Game;
import com.taltevex.clientmanager.model.PluginInfo;
import com.taltevex.clientmanager.model.Session;
import com.taltevex.clientmanager.reports.TabularReport;
import com.taltevex.clientmanager.reports.TabularSchema;
import com.taltevex.clientmanager.store.XMLInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DecimalFormat;

public class ArticIIIGame extends Game {

    public ArticIIIGame(PluginInfo pi) {
        super("Articulation III","Artic III", pi);
    }

    public boolean canLaunch() {
        return defaultCanLaunch("Articulation III");
    }

    public void launch(Session sess) throws IOException {
        final String gameid = "ArticIII";
        // The parameter file must be written before the program starts, since the launch reads it
        // from the shared temp directory.
        _prepareInfo(gameid, sess.getClient().getName(), ClientManager.getPrefs().getName());
        Process proc = defaultRunProgram("Articulation III");
        waitForGame(proc);
        // Reports are read only after waitForGame returns, so every file the program wrote is
        // already complete.
        _loadReports(gameid, sess);
    }

    private void _prepareInfo(String gameid, String clientName, String therapistName) throws IOException {
        // For gameid "ArticIII" the file is "ArticIII.cm", holding the client name on its first
        // line and the therapist name on its second.
        File paramFile = FileUtils.getChild(FileUtils.getTempDir(), gameid + ".cm");
        PrintStream params = new PrintStream(new FileOutputStream(paramFile));
        params.println(clientName);
        params.println(therapistName);
        params.close();
    }

    private void _loadReports(String gameid, Session sess) {
        int rptid = 0;
        // Report files are numbered from zero, as in "ArticIII0.cm", "ArticIII1.cm" and so on, and
        // scanning stops at the first missing number.
        File rptFile = FileUtils.getChild(FileUtils.getTempDir(), gameid + rptid + ".cm");
        while(rptFile.exists()) {
            try {
                TabularReport report = _loadReport(sess, rptFile);
                _setTypicalRanges(report);
                report.setSummary(_getSummary(report));
                sess.appendToObjectiveNotes(_getObjectiveNotes(report));
            } catch (IOException e) {
                CMLogger.logException("While loading report: "+rptFile.getAbsolutePath(), e);
            }
            // Each file is deleted even when loading it failed, so the loop moves on and the file
            // is not picked up again after the next launch.
            rptFile.delete();
            rptFile = FileUtils.getChild(FileUtils.getTempDir(), gameid + (++rptid) + ".cm");
        }
    }

    private TabularReport _loadReport(Session sess, File rptFile) throws IOException {
        try {
            FileInputStream is = new FileInputStream(rptFile);
            try {
                XMLInputStream r = new XMLInputStream(is,
                        ClientManager.getGamePlugins());
                TabularReport rpt = (TabularReport) r.readObject();
                // The report joins the session before its ranges and summary are set, and those
                // later changes apply to this same object.
                sess.addReport(rpt);
                return rpt;
            } finally {
                is.close();
            }
        } catch (Exception e) { // Convert any failure to IOException.
            IOException ex = new IOException(e.getMessage());
            ex.initCause(e);
            throw ex;
        }
    }

    private void _setTypicalRanges(TabularReport report) {
        TabularSchema.ReportType type = report.getReportType();
        // Only the three percentage columns get a default 0 to 100 range, and avgTime gets none.
        type.getColumn("pctCorrect").defaultTypicalRange(0.0, 100.0);
        type.getColumn("pctDistorted").defaultTypicalRange(0.0, 100.0);
        type.getColumn("pctIncorrect").defaultTypicalRange(0.0, 100.0);
    }

    private String _getSummary(TabularReport r) {
        // The "#" pattern prints whole numbers, so an average of 87.6 shows as "88".
        DecimalFormat f0 = new DecimalFormat("#");
        return "Avg % Correct: " + f0.format(r.computeAverage("pctCorrect"))
            + ", Avg % Distorted: " + f0.format(r.computeAverage("pctDistorted"))
            + ", Avg % Incorrect: " + f0.format(r.computeAverage("pctIncorrect"))
            + ", Avg Time: " + f0.format(r.computeAverage("avgTime")) + " sec";
    }

    private String _getObjectiveNotes(TabularReport r) {
        return "";
    }
}
