/*
 * Holds the static list of players with PvP mode on, plus helpers that equip or strip the
 * configured armour while keeping that list up to date; SwordClick and SwordHover build
 * short-lived instances to call them. As a listener, it also enforces the mode: melee between
 * players is cancelled unless both are listed, and death or quitting removes a player from the
 * list. Joining and respawning place the named, enchanted sword in the configured slot, and
 * inventory clicks are blocked on armour slots for enabled players and on the sword slot for
 * everyone.
 */
package me.slack8.SwordPvP.Events;

import java.util.ArrayList;

import me.slack8.SwordPvP.SwordPvP;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils implements Listener {

	SwordPvP pl;

	public Utils(SwordPvP pl) {
		this.pl = pl;
	}

	/**
	 * Static, so every Utils instance, including those created per event, sees the same enabled
	 * players.
	 */
	public static ArrayList<Player> map = new ArrayList<Player>();

	private String c(String s) {
		return s.replaceAll("&", "§");
	}

	public ArrayList<Player> getMap() {
		return map;
	}

	public void addMap(Player p) {
		map.add(p);
	}

	public void removeMap(Player p) {
		map.remove(p);
	}

	public void clearMap() {
		map.clear();
	}

	/**
	 * Replaces whatever armour is worn with the four configured pieces, then adds the player and
	 * sends the Enable message; callers decide whether the player is already enabled.
	 */
	public void addItems(Player p) {

		p.getInventory().setHelmet(new ItemStack(
				Material.getMaterial(pl.getConfig().getInt("HelmetId"))));
		p.getInventory().setChestplate(new ItemStack(Material.getMaterial(pl
				.getConfig().getInt("ChestPlateId"))));
		p.getInventory().setLeggings(new ItemStack(Material.getMaterial(pl
				.getConfig().getInt("LeggingsId"))));
		p.getInventory().setBoots(new ItemStack(Material.getMaterial(pl
				.getConfig().getInt("BootsId"))));
		map.add(p);
		p.sendMessage(c(pl.getConfig().getString("Enable")));

	}

	/**
	 * Sets all armour slots to air and removes the player; message is false for silent switches,
	 * such as scrolling away from the sword slot.
	 */
	public void removeItems(Player p, boolean message) {
		p.getInventory().setHelmet(new ItemStack(Material.AIR));
		p.getInventory().setChestplate(new ItemStack(Material.AIR));
		p.getInventory().setLeggings(new ItemStack(Material.AIR));
		p.getInventory().setBoots(new ItemStack(Material.AIR));
		map.remove(p);
		if (message)
			p.sendMessage(c(pl.getConfig().getString("Disable")));
	}

	@EventHandler
	public void playerPvp(EntityDamageByEntityEvent e) {
		if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
			if (e.getDamager() instanceof Player) {
				if (e.getEntity() instanceof Player) {
					Entity target = e.getEntity();
					Entity attack = e.getDamager();
					// Both attacker and target must be listed; otherwise the hit is cancelled and
					// the attacker receives the Alert-PvPNoActive message.
					if (!map.contains(target) || !map.contains(attack)) {
						e.setCancelled(true);
						Player at = (Player) attack;
						at.sendMessage(c(pl.getConfig().getString(
								"Alert-PvPNoActive")));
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
		// Clearing the inventory first leaves the sword as the joining player's only item.
		p.getInventory().clear();
		ItemStack spada = new ItemStack(Material.getMaterial(pl.getConfig()
				.getInt("SwordId")));
		ItemMeta spadaMeta = spada.getItemMeta();
		Enchantment enchant = Enchantment.getById(pl.getConfig().getInt(
				"EnchantSwordId"));
		// Level 10 with the flag set to true bypasses the enchantment's normal level cap.
		spadaMeta.addEnchant(enchant, 10, true);
		spadaMeta.setDisplayName(c(pl.getConfig().getString("SwordName")));
		spada.setItemMeta(spadaMeta);
		// SlotId counts from 1 and the inventory from 0, so SlotId 1 lands at index 0.
		p.getInventory().setItem(pl.getConfig().getInt("SlotId") - 1, spada);
		p.sendMessage(c("&9SwordPvP &7&l> &eDeveloped by &cPluginAuthor. &eFor support contact me on &lskype: &cexample_user &eor on &lspigot. "));
	}
	
	@EventHandler
	public void playerKill (PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Death ends PvP mode by removing the player from the list; the armour is left as it is
		// here.
		if (map.contains(p)) {
			map.remove(p);
		}
		// The broadcast happens only when the killer is also listed; %player and %killer in the
		// configured message are replaced with the victim's and killer's names.
		if (pl.getConfig().getBoolean("death-announce") == true) {
		try {
		Player damager = p.getKiller();
		if (map.contains(damager)) {
			Bukkit.broadcastMessage(c(pl.getConfig().getString("death-message").replaceAll("%player", p.getName()).replaceAll("%killer", damager.getName())));
		}
		} catch (Exception ex) {
			// Any exception thrown while building the announcement is caught here and only printed
			// to the console.
			System.out.println("Player was kill from a entity who isn't a player");
		}
		}
	}
	
	@EventHandler
	public void playerRespawn (PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Respawn does not clear the inventory; it only puts a new sword into the configured slot,
		// replacing whatever was there.
		ItemStack spada = new ItemStack(Material.getMaterial(pl.getConfig()
				.getInt("SwordId")));
		ItemMeta spadaMeta = spada.getItemMeta();
		Enchantment enchant = Enchantment.getById(pl.getConfig().getInt(
				"EnchantSwordId"));
		spadaMeta.addEnchant(enchant, 10, true);
		spadaMeta.setDisplayName(c(pl.getConfig().getString("SwordName")));
		spada.setItemMeta(spadaMeta);
		p.getInventory().setItem(pl.getConfig().getInt("SlotId") - 1, spada);
	}
	
	@EventHandler
	public void clickInv (InventoryClickEvent e) {
		// Armour slots are locked only for enabled players, and the inventory is closed when they
		// try to change them.
		Player p = (Player) e.getWhoClicked();
		if (map.contains(p)) {
			if (e.getSlotType().equals(InventoryType.SlotType.ARMOR)) {
				e.setCancelled(true);
				p.closeInventory();
			}
		}
		// The sword's hotbar slot is locked for every player, enabled or not, so clicks cannot
		// move the sword.
		if (e.getSlotType().equals(InventoryType.SlotType.QUICKBAR) && e.getSlot() == pl.getConfig().getInt("SlotId") - 1) {
			e.setCancelled(true);
			p.closeInventory();
		}
	}

}
