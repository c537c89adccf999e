/*
 * Keeps hunger full by resetting the food level to 20, the game's maximum, on every movement
 * event, so a player's hunger is refilled whenever they move.
 */
package me.slack8.SwordPvP.Events;

import me.slack8.SwordPvP.SwordPvP;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class HealSave implements Listener{
	
	SwordPvP pl;
	
	public HealSave(SwordPvP pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void playerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		p.setFoodLevel(20);
	}

}
