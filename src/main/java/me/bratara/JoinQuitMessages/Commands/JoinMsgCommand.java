/*
 * Shows a player the configured join message on command, after a permission check; only player
 * senders get the reply, built from the prefix and the stored message.
 */
package me.bratara.JoinQuitMessages.Commands;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class JoinMsgCommand implements CommandExecutor {
	private Main plugin;
	
	public JoinMsgCommand(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = plugin.getConfig();

		// Each '&' becomes the section sign, so '&6' colour codes show as colours in chat.
		String prefix = config.getString("jqm-prefix").replace("&", "§");
		
		// Check player's permission
		if (!(sender.hasPermission("jqm.joinmsg"))) {
			sender.sendMessage(config.getString("permission.no-perm-msg")
					.replace("&", "§"));
			return true;
		}
				
		if(sender instanceof Player) {
			// The message is shown as stored, without '&' conversion or {player} replacement.
			sender.sendMessage(prefix + ChatColor.GOLD + " Join message is: " + ChatColor.WHITE + config.getString("join-messages.message"));
		}
		
		return true;
	}
	
}
