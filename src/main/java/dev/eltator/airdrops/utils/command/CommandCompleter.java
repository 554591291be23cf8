/*
 * Supplies tab-completion suggestions from the sender and the arguments typed so far.
 */
package dev.eltator.airdrops.utils.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandCompleter {

    List<String> tabComplete(CommandSender sender, String[] args);

}
