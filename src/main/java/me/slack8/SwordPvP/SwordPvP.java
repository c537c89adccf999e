/*
 * Plugin entry point that registers listeners according to the config: HoverToAtctive chooses the
 * scroll-based SwordHover over the click-based SwordClick, SaveFood adds HealSave, and Utils is
 * registered in every case.
 */
package me.slack8.SwordPvP;

import me.slack8.SwordPvP.Events.HealSave;
import me.slack8.SwordPvP.Events.SwordClick;
import me.slack8.SwordPvP.Events.SwordHover;
import me.slack8.SwordPvP.Events.Utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SwordPvP extends JavaPlugin {
	
	SwordPvP pl;

	@Override
	public void onEnable() {
		if (getConfig().getBoolean("HoverToAtctive")) {
			Bukkit.getPluginManager().registerEvents(new SwordHover(this), this);
		} else {
			Bukkit.getPluginManager().registerEvents(new SwordClick(this), this);
		}
		
		if (getConfig().getBoolean("SaveFood")) {
			Bukkit.getPluginManager().registerEvents(new HealSave(this), this);
		}
		// Utils is registered regardless of mode because it enforces the PvP rules and hands out
		// the sword.
		Bukkit.getPluginManager().registerEvents(new Utils(this), this);
		System.out.println("[Sword PvP] enable. If you have any problem contact me on skype or spigot.");
		// Copies the default values into the config and writes it out, so config.yml holds every
		// default key; this runs after the flags above have been read.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
