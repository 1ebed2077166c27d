/*
 * Replaces the server's quit broadcast with the configured text when quit messages are enabled;
 * the enabled flag and the text are read fresh from the config on each quit.
 */
package me.bratara.JoinQuitMessages.Listeners;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	private Main plugin;
	
	public QuitListener(Main plugin) {
	    this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent  event) {
		FileConfiguration config = plugin.getConfig();
		
		// When disabled, the event's default quit message is left untouched.
		if(config.getBoolean("quit-messages.enabled")==false) {
			return;
		} else {
			Player player = event.getPlayer();
			
			event.setQuitMessage(
					config.getString("quit-messages.message")
					.replace("&", "§")
					.replace("{player}", player.getName())
			); 
		}
	}

}
