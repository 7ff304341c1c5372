// Stand-in for the Walle library's channel reader: only what this app calls.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final int CHANNEL_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** Channel written into the APK Signing Block, or defaultChannel on any failure. */
    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            byte[] value = readBlockValue(apk, CHANNEL_ID);
            if (value == null) {
                return defaultChannel;
            }
            Object channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).opt("channel");
            return channel instanceof String && !((String) channel).isEmpty() ? (String) channel : defaultChannel;
        } catch (Throwable e) {
            return defaultChannel;
        }
    }

    // Value of the id-value pair with the given id, or null.
    private static byte[] readBlockValue(RandomAccessFile apk, int id) throws Exception {
        // End of Central Directory: scan back over a comment of up to 64 KB.
        long fileSize = apk.length();
        int tailSize = (int) Math.min(fileSize, EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(apk, fileSize - tailSize, tailSize);
        int eocd = -1;
        for (int pos = tailSize - EOCD_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE
                    && (tail.getShort(pos + 20) & 0xFFFF) == tailSize - EOCD_SIZE - pos) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDir < 32 || centralDir > fileSize) {
            return null;
        }
        // Block footer: size (8 bytes) then the 16-byte magic, right before the central directory.
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        for (int i = 0; i < 16; i++) {
            if (footer.get(8 + i) != BLOCK_MAGIC[i]) {
                return null;
            }
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > centralDir - 8) {
            return null;
        }
        // Pairs sit between the leading size field and the footer.
        ByteBuffer pairs = read(apk, centralDir - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) length - 4];
            pairs.get(value);
            if (pairId == id) {
                return value;
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
