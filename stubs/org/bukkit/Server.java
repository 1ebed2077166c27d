// Stands in for the Bukkit server: loads the plug-in per plugin.yml and plays the console.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Map<String, Player> players = new HashMap<>();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, description);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		// The plug-in is enabled before the first line and disabled after stop or end of input.
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			switch (words[0]) {
				case "join" -> {
					players.put(words[1], new Player(words[1]));
					PlayerJoinEvent event = new PlayerJoinEvent(players.get(words[1]), "§e" + words[1] + " joined the game");
					server.pluginManager.callEvent(event);
					System.out.println(event.getJoinMessage());
				}
				case "quit" -> {
					PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), "§e" + words[1] + " left the game");
					server.pluginManager.callEvent(event);
					System.out.println(event.getQuitMessage());
				}
				case "op" -> players.get(words[1]).setOp(true);
				default -> {
					CommandSender sender = new CommandSender();
					// A line like 'Alice /jqmreload' runs as that player; other lines run as the
					// console.
					if (words.length > 1 && words[1].startsWith("/")) {
						sender = players.get(words[0]);
						words = line.substring(words[0].length() + 2).split(" ");
					}
					Command command = plugin.getCommand(words[0]);
					if (command == null) {
						System.out.println("Unknown command.");
					} else {
						command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
					}
				}
			}
		}
		plugin.onDisable();
	}
}
