// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {
	final Map<String, Team> teams = new HashMap<>();
	final Map<Player, Team> players = new HashMap<>();

	/**
	 * Returns nothing here, unlike Bukkit, which returns the new Team.
	 */
	public void registerNewTeam(String name) {
		if (this.teams.putIfAbsent(name, new Team(name)) != null) {
			throw new IllegalArgumentException(name);
		}
	}

	public Team getTeam(String name) {
		return this.teams.get(name);
	}

	public Team getPlayerTeam(Player p) {
		return this.players.get(p);
	}

	public class Team {
		final String name;
		String prefix = "";

		Team(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		public String getPrefix() {
			return this.prefix;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public void addPlayer(Player p) {
			Scoreboard.this.players.put(p, this);
		}
	}
}
