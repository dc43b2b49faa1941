package org.telbezo.deathcounter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeathCounterTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private List<String> tabListAfter(String console) throws Exception {
        System.setIn(new ByteArrayInputStream(console.getBytes()));
        Bukkit.main(new String[] {plugins.getRoot().getPath()});
        return Bukkit.getOnlinePlayers().stream().map(player -> player.getPlayerListName()).toList();
    }

    @Test
    public void countsDeathsAndKeepsThemOverRestart() throws Exception {
        assertEquals(List.of("§cPlayerOne§b [Deaths=1]", "§aPlayerTwo§b [Deaths= 0]"),
                tabListAfter("join PlayerOne\ndie PlayerOne\njoin PlayerTwo"));
        // Both runs share this test's TemporaryFolder root, so PlayerOne's stored count of 1 from
        // the first run plus one more death gives 2.
        assertEquals(List.of("§cPlayerOne§b [Deaths=2]"), tabListAfter("join PlayerOne\ndie PlayerOne"));
    }
}
