// Stand-in for the host program: main plays a game plug-in for one session.
package com.taltevex.clientmanager;

import com.taltevex.clientmanager.model.*;

import java.util.*;

public class ClientManager {
    private static final Prefs prefs = new Prefs();
    private static final List<PluginInfo> gamePlugins = new ArrayList<>();

    public static Prefs getPrefs() { return prefs; }

    public static List<PluginInfo> getGamePlugins() { return gamePlugins; }

    /** Arguments: plug-in class, client, therapist. */
    public static void main(String[] args) throws Exception {
        prefs.setName(args[2]);
        PluginInfo pi = new PluginInfo();
        gamePlugins.add(pi);
        Game game = (Game) Class.forName(args[0]).getConstructor(PluginInfo.class).newInstance(pi);
        if (!game.canLaunch()) {
            System.out.println("The game is not installed.");
            return;
        }
        Session sess = new Session(new Client(args[1]));
        game.launch(sess);
        sess.getReports().forEach(r -> System.out.println(r.getSummary()));
    }

    public static class Prefs {
        private String name;

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }
}
