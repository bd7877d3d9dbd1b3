/*
 * Drives ClearChat end to end through org.bukkit.craftbukkit.Main. Each test feeds typed lines
 * (joins, chat, console and player commands) in as System.in, captures what is printed to
 * System.out, and checks that transcript and the config.yml left on disk. run swaps both standard
 * streams for one server run and restores them afterwards. freshConfig deletes the file before
 * each test, so strikes, bans and the chat switch never carry over from one test to the next.
 */
package me.Garnora.ClearChat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//startet ClearChat wie der Stand-in-Server (plugin.yml, Main) und tippt Zeilen; die Konfiguration liegt unter target/
class ClearChatTest {

	/**
	 * Relative to the working directory; JavaPlugin puts the file under plugins/ plus the
	 * plugin.yml name, so this path matches only while that name is ClearChat.
	 */
	static final File CONFIG = new File("plugins/ClearChat/config.yml");
	static final String PREFIX = "§7[§4Chat§7-§6Clear§7]§6 ";
	/**
	 * getOfflinePlayer needs no running server, so this works in a static initializer; it yields
	 * the same name-based UUID as Player.getUniqueId, which is the key under Chat.Strikes and
	 * Chat.Banned.
	 */
	static final String BOB = Bukkit.getOfflinePlayer("Bob").getUniqueId().toString();

	@BeforeEach
	void freshConfig() {
		// delete just returns false when no file exists; the next run then starts from the
		// defaults.
		CONFIG.delete();
	}

	/**
	 * The end of this stream ends Main's read loop just as a stop line does, so onDisable still
	 * runs.
	 */
	static InputStream lines(String... lines) {
		return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	//ändert config.yml von Hand, zwischen den Zeilen davor und danach
	static InputStream edit(Consumer<FileConfiguration> change) {
		// SequenceInputStream reads this stream once, after the previous stream is exhausted; the
		// edit runs at that point, and returning -1 adds no bytes, so reading moves straight on to
		// the next stream.
		return new InputStream() {
			public int read() {
				// Edits the file, not the running plugin's config object, so the plugin sees the
				// change only after it reloads.
				FileConfiguration c = FileConfiguration.load(CONFIG);
				change.accept(c);
				c.save(CONFIG);
				return -1;
			}
		};
	}

	static String run(InputStream in) throws Exception {
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(in);
		// UTF-8 keeps the § codes and umlauts intact; the finally block restores both streams even
		// when main throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// Runs until a stop line or the end of input; each call builds a new Server and plugin
			// instance, so several calls in one test act as restarts.
			Main.main(new String[0]);
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
		}
		// println ends lines with System.lineSeparator(), so the expected strings containing \n
		// assume that separator is \n.
		return out.toString(StandardCharsets.UTF_8);
	}

	static String run(String... lines) throws Exception {
		return run(lines(lines));
	}

	@Test
	void enableWritesDefaultsAndReadsPrefixAfterRestart() throws Exception {
		String out = run("stop");
		assertTrue(out.contains("Config geladen und bereit!") && out.contains("Plugin aktiviert!") && out.endsWith("Plugin abgeschaltet\n"));
		FileConfiguration c = FileConfiguration.load(CONFIG);
		assertEquals("%Name% : %message%", c.getString("Spychat.Message"));
		assertTrue(c.getBoolean("Chat.EnableOnStart"));
		c.set("Chat.Prefix", "[Neu] ");
		c.save(CONFIG);
		// The new prefix shows up only because the next start reads it from the saved file.
		assertTrue(run("stop").contains("[Neu] Config geladen und bereit!"));
	}

	@Test
	void joinIsLogged() throws Exception {
		assertTrue(run("join Bob").contains("Player joined! bob " + BOB));
	}

