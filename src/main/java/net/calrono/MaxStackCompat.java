/*
 * Gathers the game-version-specific calls: limiting the command to game-master permission,
 * building the payload type under the mod's namespace, and registering that type with its codec
 * for server-to-client play packets.
 */
package net.calrono;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * 集中封装与游戏版本相关的 API 调用（命令权限、负载类型及其注册）。
 */
public final class MaxStackCompat {

    private MaxStackCompat() {}

    /** 将 Brigadier 命令节点限制为 OP（游戏管理员权限等级）。 */
    public static LiteralArgumentBuilder<CommandSourceStack> permission(
            LiteralArgumentBuilder<CommandSourceStack> builder) {
        // Sources below LEVEL_GAMEMASTERS can neither run the node nor reach its value argument.
        return builder.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
    }

    /** 构造同步负载的类型。 */
    public static CustomPacketPayload.Type<MaxStackSyncPayload> createPayloadType() {
        return new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(MaxStack.MOD_ID, "max_stack"));
    }

    /** 注册 Play 阶段（服务端→客户端）负载类型。 */
    public static void registerPlayPayload() {
        // MaxStackMod calls this during initialization, before its join handler or the command can
        // send a MaxStackSyncPayload.
        PayloadTypeRegistry.clientboundPlay().register(MaxStackSyncPayload.TYPE,
                MaxStackSyncPayload.STREAM_CODEC);
    }
}
