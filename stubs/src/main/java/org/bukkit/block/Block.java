// Stand-in for the Bukkit server API.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;
import lombok.*;
import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

@RequiredArgsConstructor
public class Block {
	private final World world;
	private final int x, y, z;
	@Getter @Setter
	private Material type = Material.AIR;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/**
	 * Ignores plugin here; Bukkit removes only that plugin's value for the key.
	 */
	public void removeMetadata(String key, Plugin plugin) {
		metadata.remove(key);
	}
}
