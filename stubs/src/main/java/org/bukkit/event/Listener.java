// Stand-in für Bukkits org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {
}
