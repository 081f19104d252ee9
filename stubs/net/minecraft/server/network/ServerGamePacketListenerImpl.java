// Stand-in for Minecraft's server side of one player's connection.
package net.minecraft.server.network;

public record ServerGamePacketListenerImpl(net.minecraft.server.level.ServerPlayer getPlayer) {}
