/*
 * Presents an android.os.LocaleList through the LocaleSequence interface. The constructor converts
 * its argument with LocaleListHelper.asLocaleList. getLanguageTags calls the platform list
 * directly, while indexing, size, emptiness, hashing and toString go through LocaleListHelper with
 * the stored list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleSequence {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = LocaleListHelper.asLocaleList(obj);
    }

    @Override
    public final String getLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the underlying list, so any LocaleSequence whose getLocaleList
        // returns an equal LocaleList matches, not just another wrapper.
        return obj instanceof LocaleSequence
                && this.localeList.equals(((LocaleSequence) obj).getLocaleList());
    }

    @Override
    public final Locale get(int i) {
        return LocaleListHelper.getLocale(this.localeList, i);
    }

    @Override
    public final int hashCode() {
        return LocaleListHelper.hashCodeOf(this.localeList);
    }

    @Override
    public final boolean isEmpty() {
        return LocaleListHelper.isEmpty(this.localeList);
    }

    @Override
    public final int size() {
        return LocaleListHelper.size(this.localeList);
    }

    @Override
    public final String toString() {
        return LocaleListHelper.toStringOf(this.localeList);
    }
}
