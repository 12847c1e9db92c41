// Stand-in for the game server's API: a plugin and its config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    // Set before the plugin's own fields, which may already call getConfig().
    private final Server server = Server.loading;
    private final File configFile = new File(server.dataFolder, "config.yml");
    private FileConfiguration config;

    public Server getServer() { return server; }

    public void onEnable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Read or YAML errors throw here, while Bukkit's loader logs them and continues with an empty
     * config.
     */
    public void reloadConfig() {
        try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
            config = new FileConfiguration(configFile, defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(defaults, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
