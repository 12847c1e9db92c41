/*
 * Wraps the two permission nodes the plugin checks: blockblocks.bypass for the block rules and
 * blockblocks.reload for the reload command. Both are resolved through
 * CommandSender.hasPermission, so players and console alike go through the server's permission
 * handling.
 */
package me.SolreLia.BlockBlocks.text;

import me.SolreLia.BlockBlocks.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class Permissions {
    Main plugin;
    ConfigurationSection config;

    public Permissions(Main plugin) {
        this.plugin = plugin;
        config = this.plugin.getConfig();
    }

    public boolean getBypass(CommandSender sender) { return (perm("blockblocks.bypass", sender)); }
    public boolean getReload(CommandSender sender) { return (perm("blockblocks.reload", sender));}

    private boolean perm(String permission, CommandSender sender) {
        return (sender.hasPermission(permission));
    }
}
