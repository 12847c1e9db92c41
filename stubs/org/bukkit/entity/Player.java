// Stand-in for the game server's API: a player.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;

    public Player(String name, World world, Set<String> permissions) {
        super(name, permissions);
        this.world = world;
    }

    public World getWorld() { return world; }
}
