// Stands in for Bukkit's API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent {

	private final Player player;
	private final int slot;
	private final boolean chest;
	private boolean cancelled;

	public InventoryClickEvent(Player player, int slot, boolean chest) {
		this.player = player;
		this.slot = slot;
		this.chest = chest;
	}

	public Player getWhoClicked() {
		return player;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * Bukkit is handed the slot type by the server. Here the slot alone decides: a chest click or
	 * 9-35 is CONTAINER, 0-8 is QUICKBAR, and the rest is ARMOR.
	 */
	public InventoryType.SlotType getSlotType() {
		if (chest || slot > 8 && slot < 36) {
			return InventoryType.SlotType.CONTAINER;
		}
		return slot < 9 ? InventoryType.SlotType.QUICKBAR : InventoryType.SlotType.ARMOR;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
