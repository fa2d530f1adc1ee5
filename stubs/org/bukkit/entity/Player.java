// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.scoreboard.Scoreboard;

public class Player {
	final String name;
	final String[] permissions;
	String customName;
	String playerListName;
	Scoreboard scoreboard;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return this.name;
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(this.permissions).contains(permission);
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	/**
	 * Stays null until set here, unlike Bukkit, which gives the player's name.
	 */
	public String getPlayerListName() {
		return this.playerListName;
	}

	public void setPlayerListName(String name) {
		this.playerListName = name;
	}

	public Scoreboard getScoreboard() {
		return this.scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
