// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> dueTicks = new LinkedHashMap<>();
	private long tick;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		dueTicks.put(task, tick + delay);
		// These ids can repeat; Bukkit's task ids are unique.
		return dueTicks.size();
	}

	public void advance(long ticks) {
		tick += ticks;
		new LinkedHashMap<>(dueTicks).forEach((task, due) -> {
			if (due <= tick) {
				dueTicks.remove(task);
				task.run();
			}
		});
	}
}
