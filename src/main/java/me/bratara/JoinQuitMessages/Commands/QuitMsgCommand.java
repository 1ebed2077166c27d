/*
 * Replies to a command with the configured quit message, after checking the sender's permission;
 * non-player senders that pass the check get no reply.
 */
package me.bratara.JoinQuitMessages.Commands;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class QuitMsgCommand implements CommandExecutor {
	private Main plugin;
	
	public QuitMsgCommand(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = plugin.getConfig();

		// '&' colour codes in the prefix are turned into section signs so chat renders them.
		String prefix = config.getString("jqm-prefix").replace("&", "§");
		
		// Check player's permission
		if (!(sender.hasPermission("jqm.quitmsg"))) {
			sender.sendMessage(config.getString("permission.no-perm-msg")
					.replace("&", "§"));
			return true;
		}
				
		if(sender instanceof Player) {
			// The quit text is sent raw, so its '&' codes and {player} placeholder appear
			// literally.
			sender.sendMessage(prefix + ChatColor.GOLD + " Quit message is: " + ChatColor.WHITE + config.getString("quit-messages.message"));
		}
		
		return true;
	}
	
}
