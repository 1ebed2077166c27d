// Stands in for the Bukkit server: loads the plug-in that plugin.yml names and plays the console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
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
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static void main(String[] args) throws Exception {
		new Server().run();
	}

	private void run() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			switch (words[0]) {
				case "join" -> {
					Player player = new Player(words[1]);
					players.put(words[1], player);
					PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
					pluginManager.callEvent(event);
					System.out.println(event.getJoinMessage());
				}
				case "quit" -> {
					PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), "§e" + words[1] + " left the game");
					pluginManager.callEvent(event);
					System.out.println(event.getQuitMessage());
				}
				case "op" -> players.get(words[1]).setOp(true);
				default -> {
					boolean typed = words.length > 1 && words[1].startsWith("/");
					CommandSender sender = typed ? players.get(words[0]) : new CommandSender();
					String[] typedWords = typed ? line.substring(words[0].length() + 2).split(" ") : words;
					Command command = plugin.getCommand(typedWords[0]);
					if (command == null) {
						System.out.println("Unknown command.");
					} else {
						command.execute(sender, typedWords[0], Arrays.copyOfRange(typedWords, 1, typedWords.length));
					}
				}
			}
		}
		plugin.onDisable();
	}
}
