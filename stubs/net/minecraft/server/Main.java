// Stand-in for the game: starts the mods, one player joins, each input line is their command.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class Main {
    /**
     * Unlike Minecraft's server Main, this runs both main and client entrypoints, joins one
     * in-process player and reads commands at permission level 4 from standard input.
     */
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        MinecraftServer server = new MinecraftServer();
        Minecraft client = new Minecraft();
        server.join(new ServerPlayer(client));
        CommandSourceStack player = new CommandSourceStack(server, 4, message -> System.out.println(message.getString()));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); client.runAllTasks()) {
            try {
                dispatcher.execute(input.nextLine().replaceFirst("^/", ""), player);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
