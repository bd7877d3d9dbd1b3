// Stand-in für Bukkits org.bukkit.configuration.file.FileConfiguration (YAML): Werte und Defaults nach
// Pfad mit Punkten ("Chat.Strikes.<uuid>"), als verschachteltes YAML mit SnakeYAML gelesen und geschrieben.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	//eine fehlende Datei gibt eine leere Konfiguration
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (Reader r = Files.newBufferedReader(file.toPath())) {
				if (new Yaml().load(r) instanceof Map<?, ?> root) config.flatten("", root);
			} catch (IOException e) {
				// Bukkit's YamlConfiguration.loadConfiguration logs read errors and returns an
				// empty config; this throws instead.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private void flatten(String prefix, Map<?, ?> section) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			String path = prefix + e.getKey();
			if (e.getValue() instanceof Map<?, ?> child) flatten(path + ".", child);
			else set(path, e.getValue());
		}
	}

	//mit copyDefaults(true) werden die Defaults mitgeschrieben
	@SuppressWarnings("unchecked")
	public void save(File file) {
		Map<String, Object> all = new LinkedHashMap<>();
		if (copyDefaults) all.putAll(defaults);
		all.putAll(values);
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : all.entrySet()) {
			String[] keys = e.getKey().split("\\.");
			Map<String, Object> section = root;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], e.getValue());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer w = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, w);
		} catch (IOException e) {
			// Failures come out as UncheckedIOException here, while Bukkit's save declares a
			// checked IOException.
			throw new UncheckedIOException(e);
		}
	}

	//der gesetzte Wert, sonst der Default, sonst null
	public Object get(String path) {
		// Only leaf values are kept, so a section path such as Chat gives null here, unlike
		// Bukkit, which returns the ConfigurationSection.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	//ein gesetzter Wert verdeckt den Default; null löscht ihn
	public void set(String path, Object value) {
		if (value == null) values.remove(path);
		else values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		if (value == null) defaults.remove(path);
		else defaults.put(path, value);
	}

	//die Optionen stehen in der Konfiguration selbst
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
