/*
 * Tests placing and opening an airdrop by firing BlockPlaceEvent and PlayerInteractEvent at the
 * registered listener and advancing the scheduler. place gives the player one airdrop, turns the
 * block at (-3, 64, -7) into a dispenser and reports its placement. click sends an interaction
 * with that same block. The tests cover the delay before landing, the rewards and commands on
 * opening, dropped rewards when the inventory is full, and ignored left clicks and ordinary
 * dispensers.
 */
package dev.eltator.airdrops.listener;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import dev.eltator.airdrops.ServerTest;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class AidropListenerTest extends ServerTest {

	private Player player;
	/**
	 * World.getBlockAt returns one Block per position, so the listener and the test share this
	 * object.
	 */
	private final Block block = world.getBlockAt(-3, 64, -7);

	// The player holds the airdrop in slot 0
	private void place() {
		enable();
		player = join("Alex", "eltator.airdrops.give");
		server.dispatchCommand(player, "airdrop give Alex 1");
		block.setType(Material.DISPENSER);
		server.getPluginManager().callEvent(new BlockPlaceEvent(block, player));
	}

	private void click(Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block));
	}

	@Test
	void placedAirdropDeploysAfterTheSetTime() {
		place();
		// Right after placement, the block is air and carries only the airdropblock metadata until
		// the drop lands.
		assertEquals(Material.AIR, block.getType());
		assertTrue(block.hasMetadata("airdropblock"));
		// The first logged entry is an effect at the block's centre, offset by 0.5 on x and z.
		// Entry index 40 is a firework at the block itself.
		assertEquals(new SimpleEntry<>(new Location(world, -2.5, 64, -6.5), Effect.HAPPY_VILLAGER), world.getLog().get(0));
		assertEquals(new SimpleEntry<>(block.getLocation(), EntityType.FIREWORK), world.getLog().get(40));
		// Landing takes 600 ticks: the block is still air at tick 599 and a dispenser again at
		// tick 600. At 20 ticks a second, that is the 30 seconds announced.
		server.getScheduler().advance(599);
		assertEquals(Material.AIR, block.getType());
		server.getScheduler().advance(1);
		assertEquals(Material.DISPENSER, block.getType());
		assertEquals(asList(Sound.ANVIL_LAND), player.getSounds());
		// Messages 0 and 1 are the two give notices from place, so the airdrop messages start at
		// index 2.
		assertEquals(asList("§eThe airdrop lands in §630 §eseconds.", "§aThe airdrop has landed!"), player.getMessages().subList(2, 4));
	}

	@Test
	void openingHandsOutNineRewards() {
		place();
		server.getScheduler().advance(600);
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
		server.getPluginManager().callEvent(event);
		// The nine rewards fill slots 1 to 9 behind the airdrop in slot 0, so slot 10 is the first
		// empty one.
		ItemStack[] rewards = Arrays.copyOfRange(player.getInventory().getContents(), 1, 10);
		long diamonds = Arrays.stream(rewards).filter(item -> item.getType() == Material.DIAMOND).count();
		assertEquals(10, player.getInventory().firstEmpty());
		// Each diamond reward runs its one command with %player% filled in, so the number of
		// dispatched lines equals the number of diamond stacks; sword rewards run none.
		assertEquals(Collections.nCopies((int) diamonds, "say Alex opened an airdrop!"), server.getDispatched());
		assertEquals(Material.AIR, block.getType());
		assertTrue(event.isCancelled());
		assertEquals(asList(Sound.ANVIL_LAND, Sound.LEVEL_UP), player.getSounds());
		assertEquals("§aYou opened the airdrop!", player.getMessages().get(4));

		// Slots 1 to 35 are filled, leaving only slot 0 with the airdrop, so the next opening
		// finds no room.
		Arrays.fill(player.getInventory().getContents(), 1, 36, rewards[0]);
		block.setType(Material.DISPENSER);
		// The block has already been opened, so a right click on it changes nothing.
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.DISPENSER, block.getType());
		// Placing again with the airdrop in hand arms the same block. After landing, all nine
		// rewards are dropped at the block because none fit.
		server.getPluginManager().callEvent(new BlockPlaceEvent(block, player));
		server.getScheduler().advance(600);
		world.getLog().clear();
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(9, world.getLog().stream().filter(drop -> drop.getKey().equals(block.getLocation())).count());
	}

	@Test
	void leavesOrdinaryDispensersAndLeftClicksAlone() {
		place();
		server.getScheduler().advance(600);
		// A left click does not open a landed airdrop.
		click(Action.LEFT_CLICK_BLOCK);
		assertEquals(Material.DISPENSER, block.getType());

		// A plain dispenser, without the airdrop's name and lore, is placed as an ordinary block
		// that the listener leaves alone.
		player.getInventory().getContents()[0] = new ItemStack(Material.DISPENSER, 1);
		Block ordinary = world.getBlockAt(1, 64, 1);
		ordinary.setType(Material.DISPENSER);
		server.getPluginManager().callEvent(new BlockPlaceEvent(ordinary, player));
		assertEquals(Material.DISPENSER, ordinary.getType());
		assertFalse(ordinary.hasMetadata("airdropblock"));
	}
}
