// Stand-in for Minecraft's player, on the client that it holds.
package net.minecraft.server.level;

public record ServerPlayer(net.minecraft.client.Minecraft client) {}
