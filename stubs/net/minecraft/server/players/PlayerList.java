// Stand-in for Minecraft's list of online players.
package net.minecraft.server.players;

public record PlayerList(java.util.List<net.minecraft.server.level.ServerPlayer> getPlayers) {}
