// Stands in for Bukkit's API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent {

	private final Player player;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player player, int slot) {
		this.player = player;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return player;
	}

	public int getSlot() {
		return slot;
	}

	public InventoryType.SlotType getSlotType() {
		return slot >= 36 ? InventoryType.SlotType.ARMOR : InventoryType.SlotType.CONTAINER;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
