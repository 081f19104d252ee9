// Stand-in for Minecraft's packet buffer: the bytes of one packet.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
    private final java.util.Queue<Byte> bytes = new java.util.ArrayDeque<>();

    public void writeByte(int value) { bytes.add((byte) value); }
    public byte readByte() { return bytes.remove(); }
}
