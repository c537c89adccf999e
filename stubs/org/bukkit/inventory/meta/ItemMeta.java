// Stands in for Bukkit's API.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String name;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	/**
	 * Ignores ignoreLimit and returns nothing; Bukkit returns a boolean and enforces the maximum
	 * level unless ignoreLimit is set.
	 */
	public void addEnchant(Enchantment enchant, int level, boolean ignoreLimit) {
		enchants.put(enchant, level);
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public String toString() {
		return (name == null ? "" : name + " ") + enchants;
	}

}
