/*
 * Reloads the configuration on command: senders lacking the permission get the denial text,
 * otherwise Main.reload rereads the config and a player sender is told it worked.
 */
package me.bratara.JoinQuitMessages.Commands;

import me.bratara.JoinQuitMessages.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {
	private Main plugin;
	
	public ReloadCommand(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = plugin.getConfig();

		String prefix = config.getString("jqm-prefix").replace("&", "§");
		
		// Check player's permission
		if (!(sender.hasPermission("jqm.reload"))) {
			// '{perm}' in the denial text is replaced with the permission name, so 'Needs {perm}'
			// becomes 'Needs jqm.reload'.
			sender.sendMessage(config.getString("permission.no-perm-msg")
					.replace("&", "§").replace("{perm}", "jqm.reload"));
			return true;
		}
		
		// Reload
		plugin.reload();
		
		// And send a message to the sender
		if(sender instanceof Player) {
			sender.sendMessage(prefix + ChatColor.GREEN+ " Plugin reloaded.");
		}
		
		return true;
	}
	
}
