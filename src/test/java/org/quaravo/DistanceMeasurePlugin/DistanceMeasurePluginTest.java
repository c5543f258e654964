/*
 * Checks the measuring plugin end to end: each run starts a Server on a temporary folder, loads
 * the plugin named by plugin.yml on the test class path, feeds it console lines and returns
 * everything printed to standard output. Lines starting with a slash are commands from the player,
 * "left" and "right" with coordinates are block clicks, "hold" puts an item in the player's hand
 * and "join" replaces the player. Each run builds a fresh Server on the same folder, so a
 * config.yml written by one run is read by the next.
 */
package org.quaravo.DistanceMeasurePlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DistanceMeasurePluginTest {
	@TempDir
	Path root;

	/**
	 * Standard output is swapped only while the server runs and is restored in the finally block,
	 * so a failing line still leaves System.out intact. The returned text holds every message,
	 * console ones included.
	 */
	private String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Server server = new Server(root);
			server.load(getClass().getClassLoader());
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	@Test
	void enableWritesTheDefaultConfigOrUsesAnExistingOne() throws Exception {
		Path config = root.resolve("plugins/DistanceMeasure/config.yml");
		assertTrue(run("hold BLAZE_ROD", "left 1 2 3").contains("First position"));
		// The first run copies the bundled default config, whose wand id 369 is BLAZE_ROD in
		// Material.
		assertEquals("wand: 369\n", Files.readString(config));
		Files.writeString(config, "wand: 1\n");
		assertTrue(run("hold STONE", "left 1 2 3", "/measure", "right 1 2 3").contains("CubeSize"));
		assertEquals("wand: 1\n", Files.readString(config));
	}

	@Test
	void measureGivesThePlayerABlazeRodButRefusesTheConsole() throws Exception {
		String said = run("hold STONE", "/measure", "left 1 2 3");
		assertTrue(said.contains("Left-click for first position, right-click for second position"));
		assertTrue(said.contains("First position"));
		assertEquals("Usage: /measure\n", run("measure"));
	}

	@Test
	void leftClickWithTheWandSetsTheFirstCornerAndIsCancelled() throws Exception {
		assertTrue(run("/measure", "left 10 64 5").endsWith("First position at X:10.0 Z:5.0 Y:64.0\n"));
	}

	@Test
	void rightClickWithTheWandTellsTheDistancesOnceAFirstCornerExistsAndOtherItemsAreIgnored() throws Exception {
		// After join the new player has no first corner, so the right click reports only the
		// second position.
		assertTrue(run("/measure", "left 10 64 5", "join", "/measure", "right 13 64 6").endsWith("Second position at X:13.0 Z:6.0 Y:64.0\n"));
		// Corners 10,64,5 and 13,64,6 differ by 3, 1 and 0. Each bracketed value adds one block,
		// and 4×2×1 gives the cube size 8.
		assertTrue(run("/measure", "left 10 64 5", "right 13 64 6")
				.endsWith("Distances: X:3.0[4.0] Z:1.0[2.0] Y:0.0[1.0] CubeSize: 8.0\n"));
		// With stone in hand the left click is not cancelled, so the server prints its own line,
		// and the right click prints nothing.
		assertEquals("Player hits the block at 10 64 5\n", run("hold STONE", "left 10 64 5", "right 13 64 6"));
	}
}
