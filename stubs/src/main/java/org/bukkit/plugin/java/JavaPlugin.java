// Stand-in für Bukkits org.bukkit.plugin.java.JavaPlugin: Server, plugin.yml und config.yml eines Plugins.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private FileConfiguration config;

	//geht schon im Konstruktor: der Server steht vor dem Plugin
	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return getServer().getPluginDescription();
	}

	//plugins/<name>/config.yml im Arbeitsverzeichnis
	private File getConfigFile() {
		return new File("plugins/" + getDescription().getName(), "config.yml");
	}

	//beim ersten Aufruf geladen
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	//liest die Datei in eine neue Konfiguration ohne Defaults
	public void reloadConfig() {
		// Unlike Bukkit, no defaults come from the config.yml inside the plugin jar.
		config = FileConfiguration.load(getConfigFile());
	}

	public void saveConfig() {
		getConfig().save(getConfigFile());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
