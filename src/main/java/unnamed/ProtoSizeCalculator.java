/*
 * Computes the encoded byte size of one protobuf map entry, with the key as field 1 and the value
 * as field 2. The field types come from a CardIconsBinding. The constructor builds that binding
 * from a key type, a value type and an encoding, while computeFieldSize is static and takes a
 * binding explicitly. Each field contributes its tag size plus its payload size, and the entry
 * size is the sum of both fields.
 */
package unnamed;

public final class ProtoSizeCalculator {

    /**
     * Built once per key and value type pair. computeFieldSize reads its keyType and valueType.
     */
    public final CardIconsBinding encoder;

    public ProtoSizeCalculator(ProtoFieldType keyType, ProtoFieldType valueType, Encoding encoding) {
        this.encoder = new CardIconsBinding(keyType, valueType, encoding, (byte) 16);
    }

    public static int computeFieldSize(CardIconsBinding mapEncoder, Object key, Object value) {
        ProtoFieldType keyType = (ProtoFieldType) mapEncoder.keyType;
        int defaultTag = WireTags.DEFAULT_TAG;
        // Starts at 1 because the boolean value case leaves it unchanged as its one-byte size.
        int valueSize = 1;
        // Tag size for field 1. It is doubled for a group key, because a group is written with
        // both a start tag and an end tag.
        int keyTagSize = WireSizes.tagSize(1);
        ProtoFieldType group = ProtoFieldType.GROUP;
        if (keyType == group) {
            keyTagSize *= 2;
        }
        int keySize;
        int keyLength;
        int keyPrefix;
        // The switch keys on the ordinal, so reordering ProtoFieldType would change which size
        // rule each type gets. Fixed-width kinds take 4 or 8 bytes, varint kinds depend on the
        // value, and length-delimited kinds add a varint length prefix.
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                keySize = 8;
                break;
            case 1:
                ((Float) key).getClass();
                keySize = 4;
                break;
            case 2:
                keySize = WireSizes.varint64Size((Long) key);
                break;
            case 3:
                keySize = WireSizes.varint64Size((Long) key);
                break;
            // The Integer is widened to long before sizing, so a negative key such as -1 takes the
            // full 10-byte varint.
            case 4:
                keySize = WireSizes.varint64Size(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                keySize = 1;
                break;
            // A ByteBlock is sized as a varint length prefix plus its bytes. Otherwise the key
            // must be a String, and utf8Size gives its size.
            case 8:
                if (key instanceof ByteBlock) {
                    keyLength = ((ByteBlock) key).size();
                    keyPrefix = WireSizes.varint32Size(keyLength);
                    keySize = keyLength + keyPrefix;
                    break;
                }
                keySize = WireSizes.utf8Size((String) key);
                break;
            // Case 9 uses the result of a(null) as it is. Case 10 adds a varint prefix for that
            // length.
            case 9:
                keySize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
                break;
            case 10:
                keyLength = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key)
                        .a(null);
                keyPrefix = WireSizes.varint32Size(keyLength);
                keySize = keyLength + keyPrefix;
                break;
            // Raw bytes may come as a ByteBlock or a byte[]. For example, a 300-byte array needs a
            // 2-byte prefix, because 300 takes two 7-bit groups, so the key is 302 bytes.
            case 11:
                if (key instanceof ByteBlock) {
                    keyLength = ((ByteBlock) key).size();
                    keyPrefix = WireSizes.varint32Size(keyLength);
                    keySize = keyLength + keyPrefix;
                    break;
                }
                keyLength = ((byte[]) key).length;
                keyPrefix = WireSizes.varint32Size(keyLength);
                keySize = keyLength + keyPrefix;
                break;
            case 12:
                keySize = WireSizes.varint32Size((Integer) key);
                break;
            case 13:
                keySize = WireSizes.varint64Size(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize = 8;
                break;
            // ZigZag mapping: (n >> 31) ^ (n << 1) turns -1 into 1 and 1 into 2, so small negative
            // numbers stay one byte long.
            case 16: {
                int intValue = (Integer) key;
                keySize = WireSizes.varint32Size(intValue >> 31 ^ intValue << 1);
                break;
            }
            // The 64-bit form of the same ZigZag mapping, shifting by 63.
            case 17: {
                long longValue = (Long) key;
                keySize = WireSizes.varint64Size(longValue >> 63 ^ longValue << 1);
                break;
            }
            // An unmatched ordinal is reported and makes the size of the whole entry 0.
            default:
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keyEntrySize = keySize + keyTagSize;
        ProtoFieldType valueType = (ProtoFieldType) mapEncoder.valueType;
        // Tag size for field 2, doubled for a group value in the same way as for the key.
        int valueTagSize = WireSizes.tagSize(2);
        if (valueType == group) {
            valueTagSize *= 2;
        }
        int valueLength;
        int valuePrefix;
        // The value is sized with the same per-type rules as the key.
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
                valueSize = WireSizes.varint64Size((Long) value);
                break;
            case 3:
                valueSize = WireSizes.varint64Size((Long) value);
                break;
            case 4:
                valueSize = WireSizes.varint64Size(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                // valueSize keeps its initial 1
                ((Boolean) value).getClass();
                break;
            case 8:
                if (value instanceof ByteBlock) {
                    valueLength = ((ByteBlock) value).size();
                    valuePrefix = WireSizes.varint32Size(valueLength);
                    valueSize = valuePrefix + valueLength;
                    break;
                }
                valueSize = WireSizes.utf8Size((String) value);
                break;
            case 9:
                valueSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
                break;
            case 10:
                valueLength = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value)
                        .a(null);
                valuePrefix = WireSizes.varint32Size(valueLength);
                valueSize = valuePrefix + valueLength;
                break;
            case 11:
                if (value instanceof ByteBlock) {
                    valueLength = ((ByteBlock) value).size();
                    valuePrefix = WireSizes.varint32Size(valueLength);
                    valueSize = valuePrefix + valueLength;
                    break;
                }
                valueLength = ((byte[]) value).length;
                valuePrefix = WireSizes.varint32Size(valueLength);
                valueSize = valuePrefix + valueLength;
                break;
            case 12:
                valueSize = WireSizes.varint32Size((Integer) value);
                break;
            case 13:
                valueSize = WireSizes.varint64Size(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16: {
                int intValue = (Integer) value;
                valueSize = WireSizes.varint32Size(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                long longValue = (Long) value;
                valueSize = WireSizes.varint64Size(longValue >> 63 ^ longValue << 1);
                break;
            }
            default:
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Worked example: if each tag takes one byte, an 8-byte fixed key and a boolean value give
        // 1 + 8 + 1 + 1 = 11.
        return valueSize + valueTagSize + keyEntrySize;
    }
}
