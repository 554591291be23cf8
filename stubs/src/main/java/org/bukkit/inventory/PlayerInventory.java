// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;
import lombok.Getter;

// The player holds slot 0
@Getter
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public int firstEmpty() {
		return Arrays.asList(contents).indexOf(null);
	}

	public void addItem(ItemStack item) {
		contents[firstEmpty()] = item;
	}

	public ItemStack getItemInHand() {
		return contents[0];
	}
}
