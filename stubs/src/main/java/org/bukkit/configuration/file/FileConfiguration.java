// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {
	private Map<?, ?> values;

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file)) {
			values = new Yaml().loadAs(reader, Map.class);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException();
		}
	}

	public List<?> getList(String path) {
		// A non-list value throws ClassCastException here, where Bukkit returns null.
		return values == null ? null : (List<?>) values.get(path);
	}
}
