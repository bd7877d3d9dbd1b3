// Stand-in für Bukkits org.bukkit.OfflinePlayer: nur, was ClearChat aufruft.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	UUID getUniqueId();
}
