// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import lombok.Data;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta itemMeta = new ItemMeta();
}
