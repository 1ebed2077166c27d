/*
 * Replaces a player's join message with the configured one while join-messages.enabled is true;
 * otherwise the server default stays.
 */
package me.bratara.JoinQuitMessages.Listeners;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	private Main plugin;
	
	public JoinListener(Main plugin) {
	    this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		FileConfiguration config = plugin.getConfig();
		
		if(config.getBoolean("join-messages.enabled")) {
			// & becomes § before {player} is filled, so names keep any &.
			event.setJoinMessage(config.getString("join-messages.message")
					.replace("&", "§").replace("{player}", event.getPlayer().getName()));
		}
	}

}
