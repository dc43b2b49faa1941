// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's runTaskLater returns a BukkitTask; this returns nothing.
 */
public abstract class BukkitRunnable implements Runnable {
    // The stand-in has no tick clock, so the task runs at once.
    public void runTaskLater(JavaPlugin plugin, long delay) { run(); }
}
