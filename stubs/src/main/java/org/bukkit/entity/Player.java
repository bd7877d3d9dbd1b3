// Stand-in für Bukkits org.bukkit.entity.Player: ein getippter Spieler des Konsolen-Servers.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {

	private final String name;
	private final boolean op;
	//Rechte, kleingeschrieben wie bei Bukkit
	private final Set<String> permissions = new HashSet<>();

	public Player(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		for (String p : permissions) this.permissions.add(p.toLowerCase());
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

	public boolean isOp() {
		return op;
	}

	//ein Op hat alle Rechte
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Bukkit also fires PlayerKickEvent and PlayerQuitEvent; here no event is fired.
	 */
	public void kickPlayer(String reason) {
		System.out.println(name + " was kicked: " + reason);
		Bukkit.getServer().setOnline(this, false);
	}
}
