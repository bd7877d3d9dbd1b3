// Stand-in für Bukkits org.bukkit.plugin.PluginManager: meldet Listener an und ruft ihre @EventHandler auf.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	//jede @EventHandler-Methode mit ihrem Listener
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	//auch private Methoden, wie bei Bukkit
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				m.setAccessible(true);
				handlers.put(m, listener);
			}
		}
	}

	//ruft jede Methode, deren Parameter das Event annimmt
	public void callEvent(PlayerEvent event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> h : handlers.entrySet()) {
			// A handler's exception reaches the caller; Bukkit logs it and goes on.
			if (h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
		}
	}
}
