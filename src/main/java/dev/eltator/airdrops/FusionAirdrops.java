package dev.eltator.airdrops;

import dev.eltator.airdrops.commands.AirdropCommand;
import dev.eltator.airdrops.item.AirdropsItem;
import dev.eltator.airdrops.listener.AidropListener;
import dev.eltator.airdrops.utils.CC;
import dev.eltator.airdrops.utils.PlayerUtils;
import dev.eltator.airdrops.utils.ProbabilityCollection;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It loads the configured rewards into a static weighted collection that
 * getRewards exposes, then registers the listener and command.
 */
public class FusionAirdrops extends JavaPlugin {

    private static FusionAirdrops instance;
    public static List<ItemStack> items2 = new ArrayList<>();
    private static ProbabilityCollection<AirdropsItem> rewards;
    AirdropsItem airdropsItem;

    @Override
    public void onEnable() {

        instance = this;
        saveDefaultConfig();

        // Licence check against the remote verification service
        try {
            // If register returns false, enable stops here. No rewards are loaded, getRewards
            // stays null, and no listener or command is registered.
            if (!(new PlayerUtils(getInstance().getConfig().getString("FusionAirdrops.HWID"), "http://203.0.113.10/fusionairdrops/verify.php", this).register())) {
                return;
            }
        }catch (NoClassDefFoundError ex) {
            Bukkit.getConsoleSender().sendMessage("[FusionProtection] You are trying to crack this plugin! It's against the TOS, Your License will be terminated!");
            Bukkit.shutdown();
            return;
        }

        // Both collections are recreated on every enable, so entries from an earlier load are
        // dropped.
        rewards = new ProbabilityCollection<>();
        items2 = new ArrayList<>();

        // Each key under Rewards is one reward. A missing Rewards section makes
        // getConfigurationSection return null and aborts enable, and an unknown Material name
        // makes valueOf throw.
        for (String s : getConfig().getConfigurationSection("FusionAirdrops.Rewards.").getKeys(false)) {
            Material mat = Material.valueOf(getConfig().getString("FusionAirdrops.Rewards." + s + ".Material"));
            Integer amount = getConfig().getInt("FusionAirdrops.Rewards." + s + ".Amount");

            List<String> lore = CC.translate(getConfig().getStringList("FusionAirdrops.Rewards." + s + ".Lore"));
            ItemStack items = new ItemStack(mat, amount);
            ItemMeta itemsmeta = items.getItemMeta();

            itemsmeta.setLore(lore);
            itemsmeta.setDisplayName(CC.translate(getConfig().getString("FusionAirdrops.Rewards." + s + ".DisplayName")));
            if (getConfig().getConfigurationSection("FusionAirdrops.Rewards." + s + ".Enchantments") != null) {
                for (String s2 : getConfig().getConfigurationSection("FusionAirdrops.Rewards." + s + ".Enchantments").getKeys(false)) {
                    if (s2 == null)
                        continue;
                    // Passing true lets Power exceed the enchantment's normal maximum level.
                    itemsmeta.addEnchant(Enchantment.getByName(getConfig().getString("FusionAirdrops.Rewards." + s + ".Enchantments." + s2 + ".Enchantment.Enchant")), getConfig().getInt("FusionAirdrops.Rewards." + s + ".Enchantments." + s2 + ".Enchantment.Power"), true);
                }
            }
            items.setItemMeta(itemsmeta);

            List<String> commands = new ArrayList<>();

            // A reward carries at most one command. The list stays empty when the command is
            // disabled.
            if (getConfig().getBoolean("FusionAirdrops.Rewards." + s + ".Command.Enabled")) {
                commands.add(getConfig().getString("FusionAirdrops.Rewards." + s + ".Command.Command"));
            }

            AirdropsItem airdropsItem = new AirdropsItem(items, commands, this.getConfig().getInt("FusionAirdrops.Rewards." + s + ".Chance"));
            // The reward's Chance value is passed as its weight in the collection.
            rewards.add(airdropsItem, airdropsItem.getChance());
        }

        Bukkit.getPluginManager().registerEvents(new AidropListener(this), this);
        new AirdropCommand(this);

        this.getLogger().info("Airdrops Rewards have been loaded!");
        this.getLogger().info("The config file has been loaded!");
        Bukkit.getConsoleSender().sendMessage(CC.translate("&6[FusionAirdrops]&e has been &aenabled&e!"));
    }

    public static FusionAirdrops getInstance() {
        return instance;
    }

    public static ProbabilityCollection<AirdropsItem> getRewards() {
        return rewards;
    }
}
