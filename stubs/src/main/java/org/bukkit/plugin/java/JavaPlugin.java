// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader());

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void saveResource(String path, boolean replace) {
		File file = new File(getDataFolder(), path);
		if (replace || !file.exists()) {
			try (InputStream resource = getClass().getResourceAsStream("/" + path)) {
				// Creates no missing data folder, unlike Bukkit, so the copy then fails.
				Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
