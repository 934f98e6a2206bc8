// Bukkit server stand-in: enables the plug-in, joins a player per input line, then disables it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Collection<Player> onlinePlayers = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();

	public Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	/**
	 * Reads the maxPlayers system property, default 20, unlike Bukkit, which returns the server's
	 * configured limit.
	 */
	public int getMaxPlayers() {
		return Integer.getInteger("maxPlayers", 20);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		String main = new PluginDescriptionFile(Server.class.getClassLoader()).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			Player player = new Player(input.nextLine());
			server.onlinePlayers.add(player);
			server.pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		plugin.onDisable();
	}
}
