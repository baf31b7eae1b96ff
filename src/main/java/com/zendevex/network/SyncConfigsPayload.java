/*
 * Carries two config JSON texts from server to client as GZIP-compressed byte arrays. The server
 * builds it with fromStrings, which compresses each text. CODEC writes and reads the two arrays in
 * field order, crusher then blades. The client's getters decompress on every call, with no
 * caching.
 */
package com.zendevex.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncConfigsPayload(byte[] crusherJson, byte[] bladesJson) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncConfigsPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("zendevex", "sync_configs"));

    /**
     * Each array is length-prefixed on the wire; swapping the two field pairs would swap crusher
     * and blades on decode.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncConfigsPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BYTE_ARRAY,
            SyncConfigsPayload::crusherJson,
            ByteBufCodecs.BYTE_ARRAY,
            SyncConfigsPayload::bladesJson,
            SyncConfigsPayload::new
    );

    public static SyncConfigsPayload fromStrings(String crusher, String blades) {
        return new SyncConfigsPayload(
                compress(crusher),
                compress(blades)
        );
    }

    public String getCrusherJson() {
        return decompress(crusherJson);
    }

    public String getBladesJson() {
        return decompress(bladesJson);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * The GZIP stream must close before toByteArray, because closing writes the final block and
     * trailer; reading earlier would give truncated data. A null text throws NullPointerException.
     */
    private static byte[] compress(String text) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(baos)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return baos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Failed to GZIP-compress zendevex config", e);
        }
    }

    /**
     * Inflates the whole stream into memory and decodes it as UTF-8; bytes that are not valid GZIP
     * raise an IOException, rethrown unchecked.
     */
    private static String decompress(byte[] data) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            try (GZIPInputStream gzip = new GZIPInputStream(bais)) {
                return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to GZIP-decompress zendevex config", e);
        }
    }
}
