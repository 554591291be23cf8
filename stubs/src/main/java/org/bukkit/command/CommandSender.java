// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.*;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * Only listed names count; there are no op or default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