	@Test
	void chatIsModeratedButNotForOpsAndBypass() throws Exception {
		// Ann is op and Max has ChatClear.Bypass, so their noob passes. Bob starts at three
		// strikes: du noob takes him to 2, and noob und lappen takes him to 1 even though it holds
		// two blocked words.
		String out = run("join Bob", "join Ann op", "join Max ChatClear.Bypass", "join Tom", "Bob: hallo", "Bob: du noob", "Ann: noob", "Max: noob", "Bob: noob und lappen", "Bob: Marsch mit Rucksack", "Tom: Hure");
		assertTrue(out.contains("§6 hallo\n[Bob] <Bob> hallo"));
		assertTrue(out.contains("[Bob] " + PREFIX + "Bitte achte auf deine Wortwahl! 2"));
		assertFalse(out.contains("<Bob> du noob"));
		assertTrue(out.contains("[Bob] <Ann> noob") && out.contains("[Bob] <Max> noob"));
		//ein strike je nachricht, nur ganze wörter, auch groß geschriebene
		assertTrue(out.contains("[Bob] " + PREFIX + "Bitte achte auf deine Wortwahl! 1") && !out.contains("Bob was kicked"));
		assertTrue(out.contains("[Bob] <Bob> Marsch mit Rucksack"));
		// Tom's count is his own, so his first blocked word also shows 2.
		assertTrue(out.contains("[Tom] " + PREFIX + "Bitte achte auf deine Wortwahl! 2") && !out.contains("<Tom> Hure"));
	}

	@Test
	void strikesCountDownToKickThenBan() throws Exception {
		// Trace: three messages take Bob 3→2→1→0, and the third kicks him; after rejoining, the
		// next message reaches -1 and bans him, and the last join is refused, leaving -1 on disk.
		String out = run("join Bob", "Bob: noob", "Bob: noob", "Bob: noob", "join Bob", "Bob: noob", "join Bob");
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Bitte achte auf deine Wortwahl!\n"));
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Du wurdest wegen unangemessenen Wörtern gebannt!"));
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Wegen geblockten Wörtern gebannt!"));
		assertEquals(-1, FileConfiguration.load(CONFIG).getInt("Chat.Strikes." + BOB));
	}

	@Test
	void samplePlayerMayNotWrite() throws Exception {
		String out = run("join SamplePlayer", "SamplePlayer: hallo");
		assertTrue(out.contains("SamplePlayer was kicked: " + PREFIX + "Du hast nicht die erlaubnis um zu schreiben!"));
		assertFalse(out.contains("<SamplePlayer> hallo"));
	}

	@Test
	void chatOffStopsPlayersButNotOps() throws Exception {
		// Ann, as op, may still write while chat is off; /chat help 1 from the console reports the
		// state.
		String out = run("join Bob", "join Ann op", "/chat off", "Bob: eins", "Ann: zwei", "/chat help 1", "/chat on", "Bob: drei");
		assertFalse(out.contains("<Bob> eins"));
		assertTrue(out.contains("[Bob] " + PREFIX + "Der Chat ist ausgeschaltet!"));
		assertTrue(out.contains("[Bob] <Ann> zwei") && out.contains("Ist der Chat aktiv? - Nein!") && out.contains("[Bob] <Bob> drei"));
		FileConfiguration c = FileConfiguration.load(CONFIG);
		c.set("Chat.EnableOnStart", false);
		c.save(CONFIG);
		assertTrue(run("/chat").contains("Ist der Chat aktiv? - Nein!"));
	}

	@Test
	void helpInfoAndUnknownSubcommand() throws Exception {
		String out = run("/c", "/chat help 2", "/chat info", "/chat foo");
		assertTrue(out.contains("Seite 1") && out.contains("Seite 2") && out.contains("§6Version: §31.0"));
		assertTrue(out.contains("'/chat' oder '/chat help' für Befehle."));
	}

	@Test
	void missingPermissionNameOrMessageIsRefused() throws Exception {
		// Bob lacks ChatClear.Chat, Eve lacks ChatClear.Ban, and the console's ban and bc lack
		// their argument.
		String out = run("join Bob", "join Eve ChatClear.General", "Bob: /chat", "Eve: /chat ban Bob", "/chat ban", "/chat bc");
		assertTrue(out.contains("[Bob] " + PREFIX + "Fehlende Rechte: ChatClear.Chat"));
		assertTrue(out.contains("[Eve] " + PREFIX + "Fehlende Rechte: ChatClear.Ban"));
		assertTrue(out.contains("Bitte geben einen Spielernamen an.") && out.contains("Bitte gebe eine Nachricht an."));
		assertFalse(out.contains("Bob was kicked"));
	}

