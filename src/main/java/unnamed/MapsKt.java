/*
 * Helpers that build and copy maps from rh2 pairs. Empty input gives hp0.a, a single entry gives
 * an immutable Collections.singletonMap, and larger input fills a LinkedHashMap presized by
 * mapCapacity, which keeps insertion order. getValueOrThrow turns a missing key into an exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt extends o61 {

    /**
     * With duplicate keys the later pair's value wins, while the key keeps the position of its
     * first occurrence.
     */
    public static Map mapOf(rh2... pairs) {
        boolean notEmpty = pairs.length > 0;
        if (notEmpty) {
            LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
            for (rh2 pair : pairs) {
                result.put(pair.a, pair.b);
            }
            return result;
        }
        return hp0.a;
    }

    public static Map toMap(ArrayList pairs) {
        int pairsCount = pairs.size();
        if (pairsCount == 0) {
            return hp0.a;
        }
        if (pairsCount == 1) {
            rh2 singlePair = (rh2) pairs.get(0);
            singlePair.getClass();
            Map mapResult = Collections.singletonMap(singlePair.a, singlePair.b);
            mapResult.getClass();
            return mapResult;
        }
        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(pairs.size()));
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            rh2 pair = (rh2) iterator.next();
            result.put(pair.a, pair.b);
        }
        return result;
    }

    /**
     * Sizes the table so expectedSize entries stay under HashMap's 0.75 load factor. For example,
     * 10 gives (int)(10 / 0.75 + 1) = 14 and 2 gives 3. From 2^30 upward the result is
     * Integer.MAX_VALUE, and negative input is returned unchanged.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Object getValueOrThrow(Map receiver, Object key) {
        receiver.getClass();
        boolean isMapWithDefault = receiver instanceof ey1;
        if (isMapWithDefault) {
            return ((ey1) receiver).a();
        }
        Object result = receiver.get(key);
        // A null from get is ambiguous, so containsKey separates a key mapped to null, which
        // returns null, from an absent key, which throws.
        boolean containsKey = result == null && !receiver.containsKey(key);
        if (containsKey) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return result;
    }

    public static Map copyToMap(Map receiver) {
        int receiverSize = receiver.size();
        if (receiverSize == 0) {
            return hp0.a;
        }
        if (receiverSize != 1) {
            return new LinkedHashMap(receiver);
        }
        Map.Entry singleEntry = (Map.Entry) receiver.entrySet().iterator().next();
        Map singleMap = Collections.singletonMap(singleEntry.getKey(), singleEntry.getValue());
        singleMap.getClass();
        return singleMap;
    }
}
