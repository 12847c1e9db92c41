/*
 * Runs the plugin end to end through org.bukkit.Server. Each test may write a config.yml under a
 * temporary root, then types console lines and compares the captured standard output. In that
 * output, messages to a sender print as "[to NAME] ..." and each block action prints whether it
 * was stopped or went through. The server is built on the first run call, so a config written
 * before that call is already in place when the plugin is created. Setting server back to null
 * makes the next run start a fresh server over the same folder.
 */
package me.SolreLia.BlockBlocks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockBlocksTest {
    /**
     * Every message to Steve starts with this: the sender tag printed by
     * CommandSender.sendMessage, then the chat prefix from the bundled default config.
     */
    static final String STEVE = "[to Steve] §8[§6BlockBlocks§8] ";
    /**
     * JUnit gives each test a fresh empty folder, so a test starts with no config.yml unless it
     * writes one.
     */
    @TempDir Path root;
    /**
     * Stays null until the first run; a test resets it to null to force a restart.
     */
    Server server;

    /**
     * With null it only creates the folders and returns the path, so a test can read what the
     * plugin wrote. Otherwise it overwrites config.yml and returns the same path.
     */
    Path writeConfig(String yaml) throws Exception {
        Path config = root.resolve("plugins/BlockBlocks/config.yml");
        Files.createDirectories(config.getParent());
        return yaml == null ? config : Files.writeString(config, yaml);
    }

    /** Starts the server on first use, types the lines and returns what they print. */
    String run(String... lines) throws Exception {
        // System.out is swapped for an auto-flushing UTF-8 buffer and restored in finally, so a
        // throwing dispatch does not leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, UTF_8));
        try {
            // The server is created inside the capture, so anything printed while the plugin is
            // enabled is returned too.
            if (server == null) server = new Server(root.toFile());
            for (String line : lines) server.dispatch(line);
        } finally {
            System.setOut(out);
        }
        return buffer.toString(UTF_8);
    }

    @Test
    void enableWritesBundledConfigOnlyWhenAbsentAndReadsMissingKeysFromIt() throws Exception {
        // No lines are typed; this only starts the server so the plugin can write its bundled
        // config.
        run();
        assertEquals(new String(Main.class.getResourceAsStream("/config.yml").readAllBytes(), UTF_8),
                Files.readString(writeConfig(null)));
        writeConfig("DisabledBreak: [GLASS]\n");
        // A new Server enables the plugin again, this time over the existing file.
        server = null;
        String out = run("join Steve world", "break Steve glass", "place Steve tnt");
        // Typed glass matches the listed GLASS. TNT is still stopped although the file omits
        // DisabledPlace, so that list comes from the defaults.
        assertTrue(out.startsWith(STEVE + "§cYou may not break §eglass§c here!\n") && out.endsWith("Steve place tnt: stopped\n"), out);
        // The second enable left the edited file untouched.
        assertEquals("DisabledBreak: [GLASS]\n", Files.readString(writeConfig(null)));
    }

    @Test
    void breakRuleStopsListedBlockOnly() throws Exception {
        // With the bundled defaults, breaking diamond_ore is stopped while tnt goes through.
        assertEquals(STEVE + "§cYou may not break §ediamond_ore§c here!\nSteve break diamond_ore: stopped\nSteve break tnt: went through\n",
                run("join Steve world", "break Steve diamond_ore", "break Steve tnt"));
    }

    @Test
    void placeRuleStopsListedBlockOnly() throws Exception {
        assertEquals(STEVE + "§cYou may not place §etnt§c here!\nSteve place tnt: stopped\nSteve place diamond_ore: went through\n",
                run("join Steve world", "place Steve tnt", "place Steve diamond_ore"));
    }

    @Test
    void helpListsReload() throws Exception {
        // A bare command from the console prints the help.
        assertEquals("[to CONSOLE] §e§m------§r §6§lBlockBlocks §8| §7Help §e§m------\n"
                + "[to CONSOLE]  §7- §e/blockblocks reload§7: Reloads the config!\n", run("/blockblocks"));
    }

    @Test
    void reloadAppliesEditedConfigAndHandlesEachEventOnce() throws Exception {
        // The server starts before the edit, so only the reload below can apply it.
        run();
        writeConfig("Messages:\n  Reload: Done\n  Break: No %block%\nDisabledBreak: [stone]\n");
        // Only the Reload text is overridden, yet the prefix still comes from the defaults.
        assertEquals("[to CONSOLE] §8[§6BlockBlocks§8] Done\n", run("/blockblocks reload"));
        // A single "No stone" line shows that exactly one listener acted after the reload.
        assertEquals(STEVE + "No stone\nSteve break stone: stopped\nSteve break diamond_ore: went through\n",
                run("join Steve world", "break Steve stone", "break Steve diamond_ore"));
    }

    @Test
    void blockNamesIgnoreCaseButWorldNamesMatchExactly() throws Exception {
        // The world rule lists "creative" in lowercase, while the block rules use lowercase names.
        writeConfig("DisabledWorlds: [creative]\nDisabledBreak: [diamond_ore]\nDisabledPlace: [tnt]\n");
        String out = run("join Steve Creative", "break Steve diamond_ore", "place Steve tnt",
                "join Alex creative", "break Alex diamond_ore", "place Alex tnt");
        assertTrue(out.contains("Steve break diamond_ore: stopped\n") && out.contains("Steve place tnt: stopped\n"), out);
        // Steve in "Creative" is still stopped, but Alex in "creative" is exempt.
        assertTrue(out.endsWith("Alex break diamond_ore: went through\nAlex place tnt: went through\n"), out);
    }

    @Test
    void bypassIsNeverStopped() throws Exception {
        // The third word of join gives Alex this permission.
        assertEquals("Alex break diamond_ore: went through\nAlex place tnt: went through\n",
                run("join Alex world blockblocks.bypass", "break Alex diamond_ore", "place Alex tnt"));
    }

    @Test
    void emptyMessageIsNotSentButActionIsStopped() throws Exception {
        // With prefix and texts blank, not even a "[to Steve]" line is printed, yet both actions
        // are cancelled.
        writeConfig("Messages:\n  Prefix: ''\n  Break: ''\n  Place: ''\n");
        assertEquals("Steve break diamond_ore: stopped\nSteve place tnt: stopped\n",
                run("join Steve world", "break Steve diamond_ore", "place Steve tnt"));
    }

    @Test
    void reloadWithoutPermissionChangesNothingAndOtherArgumentsAreInvalid() throws Exception {
        // The server starts first, so the edit clearing DisabledBreak waits for a reload that
        // Steve lacks permission to run.
        run();
        writeConfig("DisabledBreak: []\n");
        String out = run("join Steve world", "Steve /blockblocks reload", "break Steve diamond_ore");
        assertTrue(out.startsWith(STEVE + "§cYou do not have permission to do that!\n"), out);
        assertTrue(out.endsWith("Steve break diamond_ore: stopped\n"), out);
        String invalid = "[to CONSOLE] §8[§6BlockBlocks§8] §cInvalid argument\n";
        // "Reload" fails like "foo", so the argument is matched case-sensitively; each line prints
        // one error.
        assertEquals(invalid + invalid, run("/blockblocks Reload", "/blockblocks foo"));
    }
}
