// Stand-in for the Bukkit server API.
package org.bukkit.event;

public enum EventPriority { NORMAL, MONITOR }
