/*
 * Runs the plug-in end to end on the stub Server. Each test may write a config.yml into a
 * temporary plugins folder, then replays scripted player commands. It captures everything printed
 * to System.out and checks counts or the tail of that transcript. Utils.map is static, so it is
 * cleared before every test to keep one test's players out of the next.
 */
package me.slack8.SwordPvP;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import me.slack8.SwordPvP.Events.Utils;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SwordPvPTest {

	/**
	 * The expected 'show' line for the sword in slot 0: the player, the slot, the type, then the
	 * display name and enchantment map as the stub item prints them.
	 */
	static final String SWORD = "a slot 0: DIAMOND_SWORD §b§lPvP Sword {DAMAGE_ALL=10}";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Before
	public void clear() {
		Utils.map.clear();
	}

	File config() {
		return new File(dir.getRoot(), "SwordPvP/config.yml");
	}

	/**
	 * A null config writes no file, so the plug-in runs on the defaults from /config.yml.
	 * System.out is restored in finally so that a failing run cannot leave later tests printing
	 * into this buffer. UTF-8 keeps the § colour codes intact.
	 */
	String play(String config, String... lines) throws Exception {
		if (config != null) {
			config().getParentFile().mkdirs();
			Files.writeString(config().toPath(), config);
		}
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			new Server(dir.getRoot()).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	/**
	 * Split with limit -1 keeps trailing empty pieces, so a match at the very end still counts.
	 * For example, "hit cancelled\nhit cancelled\n" split on "hit cancelled" gives three pieces,
	 * so the count is 2. Callers escape brackets because the argument is a regex.
	 */
	int count(String out, String regex) {
		return out.split(regex, -1).length - 1;
	}

	@Test
	public void enableWritesEveryDefault() throws Exception {
		play(null);
		assertEquals(15, Files.readAllLines(config().toPath()).size());
	}

	@Test
	public void joinGivesTheSword() throws Exception {
		String out = play(null, "join a", "show a");
		assertTrue(out.contains("[a] §9SwordPvP"));
		assertTrue(out.contains(SWORD));
	}

	@Test
	public void clickWithTheSwordToggles() throws Exception {
		String out = play(null, "join a", "click a", "show a", "click a", "show a", "hold a 1", "click a");
		assertEquals(4, count(out, "slot 3[6-9]: DIAMOND_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"));
		assertEquals(1, count(out, "\\[a\\] §aPvP enabled!"));
		assertEquals(1, count(out, "\\[a\\] §cPvP disabled!"));
	}

	@Test
	public void hoverReplacesClick() throws Exception {
		String out = play("HoverToAtctive: true", "join a", "click a", "hold a 0", "show a", "hold a 1", "show a");
		assertEquals(4, count(out, "slot 3[6-9]: DIAMOND_"));
		assertEquals(1, count(out, "enabled"));
		assertFalse(out.contains("disabled"));
	}

	@Test
	public void hitsNeedBothActive() throws Exception {
		String out = play(null, "join a", "join b", "hit a b", "click a", "hit a b", "hit b a", "click b", "hit a b");
		assertEquals(3, count(out, "hit cancelled"));
		assertEquals(2, count(out, "\\[a\\] §cPvP is not active"));
		assertEquals(1, count(out, "\\[b\\] §cPvP is not active"));
		assertTrue(out.endsWith("hit not cancelled\n"));
	}

	@Test
	public void quitLeavesPvP() throws Exception {
		play(null, "join a", "click a", "quit a", "join a");
		assertTrue(Utils.map.isEmpty());
	}

	@Test
	public void deathAnnouncesOnlyActiveKillers() throws Exception {
		// Only b's death, killed by an active a, is broadcast; the later kill and the death
		// without a killer are not.
		String out = play(null, "join a", "join b", "click a", "click b", "die b a", "hit a b", "die a b", "die a");
		assertEquals(1, count(out, "\\[Broadcast\\]"));
		assertTrue(out.contains("[Broadcast] §cb §7was killed by §ca\n[a] §cPvP is not active"));
	}

	@Test
	public void respawnGivesTheSwordBack() throws Exception {
		String out = play(null, "join a", "die a", "show a", "respawn a", "show a");
		assertTrue(out.endsWith("a food 20\na food 20\n" + SWORD + "\n"));
	}

	@Test
	public void inventoryLocks() throws Exception {
		// Before PvP is on, armor slot 36 is free, while sword slot 0 closes the inventory and
		// cancels the click. Once PvP is on, slot 36 is locked too, but slot 5 and a chest slot
		// stay free.
		String out = play(null, "join a", "invclick a 36", "invclick a 0", "click a", "invclick a 36", "invclick a 5", "invclick a 0 chest");
		assertTrue(out.endsWith("click not cancelled\n[a] inventory closed\nclick cancelled\n[a] §aPvP enabled!\n"
				+ "[a] inventory closed\nclick cancelled\nclick not cancelled\nclick not cancelled\n"));
	}

	@Test
	public void saveFood() throws Exception {
		assertTrue(play(null, "join a", "hunger a 5", "move a", "show a").contains("a food 20"));
		assertTrue(play("SaveFood: false", "join a", "hunger a 5", "move a", "show a").contains("a food 5"));
	}

}
