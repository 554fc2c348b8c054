/*
 * Stores a fixed 24-byte binary record of two ints and two longs, written and read in the same
 * order through DataOutputStream and DataInputStream, which use big-endian byte order. write
 * deletes the file and then recreates it with the four fields. read parses the first 24 bytes and
 * ignores anything after them; a shorter file makes readInt or readLong throw EOFException. equals
 * and hashCode cover the same four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int versionMajor;
    public final int versionMinor;
    public final long timestampMillis;
    public final long lengthBytes;

    public FileHeader(int versionMajor, int versionMinor, long timestampMillis, long lengthBytes) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.timestampMillis = timestampMillis;
        this.lengthBytes = lengthBytes;
    }

    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // Java evaluates the arguments left to right, which matches the write order of major,
            // minor, timestamp, length.
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The boolean result is ignored; FileOutputStream truncates or creates the file in any
        // case.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.versionMajor);
            dataOutputStream.writeInt(this.versionMinor);
            dataOutputStream.writeLong(this.timestampMillis);
            dataOutputStream.writeLong(this.lengthBytes);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FileHeader)) {
            return false;
        }
        FileHeader fileHeader = (FileHeader) obj;
        // Compares the same four fields that hashCode hashes, so headers that are equal always
        // hash alike.
        return this.versionMinor == fileHeader.versionMinor && this.timestampMillis == fileHeader.timestampMillis && this.versionMajor == fileHeader.versionMajor && this.lengthBytes == fileHeader.lengthBytes;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.versionMinor), Long.valueOf(this.timestampMillis), Integer.valueOf(this.versionMajor), Long.valueOf(this.lengthBytes));
    }
}
