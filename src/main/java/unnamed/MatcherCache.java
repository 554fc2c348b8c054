package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * With accessOrder true, the entry evicted is the least recently used pattern.
 */
public final class MatcherCache extends LinkedHashMap {

    public static final int ZERO = 0;

    /** Selects the size limit: 0 keeps at most 4 entries, any other value 32 **/
    public final byte kind;

    /**
     * Creates a cache instance
     * @param initialCapacity Initial capacity
     * @param loadFactor Load factor
     * @param accessOrder Whether entries are kept in access order
     * @param kind The kind of cache
     */
    public MatcherCache(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    public Matcher getMatcher(Pattern pattern, String input) {
        // Matchers are shared: the next call for the same pattern resets the returned matcher with
        // new input.
        Matcher matcher = (Matcher)super.get(pattern);
        if (matcher == null) {
            Matcher newMatcher = pattern.matcher(input);
            super.put(pattern, newMatcher);
            return newMatcher;
        } else {
            matcher.reset(input);
            return matcher;
        }
    }

    /**
     * This runs after each put, so the size exceeds the limit by one before the eldest is dropped.
     * With kind 0, a fifth entry evicts the eldest.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (kind) {
            case 0:
                return size() > 4;
            default:
                return size() > 32;
        }
    }
}
