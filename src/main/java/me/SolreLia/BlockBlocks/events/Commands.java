/*
 * Handles the plugin command. No arguments prints a two-line help, and an exact, case-sensitive
 * "reload" reloads the plugin if the sender holds the reload permission. Anything else gets a
 * prefixed error.
 */
package me.SolreLia.BlockBlocks.events;

import me.SolreLia.BlockBlocks.Main;
import me.SolreLia.BlockBlocks.text.Messages;
import me.SolreLia.BlockBlocks.text.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class Commands {
    Main plugin;
    ConfigurationSection config;
    Permissions perm;
    Messages text;

    public Commands(Main plugin) {
        this.plugin = plugin;
        // Main builds a new instance for every command, so these references always point to the
        // current config and Messages.
        config = this.plugin.getConfig();
        perm = this.plugin.getPermissions();
        text = this.plugin.getMessages();
    }

    public void commandExecuted(CommandSender sender, Command command, String[] args) {
        // Only args[0] is checked and later arguments are ignored, so "/blockblocks reload now"
        // still reloads.
        if(args.length != 0) {
            if (args[0].equals("reload")) {
                if (perm.getReload(sender)) {
                    plugin.reload(sender);
                } else
                    sender.sendMessage(text.getNoPerm());
            } else {
                sender.sendMessage(text.colorPre("&cInvalid argument"));
            }
        } else {
            // The help lines are colored but not prefixed, unlike the other replies.
            sender.sendMessage(text.color("&e&m------&r &6&lBlockBlocks &8| &7Help &e&m------"));
            sender.sendMessage(text.color(" &7- &e/blockblocks reload&7: Reloads the config!"));
        }
    }
}
