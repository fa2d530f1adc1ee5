/*
 * Gives each joining player a coloured rank prefix on their name tag, tab-list name and custom
 * name, with the prefixes taken from the plugin config. At enable, one shared scoreboard is built
 * with a team per rank, and each team's prefix is set from its config string. On join, a task
 * scheduled one tick later picks the player's team by permission and adds them to it. It then
 * copies that team's prefix onto the player's names and gives the scoreboard to everyone online.
 * setPrefix needs onEnable to have built the scoreboard first.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class NameTags extends JavaPlugin implements Listener {
	/**
	 * The one scoreboard shared by all players, holding every rank team; it stays null until
	 * onEnable assigns it.
	 */
	Scoreboard sb;

	public void onEnable() {
		System.out.println("NameTags geladen!");
		// Each prefix is read from a key under "config." and later passed through
		// translateAlternateColorCodes with '&', so a value such as "&c[Admin] " becomes a red
		// chat-colour prefix.
		String owner = getConfig().getString("config.owner");
		String admin = getConfig().getString("config.admin");
		String moderator = getConfig().getString("config.mod");
		String vip = getConfig().getString("config.vip");
		String player = getConfig().getString("config.player");
		String ultra = getConfig().getString("config.ultra");
		String youtuber = getConfig().getString("config.youtuber");
		String supporter = getConfig().getString("config.supporter");
		String donator = getConfig().getString("config.donator");
		String exclusive = getConfig().getString("config.exclusive");		
		String elite = getConfig().getString("config.elite");
		String hero = getConfig().getString("config.hero");
		String legend = getConfig().getString("config.legend");
		String helper = getConfig().getString("config.helper");
		String builder = getConfig().getString("config.builder");
		String developer = getConfig().getString("config.developer");
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
		// Teams are registered on a new scoreboard, and the later getTeam and setPrefix calls must
		// use exactly these names, "exlusive" included.
		this.sb = Bukkit.getScoreboardManager().getNewScoreboard();
		this.sb.registerNewTeam("01owner");
		this.sb.registerNewTeam("02admin");
		this.sb.registerNewTeam("03mod");
		this.sb.registerNewTeam("04vip");
		this.sb.registerNewTeam("05player");
		this.sb.registerNewTeam("06ultra");
		this.sb.registerNewTeam("07youtuber");
		this.sb.registerNewTeam("supporter");
		this.sb.registerNewTeam("donator");
		this.sb.registerNewTeam("exlusive");
		this.sb.registerNewTeam("elite");
		this.sb.registerNewTeam("hero");
		this.sb.registerNewTeam("legend");
		this.sb.registerNewTeam("helper");
		this.sb.registerNewTeam("builder");
		this.sb.registerNewTeam("developer");
		sb.getTeam("01owner").setPrefix(
				ChatColor.translateAlternateColorCodes('&', owner));
		sb.getTeam("02admin").setPrefix(
				ChatColor.translateAlternateColorCodes('&', admin));
		sb.getTeam("03mod").setPrefix(
				ChatColor.translateAlternateColorCodes('&', moderator));
		sb.getTeam("04vip").setPrefix(
				ChatColor.translateAlternateColorCodes('&', vip));
		sb.getTeam("05player").setPrefix(
				ChatColor.translateAlternateColorCodes('&', player));
		sb.getTeam("06ultra").setPrefix(
				ChatColor.translateAlternateColorCodes('&', ultra));
		sb.getTeam("07youtuber").setPrefix(
				ChatColor.translateAlternateColorCodes('&', youtuber));
		sb.getTeam("supporter").setPrefix(
				ChatColor.translateAlternateColorCodes('&', supporter));
		sb.getTeam("donator").setPrefix(
				ChatColor.translateAlternateColorCodes('&', donator));
		sb.getTeam("exlusive").setPrefix(
				ChatColor.translateAlternateColorCodes('&', exclusive));
		sb.getTeam("elite").setPrefix(
				ChatColor.translateAlternateColorCodes('&', elite));
		sb.getTeam("hero").setPrefix(
				ChatColor.translateAlternateColorCodes('&', hero));
		sb.getTeam("legend").setPrefix(
				ChatColor.translateAlternateColorCodes('&', legend));
		sb.getTeam("helper").setPrefix(
				ChatColor.translateAlternateColorCodes('&', helper));
		sb.getTeam("builder").setPrefix(
				ChatColor.translateAlternateColorCodes('&', builder));
		sb.getTeam("developer").setPrefix(
				ChatColor.translateAlternateColorCodes('&', developer));
	}

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		// The player's team and names are assigned on the next server tick after the join event
		// (delay 1L) rather than inside the handler.
		new BukkitRunnable() {
			public void run() {
				NameTags.this.setPrefix(e.getPlayer());
			}

		}.runTaskLater(this, 1L);
	}

	public void setPrefix(Player p) {
		String team;
		// The first permission that matches decides the team, so order is precedence. For example,
		// a player with both nametags.vip and nametags.admin lands in 02admin, and youtuber is
		// checked before ultra. With no match the player gets 05player.
		if (p.hasPermission("nametags.owner")) {
			team = "01owner";
		} else if (p.hasPermission("nametags.admin")) {
			team = "02admin";
		} else if (p.hasPermission("nametags.mod")) {
			team = "03mod";
		} else if (p.hasPermission("nametags.vip")) {
			team = "04vip";
		} else if (p.hasPermission("nametags.youtuber")) {
			team = "07youtuber";
		} else if (p.hasPermission("nametags.ultra")) {
			team = "06ultra";
		} else if (p.hasPermission("nametags.supporter")) {
			team = "supporter";
		} else if (p.hasPermission("nametags.donator")) {
			team = "donator";
		} else if (p.hasPermission("nametags.exclusive")) {
			team = "exlusive";
		} else if (p.hasPermission("nametags.elite")) {
			team = "elite";
		} else if (p.hasPermission("nametags.hero")) {
			team = "hero";
		} else if (p.hasPermission("nametags.legend")) {
			team = "legend";
		} else if (p.hasPermission("nametags.helper")) {
			team = "helper";
		} else if (p.hasPermission("nametags.builder")) {
			team = "builder";
		} else if (p.hasPermission("nametags.developer")) {
			team = "developer";
		} else {
			team = "05player";
		}
		this.sb.getTeam(team).addPlayer(p);
		// The team prefix is joined directly to the name, so a prefix "&c[Admin] " and the name
		// Steve give a red "[Admin] Steve".
		p.setCustomName(this.sb.getTeam(team).getPrefix() + p.getName());
		p.setPlayerListName(this.sb.getTeam(team).getPrefix() + p.getName());
		// The shared scoreboard is reassigned to every online player on each call, so everyone
		// sees the current teams.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(this.sb);
		}
	}

	public void loadConfig() {
		// Copies the default values into the loaded config and writes the file, so missing keys
		// appear in it.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
