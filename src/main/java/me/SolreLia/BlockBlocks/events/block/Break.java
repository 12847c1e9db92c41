/*
 * Cancels block breaking when the block's material is listed under DisabledBreak. This does not
 * apply when the player's world is in DisabledWorlds or the player has the bypass permission. Both
 * lists are read from the stored config on every event.
 */
package me.SolreLia.BlockBlocks.events.block;

import java.util.List;

import me.SolreLia.BlockBlocks.Main;
import me.SolreLia.BlockBlocks.text.Messages;
import me.SolreLia.BlockBlocks.text.Permissions;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Break implements Listener {
    Main plugin;
    ConfigurationSection config;
    Permissions perm;
    Messages text;
    public Break(Main plugin) {
        this.plugin = plugin;
        config = this.plugin.getConfig();
        perm = this.plugin.getPermissions();
        text = this.plugin.getMessages();
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        List<String> disabledWorlds = config.getStringList("DisabledWorlds");
        // No restrictions apply in disabled worlds
        for(String currentWorld : disabledWorlds) {
            // World names must match exactly, including case, while block names are compared
            // ignoring case.
            if (currentWorld.equals(player.getWorld().getName())) {
                return;
            }
        }
        String block = event.getBlock().getType().name();
        // The banned check runs first, so the permission is only looked up for listed blocks.
        if(bannedBlocks(block) && !perm.getBypass(player)) {
            String breakmsg = text.getBreak().replaceAll("%block%",block.toLowerCase());
            // The text already carries the prefix, so it is empty only when both Prefix and Break
            // are blank. For example, DIAMOND_ORE fills %block% with diamond_ore.
            if(!breakmsg.equals(""))
                player.sendMessage(breakmsg);
            event.setCancelled(true);
        }
    }

    private boolean bannedBlocks(String block) {
        List<String> configList = config.getStringList("DisabledBreak");
        for(String currentBlock : configList) {
            if(currentBlock.equalsIgnoreCase(block)) {
                return true;
            }
        }
        return false;
    }
}
