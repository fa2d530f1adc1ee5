// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> players = new ArrayList<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long ticks;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			Player p = new Player(in.next(), in.nextLine().trim().split("\\s+"));
			server.join(p);
			server.tick();
			System.out.println(p.getName() + ": " + p.getPlayerListName() + " ("
					+ p.getScoreboard().getPlayerTeam(p).getName() + ")");
		}
	}

	public JavaPlugin load(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(this, new File(folder, description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public void join(Player p) throws Exception {
		this.players.add(p);
		for (Listener listener : this.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)
						&& Arrays.asList(method.getParameterTypes()).contains(PlayerJoinEvent.class)) {
					method.invoke(listener, new PlayerJoinEvent(p));
				}
			}
		}
	}

	public void tick() {
		this.ticks++;
		List<Runnable> due = new ArrayList<>();
		this.tasks.entrySet().removeIf(task -> task.getValue() <= this.ticks && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}

	public void schedule(Runnable task, long delay) {
		this.tasks.put(task, this.ticks + delay);
	}

	/**
	 * Returns this Server, unlike Bukkit, where getPluginManager gives a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument, unlike Bukkit, which registers the listener's handlers under
	 * that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listeners.add(listener);
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
