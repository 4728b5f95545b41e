/*
 * Tests MilterLogger's file output: logged lines carry a bracketed level tag and printf-style
 * arguments, a restarted logger writes to the highest-numbered existing milter log, the
 * errors-only flag drops INFO, and a disabled logger writes nothing. Opening a logger also deletes
 * milter logs older than the hour limit but leaves other files alone.
 */
package msh.app.milter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import msh.lib.base.Context;

class MilterLoggerTest {

	@TempDir
	Path dir;

	@Test
	void writesToNewestLogAndOnlyErrorsDropsInfo() throws Exception {
		Path logs = dir.resolve("logs");
		MilterLogger logger = new MilterLogger(new Context(), logs.toString(), true, 24, false);
		// With no arguments the message is written literally, so the stray percent sign must not
		// be parsed as a format specifier.
		logger.info("100% done");
		logger.trace("step %d", 2);
		logger.close();
		Path first = logs.resolve("milter-00000.log");
		assertTrue(new String(Files.readAllBytes(first)).matches("(?s).*\\[INFO\\] 100% done.*\\[TRACE\\] step 2.*"));

		// An empty higher-numbered file makes the next logger append there instead of to file
		// 00000.
		Files.write(logs.resolve("milter-00003.log"), new byte[0]);
		MilterLogger restarted = new MilterLogger(new Context(), logs.toString(), true, 24, true);
		restarted.info("dropped");
		restarted.warning("disk %s", "full");
		restarted.close();
		String text = new String(Files.readAllBytes(logs.resolve("milter-00003.log")));
		assertTrue(text.contains("[WARNING] disk full"));
		assertFalse(text.contains("dropped"));

		// A disabled logger leaves the existing newest file unchanged.
		new MilterLogger(new Context(), logs.toString(), false, 24, false).warning("off");
		assertFalse(new String(Files.readAllBytes(logs.resolve("milter-00003.log"))).contains("off"));
	}

	@Test
	void openingPrunesMilterLogsOlderThanItsOwnLimit() throws Exception {
		// Forty-eight hours is past the 24-hour limit given to the constructor.
		long twoDaysAgo = System.currentTimeMillis() - 48 * 3600000L;
		File old = touch("milter-00001.log", twoDaysAgo);
		File fresh = touch("milter-00002.log", System.currentTimeMillis());
		// Just as old, but pruning only matches the milter naming pattern.
		File other = touch("other.log", twoDaysAgo);

		new MilterLogger(new Context(), dir.toString(), true, 24, false).close();

		assertFalse(old.exists());
		assertTrue(fresh.exists());
		assertTrue(other.exists());
	}

	private File touch(String name, long time) throws Exception {
		File file = Files.write(dir.resolve(name), new byte[] { 1 }).toFile();
		file.setLastModified(time);
		return file;
	}
}
