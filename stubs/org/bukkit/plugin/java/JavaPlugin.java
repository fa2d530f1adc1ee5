// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server;
	File file;
	FileConfiguration config = new FileConfiguration();

	/**
	 * Reads config eagerly here, unlike Bukkit, which loads config.yml on the first getConfig
	 * call.
	 */
	public void init(Server server, File folder) throws IOException {
		this.server = server;
		this.file = new File(folder, "config.yml");
		this.config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		if (this.file.exists()) {
			this.config.values = new Yaml().load(new String(Files.readAllBytes(this.file.toPath())));
		}
	}

	public void onEnable() {
	}

	public Server getServer() {
		return this.server;
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void saveConfig() {
		if (this.config.copyDefaults) {
			FileConfiguration.merge(this.config.defaults, this.config.values);
		}
		this.file.getParentFile().mkdirs();
		try {
			Files.write(this.file.toPath(), new Yaml().dumpAsMap(this.config.values).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class FileConfiguration {
		Map<String, Object> defaults;
		Map<String, Object> values = new LinkedHashMap<>();
		boolean copyDefaults;

		public String getString(String path) {
			Object value = find(this.values, path);
			// A non-string value throws ClassCastException here, unlike Bukkit, which returns its
			// toString().
			return (String) (value != null ? value : find(this.defaults, path));
		}

		static Object find(Object map, String path) {
			for (String key : path.split("\\.")) {
				map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
			}
			return map;
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			this.copyDefaults = copy;
		}

		static void merge(Map<?, ?> from, Map into) {
			from.forEach((key, value) -> {
				Object have = into.putIfAbsent(key, value);
				if (have instanceof Map && value instanceof Map) {
					merge((Map<?, ?>) value, (Map) have);
				}
			});
		}
	}
}
