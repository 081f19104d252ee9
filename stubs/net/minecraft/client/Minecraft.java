// Stand-in for Minecraft's client: a queue of tasks for its render thread.
package net.minecraft.client;

public class Minecraft {
    private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();

    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
