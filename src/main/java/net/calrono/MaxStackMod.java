/*
 * Common initializer that loads the saved limit, registers the sync payload type and adds the
 * OP-only /maxstack command. Setting a value updates MaxStackState, writes the config and pushes
 * the value to every online player, while each joining player receives the current value on
 * connect.
 */
package net.calrono;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class MaxStackMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // Loading first means the join handler and the command see the saved value from the start.
        MaxStackConfig.load();
        MaxStackCompat.registerPlayPayload();

        // 仅 /maxstack 一个命令：查看当前值，或用 /maxstack <n> 设置（0 = 禁用保持原版）。
        // 设置后会保存到 maxstack.json 并立即同步给所有在线及新进入的玩家，无需重启。
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(MaxStackCompat.permission(
                        Commands.literal("maxstack")
                                .executes(ctx -> showCurrent(ctx.getSource()))
                                .then(Commands.argument("value", IntegerArgumentType.integer(0, MaxStack.MAX_CAP))
                                        .executes(ctx -> setValue(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "value")))))));

        // 玩家进入服务器时同步当前全局值
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Sent even at 0 or 1, replacing a client's value from its config or an earlier server.
            ServerPlayNetworking.send(handler.getPlayer(), new MaxStackSyncPayload(MaxStackState.getMaxStack()));
        });
    }

    /**
     * The argument already bounds value to 0 through 9999; the state changes before the save, so a
     * failed write is only logged and the new value still applies until restart.
     */
    private static int setValue(CommandSourceStack source, int value) {
        MaxStackState.setMaxStack(value);
        MaxStackConfig.save(value);
        // 广播给所有在线玩家（无需重启 / 重进）
        for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) {
            // Like the join handler, this also sends 0 or 1, which turns the override off on
            // online clients.
            ServerPlayNetworking.send(player, new MaxStackSyncPayload(value));
        }
        // 0 and 1 both mean disabled, matching the above-1 checks in MaxStackState and the
        // component wrapper; e.g. 1 prints "vanilla (disabled)".
        String display = value > 1 ? String.valueOf(value) : "vanilla (disabled)";
        // Passing true also broadcasts the feedback to other operators, whereas the query below
        // uses false.
        source.sendSuccess(() -> Component.literal("§a[MaxStack] Max stack size set to: " + display
                + " (only affects stackable items)"), true);
        // Returning 1 reports one successful execution to Brigadier.
        return 1;
    }

    private static int showCurrent(CommandSourceStack source) {
        int value = MaxStackState.getMaxStack();
        source.sendSuccess(() -> Component.literal("§a[MaxStack] Current max stack size: "
                + (value > 1 ? value : "vanilla (disabled)")), false);
        return 1;
    }
}
