// Bukkit API stand-in, made from the server's input line.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.World;

public class Player {
	private final String[] fields;

	public Player(String line) {
		fields = line.split("\\s+");
	}

	public String getName() {
		return fields[0];
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(fields[0].getBytes());
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(fields[1], 0);
	}

	public double getHealth() {
		return Double.parseDouble(fields[2]);
	}

	public double getMaxHealth() {
		return Double.parseDouble(fields[3]);
	}

	public int getFoodLevel() {
		return Integer.parseInt(fields[4]);
	}

	public int getLevel() {
		return Integer.parseInt(fields[5]);
	}

	public World getWorld() {
		return () -> fields[6];
	}

	public void sendMessage(String message) {
		// Prints to standard output with a [name] prefix instead of sending to the player.
		System.out.println("[" + getName() + "] " + message);
	}
}
