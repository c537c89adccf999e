/*
 * Toggles a player's PvP mode when they right-click while holding the configured sword. Membership
 * in the shared list in Utils decides the direction: players not in it get armour through
 * addItems, and listed players lose it through removeItems, with a message.
 */
package me.slack8.SwordPvP.Events;

import me.slack8.SwordPvP.SwordPvP;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SwordClick implements Listener{
	
	SwordPvP pl;
	
	public SwordClick(SwordPvP pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void spadaClick(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			Material mat = p.getItemInHand().getType();
			// A new Utils is built for each event, but its list is static, so every instance
			// shares the same enabled players.
			Utils u = new Utils(pl);
			if (mat == Material.getMaterial(pl.getConfig().getInt("SwordId"))) {
				if (!u.getMap().contains(p)) {
					u.addItems(p);
					
				} else {
					u.removeItems(p, true);
				}
			}
		}
	}
	
}
