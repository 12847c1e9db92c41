// Stand-in for the game server's API: the registered listeners.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

public class HandlerList {
    public static final List<Listener> registered = new ArrayList<>();

    public static void unregisterAll(Listener listener) { registered.remove(listener); }
}
