// Stand-in für Bukkits org.bukkit.event.player.PlayerCommandPreprocessEvent: ein Spieler tippt einen Befehl, die ganze Zeile mit /.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player, message);
	}
}
