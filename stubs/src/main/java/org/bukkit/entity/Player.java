// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.*;
import lombok.Getter;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

@Getter
public class Player extends CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<Sound> sounds = new ArrayList<>();
	private final Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}
}
