package dev.eltator.airdrops.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

/**
 * Chat helpers. Colours are written with & in the config and the code.
 */
public class CC {

	public static String translate(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static List<String> translate(List<String> lines) {
		return lines.stream().map(CC::translate).collect(Collectors.toList());
	}

	public static String createUsage(String label, String usage) {
		return translate("&cUsage: /" + label + " " + usage);
	}
}
