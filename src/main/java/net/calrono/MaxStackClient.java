/*
 * Registers a client receiver that takes the server's sync payload and stores its value in
 * MaxStackState, where the client's stack limit reads pick it up.
 */
package net.calrono;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/** 客户端侧：接收服务端同步的堆叠上限，维护本地状态以渲染正确数量。 */
public class MaxStackClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                MaxStackSyncPayload.TYPE,
                (payload, context) -> context.client().execute(
                        () -> MaxStackState.setMaxStack(payload.value())));
    }
}
