// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char code, String text) {
		StringBuilder out = new StringBuilder(text);
		for (int i = 0; i + 1 < out.length(); i++) {
			char c = Character.toLowerCase(out.charAt(i + 1));
			if (out.charAt(i) == code && "0123456789abcdefklmnor".indexOf(c) >= 0) {
				out.setCharAt(i, '\u00a7');
				out.setCharAt(i + 1, c);
			}
		}
		return out.toString();
	}
}
