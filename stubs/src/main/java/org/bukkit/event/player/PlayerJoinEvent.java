// Stand-in für Bukkits org.bukkit.event.player.PlayerJoinEvent: ein Spieler betritt den Server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player) {
		super(player, null);
	}
}
