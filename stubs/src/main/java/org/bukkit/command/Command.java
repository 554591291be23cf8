// Stand-in for the Bukkit server API.
package org.bukkit.command;

import lombok.Data;

@Data
public class Command {
	private final String name;
	private CommandExecutor executor;
	private TabCompleter tabCompleter;
}
