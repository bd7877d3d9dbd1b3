// Stand-in für Bukkits org.bukkit.Bukkit: nur, was ClearChat aufruft; kein echter Minecraft-Server.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

	//der laufende Server, gesetzt von new Server(...)
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player getPlayer(UUID id) {
		return server.getPlayer(id);
	}

	//UUID wie auf Servern im Offline-Modus: aus dem Namen, online oder nicht
	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
