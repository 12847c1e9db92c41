// Stand-in for the game server's API: a few materials.
package org.bukkit;

public enum Material { STONE, DIRT, GLASS, TNT, DIAMOND_ORE }
