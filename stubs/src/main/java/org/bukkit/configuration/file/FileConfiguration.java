// Stands in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
	public int getInt(String path) {
		return values != null && values.get(path) instanceof Integer value ? value : 0;
	}
}
