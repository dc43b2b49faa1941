/*
 * Keeps a per-player death count in a YAML file in the plugin's data folder and shows it in the
 * tab list. On enable, the file is loaded into memory once. The death and join handlers change
 * that in-memory configuration, write the whole file back at once, then schedule a tab-list
 * refresh. Counts are keyed by player name rather than UUID, so a player who joins under a new
 * name gets a fresh entry at zero.
 */
package org.telbezo.deathcounter;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class DeathCounter extends JavaPlugin implements Listener {

    /**
     * Set only in onEnable; every handler and saveDeaths assume enable has already run.
     */
    private File deathFile;
    /**
     * In-memory copy of the file, holding one integer per player name at the top level.
     */
    private FileConfiguration deathConfig;

    @Override
    public void onEnable() {
        // Erstelle die Datei falls nicht vorhanden
        deathFile = new File(this.getDataFolder(), "deaths.yml");
        if (!deathFile.exists()) {
            // The false flag copies the bundled default file without overwriting an existing one,
            // so saved counts survive restarts.
            saveResource("deaths.yml", false);
        }

        // Lade die Datei
        deathConfig = YamlConfiguration.loadConfiguration(deathFile);

        // Registriere Event-Listener
        Bukkit.getPluginManager().registerEvents(this, this);

        // Aktualisiere die Tabliste
        updateTabList();

        getLogger().info("----------------\n[DEATHCOUNTER]\nPlugin \nby\nExampleAuthor\nwas successfully enabled!\nYouTube: https://video.example/@exampleauthor \nTwitch: https://stream.example/exampleauthor \n------------------------\n");
        getLogger().info("----------------\n[DEATHCOUNTER]\nPlugin \nvon\nExampleAuthor\nwurde Erfolgreich geladen!\nYouTube: https://video.example/@exampleauthor \nTwitch: https://stream.example/exampleauthor \n------------------------\n");
    }

    /**
     * Writes the in-memory counts one last time so nothing held only in memory is lost at
     * shutdown.
     */
    @Override
    public void onDisable() {
        // Speichere Totenzahlen beim Herunterfahren
        saveDeaths();
        getLogger().info("----------------\n[DEATHCOUNTER]\nPlugin \nby\nExampleAuthor\nwas successfully disabled!\nYouTube: https://video.example/@exampleauthor \nTwitch: https://stream.example/exampleauthor \n------------------------\n");
        getLogger().info("----------------\n[DEATHCOUNTER]\nPlugin \nvon\nExampleAuthor\nwurde erfolgreich Heruntergefahren!\nYouTube: https://video.example/@exampleauthor \nTwitch: https://stream.example/exampleauthor \n------------------------\n");
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        String playerName = player.getName();

        // Zähle die Tode des Spielers
        int deaths = deathConfig.getInt(playerName, 0) + 1;
        // A name with no entry reads the default 0 and becomes 1; a stored 2 becomes 3.
        deathConfig.set(playerName, deaths);
        saveDeaths();

        // Aktualisiere die Tabliste
        updateTabList();
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String playerName = player.getName();

        // Initialisiere Todeszahlen, falls nicht vorhanden
        if (!deathConfig.contains(playerName)) {
            // Written only when absent, so a rejoining player's count is never reset.
            deathConfig.set(playerName, 0);
            saveDeaths();
        }

        // Aktualisiere die Tabliste
        updateTabList();
    }

    private void updateTabList() {
        // Runs on the server thread one tick later, so the scan sees the online players after the
        // triggering event has finished.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    String playerName = player.getName();
                    int deaths = deathConfig.getInt(playerName, 0);

                    // Setze den Spielernamen in der Tabliste basierend auf der Todesanzahl
                    if (deaths == 0) {
                        // A zero count shows the name in green; any positive count shows it in
                        // red, e.g. 3 gives "[Deaths=3]".
                        player.setPlayerListName(ChatColor.GREEN + player.getName() + ChatColor.AQUA + " [Deaths= 0]");
                    } else {
                        player.setPlayerListName(ChatColor.RED + player.getName() + ChatColor.AQUA + " [Deaths=" + deaths + "]");
                    }
                }
            }
        }.runTaskLater(this, 1L); // Aktualisiere die Tabliste nach einem Tick
    }

    private void saveDeaths() {
        try {
            deathConfig.save(deathFile);
        } catch (IOException e) {
            // On failure only the stack trace is printed. The count stays in memory and is written
            // by the next successful save.
            e.printStackTrace();
        }
    }
}
