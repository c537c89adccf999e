/*
 * Turns PvP mode on when a player scrolls to the configured slot while it holds the sword, and
 * turns it off silently when they scroll to any other slot.
 */
package me.slack8.SwordPvP.Events;

import me.slack8.SwordPvP.SwordPvP;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class SwordHover implements Listener{
	
	SwordPvP pl;
	
	public SwordHover(SwordPvP pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void spadaHover(PlayerItemHeldEvent e) {
		Player p = e.getPlayer();
		Utils u = new Utils(pl);
		int i = e.getNewSlot();
		// SlotId counts from 1 but getNewSlot counts from 0, so SlotId 1 matches slot index 0.
		if (i + 1 == pl.getConfig().getInt("SlotId")) {
			if (p.getInventory().getItem(i) != null
					&& p.getInventory().getItem(i).getType() == Material.getMaterial(pl.getConfig().getInt("SwordId"))) {
				u.addItems(p);
			}
		} else {
			// This runs for every other slot, whether or not the player is enabled, and passes
			// false so no message is sent.
			u.removeItems(p, false);
		}
	}

}
