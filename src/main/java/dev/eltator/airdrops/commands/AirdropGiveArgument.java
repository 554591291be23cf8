package dev.eltator.airdrops.commands;

import dev.eltator.airdrops.FusionAirdrops;
import dev.eltator.airdrops.utils.CC;
import dev.eltator.airdrops.utils.command.CommandInfo;
import dev.eltator.airdrops.utils.command.argument.CommandArgument;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the airdrop item, a dispenser stack styled from the Item section of the config, and gives
 * it to one named player or to everyone online.
 */
@CommandInfo(
		names = {"give"},
		permission = "eltator.airdrops.give",
		usage = "give <player/all> amount",
		description = "Give all/player(s) a airdrop!"
)

public class AirdropGiveArgument extends CommandArgument {

	public static FusionAirdrops instance;

	public AirdropGiveArgument(FusionAirdrops instance) {
		AirdropGiveArgument.instance = instance;
	}

	@Override
	public void execute(CommandSender sender, Command command, String label, String[] args) {

		// args[0] is the subcommand word, so the target is args[1] and the amount is args[2].
		if (args.length < 3) {
			sender.sendMessage(CC.createUsage(label, "give <player/all> amount"));
		return; }

		final int amount;

		try {
			amount = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			sender.sendMessage(CC.translate("&cThat is not a number!"));
			return;
		}

		final ItemStack airdrop = new ItemStack(Material.DISPENSER, amount);
		final ItemMeta airdropm = airdrop.getItemMeta();

		final List<String> lore = CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Item.Lore"));

		airdropm.setLore(lore);
		airdropm.setDisplayName(CC.translate(FusionAirdrops.getInstance().getConfig().getString("FusionAirdrops.Item.Name")));
		if (FusionAirdrops.getInstance().getConfig().getBoolean("FusionAirdrops.Item.Enchantment.Enabled")) {
			airdropm.addEnchant(Enchantment.getByName(FusionAirdrops.getInstance().getConfig().getString("FusionAirdrops.Item.Enchantment.Enchant")), FusionAirdrops.getInstance().getConfig().getInt("FusionAirdrops.Item.Enchantment.Power"), true);
		}
		airdrop.setItemMeta(airdropm);

		// "all" is matched case-insensitively before any player lookup.
		if (args[1].equalsIgnoreCase("all")) {
			for (final Player all : Bukkit.getServer().getOnlinePlayers()) {

				// With no empty slot, the stack is dropped at the player's location instead.
				if (all.getInventory().firstEmpty() == -1) {
					all.getWorld().dropItemNaturally(all.getLocation(), airdrop);
				} else {
					all.getInventory().addItem(airdrop);
				}
				for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Given"))) {
					all.sendMessage(s.replace("%player%", sender.getName()).replace("%player%", sender.getName()).replace("%amount%", String.valueOf(amount)));
				}
			}
			for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Gave.All"))) {
				sender.sendMessage(s.replace("%amount%", String.valueOf(amount)));
			}
		}else {

			// Only online players can be returned, and a null result ends the command.
			final Player targetplayer = Bukkit.getPlayer(args[1]);
			if (targetplayer == null) {
				sender.sendMessage(CC.translate("&cPlayer not found!"));
			return; }
			if (targetplayer.getInventory().firstEmpty() == -1) {
				targetplayer.getWorld().dropItemNaturally(targetplayer.getLocation(), airdrop);
				for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Gave.Gave"))) {
					sender.sendMessage(s.replace("%player%", targetplayer.getName()).replace("%amount%", String.valueOf(amount)));
				}
				for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Given"))) {
					targetplayer.sendMessage(s.replace("%player%", sender.getName()).replace("%player%", sender.getName()).replace("%amount%", String.valueOf(amount)));
				}
			}else {
				targetplayer.getInventory().addItem(airdrop);
				for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Gave.Gave"))) {
					sender.sendMessage(s.replace("%player%", targetplayer.getName()).replace("%amount%", String.valueOf(amount)));
				}
				for (String s : CC.translate(FusionAirdrops.getInstance().getConfig().getStringList("FusionAirdrops.Messages.Given"))) {
					targetplayer.sendMessage(s.replace("%player%", sender.getName()).replace("%player%", sender.getName()).replace("%amount%", String.valueOf(amount)));
				}

			}
		}
	}
}
