/*
 * Reads chat text from the Messages section of the config and turns '&' color codes into chat
 * colors. Each getter looks its key up again on every call. colorPre joins the raw Prefix with the
 * text before translating, so codes in either part apply.
 */
package me.SolreLia.BlockBlocks.text;

import me.SolreLia.BlockBlocks.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.ConfigurationSection;

public class Messages {
    Main plugin;
    ConfigurationSection config;
    ConfigurationSection msg;

    public Messages(Main plugin) {
        this.plugin = plugin;
        config = this.plugin.getConfig();
        msg = config.getConfigurationSection("Messages");
    }

    public String getReload() {
        return colorPre(msg.getString("Reload"));
    }
    public String getNoPerm() { return colorPre(msg.getString("NoPermission")); }
    public String getBreak() { return colorPre(msg.getString("Break")); }
    public String getPlace() { return colorPre(msg.getString("Place")); }
    public String getPrefix() { return msg.getString("Prefix"); }
    public String color(String text) { return ChatColor.translateAlternateColorCodes('&',text); }
    public String colorPre(String text) { return color(getPrefix() + text); }
}
