// Stand-in für den Start eines Minecraft-Servers (CraftBukkit): ein Konsolen-Server, der das Plugin aus
// seiner plugin.yml lädt und getippte Zeilen als Joins, Chat und Befehle von Spielern und Konsole ausführt.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

	/**
	 * Unlike CraftBukkit's Main, which starts a game server and loads plugin jars from the plugins
	 * folder, this loads only the one plugin named in plugin.yml on the class path.
	 */
	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Server server = new Server(description);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			int colon = line.indexOf(": ");
			Player player = colon > 0 ? server.getPlayer(line.substring(0, colon)) : null;
			//join NAME [op] [PERMISSION...]
			if (words[0].equals("join") && words.length > 1) {
				List<String> rest = Arrays.asList(words).subList(2, words.length);
				player = new Player(words[1], rest.contains("op"), rest);
				server.setOnline(player, true);
				server.getPluginManager().callEvent(new PlayerJoinEvent(player));
			}
			//die Konsole: /LABEL ARGS...
			else if (line.startsWith("/")) command(plugin, server.getConsoleSender(), line);
			//ein Spieler: NAME: /LABEL ARGS... oder NAME: TEXT
			else if (player != null) {
				String text = line.substring(colon + 2);
				if (text.startsWith("/")) {
					server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(player, text));
					command(plugin, player, text);
				} else {
					PlayerChatEvent chat = new PlayerChatEvent(player, text);
					server.getPluginManager().callEvent(chat);
					if (!chat.isCancelled()) {
						for (Player p : server.getOnlinePlayers()) p.sendMessage("<" + player.getName() + "> " + text);
					}
				}
			} else if (colon > 0) {
				System.out.println(line.substring(0, colon) + " is not online");
			} else if (!line.isBlank()) {
				System.out.println("Unknown line (join NAME [op] [PERMISSION...], NAME: TEXT, NAME: /COMMAND, /COMMAND, stop)");
			}
		}
		plugin.onDisable();
	}

	//ruft onCommand, wenn LABEL ein Befehl aus plugin.yml oder einer seiner Aliase ist
	private static void command(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.substring(1).trim().split(" +");
		for (Map.Entry<String, Map<String, Object>> c : plugin.getDescription().getCommands().entrySet()) {
			Object aliases = c.getValue() == null ? null : c.getValue().get("aliases");
			if (c.getKey().equalsIgnoreCase(words[0]) || (aliases instanceof List<?> l && l.contains(words[0].toLowerCase()))) {
				// The result of onCommand is ignored here; Bukkit sends the command's usage text
				// when it returns false.
				plugin.onCommand(sender, new Command(c.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}
}
