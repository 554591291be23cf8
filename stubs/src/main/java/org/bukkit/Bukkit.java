// Stand-in for the Bukkit server API.
package org.bukkit;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	/**
	 * Can be set again here, whereas Bukkit throws once a server is set.
	 */
	@Getter
	@Setter
	private static Server server;

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		return server.dispatchCommand(sender, line);
	}

	public static void shutdown() {
		server.shutdown();
	}
}
