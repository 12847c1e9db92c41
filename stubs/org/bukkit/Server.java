// Stand-in for the game server: loads the plugin that plugin.yml names, with its data folder in
// plugins/<name>, and drives it from console lines (see the README).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the platform implements; here it is a class a test constructs.
 */
public class Server {
    // The server whose plugin is being created.
    public static Server loading;
    public final File dataFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", Set.of()) {
        public boolean hasPermission(String permission) { return true; }
    };
    private final Set<?> commands;
    private final JavaPlugin plugin;

    public Server(File root) throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(root, "plugins/" + description.get("name"));
        commands = ((Map<?, ?>) description.get("commands")).keySet();
        // Listeners sit in one static list here, unlike Bukkit's per-event handler lists, so each
        // new server drops the previous server's listeners.
        HandlerList.registered.clear();
        loading = this;
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void dispatch(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1], new World(words[2]),
                    Set.copyOf(Arrays.asList(words).subList(3, words.length))));
            case "break", "place" -> {
                Block block = new Block(Material.valueOf(words[2].toUpperCase()));
                Player player = player(words[1]);
                BlockEvent event = words[0].equals("break") ? new BlockBreakEvent(block, player) : new BlockPlaceEvent(block, player);
                pluginManager.callEvent(event);
                System.out.println(words[1] + " " + words[0] + " " + words[2] + ": " + (event.isCancelled() ? "stopped" : "went through"));
            }
            default -> {
                int at = words[0].startsWith("/") ? 0 : 1;
                String label = words[at].substring(1).toLowerCase();
                if (!words[at].startsWith("/") || !commands.contains(label))
                    System.out.println("Unknown command: " + line);
                else {
                    CommandSender sender = at == 0 ? console : player(words[0]);
                    if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length)))
                        sender.sendMessage("/" + label);
                }
            }
        }
    }

    private Player player(String name) { return Objects.requireNonNull(players.get(name), "no player " + name); }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("."));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.dispatch(in.nextLine());
            } catch (RuntimeException | ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
