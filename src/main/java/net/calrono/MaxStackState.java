package net.calrono;

/**
 * 全局堆叠上限的运行时状态。
 *
 * <p>默认值为 0，表示不启用自定义调整（一律保持原版）。
 * 仅当值大于 1（即用户显式设置）时，才会调整「原版即可堆叠」的物品的上限。
 * 设置指令可在运行时修改该值，修改后立即生效。
 */
public final class MaxStackState {

    /**
     * Volatile because the command thread, network handler and item logic read and write it
     * without locks.
     */
    private static volatile int maxStack = 0;

    private MaxStackState() {}

    public static int getMaxStack() {
        return maxStack;
    }

    /** 仅应通过合法的配置 / 指令 / 服务端同步修改。 */
    public static void setMaxStack(int value) {
        maxStack = value;
    }

    /**
     * 根据当前配置，决定某物品的有效叠加上限。
     *
     * <p>将 {@code original > 1} 视为「原版即可堆叠」，这些物品统一被设为配置值；
     * 不可堆叠（原版 1）的物品保持原版默认值，不被强行升为可堆叠。
     * 配置 ≤ 1 时也按原版处理（不启用自定义调整）。
     */
    public static int overrideMaxStack(int original) {
        // Read once so both checks and the result use the same value if another thread changes it.
        int custom = maxStack;
        // Example: config 64 with original 16 gives 64; original 1 stays 1; config 0 always keeps
        // original.
        if (custom > 1 && original > 1) {
            return custom;
        }
        return original;
    }
}
