// Bukkit API stand-in.
package org.bukkit.entity;

public class Player {
    private final String name;
    private String playerListName;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * Null until set, unlike Bukkit's name default.
     */
    public String getPlayerListName() { return playerListName; }
    public void setPlayerListName(String playerListName) { this.playerListName = playerListName; }
}
