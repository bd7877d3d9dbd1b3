// Stand-in für Bukkits org.bukkit.event.player.PlayerChatEvent: ein Spieler schreibt in den Chat.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {

	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
