/*
 * Checks the game through the host API: numbered ArticIII<n>.cm report files are written to the
 * temp directory, the game is launched for a session, and the test asserts on the written name
 * file, the session's reports and which files were removed.
 */
package com.taltevex.cmgames.articIII;

import com.taltevex.clientmanager.ClientManager;
import com.taltevex.clientmanager.model.*;
import com.taltevex.clientmanager.reports.TabularReport;
import org.junit.Test;

import java.beans.XMLEncoder;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

public class ArticIIIGameTest {
    private final ArticIIIGame game = new ArticIIIGame(new PluginInfo());

    @Test
    public void canLaunchWhenInstalled() {
        assertTrue(game.canLaunch());
    }

    @Test
    public void launchPassesNamesAndLoadsReports() throws Exception {
        ClientManager.getPrefs().setName("Ther");
        // The summary below averages both rows: (80+95.2)/2=87.6 shows as 88, (10+4.8)/2=7.4 as 7,
        // and (2+4)/2 gives 3 sec.
        _write("0", new double[] {80, 10, 10, 2}, new double[] {95.2, 0, 4.8, 4});
        Files.write(_file("1").toPath(), "bad".getBytes());
        _write("2", new double[4]);
        // ArticIII3 is never written; file 4 has no rows and is expected to survive the launch.
        _write("4");
        Session sess = new Session(new Client("Cli"));
        game.launch(sess);

        assertEquals(Arrays.asList("Cli", "Ther"), Files.readAllLines(_file("").toPath()));
        assertEquals(2, sess.getReports().size());
        assertEquals("Avg % Correct: 88, Avg % Distorted: 5, Avg % Incorrect: 7, Avg Time: 3 sec", sess.getReports().get(0).getSummary());
        assertArrayEquals(new double[] {0, 100}, sess.getReports().get(0).getReportType().getColumn("pctIncorrect").getTypicalRange(), 0);
        assertFalse(_file("0").exists() || _file("1").exists() || _file("2").exists());
        // The delete both proves the file still exists and cleans it up.
        assertTrue(_file("4").delete());
    }

    private File _file(String n) {
        return new File(System.getProperty("java.io.tmpdir"), "ArticIII" + n + ".cm");
    }

    /**
     * Try-with-resources closes the encoder, so the XML is complete before the game reads it.
     */
    private void _write(String n, double[]... rows) throws IOException {
        try (XMLEncoder e = new XMLEncoder(new FileOutputStream(_file(n)))) {
            e.writeObject(new TabularReport(new String[] {"pctCorrect", "pctDistorted", "pctIncorrect", "avgTime"}, rows));
        }
    }
}
