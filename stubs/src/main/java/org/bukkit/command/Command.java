// Stands in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public record Command(String getName, String usage) {
}
