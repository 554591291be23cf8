/*
 * Runs /airdrop by handing its first word to the matching CommandArgument. The list holds a single
 * argument, an AirdropGiveArgument. onCommand finds the argument through getArgument, which checks
 * each name in each argument's CommandInfo without regard to case. A missing or unknown word
 * prints one usage line per argument. A known word is checked against the argument's permission
 * before execute runs. onTabComplete offers the names the sender may use while the first word is
 * typed, then passes later words to the chosen argument's completer.
 */
package dev.eltator.airdrops.commands;

import dev.eltator.airdrops.FusionAirdrops;
import dev.eltator.airdrops.utils.CC;
import dev.eltator.airdrops.utils.command.argument.CommandArgument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * The /airdrop command. Its first word names the argument to run; anything else lists the
 * arguments.
 */
public class AirdropCommand implements CommandExecutor, TabCompleter {

	private final List<CommandArgument> arguments;

	public AirdropCommand(FusionAirdrops plugin) {
		arguments = Collections.singletonList(new AirdropGiveArgument(plugin));
		// getCommand gives null for a command that plugin.yml does not declare, so airdrop must be
		// declared there or these calls throw.
		plugin.getCommand("airdrop").setExecutor(this);
		plugin.getCommand("airdrop").setTabCompleter(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// args[0] is read only when it exists, so a bare /airdrop with no words falls through to
		// the usage listing.
		CommandArgument argument = args.length == 0 ? null : getArgument(args[0]);
		if (argument == null) {
			for (CommandArgument each : arguments) {
				sender.sendMessage(CC.translate("&e/" + label + " " + each.getCommandInfo().usage() + " &7- &f" + each.getCommandInfo().description()));
			}
		} else if (!sender.hasPermission(argument.getCommandInfo().permission())) {
			sender.sendMessage(CC.translate("&cYou do not have permission to use this command."));
		} else {
			// The whole args array is passed on, so the argument still sees its own name at
			// args[0].
			argument.execute(sender, command, label, args);
		}
		// Every branch returns true, which keeps Bukkit from also sending the usage text from
		// plugin.yml.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		// After the first word, completion belongs to the chosen argument. If the word names no
		// argument or the argument has no completer, null is returned, and Bukkit then offers
		// online player names.
		if (args.length > 1) {
			CommandArgument chosen = getArgument(args[0]);
			return chosen == null || chosen.getCommandCompleter() == null ? null : chosen.getCommandCompleter().tabComplete(sender, args);
		}
		List<String> names = new ArrayList<>();
		for (CommandArgument argument : arguments) {
			for (String name : argument.getCommandInfo().names()) {
				// Only the typed prefix is lowercased, so both "G" and "g" complete to give. A
				// name written with capitals would never match.
				if (sender.hasPermission(argument.getCommandInfo().permission()) && name.startsWith(args[0].toLowerCase())) {
					names.add(name);
				}
			}
		}
		return names;
	}

	/**
	 * Returns the first argument with a name that matches in any case, so "GIVE" and "give" pick
	 * the same argument; gives null when nothing matches.
	 */
	private CommandArgument getArgument(String name) {
		for (CommandArgument argument : arguments) {
			for (String each : argument.getCommandInfo().names()) {
				if (each.equalsIgnoreCase(name)) {
					return argument;
				}
			}
		}
		return null;
	}
}
