/*
 * Drives /airdrop through Server.dispatchCommand and checks inventories, chat messages and the
 * world log. The cases are giving one player a stack, giving everyone online, and the replies to
 * bad input, a missing permission and tab completion. Messages are compared after CC.translate, so
 * & codes appear as §.
 */
package dev.eltator.airdrops.commands;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import dev.eltator.airdrops.ServerTest;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.TabCompleter;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class AirdropCommandTest extends ServerTest {

	@Test
	void givesAPlayerAnAirdropStack() {
		enable();
		Player giver = join("Giver", "eltator.airdrops.give");
		Player receiver = join("Receiver");
		// The line reaches the command as label airdrop with args give, Receiver and 3. The stack
		// lands in slot 0, which getItemInHand reads.
		server.dispatchCommand(giver, "airdrop give Receiver 3");
		ItemStack airdrop = new ItemStack(Material.DISPENSER, 3);
		airdrop.getItemMeta().setDisplayName("§6§lAirdrop");
		airdrop.getItemMeta().setLore(asList("§7Place it to call in an airdrop."));
		airdrop.getItemMeta().addEnchant(Enchantment.DURABILITY, 1, true);
		assertEquals(airdrop, receiver.getInventory().getItemInHand());
		assertEquals(asList("§aYou gave §eReceiver 3 §aairdrop(s)."), giver.getMessages());
		assertEquals(asList("§eGiver §agave you §e3 §aairdrop(s)."), receiver.getMessages());

		// With all 36 slots full, the next give is found in the world log as a drop at the
		// receiver's location.
		Arrays.fill(receiver.getInventory().getContents(), airdrop);
		server.dispatchCommand(giver, "airdrop give Receiver 3");
		assertEquals(asList(new SimpleEntry<>(receiver.getLocation(), airdrop)), world.getLog());
	}

	@Test
	void givesEveryoneOnlineOneStack() {
		enable();
		Player giver = join("Giver", "eltator.airdrops.give");
		Player other = join("Other");
		server.dispatchCommand(giver, "airdrop give all 2");
		// A firstEmpty of 1 means each player, the giver included, got exactly one stack in slot
		// 0.
		assertEquals(1, giver.getInventory().firstEmpty());
		assertEquals(1, other.getInventory().firstEmpty());
		// The giver first gets the per-player notice as one of everyone online, then the summary
		// line.
		assertEquals(asList("§eGiver §agave you §e2 §aairdrop(s).", "§aYou gave everyone §e2 §aairdrop(s)."), giver.getMessages());
		assertEquals(asList("§eGiver §agave you §e2 §aairdrop(s)."), other.getMessages());

		// The console sender has every permission, so it may give as well; the other player's
		// second stack goes to slot 1.
		server.dispatchCommand(server.getConsoleSender(), "airdrop give all 2");
		assertEquals(2, other.getInventory().firstEmpty());
	}

	@Test
	void answersWhatItCannotDo() {
		enable();
		Player giver = join("Giver", "eltator.airdrops.give");
		Player stranger = join("Stranger");
		// In order, the lines have a missing amount, a non-numeric amount, an unknown player and
		// no argument at all. Each gives one reply, and the last reply is the usage listing.
		for (String line : asList("airdrop give Stranger", "airdrop give Stranger many", "airdrop give Nobody 1", "airdrop")) {
			server.dispatchCommand(giver, line);
		}
		// GIVE matches the argument regardless of case, so the refusal comes from the permission
		// check.
		server.dispatchCommand(stranger, "airdrop GIVE Giver 1");
		assertEquals(asList("§cUsage: /airdrop give <player/all> amount", "§cThat is not a number!", "§cPlayer not found!",
				"§e/airdrop give <player/all> amount §7- §fGive all/player(s) a airdrop!"), giver.getMessages());
		assertEquals(asList("§cYou do not have permission to use this command."), stranger.getMessages());
		assertNull(giver.getInventory().getItemInHand());

		TabCompleter completer = server.getCommands().get("airdrop").getTabCompleter();
		// "g" completes to give for the giver, who holds eltator.airdrops.give, and to nothing for
		// the stranger, who does not.
		assertEquals(asList("give"), completer.onTabComplete(giver, null, "airdrop", new String[] {"g"}));
		assertEquals(asList(), completer.onTabComplete(stranger, null, "airdrop", new String[] {"g"}));
	}
}
