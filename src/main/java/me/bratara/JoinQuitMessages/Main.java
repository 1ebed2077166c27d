/*
 * Plugin entry point: on enable it writes the default config if missing, registers the join and
 * quit listeners and the three command executors, each given this instance, then logs notices
 * chosen by config flags. reload rereads config.yml, which the listeners and commands pick up
 * because they call getConfig on each use.
 */
package me.bratara.JoinQuitMessages;

import me.bratara.JoinQuitMessages.Commands.JoinMsgCommand;
import me.bratara.JoinQuitMessages.Commands.QuitMsgCommand;
import me.bratara.JoinQuitMessages.Commands.ReloadCommand;
import me.bratara.JoinQuitMessages.Listeners.JoinListener;
import me.bratara.JoinQuitMessages.Listeners.QuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null outside the enabled
	 * period.
	 */
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}

	public void onEnable() {
		instance = this;
		
		// Copies the bundled config.yml to the data folder only when none exists there, leaving an
		// edited file alone.
		saveDefaultConfig();
		
		// Register the events
		getServer().getPluginManager().registerEvents(new JoinListener(this), this);
		getServer().getPluginManager().registerEvents(new QuitListener(this), this);
		
		// Register the commands
		getCommand("jqmreload").setExecutor(new ReloadCommand(this));
		getCommand("jqmjoinmsg").setExecutor(new JoinMsgCommand(this));
		getCommand("jqmquitmsg").setExecutor(new QuitMsgCommand(this));
		
		// If the join messages are disabled
		if(getConfig().getBoolean("join-messages.enabled")==false) {
			getLogger().info("The join-messages disabled. If you want Join Messages you must enable it!");
		}

		// The intro message
		if(getConfig().getBoolean("intro-message")) {
			getLogger().info("Hey, thanks for using JoinQuitMessages!"
					+ " If you need help with this plugin you can send"
					+ " a PM to ExampleDev on www.spigotmc.org"
					+ " (You can disable this message from config.yml)");
		}
		
		// If the quit messages are disabled
		if(getConfig().getBoolean("quit-messages.enabled")==false) {
			getLogger().info("The quit-messages disabled. If you want Quit Messages you must enable it!");
		}
		
		// Warn the user that this is an alpha version
		getLogger().info("You are using a ALPHA version");
		getLogger().info("There will be bugs, so if you find a bug or you have a suggestion");
		getLogger().info("You can say it at");
		getLogger().info("www.spigotmc.com");
		
		getLogger().info("Plugin enabled.");
		
	}

	public void onDisable() {
		instance = null;
		
		getServer().getLogger().info("Plugin disabled.");
		
	}
	
	public void reload() {
        getLogger().info("Reloading the plugin...");
        this.reloadConfig();
        getLogger().info("Plugin reloaded.");
    }
	
}
