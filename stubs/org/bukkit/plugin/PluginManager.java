// Stand-in for the game server's API: hands events to @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public void registerEvents(Listener listener, JavaPlugin plugin) { HandlerList.registered.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        // Public methods only, no priorities; Bukkit also finds non-public handlers.
        for (Listener listener : List.copyOf(HandlerList.registered))
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}
