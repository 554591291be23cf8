// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

@Getter
@Setter
public abstract class JavaPlugin implements Plugin {
	private String name;
	private File dataFolder;
	private Server server;
	private ConfigurationSection config;

	public abstract void onEnable();

	@SneakyThrows
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}
	}

	@SneakyThrows
	public ConfigurationSection getConfig() {
		if (config == null) {
			// Merges no defaults from the jar's config.yml, unlike Bukkit.
			config = new ConfigurationSection(new Yaml().load(new FileInputStream(new File(dataFolder, "config.yml"))));
		}
		return config;
	}

	@Override
	public Logger getLogger() {
		// A plain named logger; Bukkit's logger adds a plugin-name prefix.
		return Logger.getLogger(name);
	}

	public Command getCommand(String name) {
		return server.getCommands().get(name);
	}
}
