// Stand-in für Bukkits org.bukkit.Server: die Konsole, der PluginManager und die Spieler des
// Konsolen-Servers org.bukkit.craftbukkit.Main, der genau ein Plugin lädt; kein echter Minecraft-Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginDescriptionFile description;
	private final PluginManager pluginManager = new PluginManager();
	//online Spieler nach kleingeschriebenem Namen
	private final Map<String, Player> players = new LinkedHashMap<>();
	//die Konsole hat alle Rechte und bekommt Nachrichten so, wie sie sind
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(PluginDescriptionFile description) {
		this.description = description;
		Bukkit.server = this;
	}

	//plugin.yml des geladenen Plugins
	public PluginDescriptionFile getPluginDescription() {
		return description;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	//eine Kopie: ein Kick während der Schleife darf sie nicht ändern
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		// Only an exact name, case ignored. Bukkit's getPlayer also finds a player by the start of
		// the name.
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(UUID id) {
		for (Player p : players.values()) {
			if (p.getUniqueId().equals(id)) return p;
		}
		return null;
	}

	//Spieler kommt (true) oder geht (false)
	public void setOnline(Player player, boolean online) {
		if (online) players.put(player.getName().toLowerCase(), player);
		else players.remove(player.getName().toLowerCase());
	}
}
