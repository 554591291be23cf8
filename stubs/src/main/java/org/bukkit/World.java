// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.*;
import java.util.AbstractMap.SimpleEntry;
import lombok.Getter;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	// Effects played, items dropped and entities spawned, in order
	@Getter
	private final List<Map.Entry<Location, Object>> log = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	public void playEffect(Location location, Effect effect, int data, int radius) {
		log.add(new SimpleEntry<>(location, effect));
	}

	/**
	 * Logs the exact location, whereas Bukkit drops the item with a small random offset.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		log.add(new SimpleEntry<>(location, item));
	}

	public void spawnEntity(Location location, EntityType type) {
		log.add(new SimpleEntry<>(location, type));
	}
}
