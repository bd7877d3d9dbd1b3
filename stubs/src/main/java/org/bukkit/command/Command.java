// Stand-in für Bukkits org.bukkit.command.Command: ein Befehl aus plugin.yml.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	//der Name aus plugin.yml, auch wenn ein Alias getippt wurde
	public String getName() {
		return name;
	}
}
