// Stands in for Bukkit's API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.manager;
	}

	/**
	 * Bukkit's version returns the number of recipients; this stub only prints and returns
	 * nothing.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
	}

}
