// Stand-in for Minecraft's server: its players, and a join that fires JOIN.
package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(new java.util.ArrayList<>());

    public PlayerList getPlayerList() { return playerList; }

    /**
     * Minecraft has no such method; here JOIN fires at once on the calling thread.
     */
    public void join(ServerPlayer player) {
        playerList.getPlayers().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, this);
    }
}
