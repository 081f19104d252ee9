/*
 * Carries one int from server to client; TYPE comes from MaxStackCompat and STREAM_CODEC writes
 * the value as a VarInt, and registerPlayPayload registers both together.
 */
package net.calrono;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** 将全局堆叠上限从服务端同步到客户端，确保本地渲染/判定数量正确。 */
public record MaxStackSyncPayload(int value) implements CustomPacketPayload {

    public static final Type<MaxStackSyncPayload> TYPE = MaxStackCompat.createPayloadType();

    /**
     * As a VarInt, values up to 127 such as 0 or 64 take one byte, and 9999 takes two.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MaxStackSyncPayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, MaxStackSyncPayload::value, MaxStackSyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
