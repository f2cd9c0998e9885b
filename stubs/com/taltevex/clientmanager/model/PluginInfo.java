// Stand-in for the host's plug-in record.
package com.taltevex.clientmanager.model;

public class PluginInfo {
}
