/*
 * Reads an InputStream fully into one byte array by filling a queue of growing chunks and then
 * joining them, with the total capped just under Integer.MAX_VALUE.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamUtil {
    // Constructed once when the class is loaded.
    static {
        new ByteStreamDefaults();
    }

    /**
     * Builds an array of exactly i bytes from the queued chunks in order, and returns a first
     * chunk that is already i long as it is. The queue must hold at least i bytes, and the last
     * chunk may be only partly used.
     */
    public static byte[] joinChunks(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == i) {
            return first;
        }
        int remaining = i - first.length;
        byte[] result = Arrays.copyOf(first, i);
        while (remaining > 0) {
            byte[] chunk = (byte[]) arrayDeque.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, i - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] buffer = new byte[chunkSize];
            arrayDeque.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(buffer, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunks grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384.
            bufferSize = MediaUtils.toIntClamped((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // The cap was reached; one more byte means the input cannot fit.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(arrayDeque, 2147483639);
    }
}
