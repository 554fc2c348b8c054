/*
 * Contract for splitting a CharSequence, under a SplitInput, into an Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator split(SplitInput input, CharSequence toSplit);
}
