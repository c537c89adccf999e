/*
 * A self-contained PvP toggle. Right-clicking with the configured sword swaps the four armour
 * slots between the configured pieces and empty, and records enabled players in this instance's
 * own list rather than in the static list in Utils. Melee hits between players are cancelled
 * unless both are in that list. Quitting removes the player from the list, and joining wipes the
 * inventory and hands out the named, enchanted sword.
 */
package me.slack8.SwordPvP.Events;

import java.util.ArrayList;

import me.slack8.SwordPvP.SwordPvP;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SwordInHand implements Listener {

	SwordPvP pl;

	public SwordInHand(SwordPvP pl) {
		this.pl = pl;
	}

	/**
	 * Enabled players, held in an instance field: each SwordInHand keeps its own list, separate
	 * from Utils.map, and membership is checked by Player equality.
	 */
	private ArrayList<Player> map = new ArrayList<Player>();

	/**
	 * Turns '&' codes from the config into the '§' prefix that the client reads as formatting, so
	 * "&cOn" becomes "§cOn".
	 */
	public static String c(String s) {
		return s.replaceAll("&", "§");
	}

	@EventHandler
	public void spadaClick(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			Material mat = p.getItemInHand().getType();
			if (mat == Material.getMaterial(pl.getConfig().getInt("SwordId"))) {
				// Enabled players have their armour stripped and are removed from the list; all
				// others get the configured pieces and are added.
				if (map.contains(p)) {
					p.getInventory().setHelmet(new ItemStack(Material.AIR));
					p.getInventory().setChestplate(new ItemStack(Material.AIR));
					p.getInventory().setLeggings(new ItemStack(Material.AIR));
					p.getInventory().setBoots(new ItemStack(Material.AIR));
					map.remove(p);
					p.sendMessage(c(pl.getConfig().getString("Disable")));
				} else {
					// Armour materials are looked up from numeric IDs in the config.
					p.getInventory().setHelmet(new ItemStack(Material.getMaterial(pl.getConfig().getInt("HelmetId"))));
					p.getInventory().setChestplate(new ItemStack(Material.getMaterial(pl.getConfig().getInt("ChestPlateId"))));
					p.getInventory().setLeggings(new ItemStack(Material.getMaterial(pl.getConfig().getInt("LeggingsId"))));
					p.getInventory().setBoots(new ItemStack(Material.getMaterial(pl.getConfig().getInt("BootsId"))));
					map.add(p);
					p.sendMessage(c(pl.getConfig().getString("Enable")));
				}
			}
		}
	}

	@EventHandler
	public void playerPvp(EntityDamageByEntityEvent e) {
		if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
			if (e.getDamager() instanceof Player) {
				if (e.getEntity() instanceof Player) {
					Entity target = e.getEntity();
					Entity attack = e.getDamager();
					// The hit is cancelled if either side is missing from the list, so both
					// attacker and target must be enabled. Only direct melee between two players
					// is checked; other damage causes pass through.
					if (!map.contains(target) || !map.contains(attack)) {
						e.setCancelled(true);
						Player at = (Player) attack;
						at.sendMessage(c(pl.getConfig().getString("Alert-PvPNoActive")));
					}
				}
			}
		}
	}

	@EventHandler
	public void logOut(PlayerQuitEvent e) {
		if (map.contains(e.getPlayer())) {
			map.remove(e.getPlayer());
		}
	}

	@EventHandler
	public void logIn(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Clearing the inventory first means a joining player starts with only the sword.
		p.getInventory().clear();
		ItemStack spada = new ItemStack(Material.getMaterial(pl.getConfig().getInt("SwordId")));
		ItemMeta spadaMeta = spada.getItemMeta();
		Enchantment enchant = Enchantment.getById(pl.getConfig().getInt("EnchantSwordId"));
		// Level 10 is applied with the restriction flag set to true, which lets it go past the
		// enchantment's normal maximum.
		spadaMeta.addEnchant(enchant, 10, true);
		spadaMeta.setDisplayName(c(pl.getConfig().getString("SwordName")));
		spada.setItemMeta(spadaMeta);
		// SlotId counts from 1 and inventory indices from 0, so SlotId 1 places the sword in the
		// first hotbar slot.
		p.getInventory().setItem(pl.getConfig().getInt("SlotId") - 1, spada);
		p.sendMessage(c("&9SwordPvP &7&l> &eDeveloped by &cPluginAuthor. &eFor support contact me on &lskype: &cexample_user &eor on &lspigot. "));
	}
}
