/*
 * Base for SQL writers, plus a set of static helpers. executeWrite prepares getSql on a
 * connection, has the subclass bind a value, and steps once. The helpers cover ASCII case
 * conversion and comparison, directional focus geometry over Rects, RecyclerView scrollbar
 * metrics, hash-capacity sizing, argument checks, a sparse int-keyed lookup and a file path under
 * the app's files directory. The focus helpers share one direction encoding (17, 33, 66, 130); for
 * any other value they log through Logger2 and return false or 0. Subclasses supply onPrepare,
 * bindStatement, handleIntent and getSql.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class AbstractSqlWriter implements Extractor {
    public static volatile Color primaryHandler;
    public static volatile Color secondaryHandler;
    public static volatile Color tertiaryHandler;
    public static volatile Color quaternaryHandler;
    public static volatile Color quinaryHandler;
    public static ExecutorService executor;
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public static final Object LOCK = new Object();
    public static final Key SECURITY_LEVEL_ATTR = new Key("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final Key CLIENT_EAG_ATTRS_KEY = new Key("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    /**
     * Sentinel held in IntObjectMap values; lookup treats a key whose value is this object as
     * missing and returns null.
     */
    public static final Object ABSENT_VALUE = new Object();

    public abstract void onPrepare();

    /**
     * Called by executeWrite with the freshly prepared statement and a non-null value, before the
     * single step.
     */
    public abstract void bindStatement(SqliteStatement sqliteStatement, Object obj);

    public abstract void handleIntent(Intent intent);

    /**
     * Fetched anew on every executeWrite call and prepared on the given connection.
     */
    public abstract String getSql();

    /**
     * Maps code 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to MULTIPLY, 15 to SCREEN and 16 to
     * ADD; any other code returns the caller's fallback mode unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i != 3) {
            if (i != 5) {
                if (i != 9) {
                    switch (i) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return mode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        // Scans for the first ASCII uppercase letter; if there is none, the original string
        // instance is returned and no copy is made.
        for (int i = 0; i < length; i++) {
            if (isAsciiUpper(str.charAt(i))) {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (isAsciiUpper(c)) {
                        // Flipping bit 0x20 turns A–Z into a–z, e.g. 'B' (0x42) becomes 'b'
                        // (0x62); characters before index i hold no ASCII uppercase, and non-ASCII
                        // characters are left alone.
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirror of toLowerAscii: it returns the same instance when no a–z is present; otherwise it
     * copies from the first lowercase letter on and flips bit 0x20, so 'q' becomes 'Q'.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public void executeWrite(QueryConnection connection, Object val) {
        // A null value writes nothing and never touches the connection.
        if (val == null) {
            return;
        }
        SqliteStatement prepare = connection.prepare(getSql());
        try {
            // A throwable from binding or stepping is rethrown after the statement is closed with
            // it attached; the success path closes the statement below with no cause.
            bindStatement(prepare, val);
            prepare.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the statement, attaching the failure that ended the write.
                MiscUtilsKt.closeFinally(prepare, th);
            }
        }
        MiscUtilsKt.closeFinally(prepare, null);
    }

    // Tells whether rect2 beats other as the next focus target from rect in direction i.
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect other) {
        // rect2 can win only when it lies in the source's beam and other does not, so both are
        // tested against the same beam.
        boolean isOverlappingInDirection = isOverlappingInDirection(i, rect, rect2);
        if (!isOverlappingInDirection(i, rect, other) && isOverlappingInDirection) {
            // If other has not fully cleared the source in direction i, rect2 wins outright. For
            // 17 (left), that means the source's left edge is still left of other's right edge.
            if (i != 17) {
                if (i != 33) {
                    if (i != 66) {
                        if (i != 130) {
                            Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            return false;
                        }
                        if (rect.bottom > other.top) {
                            return true;
                        }
                    } else if (rect.right > other.left) {
                        return true;
                    }
                } else if (rect.top < other.bottom) {
                    return true;
                }
            } else if (rect.left < other.right) {
                return true;
            }
            // Horizontal moves (17 and 66) end here with rect2 winning. Vertical moves (33 and
            // 130) go on to compare rect2's gap with the distance to other's far edge.
            if (i != 17 && i != 66) {
                int distanceInDirection = distanceInDirection(i, rect, rect2);
                int farEdge;
                int nearEdge;
                if (i != 17) {
                    if (i != 33) {
                        if (i != 66) {
                            if (i != 130) {
                                Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                                return false;
                            }
                            farEdge = other.bottom;
                            nearEdge = rect.bottom;
                        } else {
                            farEdge = other.right;
                            nearEdge = rect.right;
                        }
                    } else {
                        farEdge = rect.top;
                        nearEdge = other.top;
                    }
                } else {
                    farEdge = rect.left;
                    nearEdge = other.left;
                }
                // The far-edge distance is floored at 1. Example for 33: source top 100 and rect2
                // bottom 80 give a gap of 20; other top 50 gives a far-edge distance of 50, and
                // since 20 < 50, rect2 wins.
                if (distanceInDirection >= Math.max(1, farEdge - nearEdge)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Tests overlap with the beam rect casts in direction i. It compares vertical extents for 17
     * and 66 and horizontal extents for 33 and 130, and touching edges count as overlap.
     */
    public static boolean isOverlappingInDirection(int i, Rect rect, Rect rect2) {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                    }
                    return rect2.right >= rect.left && rect2.left <= rect.right;
                }
                return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
            }
            return rect2.right >= rect.left && rect2.left <= rect.right;
        }
        return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
    }

    /**
     * Gap from the source's leading edge to rect2's facing edge: rect.left minus rect2.right for
     * 17, rect.top minus rect2.bottom for 33, rect2.left minus rect.right for 66, and rect2.top
     * minus rect.bottom for 130.
     */
    public static int distanceInDirection(int i, Rect rect, Rect rect2) {
        int start;
        int end;
        if (i == 17) {
            start = rect.left;
            end = rect2.right;
        } else if (i == 33) {
            start = rect.top;
            end = rect2.bottom;
        } else if (i != 66) {
            if (i != 130) {
                Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
            }
            start = rect2.top;
            end = rect.bottom;
        } else {
            start = rect2.left;
            end = rect.right;
        }
        // An overlapping or trailing rect2 gives a negative difference, which is clamped to 0;
        // e.g. moving 17 from left 100 to a rect whose right is 60 gives 40.
        return Math.max(0, start - end);
    }

    /**
     * Distance between centers on the minor axis: vertical centers for 17 and 66, horizontal
     * centers for 33 and 130, with integer halving. Example: tops 0 and 30 with heights 100 and 40
     * both center at 50, giving 0.
     */
    public static int centerDistanceInDirection(int i, Rect rect, Rect rect2) {
        int i2;
        int width;
        if (i != 17 && i != 66) {
            if (i != 33 && i != 130) {
                Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
            }
            i2 = rect.left + (rect.width() / 2);
            width = rect2.width() / 2;
            width += rect2.left;
            return Math.abs(i2 - width);
        }
        i2 = rect.top + (rect.height() / 2);
        width = rect2.height() / 2;
        width += rect2.top;
        return Math.abs(i2 - width);
    }

    /**
     * Capacity that keeps expectedSize entries under a 0.75 load factor. Sizes below 3 go through
     * ApiErrorUtils.checkNonNegative and get one extra slot, e.g. 2 gives 3. Below 2^30 the size
     * is divided by 0.75 and rounded up, e.g. 6 gives 8. Anything larger caps at
     * Integer.MAX_VALUE.
     */
    public static int hashCapacity(int expectedSize) {
        if (expectedSize < 3) {
            ApiErrorUtils.checkNonNegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        } else if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75d);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * These guards act only when their condition fails, and then they only forward to Logger2 or
     * Mutability; what happens next is decided there.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            Logger2.error(errorMessageTemplate);
        }
    }

    public static void checkNonNegative(int count) {
        if (count < 0) {
            Mutability.throwNegative();
        }
    }

    public static void checkNotNull(Object obj, String errorMessageTemplate) {
        if (obj == null) {
            Logger2.fail(errorMessageTemplate);
        }
    }

    /**
     * Accepts radixes 2 through 36 inclusive. Any other value is passed to Logger2.illegalArgument
     * with a formatted message and the range 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        Logger2.illegalArgument(Collections2.format(radix, "radix ", " was not in valid range "), new IntRange(2, 36, 1));
    }

    /**
     * A non-negative binary-search result over the first size keys is a hit. A miss and a slot
     * holding ABSENT_VALUE both give null, so a stored null looks the same as no entry.
     */
    public static final Object lookup(IntObjectMap intObjectMap, int i) {
        int[] keys = intObjectMap.keys;
        int binarySearch = CoroutineLauncher.binarySearch(intObjectMap.size, i, keys);
        if (binarySearch >= 0) {
            Object obj = intObjectMap.values[binarySearch];
            if (obj != ABSENT_VALUE) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Returns 0 when either item count is 0 or either boundary view is null. Without z it counts
     * the adapter positions spanned inclusively, e.g. positions 3 and 7 give 5. With z it returns
     * the pixel span from view's decorated start to view2's decorated end, capped at the helper's
     * total space.
     */
    public static int computeScrollOffset(ItemAdapter itemAdapter, OrientationHelper orientationHelper, View view, View view2, LayoutManager layoutManager, boolean z) {
        if (layoutManager.getItemCount() == 0 || itemAdapter.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1;
        }
        int span = orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view);
        return Math.min(orientationHelper.getTotalSpace(), span);
    }

    /**
     * Uses the same empty and null guard. The base is the number of items before the lower
     * boundary position, or with z2 the number after the higher one; e.g. 50 items and positions
     * 10..14 give 10, or 35 with z2.
     */
    public static int computeScrollExtent(ItemAdapter itemAdapter, OrientationHelper orientationHelper, View view, View view2, LayoutManager layoutManager, boolean z, boolean z2) {
        if (layoutManager.getItemCount() == 0 || itemAdapter.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int min = Math.min(LayoutManager.getPosition(view), LayoutManager.getPosition(view2));
        int max = Math.max(LayoutManager.getPosition(view), LayoutManager.getPosition(view2));
        int max2 = z2 ? Math.max(0, (itemAdapter.getItemCount() - max) - 1) : Math.max(0, min);
        // With z, the base is scaled by the average visible item size and shifted by how far view
        // starts above the padded start. Example: 500 px over 5 items gives 100 px per item, so 10
        // items with view starting 20 px above the padding give 1020.
        return !z ? max2 : Math.round(max2 * ((float) Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1)) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view)));
    }

    /**
     * Without z, the range is the adapter's item count. With z, it is that count times the average
     * visible item size in pixels, truncated; e.g. 500 px over 5 items with 50 items gives 5000.
     */
    public static int computeScrollRange(ItemAdapter itemAdapter, OrientationHelper orientationHelper, View view, View view2, LayoutManager layoutManager, boolean z) {
        if (layoutManager.getItemCount() == 0 || itemAdapter.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return itemAdapter.getItemCount();
        }
        return (int) ((float) (orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1) * itemAdapter.getItemCount());
    }

    /**
     * Resolves through the application context, so the result does not depend on which context is
     * passed; fileName "settings" gives filesDir/datastore/settings.
     */
    public static final File getDataStoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    /**
     * With z, characters also match after case folding; the extra lowercase comparison catches
     * pairs whose uppercase forms differ but whose lowercase forms agree.
     */
    public static final boolean charEquals(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * str must be non-null, and so must str2 unless it is the same instance. Equal characters
     * pass, and differing ones pass only when both are the same ASCII letter in different case.
     */
    public static boolean equalsIgnoreCaseAscii(String str, String str2) {
        int length = str.length();
        if (str != str2) {
            if (length == str2.length()) {
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    char charAt2 = str2.charAt(i);
                    if (charAt != charAt2) {
                        // Position in the alphabet, or a value of 26 or more for non-letters.
                        char letterIndex = (char) ((charAt | 0x20) - 97);
                        // Example: 'Q' and 'q' both give 16 and match, while '@' wraps to 0xFFFF
                        // and fails.
                        if (letterIndex >= 26 || letterIndex != (char) ((charAt2 | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Compares entry sets, so map class and iteration order do not matter; the same instance
     * short-circuits, and a non-Map is never equal.
     */
    public static boolean mapEquals(Map map, Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map map2 = (Map) obj;
            return map.entrySet().equals(map2.entrySet());
        }
        return false;
    }

    public static boolean isAsciiUpper(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * True for Java whitespace and for Unicode space separators, so both tab and no-break space
     * count.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Tells whether other lies toward direction i from rect. For 17, other's left edge must be
     * left of rect's, and rect must either extend past other's right edge or start at or beyond
     * it; the other directions mirror this. Example for 17: rect 100..200 and other 40..150 give
     * true.
     */
    public static boolean isPartiallyBeyond(int i, Rect rect, Rect other) {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        Logger2.error("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                    }
                    int top = rect.top;
                    int otherTop = other.top;
                    if ((top < otherTop || rect.bottom <= otherTop) && rect.bottom < other.bottom) {
                        return true;
                    }
                } else {
                    int left = rect.left;
                    int otherLeft = other.left;
                    if ((left < otherLeft || rect.right <= otherLeft) && rect.right < other.right) {
                        return true;
                    }
                }
            } else {
                int bottom = rect.bottom;
                int otherBottom = other.bottom;
                if ((bottom > otherBottom || rect.top >= otherBottom) && rect.top > other.top) {
                    return true;
                }
            }
        } else {
            int right = rect.right;
            int otherRight = other.right;
            if ((right > otherRight || rect.left >= otherRight) && rect.left > other.left) {
                return true;
            }
        }
        return false;
    }
}
