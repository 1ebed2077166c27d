package me.bratara.JoinQuitMessages.Listeners;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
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
		
		// When disabled, the server's default join message stays.
		if(config.getBoolean("join-messages.enabled")==false) {
			return;
		} else {
			Player player = event.getPlayer();
			
			event.setJoinMessage(
					config.getString("join-messages.message")
					.replace("&", "§")
					.replace("{player}", player.getName())
			); 
		}
	}

}
