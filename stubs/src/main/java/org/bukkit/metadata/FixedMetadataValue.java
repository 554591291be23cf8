// Stand-in for the Bukkit server API.
package org.bukkit.metadata;

import lombok.Value;
import org.bukkit.plugin.Plugin;

@Value
public class FixedMetadataValue {
	Plugin owningPlugin;
	Object value;
}
