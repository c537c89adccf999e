// Stands in for Bukkit's API: slots 0-35, armor 36-39.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[40];

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void setBoots(ItemStack item) {
		items[36] = item;
	}

	public void setLeggings(ItemStack item) {
		items[37] = item;
	}

	public void setChestplate(ItemStack item) {
		items[38] = item;
	}

	public void setHelmet(ItemStack item) {
		items[39] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

}
