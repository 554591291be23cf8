package dev.eltator.airdrops.utils;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import lombok.AllArgsConstructor;
import org.bukkit.plugin.Plugin;

/**
 * Licence client: the server answers VALID for a valid HWID. The system property
 * fusionairdrops.licence.url, when set, is asked instead of url.
 */
@AllArgsConstructor
public class PlayerUtils {

	private final String hwid;
	private final String url;
	private final Plugin plugin;

	public boolean register() {
		String address = System.getProperty("fusionairdrops.licence.url", url) + "?hwid=";
		try (Scanner answer = new Scanner(new URL(address + URLEncoder.encode(hwid, "UTF-8")).openStream(), "UTF-8")) {
			String reply = answer.useDelimiter("\\A").hasNext() ? answer.next().trim() : "";
			if (reply.equals("VALID")) {
				return true;
			}
			plugin.getLogger().severe("The licence server refused this licence: " + reply);
		} catch (IOException e) {
			plugin.getLogger().severe("The licence server could not be asked: " + e);
		}
		return false;
	}
}
