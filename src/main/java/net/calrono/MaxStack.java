package net.calrono;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MaxStack —— 可配置叠加上限的 Fabric 模组
 * <ul>
 *   <li>原版即可堆叠（上限大于 1）的物品统一使用配置的上限。</li>
 *   <li>不可堆叠物品（原版最大叠加为 1）保持原版默认值，
 *       不会被强行升为可堆叠。</li>
 * </ul>
 * 默认值为 0（表示不启用自定义调整，保持原版行为），可由管理员通过 OP 指令动态修改，
 * 修改后会保存到配置文件并立即同步给所有在线及新进入的玩家。
 */
public final class MaxStack {

    /**
     * Namespace for the payload identifier and the logger name; changing it changes the network
     * channel, so client and server must match.
     */
    public static final String MOD_ID = "maxstack";

    /** 配置文件名（位于 Fabric 配置目录下） */
    public static final String CONFIG_FILE = "maxstack.json";

    /** 堆叠上限及堆叠数量的取值上限 */
    public static final int MAX_CAP = 9999;

    /**
     * Shared by config loading and saving to report failures.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private MaxStack() {}
}
