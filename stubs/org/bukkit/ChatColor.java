// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GOLD, GREEN, WHITE;

	@Override
	public String toString() {
		return "§" + "6af".charAt(ordinal());
	}
}
