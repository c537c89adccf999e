// Stands in for Bukkit's API.
package org.bukkit.enchantments;

public enum Enchantment {
	/**
	 * Only DAMAGE_ALL is defined here, unlike Bukkit's full set.
	 */
	DAMAGE_ALL(16);

	private final int id;

	Enchantment(int id) {
		this.id = id;
	}

	public static Enchantment getById(int id) {
		for (Enchantment e : values()) {
			if (e.id == id)
				return e;
		}
		return null;
	}

}
