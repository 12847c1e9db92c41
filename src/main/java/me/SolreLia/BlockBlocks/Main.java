/*
 * Bukkit plugin entry point that loads config.yml, registers the break and place listeners and
 * hands every command to a new Commands object. The listeners and Commands copy the config and
 * Messages references when built, so reload replaces Messages before it rebuilds the listeners.
 */
package me.SolreLia.BlockBlocks;

import me.SolreLia.BlockBlocks.events.Commands;
import me.SolreLia.BlockBlocks.events.block.Break;
import me.SolreLia.BlockBlocks.events.block.Place;
import me.SolreLia.BlockBlocks.text.Messages;
import me.SolreLia.BlockBlocks.text.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    FileConfiguration config;
    Messages messages = new Messages(this);
    Permissions permissions = new Permissions(this);
    Break BreakListen = new Break(this);
    Place PlaceListen = new Place(this);

    public void onEnable() {

        registerConfig();
        registerEvents();
    }
    public void onDisable() {
    }

    private void registerConfig() {
        this.config = this.getConfig();
        // Merges the bundled defaults into the loaded config; saveDefaultConfig then writes the
        // bundled file only when none exists yet.
        this.config.options().copyDefaults(true);
        saveDefaultConfig();
    }

    public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(BreakListen, this);
        pm.registerEvents(PlaceListen, this);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        new Commands(this).commandExecuted(sender, command, args);
        // Returning true in every case stops Bukkit from printing the command's usage text, since
        // Commands sends its own replies.
        return true;
    }

    public Permissions getPermissions() {
        return this.permissions;
    }

    public Messages getMessages() {
        return this.messages;
    }

    public void reload(CommandSender sender) {
        reloadConfig();
        this.messages = new Messages(this);
        // The old listeners are unregistered first so they do not go on handling events with the
        // old config beside the new ones.
        HandlerList.unregisterAll(BreakListen);
        HandlerList.unregisterAll(PlaceListen);
        BreakListen = new Break(this);
        PlaceListen = new Place(this);
        registerEvents();
        sender.sendMessage(this.messages.getReload());
    }
}
