// Stands in for Bukkit's ChatColor: a colour code for chat messages.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
