// Stand-in for the game server's API: a listener.
package org.bukkit.event;

public interface Listener {
}
