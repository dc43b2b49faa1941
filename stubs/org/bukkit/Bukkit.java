// Minecraft server stand-in: runs the plugin in plugin.yml on console lines "join NAME" and "die NAME".
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static List<Listener> listeners;
    private static Map<String, Player> onlinePlayers;

    public static class PluginManager {
        public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    }

    /**
     * Each call returns a new manager, unlike Bukkit, which returns the server's single one; every
     * manager still adds to the one static listener list.
     */
    public static PluginManager getPluginManager() { return new PluginManager(); }
    public static Collection<Player> getOnlinePlayers() { return onlinePlayers.values(); }

    public static void main(String[] args) throws Exception {
        listeners = new ArrayList<>();
        onlinePlayers = new LinkedHashMap<>();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(args[0], description.get("name")));
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] command = console.nextLine().split(" ");
            if (command[0].equals("join")) {
                onlinePlayers.put(command[1], new Player(command[1]));
                callEvent(new PlayerJoinEvent(onlinePlayers.get(command[1])));
            } else if (command[0].equals("die") && onlinePlayers.containsKey(command[1])) {
                callEvent(new PlayerDeathEvent(onlinePlayers.get(command[1])));
            }
            onlinePlayers.values().forEach(player -> System.out.println(player.getPlayerListName()));
        }
        plugin.onDisable();
    }

    private static void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
