/*
 * Lets a player measure a block region with a configured wand item: left-clicking a block stores
 * the first corner, right-clicking stores the second, and once both exist the player is told the
 * distance along each axis and the volume of the box between them. A right-click measures against
 * the first corner that the same player set last.
 */
package org.quaravo.DistanceMeasurePlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class DistanceMeasureEventListener implements Listener {
	/**
	 * Each player's last first corner; right-clicks check it before measuring.
	 */
	private Map<Player, Location> first_loc = new HashMap<>();
	private Location second_loc = null;
	/**
	 * Clicks count only while the held item's type equals this material.
	 */
	private Material measure_wand = null;
	
	public DistanceMeasureEventListener(Material wand) {
		this.measure_wand = wand;
	}

	/**
	 * The flag only picks the "First" or "Second" label. Coordinates are printed in X, Z, Y order.
	 */
	private void tellPosition(Player player, Location location, boolean first) {
		if (first) {
			player.sendMessage(ChatColor.AQUA + "[DistanceMeasure]" +
							   ChatColor.WHITE + " First position at" +
							   " X:" + location.getX() + 
							   " Z:" + location.getZ() + 
							   " Y:" + location.getY());
		} else {
			player.sendMessage(ChatColor.AQUA + "[DistanceMeasure]" +
							   ChatColor.WHITE + " Second position at" +
							   " X:" + location.getX() + 
							   " Z:" + location.getZ() + 
							   " Y:" + location.getY());			
		}
	}
	
    @EventHandler
    public void onInteractEvent(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (player.getItemInHand().getType() != measure_wand) {
        	return;
        }
        
        if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
        	// Cancelling stops the normal left-click effect on the block while the wand is in
        	// hand, so marking a corner does not also hit the block.
        	event.setCancelled(true);
        	first_loc.put(player, event.getClickedBlock().getLocation());
        	tellPosition(player, first_loc.get(player), true);
        } else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
        	second_loc = event.getClickedBlock().getLocation();
        	tellPosition(player, second_loc, false);
        	// The first corner is not cleared after measuring, so each later right-click measures
        	// again from the same first corner.
        	if (first_loc.containsKey(player)) {
        		measureDistance(player);
        	}
        }
    }
    
    public Location getFirstLocation(Player player) {
    	return first_loc.get(player);
    }

    public Location getSecondLocation() {
    	return second_loc;
    }

    private void measureDistance(Player player) {
    	Location l1 = getFirstLocation(player);
    	double l1_x = l1.getX();
    	double l1_y = l1.getY();
    	double l1_z = l1.getZ();
    	
    	Location l2 = getSecondLocation();
    	double l2_x = l2.getX();
    	double l2_y = l2.getY();
    	double l2_z = l2.getZ();
    	
    	double diff_x = l2_x - l1_x;
    	double diff_y = l2_y - l1_y;
    	double diff_z = l2_z - l1_z;
    	
    	// These three checks take absolute values, so the result does not depend on which corner
    	// was clicked first.
    	if (diff_x < 0) {
    		diff_x = diff_x * -1;
    	}
    	
    	if (diff_y < 0) {
    		diff_y = diff_y * -1;
    	}
    	
    	if (diff_z < 0) {
    		diff_z = diff_z * -1;
    	}
    	
    	// Adding 1 counts blocks inclusively: corners at X 10 and X 13 are 3 apart but span 4
    	// blocks.
    	double diff_x_c = diff_x + 1;
    	double diff_y_c = diff_y + 1;
    	double diff_z_c = diff_z + 1;

    	// Example: spans of 4 (X), 1 (Y) and 2 (Z) give a CubeSize of 4 * 1 * 2 = 8 blocks.
    	double cubesize = (diff_x_c * diff_y_c * diff_z_c);
    	
    	player.sendMessage(ChatColor.AQUA + "[DistanceMeasure]" +
				   ChatColor.WHITE + " Distances:" +
				   " X:" + diff_x +
				   "[" + diff_x_c + "]" +
				   " Z:" + diff_z +
				   "[" + diff_z_c + "]" +
				   " Y:" + diff_y +
				   "[" + diff_y_c + "]" +
                   " CubeSize: " + cubesize);
    }
}
