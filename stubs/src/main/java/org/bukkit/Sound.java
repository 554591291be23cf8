// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Sound { ANVIL_LAND, LEVEL_UP }
