// Stand-in for the Bukkit server API.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-or])", "\u00a7$1");
	}
}
