/*
 * A Bukkit plugin that greets each joining player with the lines of the JoinMessage list from its
 * own config.yml. On enable it loads that file into the config field, copying the bundled default
 * first if none exists, and then registers itself as an event listener. On each join, every list
 * entry has its placeholders filled with live server and player values and its & color codes
 * translated before being sent to that player alone.
 */
package eu.lanmerel.JoinMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * The main class
 */
public class JoinMessages extends JavaPlugin implements Listener{
	
	/**
	 * Console target for the status messages, which pass through color so their & codes show as
	 * colors.
	 */
	final ConsoleCommandSender logger = Bukkit.getConsoleSender();
	final PluginDescriptionFile pdfFile = this.getDescription();
	
	/**
	 * Set only by loadConfiguration, so config stays null until onEnable has run it; the join
	 * handler reads it through getConfig.
	 */
	private File configf;
	private FileConfiguration config;

	
	
	/*
	 * Events when the server turn on or turn off.
	 */
	@Override
	public void onEnable() {
		
		// load config files
		this.loadConfiguration();
		
		// register event
		registerEvents();
		
	
		logger.sendMessage(this.color("&c" + pdfFile.getName() + "&a has been enabled &f(&e" + pdfFile.getVersion() + "&f)&a!"));
	
		
	}
	
	@Override
	public void onDisable() {
		
		logger.sendMessage(this.color("&c" + pdfFile.getName() + "&e has been disabled &f(&e" + pdfFile.getVersion() + "&f)&a!"));
		
	}
	
	
	/*
	 * When a player join
	 */
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent e) {
		
		// the player
		Player p = e.getPlayer();
		
		// the config
		FileConfiguration conf = this.getConfig();
		
		// Send message
		if (conf.getList("JoinMessage") == null) return;
		// Entries are turned into text with toString, so numeric YAML items are sent too;
		// placeholders are filled before color runs because {line_up} and {line_down} insert &
		// codes that must also be translated.
		for(int i = 0; i < conf.getList("JoinMessage").size(); i++) {
			String message = conf.getList("JoinMessage").get(i).toString();
			p.sendMessage(this.color(this.placeholder(p, message)));
		}

		
	}
	
	/*
	 * Register events for the plugin
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
	}
	
	
	/*
	 * Load the configuration files
	 */
	public void loadConfiguration() {
		configf = new File(getDataFolder(), "config.yml");
		// mkdirs creates the plugin data folder, and saveResource copies the config.yml bundled
		// with the plugin without overwriting an existing file.
		if (!configf.exists()){           
			configf.getParentFile().mkdirs();
			saveResource("config.yml", false);
		}
		
		config = new YamlConfiguration();
		
		// On any load failure the stack trace is printed and the success message is skipped, while
		// config keeps the new YamlConfiguration created above.
		try {
			config.load(configf);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return;
		}
		
		logger.sendMessage(this.color("&c" + pdfFile.getName() + "&a has load &e" + configf.getName() + "&a!"));
	}
	
	/*
	 * get the config
	 */
	public FileConfiguration getConfig(){
		// Overrides JavaPlugin.getConfig, so every caller gets the configuration loaded by
		// loadConfiguration.
		return this.config;
	}
	
	
	/*
	 *  Convert the colors codes
	 */
	public String color(String msg) {
		// An & followed by a valid code character becomes a Minecraft format code, so "&aHi" is
		// shown as green "Hi".
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	/*
	 * Change the placeholder
	 */
	public String placeholder(Player p, String msg) {
		// All values are read once per call, whether or not the message uses them.
		int online = Bukkit.getServer().getOnlinePlayers().size();
		int maxPlayers = Bukkit.getServer().getMaxPlayers();
		// The cast drops the fraction, so health 19.5 is shown as 19.
		int health = (int) p.getHealth();
		int maxhealth = (int) p.getMaxHealth();
		int food = p.getFoodLevel();
		int maxfood = 20;
		int level = p.getLevel();
		String ip = p.getAddress().getAddress().getHostAddress();
		String world = p.getWorld().getName();
		
		
		// String.replace swaps every literal occurrence: with player Steve, 3 online and a limit
		// of 20, "Hi {player} {online_players}/{max_players}" becomes "Hi Steve 3/20".
		msg = msg.replace("{player}", p.getName());
		msg = msg.replace("{max_players}", "" + maxPlayers);
		msg = msg.replace("{online_players}", "" + online);
		msg = msg.replace("{line_up}", "&3&l\u2501\u2533\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2533\u2501");
		msg = msg.replace("{line_down}", "&3&l\u2501\u253b\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u253b\u2501");
		msg = msg.replace("{player_health}", "" + health);
		msg = msg.replace("{player_maxhealth}", "" + maxhealth);
		msg = msg.replace("{player_food}", ""+ food);
		msg = msg.replace("{player_maxfood}", "" + maxfood);
		msg = msg.replace("{player_level}", "" + level);
		msg = msg.replace("{player_ipadress}", "" + ip);
		msg = msg.replace("{player_uuid}", "" + p.getUniqueId());
		msg = msg.replace("{player_world}", "" + world);
		
		return msg;
	}
	
	
	
	

	
	

}
