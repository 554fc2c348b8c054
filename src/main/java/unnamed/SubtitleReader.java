/*
 * One class serves several roles chosen by the type byte, all sharing the items list. As a
 * LongIndexStore it keeps SubtitleBoxData entries sorted by startTime: put inserts an entry, get
 * returns the cues of the latest entry started at or before a time, and getPrevious, floorKey and
 * removeAt find or drop entries around a time. An end time of -9223372036854775807 counts as no
 * end. The other constructors and methods hold JSON cues, UTF-8 chunks of a string, key=value
 * strings, or factory and transcoder entries scanned by class.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubtitleReader implements LongIndexStore {
    public final byte type;
    public ArrayList items;

    /**
     * Every type except 8 starts with an empty list, type 1 with capacity 20; type 8 leaves items
     * null.
     */
    public SubtitleReader(byte b) {
        this.type = b;
        switch (b) {
            case 1:
                this.items = new ArrayList(20);
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 3:
                this.items = new ArrayList();
                return;
            case 4:
                this.items = new ArrayList();
                this.items = new ArrayList();
                return;
            case 6:
                this.items = new ArrayList();
                return;
            case 7:
                this.items = new ArrayList();
                return;
            case 8:
                return;
            case 9:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * indexAfter gives the first entry that starts after j, so the entry before it is the latest
     * one started at or before j, and only that entry is checked. With starts 0, 1000 and 3000 and
     * the second entry ending at 2000, j=1500 returns its cues and j=2500 returns the empty list.
     */
    @Override
    public final CueList get(long j) {
        ArrayList arrayList = this.items;
        int indexAfter = indexAfter(j);
        if (indexAfter == 0) {
            // reads CueList's static state before handing out the shared empty list
            CueListCursor cursor = CueList.DEFAULT_CURSOR;
            return ArrayCueList.EMPTY;
        }
        SubtitleBoxData entry = (SubtitleBoxData) arrayList.get(indexAfter - 1);
        long j2 = entry.endTime;
        if (j2 == -9223372036854775807L || j < j2) {
            return entry.cues;
        }
        CueListCursor cursor = CueList.DEFAULT_CURSOR;
        return ArrayCueList.EMPTY;
    }

    public final int indexAfter(long j) {
        ArrayList arrayList = this.items;
        for (int i = 0; i < arrayList.size(); i++) {
            if (j < ((SubtitleBoxData) arrayList.get(i)).startTime) {
                return i;
            }
        }
        return arrayList.size();
    }

    /**
     * The result says whether the new entry is active at j and is not hidden by a later-starting
     * entry that has already started by j. The backward walk inserts the entry after the last one
     * with an equal or earlier start, so equal starts keep arrival order. Example: with entries
     * starting at 0 and 500, a new start of 200 and j=600, the walk passes start 500, which is at
     * or before 600, so the result is false.
     */
    @Override
    public final boolean put(SubtitleBoxData entry, long j) {
        boolean z;
        ArrayList arrayList = this.items;
        long j2 = entry.startTime;
        l90.g(j2 != -9223372036854775807L);
        if (j2 > j) {
            z = false;
        } else {
            long j3 = entry.endTime;
            z = j3 == -9223372036854775807L || j < j3;
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (j2 >= ((SubtitleBoxData) arrayList.get(size)).startTime) {
                arrayList.add(size + 1, entry);
                return z;
            }
            if (((SubtitleBoxData) arrayList.get(size)).startTime <= j) {
                z = false;
            }
        }
        arrayList.add(0, entry);
        return z;
    }

    /**
     * Returns the next time after j at which the active entry changes. That is the first start if
     * j precedes all entries; otherwise the earlier of the previous entry's end (when set and
     * after j) and the next start, or the last entry's end. Long.MIN_VALUE means there is no
     * further change. With [0,2000] followed by an entry starting at 3000, j=1500 gives 2000 and
     * j=2500 gives 3000.
     */
    @Override
    public final long getPrevious(long j) {
        ArrayList arrayList = this.items;
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (j < ((SubtitleBoxData) arrayList.get(0)).startTime) {
            return ((SubtitleBoxData) arrayList.get(0)).startTime;
        }
        for (int i = 1; i < arrayList.size(); i++) {
            long j2 = ((SubtitleBoxData) arrayList.get(i)).startTime;
            if (j < j2) {
                long j3 = ((SubtitleBoxData) arrayList.get(i - 1)).endTime;
                if (j3 == -9223372036854775807L || j3 <= j || j3 >= j2) {
                    return j2;
                }
                return j3;
            }
        }
        long j4 = ((SubtitleBoxData) Checks.last(arrayList)).endTime;
        if (j4 != -9223372036854775807L && j < j4) {
            return j4;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    /**
     * Drops every entry before the latest one started at or before j, and drops that one too
     * unless it has no end or ends at or after j. With starts 0, 1000 and 3000, ends 500, 2000 and
     * none, and j=1500, only the first entry is removed.
     */
    @Override
    public final void removeAt(long j) {
        ArrayList arrayList = this.items;
        int indexAfter = indexAfter(j);
        if (indexAfter == 0) {
            return;
        }
        long j2 = ((SubtitleBoxData) arrayList.get(indexAfter - 1)).endTime;
        if (j2 == -9223372036854775807L || j2 >= j) {
            indexAfter--;
        }
        arrayList.subList(0, indexAfter).clear();
    }

    /**
     * Returns the latest time at or before j where the active entry changed, which is either a
     * start or an end already passed. It returns -9223372036854775807 when the list is empty or j
     * precedes it. With [0,2000] followed by an entry starting at 3000, j=1500 gives 0 and j=2500
     * gives 2000.
     */
    @Override
    public final long floorKey(long j) {
        ArrayList arrayList = this.items;
        if (arrayList.isEmpty() || j < ((SubtitleBoxData) arrayList.get(0)).startTime) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < arrayList.size(); i++) {
            long j2 = ((SubtitleBoxData) arrayList.get(i)).startTime;
            if (j == j2) {
                return j2;
            }
            if (j < j2) {
                SubtitleBoxData entry = (SubtitleBoxData) arrayList.get(i - 1);
                long j3 = entry.endTime;
                if (j3 == -9223372036854775807L || j3 > j) {
                    return entry.startTime;
                }
                return j3;
            }
        }
        SubtitleBoxData lastEntry = (SubtitleBoxData) Checks.last(arrayList);
        long j4 = lastEntry.endTime;
        if (j4 != -9223372036854775807L && j >= j4) {
            return j4;
        }
        return lastEntry.startTime;
    }

    /**
     * Non-object elements are skipped, and a null array leaves the list empty.
     */
    public SubtitleReader(JSONArray jSONArray) {
        this.type = (byte) 5;
        ArrayList list = new ArrayList();
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    list.add(new JsonCue(optJSONObject));
                }
            }
        }
        this.items = list;
    }

    /**
     * With type 3, toString shows these strings: addEntry(1, "a") followed by addEntry(2, "b")
     * prints [a=1, b=2].
     */
    public final void addEntry(Object obj, String str) {
        this.items.add(str + "=" + obj);
    }

    public final Factory getFactory(Class cls) {
        synchronized (this) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                FactoryEntry entry = (FactoryEntry) this.items.get(i);
                if (entry.modelClass.isAssignableFrom(cls)) {
                    return entry.factory;
                }
            }
            return null;
        }
    }

    /**
     * When cls is already a cls2, CompressorRef.typeSeven is returned without a lookup. Otherwise
     * the first entry whose field a is a supertype of cls and whose field b is a subtype of cls2
     * wins, and no match throws.
     */
    public final synchronized Transformer getTranscoder(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return CompressorRef.typeSeven;
        }
        for (Object obj : this.items) {
            tv3 entry = (tv3) obj;
            if (entry.a.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.b)) {
                return entry.c;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Lists the distinct b types of the same matches in registration order, or only cls2 when cls
     * already is one.
     */
    public final synchronized ArrayList getTranscodeTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (Object obj : this.items) {
                tv3 entry = (tv3) obj;
                if (entry.a.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.b)) {
                    if (!arrayList.contains(entry.b)) {
                        arrayList.add(entry.b);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Concatenates the byte-array chunks in order, which reverses the String constructor; a list
     * with no chunks gives an empty array.
     */
    public final byte[] toByteArray() {
        ArrayList arrayList = this.items;
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            i += ((byte[]) arrayList.get(i2)).length;
        }
        byte[] bArr = new byte[i];
        int i3 = 0;
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            System.arraycopy(arrayList.get(i4), 0, bArr, i3, ((byte[]) arrayList.get(i4)).length);
            i3 += ((byte[]) arrayList.get(i4)).length;
        }
        return bArr;
    }

    /**
     * Splits the UTF-8 bytes into 4095-byte chunks plus a shorter last one, so 10000 bytes give
     * chunks of 4095, 4095 and 1810. A chunk edge may fall inside a multibyte character, so only
     * the rejoined bytes decode correctly. An empty string gives no chunks.
     */
    public SubtitleReader(String str) {
        this.type = (byte) 4;
        this.items = new ArrayList();
        this.items = new ArrayList();
        try {
            byte[] bytes = str.getBytes("UTF-8");
            int length = bytes.length;
            if (length > 0) {
                int i = length % 4095;
                int i2 = length / 4095;
                if (i != 0) {
                    i2++;
                }
                for (int i3 = 0; i3 < i2; i3++) {
                    if (i3 == i2 - 1) {
                        byte[] bArr = new byte[(length - (i3 * 4095))];
                        System.arraycopy(bytes, i3 * 4095, bArr, 0, (length - (i3 * 4095)));
                        this.items.add(bArr);
                    } else {
                        byte[] bArr2 = new byte[4095];
                        System.arraycopy(bytes, i3 * 4095, bArr2, 0, 4095);
                        this.items.add(bArr2);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 3:
                return this.items.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads hours, minutes and seconds from fixed positions 0, 3 and 6, then parses everything
     * after index 9 as a plain integer and adds it as milliseconds. For example, 01:02:03.456
     * gives 3723456, but a fraction of .45 adds only 45. Non-numeric fields give -1, and a string
     * shorter than nine characters throws from substring.
     */
    public static long parseTimestamp(String str) {
        try {
            long time = Integer.parseInt(str.substring(0, 2)) * 3600000L
                    + Integer.parseInt(str.substring(3, 5)) * 60000L
                    + Integer.parseInt(str.substring(6, 8)) * 1000L;
            return time + Integer.parseInt(str.substring(9, str.length()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
