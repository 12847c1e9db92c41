/*
 * Does for placement what the break listener does for breaking. A placed block whose material name
 * matches a DisabledPlace entry, ignoring case, is cancelled and the player is told. This is
 * skipped in worlds listed in DisabledWorlds and for players with the bypass permission. The
 * config lists are fetched again on each event.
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
import org.bukkit.event.block.BlockPlaceEvent;

public class Place implements Listener {
    Main plugin;
    ConfigurationSection config;
    Permissions perm;
    Messages text;
    public Place(Main plugin) {
        this.plugin = plugin;
        config = this.plugin.getConfig();
        perm = this.plugin.getPermissions();
        text = this.plugin.getMessages();
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        List<String> disabledWorlds = config.getStringList("DisabledWorlds");
        // No restrictions apply in disabled worlds
        for(String currentWorld : disabledWorlds) {
            if (currentWorld.equals(player.getWorld().getName())) {
                return;
            }
        }
        String block = event.getBlock().getType().name();
        // A player with blockblocks.bypass can place any listed block, and because of the check
        // order the permission is only looked up when the block is banned.
        if(bannedBlocks(block) && !perm.getBypass(player)) {
            String placemsg = text.getPlace().replaceAll("%block%",block.toLowerCase());
            // Since getPlace adds the prefix, a blank Place entry still sends the prefix unless
            // Prefix is blank too.
            if(!placemsg.equals(""))
                player.sendMessage(placemsg);
            event.setCancelled(true);
        }
    }

    private boolean bannedBlocks(String block) {
        List<String> configList = config.getStringList("DisabledPlace");
        for(String currentBlock : configList) {
            if(currentBlock.equalsIgnoreCase(block)) {
                return true;
            }
        }
        return false;
    }
}
