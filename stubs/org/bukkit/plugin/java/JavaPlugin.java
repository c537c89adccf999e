// Stands in for Bukkit's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private File dataFolder;
	private YamlConfiguration config;

	/**
	 * Bukkit sets the data folder itself when it loads the plug-in; this stub needs Server to call
	 * init before onEnable.
	 */
	public void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public abstract void onEnable();

	public YamlConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			System.out.println("Could not save config.yml: " + ex);
		}
	}

}
