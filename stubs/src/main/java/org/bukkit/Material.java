// Stands in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
