/*
 * Base class for the plug-in tests. Each test gets a new Server and World and a temporary plugins
 * folder, calls enable to start FusionAirdrops past the licence check, and calls join to add
 * online players.
 */
package dev.eltator.airdrops;

import static org.mockito.Mockito.*;

import dev.eltator.airdrops.utils.PlayerUtils;

import java.io.File;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedConstruction;

public abstract class ServerTest {

	@TempDir
	protected File plugins;
	/**
	 * Building the Server also makes it Bukkit's server, so static Bukkit calls made by the
	 * plug-in reach this instance.
	 */
	protected final Server server = new Server();
	protected final World world = new World();

	// The only way past the licence check
	protected FusionAirdrops enable() {
		FusionAirdrops plugin = (FusionAirdrops) server.load(plugins);
		// Every PlayerUtils built while onEnable runs is a mock whose register returns true, so no
		// licence server is asked.
		try (MockedConstruction<PlayerUtils> licence = mockConstruction(PlayerUtils.class, (client, context) -> when(client.register()).thenReturn(true))) {
			plugin.onEnable();
		}
		return plugin;
	}

	protected Player join(String name, String... permissions) {
		// Each player joins at (-5, 64, -5) in the shared world and gets exactly the listed
		// permissions.
		Player player = new Player(name, new Location(world, -5, 64, -5));
		player.getPermissions().addAll(Arrays.asList(permissions));
		server.getOnlinePlayers().add(player);
		return player;
	}
}
