/*
 * Turns a placed dispenser into a timed airdrop when the item in hand has lore matching the
 * configured airdrop lore. Placing it clears the block, plays effects, tags the block with the
 * placer's UUID as metadata, and schedules a task that restores the dispenser after DeployTime
 * seconds. Right-clicking a dispenser that carries the tag gives out nine rewards, running each
 * reward's console commands and handing over its item, then removes the block and the tag. The
 * metadata is what links the two handlers, so an airdrop can only be opened after it has been
 * placed this way.
 */
package dev.eltator.airdrops.listener;

import dev.eltator.airdrops.FusionAirdrops;
import dev.eltator.airdrops.item.AirdropsItem;
import dev.eltator.airdrops.utils.CC;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class AidropListener
        implements Listener {
    private final FusionAirdrops airdropsplugin;
    private int id;

    public AidropListener(FusionAirdrops airdropsplugin) {
        this.airdropsplugin = airdropsplugin;
    }

    /**
     * MONITOR runs after handlers at every other priority, so the cancelled check below sees the
     * final outcome of the placement.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onAirdropPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        final Block block = event.getBlock();
        if (event.isCancelled()) {
            return;
        }
        // The lore comes from the item still in hand during the place event, so only items
        // carrying exactly the translated configured lore count as airdrops.
        if (block.getType() == Material.DISPENSER && CC.translate(this.airdropsplugin.getConfig().getStringList("FusionAirdrops.Item.Lore")).equals(player.getInventory().getItemInHand().getItemMeta().getLore())) {
            if (event.isCancelled()) {
                return;
            }
            new AirdropManager(player.getUniqueId());
            for (String s : CC.translate(this.airdropsplugin.getConfig().getStringList("FusionAirdrops.Messages.Used"))) {
                player.sendMessage(s.replace("%time%", Integer.toString(this.airdropsplugin.getConfig().getInt("FusionAirdrops.Settings.DeployTime"))));
            }
            // The block stays empty until the scheduled task sets it back to a dispenser.
            block.setType(Material.AIR);
            // Offset towards the middle of the block for the particle effect
            Location loc1 = block.getLocation().add(0.5, 0, 0.5);
            for (int i = 0; i < 40; i++) {
                player.getWorld().playEffect(loc1, Effect.HAPPY_VILLAGER, 0, 5);
            }
            player.getWorld().spawnEntity(block.getLocation(), EntityType.FIREWORK);
            // onAirdropOpen looks for this marker and removes it when the airdrop is opened.
            block.setMetadata("airdropblock", new FixedMetadataValue(this.airdropsplugin, player.getUniqueId()));
            // DeployTime is in seconds and the scheduler counts ticks, so it is multiplied by 20;
            // for example, 30 becomes 600 ticks.
            this.airdropsplugin.getServer().getScheduler().scheduleSyncDelayedTask(this.airdropsplugin, new Runnable() {

                @Override
                public void run() {
                    block.setType(Material.DISPENSER);
                    player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1.0f, 1.0f);
                    for (String s : CC.translate(AidropListener.this.airdropsplugin.getConfig().getStringList("FusionAirdrops.Messages.Deployed"))) {
                        player.sendMessage(s);
                    }
                }
            }, this.airdropsplugin.getConfig().getInt("FusionAirdrops.Settings.DeployTime") * 20L);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onAirdropOpen(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        // The action is checked first because only block right-clicks are sure to have a clicked
        // block to inspect.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (event.getClickedBlock().getType() != Material.DISPENSER) {
            return;
        }
        if (event.getClickedBlock().hasMetadata("airdropblock")) {
            // Each of the nine passes takes one reward from getRewards(), runs its commands as the
            // console with %player% replaced, and then delivers its item.
            for (int i = 0; i < 9; i++) {
                AirdropsItem airdropsItem = FusionAirdrops.getRewards().get();
                ItemStack itemstack = airdropsItem.getItemStack();
                List<String> commands = airdropsItem.getCommand();
                if (commands != null) {
                    for (String command : commands) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), CC.translate(command).replace("%player%", player.getName()));
                    }
                }
                // firstEmpty returns -1 when no slot is free; in that case the item drops at the
                // airdrop's location instead of being lost.
                if (player.getInventory().firstEmpty() == -1) {
                    player.getWorld().dropItemNaturally(block.getLocation(), itemstack);
                } else {
                    player.getInventory().addItem(itemstack);
                }
                player.updateInventory();
            }
            // Removing the block and its tag stops the same airdrop from being opened again, and
            // cancelling the event keeps the dispenser's normal interaction from running.
            event.getClickedBlock().setType(Material.AIR);
            event.getClickedBlock().removeMetadata("airdropblock", this.airdropsplugin);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            for (String s : CC.translate(this.airdropsplugin.getConfig().getStringList("FusionAirdrops.Messages.Opened"))) player.sendMessage(s);
        }
    }

}
