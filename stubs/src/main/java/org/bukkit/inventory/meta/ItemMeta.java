// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.*;
import lombok.Data;
import org.bukkit.enchantments.Enchantment;

@Data
public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	/**
	 * Ignores its flag, which Bukkit honours.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}
}
