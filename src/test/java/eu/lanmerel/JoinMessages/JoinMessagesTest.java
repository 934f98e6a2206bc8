/*
 * Runs the plug-in end to end through the stub server and checks what it prints. run swaps
 * System.in for the given player lines and System.out for an in-memory buffer, then calls
 * Server.main, which enables the plug-in, joins one player per line and disables it. Everything
 * printed during that call is returned as one string. config.yml stays on disk between tests, so
 * each test deletes or writes it before calling run.
 */
package eu.lanmerel.JoinMessages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class JoinMessagesTest {

	/**
	 * Relative to the working directory, in the same plugins folder that JavaPlugin.getDataFolder
	 * builds from the plug-in's name.
	 */
	final Path configf = Path.of("plugins/JoinMessages/config.yml");

	private String run(String players) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(players.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[0]);
		return out.toString("UTF-8");
	}

	private void write(String config) throws Exception {
		Files.createDirectories(configf.getParent());
		Files.writeString(configf, config);
	}

	@Test
	public void freshStartCopiesConfigAndGreetsEachPlayer() throws Exception {
		Files.deleteIfExists(configf);
		// Fields per line are name, address, health, max health, food, level and world. Alex sees
		// 2/20 because Server.main adds each player to the online list before firing the join
		// event.
		String out = run("Steve 127.0.0.1 20 20 20 0 world\nAlex 127.0.0.2 20 20 20 0 world");
		assertTrue(out.startsWith("§cJoinMessages§a has load §econfig.yml§a!\n§cJoinMessages§a has been enabled §f(§e1.0§f)§a!\n"));
		assertTrue(out.contains("[Steve] §aWelcome §eSteve§a! §7(1/20 online)\n"));
		assertTrue(out.contains("[Alex] §aWelcome §eAlex§a! §7(2/20 online)\n"));
		assertTrue(out.endsWith("§cJoinMessages§e has been disabled §f(§e1.0§f)§a!\n"));
	}

	@Test
	public void editedConfigIsKeptAndFilledFromThePlayer() throws Exception {
		write("JoinMessage: ['&bHi {player} {player_health} {player_food} {player_level} {player_world}']");
		String out = run("Steve 127.0.0.1 19.5 20 17 30 nether");
		// A health of 19.5 appears as 19 and food as 17, so the test shows which input field fills
		// each placeholder.
		assertTrue(out.contains("[Steve] §bHi Steve 19 17 30 nether\n"));
	}

	@Test
	public void invalidConfigSendsNothingAndTheServerGoesOn() throws Exception {
		// The unclosed list makes the YAML load fail, which the stub reports as
		// InvalidConfigurationException, yet the disable message must still appear.
		write("JoinMessage: [unclosed");
		String out = run("Steve 127.0.0.1 20 20 20 0 world");
		assertFalse(out.contains("[Steve]"));
		assertFalse(out.contains("NullPointerException"));
		assertTrue(out.contains("has been disabled"));
	}
}
