/*
 * Starts the stub server on a scripted console and checks what the plug-in prints and logs. Tests
 * write config.yml with config(), whose one boolean fills every %1$s slot, and the @After hook
 * deletes it. run() redirects System.in and System.out around one whole Server.main call, from
 * enable to disable.
 */
package me.bratara.JoinQuitMessages;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	/**
	 * Must equal the plugins/<name>/config.yml path the stub JavaPlugin resolves from the working
	 * directory.
	 */
	private static final Path CONFIG = Path.of("plugins/JoinQuitMessages/config.yml");
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	private static void config(boolean enabled) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		// The flag also lands in the prefix, so config(false) writes jqm-prefix '&8false', which
		// shows which file the plug-in read.
		Files.writeString(CONFIG, ("jqm-prefix: '&8%1$s'\nintro-message: %1$s\npermission: {no-perm-msg: '&cNo {perm}'}\n"
				+ "join-messages: {enabled: %1$s, message: '&6{player} hi'}\nquit-messages: {enabled: %1$s, message: '&c{player} bye'}\n").formatted(enabled));
	}

	private static InputStream in(String lines) {
		return new ByteArrayInputStream(lines.getBytes());
	}

	// Returns what the server printed; log gets what it logged.
	private String run(InputStream input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		// Cleared per run, so assertions see only this run's records; the root logger also
		// receives records from the plug-in's and the server's named loggers.
		log.reset();
		Logger.getLogger("").addHandler(handler);
		PrintStream console = System.out;
		System.setIn(input);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		System.setOut(console);
		// Closing flushes the StreamHandler's buffered records into log.
		handler.close();
		return out.toString("UTF-8");
	}

	// Leaves no test config to a later start.
	@After
	public void deleteConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	public void enableWritesConfigOnlyWhenMissingAndLogsItsState() throws Exception {
		// No config exists here, so enabling must copy the bundled default.
		run(in(""));
		assertTrue(Files.exists(CONFIG));
		assertTrue(log.toString().matches("(?s).*thanks for using.*Plugin enabled.*"));
		assertFalse(log.toString().contains("disabled. If"));
		config(false);
		run(in(""));
		// Still &8false after a second enable, so an existing file is not overwritten.
		assertTrue(Files.readString(CONFIG).contains("&8false"));
		assertTrue(log.toString().matches("(?s).*join-messages disabled.*quit-messages disabled.*"));
		assertFalse(log.toString().contains("thanks"));
	}

	@Test
	public void joinAndQuitUseTheConfiguredMessagesOnlyWhileEnabled() throws Exception {
		config(true);
		assertEquals("§6Al&ce hi\n§cAl&ce bye\n", run(in("join Al&ce\nquit Al&ce")));
		config(false);
		assertEquals("§eAlice joined the game\n§eAlice left the game\n", run(in("join Alice\nquit Alice")));
	}

	@Test
	public void messageCommandsAnswerOpsOnlyAndNotTheConsole() throws Exception {
		config(true);
		assertEquals("§6Alice hi\n[Alice] §cNo {perm}\n[Alice] §cNo {perm}\n"
				+ "[Alice] §8true§6 Join message is: §f&6{player} hi\n[Alice] §8true§6 Quit message is: §f&c{player} bye\n",
				run(in("join Alice\nAlice /jqmjoinmsg\nAlice /jqmquitmsg\nop Alice\nAlice /jqmjoinmsg\nAlice /jqmquitmsg\njqmjoinmsg\njqmquitmsg")));
	}

	@Test
	public void reloadRereadsTheEditedConfigForOpsOnly() throws Exception {
		config(true);
		// Read after enable, so the edit follows the first load.
		assertEquals("§6Alice hi\n[Alice] §8true§a Plugin reloaded.\n§eBob joined the game\n[Bob] §cNo jqm.reload\n",
				run(new FilterInputStream(in("join Alice\nop Alice\nAlice /jqmreload\njoin Bob\nBob /jqmreload")) {
					@Override
					public int read(byte[] bytes, int offset, int length) throws IOException {
						// Each read rewrites the file as disabled, so Alice joins under the old
						// message but Bob, after the reload, gets the server default.
						config(false);
						return super.read(bytes, offset, length);
					}
				}));
	}

	@Test
	public void stopDisablesThePluginAndEndsTheConsole() throws Exception {
		assertEquals("", run(in("stop\njoin Alice")));
		assertTrue(log.toString().contains("Plugin disabled."));
		assertNull(Main.getInstance());
	}
}