	@Test
	void clearSendsHundredEmptyLines() throws Exception {
		String out = run("join Bob", "/chat clear");
		// Each empty line reaches Bob as "[Bob] " and a newline; limit -1 keeps trailing empty
		// parts, so the number of parts minus one counts every match.
		assertEquals(100, out.split("\\[Bob\\] \n", -1).length - 1);
		assertTrue(out.contains("Chat erfolgreich geleert."));
	}

	@Test
	void broadcastWithAndWithoutName() throws Exception {
		String out = run("join Bob", "/chat bc hallo alle", "/chat broadcastv ohne Namen");
		assertTrue(out.contains("[Bob] " + PREFIX + "[CONSOLE] hallo alle"));
		assertTrue(out.contains("[Bob] *" + PREFIX + "ohne Namen"));
	}

	@Test
	void spyGetsPlayersCommands() throws Exception {
		String out = run("join Spy ChatClear.General ChatClear.Spy", "join Eve ChatClear.General", "join Bob", "Spy: /chat sc on", "Eve: /chat sc on", "Bob: /hallo welt", "/chat sc on");
		assertTrue(out.contains("[Spy] §6[§bSpychat§6]§3 Bob : /hallo welt"));
		assertTrue(out.contains("§6[§bSpychat§6]§3 1 Spieler haben den Cmd erhalten!"));
		assertTrue(out.contains("Du erfüllst nicht die mindestanforderungen."));
		assertTrue(out.contains("[Eve] " + PREFIX + "Fehlende Rechte: ChatClear.Spy") && !out.contains("[Eve] §6[§bSpychat"));
	}

	@Test
	void strikesByHandBanAtMinusOneAndDestrikeStopsAtThree() throws Exception {
		// Trace: s takes Bob 3→2, the two uds give 3 and then stay at 3, and four strikes give 2,
		// 1, 0 and -1, with only -1 kicking; the fifth strike finds him offline.
		String out = run("join Bob", "/chat s Bob", "/chat uds Bob", "/chat uds Bob", "/chat strike Bob", "/chat strike Bob", "/chat strike Bob", "/chat strike Bob", "/chat strike Bob");
		assertEquals(1, out.split("Bob was kicked").length - 1);
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Du wurdest wegen beleidigung gebannt!\n" + PREFIX + "Spieler erfolgreich gestriked!\n" + PREFIX + "Dieser Spieler ist nicht online"));
		assertTrue(FileConfiguration.load(CONFIG).getBoolean("Chat.Banned." + BOB));
	}

	@Test
	void banUnbanAndBanAgainHoldAcrossRestart() throws Exception {
		String out = run("join Bob", "/chat ban Bob", "join Bob", "/chat unban Bob", "join Bob", "Bob: hallo", "/chat b Bob Grund hier");
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Wegen beleidigung gebannt!\n"));
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Wegen geblockten Wörtern gebannt!"));
		assertTrue(out.contains("Spieler entbannt!") && out.contains("[Bob] <Bob> hallo"));
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Grund hier"));
		assertTrue(run("join Bob").contains("Bob was kicked: " + PREFIX + "Wegen geblockten Wörtern gebannt!"));
		assertTrue(run("/chat unban Bob", "join Bob").contains("Spieler entbannt!"));
	}

	@Test
	void reloadReadsHandEditsAndKicksBanned() throws Exception {
		// Order: both joins, then the file edit, then /chat rl, so Bob is banned only on disk
		// until the reload.
		String out = run(new SequenceInputStream(lines("join Bob", "join Ann"), new SequenceInputStream(edit(c -> c.set("Chat.Banned." + BOB, true)), lines("/chat rl"))));
		assertTrue(out.contains("Bob was kicked: " + PREFIX + "Wegen beleidigung gebannt!"));
		assertFalse(out.contains("Ann was kicked"));
	}
}
