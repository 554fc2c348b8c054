/*
 * Read-only view of an ordered locale list: indexed access, size, emptiness, the backing list
 * object and its language tags.
 */
package unnamed;

import java.util.Locale;

public interface LocaleSequence {
    Locale get(int index);

    Object getLocaleList();

    boolean isEmpty();

    int size();

    String getLanguageTags();
}
