// Stands in for Bukkit's API.
package org.bukkit.event.inventory;

public class InventoryType {

	public enum SlotType {
		ARMOR, CONTAINER, QUICKBAR
	}

}
