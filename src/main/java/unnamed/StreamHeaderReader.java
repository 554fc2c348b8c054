/*
 * Reads image header data from an InputStream one byte at a time or in blocks. End of stream
 * becomes Glide's EndOfFileException, except in skip, which just stops early.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataReader} implementation for reading data from an {@link
 * InputStream}
 */
public final class StreamHeaderReader implements DataReader {

	public InputStream is;

	public StreamHeaderReader(InputStream is) {
		this.is = is;
	}

	// Motorolla is big endian.
	@Override
	public int readInt() throws IOException {
		// Java evaluates the left call first, so the first byte lands high; for example, bytes
		// 0x12 then 0x34 give 0x1234.
		return readShort() << 8 | readShort();
	}

	@Override
	public short readShort() throws IOException {
		int b = is.read();
		if (b == -1) {
			throw new DefaultImageHeaderParser.Reader.EndOfFileException();
		}
		// Holds one unsigned byte, 0 to 255.
		return (short) b;
	}

	@Override
	public int read(int count, byte[] bytes) throws IOException {
		int toRead = count;
		int read = 0;
		while (toRead > 0 && ((read = is.read(bytes, count - toRead, toRead)) != -1)) {
			toRead -= read;
		}

		// Throws only when nothing was read and the stream ended. For example, count 10 with 4
		// bytes left returns 4, and count 0 returns 0.
		if (count - toRead <= 0 && read == -1) {
			// We didn't manage to read anything and we're at EOF.
			throw new DefaultImageHeaderParser.Reader.EndOfFileException();
		}

		return count - toRead;
	}

	/**
	 * Clears the field, so the caller owns the stream and this reader must not be used afterwards.
	 */
	public InputStream releaseStream() {
		InputStream toReturn = is;
		is = null;
		return toReturn;
	}

	@Override
	public long skip(long total) throws IOException {
		if (total < 0) {
			return 0;
		}

		long toSkip = total;
		while (toSkip > 0) {
			long skipped = is.skip(toSkip);
			// When skip makes no progress, a single read tells end of stream apart from a stall. A
			// successful read counts as one skipped byte.
			if (skipped <= 0) {
				if (is.read() == -1) {
					// EOF
					break;
				} else {
					skipped = 1;
				}
			}
			toSkip -= skipped;
		}
		return total - toSkip;
	}

	/**
	 * Leaves is null until a stream is assigned.
	 */
	public StreamHeaderReader() {}

}
