// Stand-in for the host's game base: a game is a program of its name in -Dcm.games (default stubs/games).
package com.taltevex.clientmanager.model;

import java.io.File;
import java.io.IOException;

public abstract class Game {
    public Game(String name, String shortName, PluginInfo pi) {
    }

    public abstract boolean canLaunch();

    public abstract void launch(Session sess) throws IOException;

    protected boolean defaultCanLaunch(String name) { return _program(name).canExecute(); }

    protected Process defaultRunProgram(String name) throws IOException {
        return new ProcessBuilder(_program(name).getPath()).inheritIO().start();
    }

    protected void waitForGame(Process proc) throws IOException {
        try {
            proc.waitFor();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private File _program(String name) { return new File(System.getProperty("cm.games", "stubs/games"), name); }
}
