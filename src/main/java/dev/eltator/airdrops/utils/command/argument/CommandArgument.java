/*
 * Base for command argument handlers. Subclasses implement execute, and construction picks up
 * their CommandInfo annotation and, when they also implement CommandCompleter, their own
 * completion.
 */
package dev.eltator.airdrops.utils.command.argument;

import dev.eltator.airdrops.utils.command.CommandCompleter;
import dev.eltator.airdrops.utils.command.CommandInfo;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class CommandArgument {

    private CommandInfo commandInfo;
    private CommandCompleter commandCompleter;

    /**
     * The annotation is read from the runtime subclass. Without CommandInfo, both getters return
     * null, even if the subclass implements CommandCompleter.
     */
    public CommandArgument() {
        if (this.getClass().isAnnotationPresent(CommandInfo.class)) {
            this.commandInfo = this.getClass().getAnnotation(CommandInfo.class);

            if (this instanceof CommandCompleter) {
                this.commandCompleter = (CommandCompleter) this;
            }
        }
    }

    public abstract void execute(CommandSender sender, Command command, String label, String[] args);

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    public CommandCompleter getCommandCompleter() {
        return commandCompleter;
    }

}
