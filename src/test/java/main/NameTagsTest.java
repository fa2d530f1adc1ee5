/*
 * Loads the plugin through the stub Server into a temporary folder. It then checks the team
 * prefixes built from default and on-disk config, and the teams and list names that joining
 * players get after a tick.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class NameTagsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableSetsPrefixesFromDefaults() throws Exception {
		// No config file exists, so the prefix comes from the bundled defaults with its & codes
		// translated.
		NameTags plugin = (NameTags) new Server().load(this.folder.getRoot());
		assertEquals("\u00a7dExclusive \u00a77", plugin.sb.getTeam("exlusive").getPrefix());
	}

	@Test
	public void editedPrefixStaysAndDeletedKeyComesBack() throws Exception {
		Path config = this.folder.newFolder("NameTags").toPath().resolve("config.yml");
		// Only owner is written, so admin must come from defaults and must reappear, untranslated,
		// in the saved file.
		Files.write(config, "config: {owner: '&1Chef '}".getBytes());
		NameTags plugin = (NameTags) new Server().load(this.folder.getRoot());
		assertEquals("\u00a71Chef ", plugin.sb.getTeam("01owner").getPrefix());
		assertEquals("\u00a7cAdmin \u00a77", plugin.sb.getTeam("02admin").getPrefix());
		Map<String, Map<String, String>> saved = new Yaml().load(new String(Files.readAllBytes(config)));
		assertEquals("&1Chef ", saved.get("config").get("owner"));
		assertEquals("&cAdmin &7", saved.get("config").get("admin"));
	}

	@Test
	public void joinTagsByFirstRankPermissionAfterOneTick() throws Exception {
		Server server = new Server();
		NameTags plugin = (NameTags) server.load(this.folder.getRoot());
		Player steve = new Player("Steve", "nametags.owner");
		Player alex = new Player("Alex");
		Player bob = new Player("Bob", "nametags.ultra", "nametags.youtuber");
		Player vic = new Player("Vic", "nametags.vip");
		server.join(steve);
		// Tagging waits for a delayed task, so the list name stays null until the tick.
		assertNull(steve.getPlayerListName());
		server.tick();
		assertEquals("\u00a74Owner \u00a77Steve", steve.getPlayerListName());
		// With the scoreboard cleared, the final assertSame shows that the next tick sets it
		// again.
		steve.setScoreboard(null);
		server.join(alex);
		server.join(bob);
		server.join(vic);
		server.tick();
		assertEquals("05player", plugin.sb.getPlayerTeam(alex).getName());
		// Bob holds two rank permissions, and the test expects youtuber to win.
		assertEquals("07youtuber", plugin.sb.getPlayerTeam(bob).getName());
		assertEquals("04vip", plugin.sb.getPlayerTeam(vic).getName());
		assertSame(plugin.sb, steve.getScoreboard());
	}
}
