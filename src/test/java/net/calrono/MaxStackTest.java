/*
 * Drives the max-stack command, its JSON config, its sync to joined clients and items' stack
 * limits through the stubbed game. start() runs once: it clears the config, runs both initializers
 * and fires command registration into the shared DISPATCHER. The limit lives in static
 * MaxStackState, so disable() resets it to 0 before each test. run() executes a line at a given
 * permission level and collects the feedback text in order. A joined client applies what the
 * server sends only when runAllTasks runs.
 */
package net.calrono;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

class MaxStackTest {
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static final MinecraftServer SERVER = new MinecraftServer();
    static final Path CONFIG = Path.of("config", MaxStack.CONFIG_FILE);
    final List<String> feedback = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Removes any file from an earlier run before the initializers run.
        Files.deleteIfExists(CONFIG);
        new MaxStackMod().onInitialize();
        new MaxStackClient().onInitializeClient();
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, null);
    }

    @BeforeEach
    void disable() {
        // 0 is the disabled value, which the feedback shows as vanilla (disabled).
        MaxStackState.setMaxStack(0);
    }

    void run(String line, int level) {
        DISPATCHER.execute(line, new CommandSourceStack(SERVER, level, message -> feedback.add(message.getString())));
    }

    static Minecraft join() {
        Minecraft client = new Minecraft();
        SERVER.join(new ServerPlayer(client));
        return client;
    }

    @Test
    void operatorShowsSetsSavesAndSendsTheLimit() throws Exception {
        Minecraft client = join();
        run("maxstack", 2);
        run("maxstack 64", 2);
        assertEquals("{\n  \"maxStack\": 64\n}", Files.readString(CONFIG));
        // Clearing the limit before running the client's queue shows that the 64 came back through
        // what the set sent to the joined client.
        MaxStackState.setMaxStack(0);
        client.runAllTasks();
        run("maxstack", 2);
        assertEquals("§a[MaxStack] Current max stack size: vanilla (disabled)", feedback.get(0));
        // Index 1 is the set's reply, which is left unchecked.
        assertEquals("§a[MaxStack] Current max stack size: 64", feedback.get(2));
    }

    @Test
    void refusesNonOperatorsAndValuesOutOfRange() {
        // Level 1 is refused, and 10000 lies outside the accepted range; both throw from the
        // dispatcher.
        assertThrows(IllegalArgumentException.class, () -> run("maxstack", 1));
        assertThrows(IllegalArgumentException.class, () -> run("maxstack 10000", 2));
        assertEquals(0, MaxStackState.getMaxStack());
    }

    @Test
    void joiningPlayerGetsTheServerLimit() {
        MaxStackState.setMaxStack(32);
        Minecraft enabled = join();
        MaxStackState.setMaxStack(0);
        Minecraft disabled = join();
        // Each client queued the limit the server held when it joined, so running the queues in
        // turn gives 32 and then 0.
        enabled.runAllTasks();
        assertEquals(32, MaxStackState.getMaxStack());
        disabled.runAllTasks();
        assertEquals(0, MaxStackState.getMaxStack());
    }

    @Test
    void configLoadsSavedValueAndKeepsDefaultWhenUnreadable() throws Exception {
        Files.writeString(CONFIG, "{\"maxStack\": 200}");
        MaxStackConfig.load();
        assertEquals(200, MaxStackState.getMaxStack());
        MaxStackState.setMaxStack(0);
        // An unparsable file leaves the current limit unchanged instead of throwing.
        Files.writeString(CONFIG, "{");
        MaxStackConfig.load();
        assertEquals(0, MaxStackState.getMaxStack());
    }

    static List<Integer> limits(Item item) {
        ItemStack stack = new ItemStack(item, 1);
        return List.of(item.getDefaultMaxStackSize(), stack.getMaxStackSize(), stack.getComponents().get(DataComponents.MAX_STACK_SIZE));
    }

    @Test
    void mixinsGiveStackableItemsTheLimitAndLetLargeCountsPass() {
        Item stackable = new Item(16);
        assertEquals(List.of(16, 16, 16), limits(stackable));
        run("maxstack 500", 2);
        assertEquals(List.of(500, 500, 500), limits(stackable));
        assertEquals(List.of(1, 1, 1), limits(new Item(1)));
        assertNotSame(new ItemStack(new Item(16), 1).getComponents(), new ItemStack(new Item(16), 1).getComponents());
        // The item's own map stays reachable through stackable, so an empty reference after GC
        // means getComponents returned a fresh wrapper that nothing keeps.
        var wrapper = new java.lang.ref.WeakReference<>(new ItemStack(stackable, 1).getComponents());
        System.gc();
        assertNull(wrapper.get());
        // The count check must accept 500 under the 500 limit yet still refuse 10000.
        new ItemStack(stackable, 500).validateCount();
        assertThrows(IllegalArgumentException.class, () -> new ItemStack(stackable, 10000).validateCount());
    }
}
