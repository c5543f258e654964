/*
 * Starts the plugin: on enable it writes the default config if none exists, reads the integer
 * "wand" id, resolves it to a Material and registers a listener built with that material. The
 * /measure command hands the player that wand and explains the clicks.
 */
package org.quaravo.DistanceMeasurePlugin;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class DistanceMeasurePlugin extends JavaPlugin {
    private DistanceMeasureEventListener dmel = null;
    private Integer measure_wand = null;

    public final Logger logger = Logger.getLogger("Minecraft");

	@Override
	public void onEnable(){
        saveDefaultConfig();
        // Bukkit's getInt returns 0 if the "wand" key is absent.
        measure_wand = getConfig().getInt("wand");

        // Check wand 
        Material material_wand = null;
        try {
        	material_wand = Material.getMaterial(measure_wand);
        	if (material_wand == null) {
        		throw new NumberFormatException();
        	}
        }
        catch(NumberFormatException e) {
        	// The plugin still registers the listener after this error.
        	logger.severe("Cannot resolve wand with id " + measure_wand + " to Material");
        }
        logger.info("Wand ID: " + measure_wand + " (Material: " + material_wand + ")");

        dmel = new DistanceMeasureEventListener(material_wand);
        getServer().getPluginManager().registerEvents(dmel, this);
	}
	
	/**
	 * Implementation of the /measure command
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false makes Bukkit show the command's usage text. Console senders cannot hold
		// an item.
		if (!(sender instanceof Player)) 
			return false;
		
		Player player = (Player)sender;
				
		if (command.getName().equalsIgnoreCase("measure")) {
			// This replaces whatever the player was holding with the configured wand.
			player.getInventory().setItemInHand(new ItemStack(Material.getMaterial(measure_wand), 1));
			player.sendMessage(ChatColor.AQUA + "[DistanceMeasure]" +
					           ChatColor.WHITE + " Left-click for first position, right-click for second position");
			return true;
		}
		
		return false;
	}
}
