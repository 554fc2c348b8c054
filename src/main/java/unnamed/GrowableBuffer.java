/*
 * A multipurpose holder whose meaning depends on which constructor built it. Its untyped data
 * field and int size act as one of several pairs: a growable long or char array with a fill count,
 * a lazily fetched codec array with a MediaCodecList kind, flag bits that steer which
 * transport-stream reader is made, a 1-indexed HeapNode min-heap with its last index, or a
 * ByteStream scratch buffer with a running byte total. Each method casts data straight to the type
 * it expects. Callers must use only the methods that match how the instance was built, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GrowableBuffer implements Recyclable, BitmapPool {

    /**
     * Picks the toString format (2 for char text, 10 for brands). In the int constructor it also
     * decides whether a long array is allocated.
     */
    public byte type;

    /**
     * Backing storage that each method casts to its own type. Some constructors leave it null
     * until first use.
     */
    public Object data;
    /**
     * Holds a fill count, flag bits, the MediaCodecList kind, the last heap index, or the total of
     * bytes read. Which one depends on the mode.
     */
    public int size;

    public GrowableBuffer(Object data, int size, byte type) {
        this.type = type;
        this.data = data;
        this.size = size;
    }

    /**
     * Sets only the type. Data stays null and size stays zero, and the boolean only tells this
     * overload apart from the others.
     */
    public GrowableBuffer(byte param, boolean _no_use) {
        type = param;
    }

    /**
     * Type 7 stores size unchanged and allocates nothing, so the ValueHolder constructor can fill
     * data afterwards. Any other type allocates a long array with that capacity and a count of
     * zero.
     */
    public GrowableBuffer(int size, byte extra) {
        this.type = extra;
        switch (extra) {
            case 7:
                this.size = size;
                return;
            default:
                this.data = new long[size];
        }
    }

    public static void deleteDatabaseFile(String databaseName) {
        // In-memory databases and blank names have no file to delete, so they return early. A
        // failed delete is logged rather than thrown.
        if (databaseName.equalsIgnoreCase(":memory:") || databaseName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + databaseName);
        try {
            SQLiteDatabase.deleteDatabase(new File(databaseName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    public void appendLong(long value) {
        int len = this.size;
        long[] arr = (long[]) this.data;
        // When the array is full its length doubles before the store. Example: size 4 with length
        // 4 grows to 8, and the value lands at index 4.
        if (len == arr.length) {
            arr = Arrays.copyOf(arr, len * 2);
            this.data = arr;
        }
        int i = this.size;
        this.size = i + 1;
        arr[i] = value;
    }

    public void appendLongs(long[] data) {
        int required = this.size + data.length;
        long[] arr = (long[]) this.data;
        if (required > arr.length) {
            // Grows to whichever is larger, double the length or the exact total, so a large batch
            // fits in one copy. Example: length 4, size 3, adding 10 longs gives max(8, 13) = 13.
            arr = Arrays.copyOf(arr, Math.max(arr.length * 2, required));
            this.data = arr;
        }
        System.arraycopy(data, 0, arr, this.size, data.length);
        this.size = required;
    }

    /**
     * Maps a stream type to a payload reader and returns null for unlisted types. Here size holds
     * flag bits that veto some readers: flag 2 removes types 15 and 17, flag 4 removes 27, and
     * flag 16 removes 134.
     */
    public PayloadReader createPayloadReader(int contentType, EsInfo esInfo) {
        String language = (String) esInfo.language;
        switch (contentType) {
            case 2:
            case 128:
                // Caption-based readers take the service formats from parseClosedCaptions. The
                // byte passed to CaptionReaderInput is 1 here and 0 for types 27 and 36.
                return new Aac(new CaptionReader(new CaptionReaderInput(parseClosedCaptions(esInfo), (byte) 1)));
            case 3:
            case 4:
                return new Aac(new Id3Reader(language, esInfo.getDescription()));
            case 15:
                return hasFlag(2) ? null : new Aac(new TsPesReader(esInfo.getDescription(), language, "video/mp2t", false));
            case 16:
                return new Aac(new SectionReaderWrapper(new CaptionReaderInput(parseClosedCaptions(esInfo), (byte) 1)));
            case 17:
                return hasFlag(2) ? null : new Aac(new MetadataReader(language, esInfo.getDescription()));
            case 21:
                return new Aac(new SectionsReader());
            case 27:
                if (hasFlag(4)) {
                    return null;
                }
                // Flags 1 and 8 are passed on to the reader as booleans.
                return new Aac(new SeiReader(new CaptionReaderInput(parseClosedCaptions(esInfo), (byte) 0), hasFlag(1), hasFlag(8)));
            case 36:
                return new Aac(new Ac4Reader(new CaptionReaderInput(parseClosedCaptions(esInfo), (byte) 0)));
            case 45:
                return new Aac(new NullReader());
            case 89:
                return new Aac(new SectionsReader((List) esInfo.infoList));
            case 129:
            case 135:
                return new Aac(new AdtsReader(language, esInfo.getDescription(), "video/mp2t", (byte) 0));
            case 130:
                // Type 130 shares the reader of types 136 and 138 only when flag 64 is set.
                // Otherwise it yields null.
                if (!hasFlag(64)) {
                    return null;
                }
                // fall through
            case 136:
            case 138:
                return new Aac(new DvbSubtitleReader(language, esInfo.getDescription(), 4096));
            case 134:
                // Type 134, like 257, returns a SectionPayloadReader directly rather than wrapping
                // it in Aac.
                return hasFlag(16) ? null : new SectionPayloadReader(new AuthManager("application/x-scte35"));
            case 139:
                return new Aac(new DvbSubtitleReader(language, esInfo.getDescription(), 5408));
            case 172:
                return new Aac(new AdtsReader(language, esInfo.getDescription(), "video/mp2t", (byte) 1));
            case 257:
                return new SectionPayloadReader(new AuthManager("application/vnd.dvb.ait"));
            default:
                return null;
        }
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i2) {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[]) this.data;
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(this.size).getCodecInfos();
            this.data = codecInfos;
        }
        return codecInfos[i2];
    }

    /**
     * Grows only when the array is not strictly longer than the sum of the two arguments. The new
     * length is that sum or double requiredCapacity, whichever is larger. Example from
     * appendString: size 10 plus 6 chars needs 16, length 16 is not greater, so the array grows to
     * max(16, 20) = 20.
     */
    public void ensureCharCapacity(int requiredCapacity, int currentLength) {
        int newLength = requiredCapacity + currentLength;
        char[] chars = (char[]) this.data;
        if (chars.length > newLength) return;
        int doubledLength = requiredCapacity * 2;
        if (newLength < doubledLength) {
            newLength = doubledLength;
        }
        this.data = Arrays.copyOf(chars, newLength);
    }

    /**
     * True if any bit of the given mask is set in size.
     */
    public boolean hasFlag(int flag) {
        return (this.size & flag) != 0;
    }

    /**
     * With flag 32 set, returns the list held in data without parsing. Otherwise it walks
     * descriptors, each a tag byte then a length byte. Each tag 134 descriptor builds a fresh list
     * with one caption format per service, so a later one replaces an earlier one. If no tag 134
     * descriptor appears, the list in data is returned.
     */
    public List parseClosedCaptions(EsInfo esInfo) {
        String mimeType;
        List list = (List) this.data;
        if (hasFlag(32)) {
            return list;
        }
        ByteStream byteStream = new ByteStream((byte[]) esInfo.descriptorBytes);
        while (byteStream.bytesLeft() > 0) {
            int tag = byteStream.readUnsignedByte();
            // The end offset is computed before the body is read, so setPosition below skips any
            // body bytes that were not read, whatever the tag.
            int endPosition = byteStream.readUnsignedByte() + byteStream.position;
            if (tag == 134) {
                list = new ArrayList();
                // Only the low five bits give the count, so there are at most 31 services.
                int serviceCount = byteStream.readUnsignedByte() & 31;
                for (int i2 = 0; i2 < serviceCount; i2++) {
                    String serviceLanguage = byteStream.readString(3, StandardCharsets.UTF_8);
                    int serviceFlags = byteStream.readUnsignedByte();
                    boolean isCea708 = (serviceFlags & 128) != 0;
                    // The high bit marks CEA-708, whose channel is the low six bits. Otherwise the
                    // channel is fixed at 1 and the MIME type is CEA-608.
                    int accessibilityChannel = isCea708 ? serviceFlags & 63 : 1;
                    if (isCea708) {
                        mimeType = MimeUtil.normalizeMime("application/cea-708");
                    } else {
                        mimeType = MimeUtil.normalizeMime("application/cea-608");
                    }
                    // After the flag byte, one more byte is skipped. For CEA-708, bit 64 of the
                    // flag byte chooses the init data [1] over [0], and CEA-608 gets none.
                    byte extraFlags = (byte) byteStream.readUnsignedByte();
                    byteStream.skipBytes(1);
                    List initData = null;
                    if (isCea708) {
                        if ((extraFlags & 64) != 0) {
                            byte[] emptyBytes = ByteArrays.EMPTY;
                            initData = Collections.singletonList(new byte[]{1});
                        } else {
                            byte[] emptyBytes = ByteArrays.EMPTY;
                            initData = Collections.singletonList(new byte[]{0});
                        }
                    }
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = mimeType;
                    formatBuilder.language = serviceLanguage;
                    formatBuilder.accessibilityChannel = accessibilityChannel;
                    formatBuilder.initData = initData;
                    list.add(new androidx.media3.common.b(formatBuilder));
                }
            }
            byteStream.setPosition(endPosition);
        }
        return list;
    }

    /**
     * Indexes past the array end are ignored. Otherwise the value is stored and the index's bit is
     * set in size. Example: index 3 sets bit 8.
     */
    public void setIntAt(int index, int value) {
        int[] types = (int[]) this.data;
        if (index >= types.length) return;
        this.size = (1 << index) | this.size;
        types[index] = value;
    }

    public void appendString(String str) {
        // An empty string returns before any capacity check.
        if (str.length() == 0) {
            return;
        }
        ensureCharCapacity(this.size, str.length());
        // Data is read again after ensureCharCapacity because that call may have replaced the
        // array.
        char[] chars = (char[]) this.data;
        int size = this.size;
        str.getChars(0, str.length(), chars, size);
        this.size += str.length();
    }

    @Override
    public int getCodecCount() {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[]) this.data;
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(this.size).getCodecInfos();
            this.data = codecInfos;
        }
        return codecInfos.length;
    }

    public void recycle() {
        // Returns the char array to the shared Registry pool under its lock, but only if the
        // pooled total stays below BufferLimits.MAX_CAPACITY. Otherwise the array is dropped. The
        // getClass calls throw NullPointerException on a null registry or array.
        Registry registry = Registry.DEFAULT;
        char[] array = (char[]) this.data;
        registry.getClass();
        array.getClass();
        synchronized (registry) {
            int size = registry.count;
            if (array.length + size < BufferLimits.MAX_CAPACITY) {
                registry.count = size + array.length;
                registry.entries.addLast(array);
            }
        }
    }

    // Moves the node towards the root of the min-heap (ordered by key) until its parent is not larger.
    public void siftUp(int index, HeapNode node) {
        while (true) {
            // The heap is 1-indexed, so index 1 is the root and a parent index of 0 ends the
            // climb.
            int parentIdx = index >> 1;
            if (parentIdx == 0) {
                break;
            }
            HeapNode parent = ((HeapNode[]) this.data)[parentIdx];
            long parentKey = parent.key;
            // The node stops as soon as its key is not smaller than its parent's, so equal keys
            // never move past each other.
            if (Assertions.compareLong(0L, node.key - parentKey) <= 0) {
                break;
            }
            // The parent moves down into the hole and its stored index is kept in step, so
            // removeFromQueue can find it later.
            parent.index = index;
            ((HeapNode[]) this.data)[index] = parent;
            index = parentIdx;
        }
        ((HeapNode[]) this.data)[index] = node;
        node.index = index;
    }

    /**
     * Removes any node through its stored index, and an index of -1 reports a failed requirement.
     * The last node, at index size, fills the vacated slot. It then moves up if its key is smaller
     * than the removed key, moves down if larger, or stays put if equal.
     */
    public void removeFromQueue(HeapNode heapNode) {
        int nodeIdx = heapNode.index;
        if (nodeIdx == -1) {
            Logger2.fail("Failed requirement.");
            return;
        }
        int i = this.size;
        HeapNode lastNode = ((HeapNode[]) this.data)[i];
        lastNode.getClass();
        // The removed node's index is cleared and the heap is shrunk before sifting, so the sift
        // works within the new size.
        heapNode.index = -1;
        ((HeapNode[]) this.data)[i] = null;
        this.size = i - 1;
        // Removing the last node itself leaves no hole to fill.
        if (heapNode == lastNode) {
            return;
        }
        long keyDiff = heapNode.key;
        long keyDiff2 = lastNode.key - keyDiff;
        if (Assertions.compareLong(0L, keyDiff2) == 0) {
            ((HeapNode[]) this.data)[nodeIdx] = lastNode;
            lastNode.index = nodeIdx;
            return;
        }
        if (Assertions.compareLong(0L, keyDiff2) > 0) {
            siftUp(nodeIdx, lastNode);
            return;
        }
        // The moved node is larger than the removed one: sift it down.
        while (true) {
            int leftChildIdx = nodeIdx << 1;
            int rightChildIdx = leftChildIdx + 1;
            int currentSize = this.size;
            HeapNode currentSmallest;
            // With both children present, the one with the smaller key is picked, and the right
            // child wins ties. With only a left child, that child is used. With no children the
            // loop stops.
            if (rightChildIdx <= currentSize) {
                HeapNode leftNode = ((HeapNode[]) this.data)[leftChildIdx];
                leftNode.getClass();
                HeapNode rightNode = ((HeapNode[]) this.data)[rightChildIdx];
                rightNode.getClass();
                long leftKey = leftNode.key;
                currentSmallest = Assertions.compareLong(0L, rightNode.key - leftKey) >= 0 ? rightNode : leftNode;
            } else {
                if (leftChildIdx > currentSize) break;
                currentSmallest = ((HeapNode[]) this.data)[leftChildIdx];
                currentSmallest.getClass();
            }
            long smallestKey = currentSmallest.key;
            long lastKey = lastNode.key;
            // The loop stops once the smaller child's key is not less than the moved node's key.
            if (Assertions.compareLong(0L, smallestKey - lastKey) <= 0) break;
            // The child's old slot becomes the next hole.
            int targetIdx = currentSmallest.index;
            currentSmallest.index = nodeIdx;
            ((HeapNode[]) this.data)[nodeIdx] = currentSmallest;
            nodeIdx = targetIdx;
        }
        ((HeapNode[]) this.data)[nodeIdx] = lastNode;
        lastNode.index = nodeIdx;
    }

    public GrowableBuffer(int[] iArr, int i) {
        this.type = (byte) 10;
        this.size = i;
        // The array is cloned into a BrandList, so later changes to the caller's array do not
        // reach it. A null or empty array uses the shared BrandList.EMPTY, and size keeps the
        // major brand that toString prints.
        this.data = (iArr == null || iArr.length == 0) ? BrandList.EMPTY : new BrandList((int[]) iArr.clone(), iArr.length);
    }

    public GrowableBuffer(int intType, List data) {
        this.type = (byte) 1;
        // The int becomes size, so hasFlag and createPayloadReader read it as flag bits. The list
        // is what parseClosedCaptions returns when flag 32 is set or no tag 134 descriptor is
        // found.
        this.size = intType;
        this.data = data;
    }

    public GrowableBuffer(ValueHolder valueSource, int size) {
        // Goes through the type 7 path, which stores size without allocating, then keeps the
        // source for forwardBuffer.
        this(size, (byte) 7);
        this.data = valueSource;
    }

    public GrowableBuffer(boolean a2, boolean b2, boolean c2) {
        this.type = (byte) 5;
        // Size becomes 1 if any argument is true, otherwise 0.
        this.size = (a2 || b2 || c2) ? 1 : 0;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mime, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    public void forwardBuffer(SqlConnection sqlConnection, int bufferType, int flags) {
        ((ValueHolder) this.data).write(new WrapperSink(sqlConnection), bufferType, flags);
    }

    // Reads a variable-length integer whose byte count is given by the position of the first set bit.
    public long readVarLong(ExtractorInput input) {
        // Uses the ByteStream's own array as scratch space, which must hold up to 8 bytes. The
        // type 9 constructor provides exactly 8.
        ByteStream byteStream = (ByteStream) this.data;
        byte[] buffer = byteStream.data;
        int length = 0;
        input.readFully(buffer, 0, 1, false);
        int firstByte = byteStream.data[0] & 255;
        // A zero first byte has no length marker and returns Long.MIN_VALUE, and size is left
        // unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // Scans down from the top bit for the first set bit, and shift counts the extra bytes.
        // Example: 0x40 stops at marker 64 with shift 1, so the value is two bytes long.
        int marker = 128;
        int shift = 0;
        while ((firstByte & marker) == 0) {
            marker >>= 1;
            shift++;
        }
        // The marker bit is cleared and the remaining bits form the high part of the value.
        long result = firstByte & (marker ^ (-1));
        input.readFully(byteStream.data, 1, shift, false);
        // Each extra byte is shifted in big-endian. Example: 0x41 0x02 gives (1 << 8) + 2 = 258.
        while (length < shift) {
            byte[] bytes = byteStream.data;
            length++;
            result = (result << 8) + (bytes[length] & 255);
        }
        // Size accumulates the total number of bytes consumed across calls.
        this.size = shift + 1 + this.size;
        return result;
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        // Type 2 prints the filled chars. Type 10 prints the major brand held in size and each
        // compatible brand via Time.toDisplayString. Any other type uses the default form.
        switch (this.type) {
            case 2:
                return new String((char[]) this.data, 0, this.size);
            case 10:
                BrandList brands = (BrandList) this.data;
                int count = brands.size;
                ArrayList compatible = new ArrayList(count);
                for (int i = 0; i < count; ++i) {
                    compatible.add(Time.toDisplayString(brands.get(i)));
                }
                return "UnsupportedBrands{major=" + Time.toDisplayString(this.size) + ", compatible="
                        + compatible + "}";
            default:
                return super.toString();
        }
    }

    public GrowableBuffer(byte type) {
        this.type = type;
        // Type 9 gets an 8-byte ByteStream for readVarLong. Any other type gets an int array of 10
        // for setIntAt, and size starts at zero.
        switch (type) {
            case 9:
                this.data = new ByteStream(8);
                break;
            default:
                this.data = new int[10];
        }
    }
}
