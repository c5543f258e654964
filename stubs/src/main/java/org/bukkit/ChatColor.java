// Stands in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
	AQUA, WHITE;

	@Override
	public String toString() {
		return this == AQUA ? "\u00a7b" : "\u00a7f";
	}
}
