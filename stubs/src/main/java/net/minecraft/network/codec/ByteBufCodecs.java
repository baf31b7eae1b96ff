// Stand-in for Minecraft.
package net.minecraft.network.codec;

import io.netty.buffer.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = new StreamCodec<>() {
        public byte[] decode(ByteBuf buffer) {
            byte[] bytes = new byte[buffer.readInt()];
            buffer.readBytes(bytes);
            return bytes;
        }

        // Int length prefix here; Minecraft writes a VarInt length.
        public void encode(ByteBuf buffer, byte[] value) { buffer.writeInt(value.length).writeBytes(value); }
    };
}
