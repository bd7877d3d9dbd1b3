// Stand-in für Bukkits org.bukkit.command.CommandSender: nur, was ClearChat aufruft.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);

	String getName();
}
