// Stands in for Bukkit's API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public int food = 20, heldSlot;
	public Player killer;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Prints "[name] message" to stdout instead of sending chat as Bukkit does; the tests read it
	 * back from there.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void closeInventory() {
		System.out.println("[" + name + "] inventory closed");
	}

}
