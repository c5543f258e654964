// Stands in for the Minecraft server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

public record Block(Location getLocation) {
}
