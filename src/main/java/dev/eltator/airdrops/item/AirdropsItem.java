package dev.eltator.airdrops.item;

import java.util.List;

import lombok.Data;
import org.bukkit.inventory.ItemStack;

@Data
public class AirdropsItem {

    private ItemStack itemStack;
    private List<String> command;
    private int chance;

    public AirdropsItem(ItemStack itemStack, List<String> command, int chance) {
        this.itemStack = itemStack;
        this.command = command;
        this.chance = chance;
    }
}
