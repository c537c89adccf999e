// Stands in for the Minecraft server: loads the plug-in and plays players' actions from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	final PluginManager manager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();

	/**
	 * Loads and enables the one plug-in named by plugin.yml's main right away. Bukkit's Server is
	 * an interface that the real server implements and does not drive plug-ins like this.
	 */
	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(plugins, yml.getString("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			try {
				play(line.trim().split("\\s+"));
			} catch (RuntimeException ex) {
				System.out.println("Cannot do '" + line + "': " + ex.getMessage());
			}
		}
	}

	private void play(String[] w) {
		switch (w[0]) {
		case "join":
			players.put(w[1], new Player(w[1]));
			manager.callEvent(new PlayerJoinEvent(online(w[1])));
			break;
		case "quit":
			manager.callEvent(new PlayerQuitEvent(online(w[1])));
			players.remove(w[1]);
			break;
		case "click":
			manager.callEvent(new PlayerInteractEvent(online(w[1]), Action.RIGHT_CLICK_AIR));
			break;
		case "hold":
			Player held = online(w[1]);
			held.heldSlot = Integer.parseInt(w[2]);
			manager.callEvent(new PlayerItemHeldEvent(held, held.heldSlot));
			break;
		case "hit":
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(online(w[1]), online(w[2]), DamageCause.ENTITY_ATTACK);
			manager.callEvent(hit);
			System.out.println("hit " + (hit.isCancelled() ? "cancelled" : "not cancelled"));
			break;
		case "die":
			Player dead = online(w[1]);
			dead.killer = w.length > 2 ? online(w[2]) : null;
			manager.callEvent(new PlayerDeathEvent(dead));
			dead.getInventory().clear();
			break;
		case "respawn":
			manager.callEvent(new PlayerRespawnEvent(online(w[1])));
			break;
		case "invclick":
			InventoryClickEvent click = new InventoryClickEvent(online(w[1]), Integer.parseInt(w[2]), w.length > 3);
			manager.callEvent(click);
			System.out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
			break;
		case "hunger":
			online(w[1]).setFoodLevel(Integer.parseInt(w[2]));
			break;
		case "move":
			manager.callEvent(new PlayerMoveEvent(online(w[1])));
			break;
		case "show":
			Player p = online(w[1]);
			System.out.println(p.getName() + " food " + p.food);
			for (int i = 0; i < 40; i++) {
				ItemStack item = p.getInventory().getItem(i);
				if (item != null && item.getType() != Material.AIR)
					System.out.println(p.getName() + " slot " + i + ": " + item);
			}
			break;
		default:
			System.out.println("Unknown command: " + w[0]);
		}
	}

	private Player online(String name) {
		Player p = players.get(name);
		if (p == null)
			throw new IllegalArgumentException(name + " is not online");
		return p;
	}

}
