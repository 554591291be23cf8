/*
 * Tests FusionAirdrops.onEnable on both sides of the licence check. When the licence server
 * refuses, only the default config.yml is written. When ServerTest.enable mocks the licence
 * client, each configured reward reaches the ProbabilityCollection, and the command executor and
 * one listener are registered.
 */
package dev.eltator.airdrops;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.sun.net.httpserver.HttpServer;
import dev.eltator.airdrops.item.AirdropsItem;
import dev.eltator.airdrops.utils.ProbabilityCollection;

import java.io.File;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;
import standin.LicenceServer;

class FusionAirdropsTest extends ServerTest {

	@Test
	void refusedLicenceEnablesNothing() throws Exception {
		// LicenceServer points the system property read by PlayerUtils at a local server that
		// answers INVALID. The server is stopped only after onEnable has asked it.
		HttpServer licence = LicenceServer.start();
		FusionAirdrops plugin = (FusionAirdrops) server.load(plugins);
		plugin.onEnable();
		licence.stop(0);
		assertTrue(new File(plugins, "FusionAirdrops/config.yml").exists());
		assertNull(plugin.getCommand("airdrop").getExecutor());
		assertTrue(server.getPluginManager().getListeners().isEmpty());
	}

	@Test
	void behindTheLicenceLoadsEveryRewardAndRegisters() {
		// Every ProbabilityCollection built inside this block is a mock, so its add calls can be
		// verified. The reward table is taken to be the first one constructed.
		try (MockedConstruction<ProbabilityCollection> rewards = mockConstruction(ProbabilityCollection.class)) {
			FusionAirdrops plugin = enable();
			ItemStack diamonds = new ItemStack(Material.DIAMOND, 5);
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
			// The expected items use § codes, the form CC.translate turns & codes into. verify
			// compares them by equals after enable has already run.
			diamonds.getItemMeta().setDisplayName("§bDiamonds");
			sword.getItemMeta().setDisplayName("§cAirdrop Sword");
			sword.getItemMeta().getEnchants().put(Enchantment.DAMAGE_ALL, 5);
			for (ItemStack reward : asList(diamonds, sword)) {
				reward.getItemMeta().setLore(asList("§7From an airdrop"));
			}
			// The same number, 60 here and 40 for the sword, goes both into the AirdropsItem and
			// into the add weight.
			verify(rewards.constructed().get(0)).add(new AirdropsItem(diamonds, asList("say %player% opened an airdrop!"), 60), 60);
			verify(rewards.constructed().get(0)).add(new AirdropsItem(sword, Collections.emptyList(), 40), 40);
			assertNotNull(plugin.getCommand("airdrop").getExecutor());
			assertEquals(1, server.getPluginManager().getListeners().size());
		}
	}
}
