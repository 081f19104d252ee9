// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permissionLevel, Consumer<Component> feedback) {
    /**
     * broadcastToOps is ignored here, and the message reaches only this source.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { feedback.accept(message.get()); }
}
