// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import java.util.*;
import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

@Getter
public class Server {
	private final List<Player> onlinePlayers = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	// Lines that no plug-in command took
	private final List<String> dispatched = new ArrayList<>();
	private final CommandSender consoleSender = new CommandSender("CONSOLE") {
		@Override
		public void sendMessage(String message) {
			super.sendMessage(message);
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server() {
		Bukkit.setServer(this);
	}

	public Player getPlayer(String name) {
		return onlinePlayers.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		// A line that no plug-in command takes is only recorded and echoed here; Bukkit would run
		// it as a server command.
		if (command == null || command.getExecutor() == null) {
			dispatched.add(line);
			consoleSender.sendMessage(line);
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void shutdown() {
		// Only prints a line here; Bukkit's shutdown stops the server.
		consoleSender.sendMessage("Stopping the server");
	}

	@SneakyThrows
	public JavaPlugin load(File pluginsFolder) {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setName((String) description.get("name"));
		plugin.setDataFolder(new File(pluginsFolder, plugin.getName()));
		plugin.setServer(this);
		((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
		return plugin;
	}
}
