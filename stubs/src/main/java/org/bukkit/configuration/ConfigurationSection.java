// Stand-in for the Bukkit server API.
package org.bukkit.configuration;

import java.util.*;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ConfigurationSection {
	private final Map<?, ?> values;

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			Map<?, ?> section = value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
			value = section.keySet().stream().filter(name -> key.equals(String.valueOf(name))).findFirst().map(section::get).orElse(null);
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}

	/**
	 * Ignores deep and lists only top-level keys; in Bukkit, true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet().stream().map(String::valueOf).collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
