// Stands in for the Minecraft server's Bukkit API.
package org.bukkit;

public record Location(double getX, double getY, double getZ) {
}
