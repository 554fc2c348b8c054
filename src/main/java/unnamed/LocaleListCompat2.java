/*
 * Wraps a locale-list backend chosen by platform level: API 24 and above get a platform
 * LocaleList, older levels get an array-backed list. equals, hashCode and toString all delegate to
 * that backend.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public final class LocaleListCompat2 {
    /**
     * Built through of() with no locales, so it goes through the same backend selection as every
     * other instance.
     */
    public static final LocaleListCompat2 EMPTY = of();
    public final LocaleListBackend impl;
    public LocaleListCompat2(LocaleListBackend impl) {
        super();
        this.impl = impl;
    }public static LocaleListCompat2 of(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new LocaleListCompat2(new PlatformLocaleList(CompatUtils.createLocaleList(locales)));
        }
        return new LocaleListCompat2(new ArrayLocaleList(locales));
    }

    public static LocaleListCompat2 forLanguageTags(String tags) {
        // Null and empty input both return the shared EMPTY instance rather than a new list.
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        // The limit -1 keeps trailing empty parts, so "en,fr," gives three parts; parts are not
        // trimmed, so "en, fr" passes " fr" with its leading space.
        String[] parts = tags.split(",", -1);
        int length = parts.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++) {
            locales[i] = Locale.forLanguageTag(parts[i]);
        }
        return of(locales);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat2) && this.impl.equals(((LocaleListCompat2) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
