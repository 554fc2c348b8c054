/*
 * Immutable key that combines a ColorStateList, a Configuration and the hash of a theme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeKey(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
        this.colors = colors;
        this.configuration = configuration;
        int themeHash;
        // A null theme is stored as 0; only the hash is kept, so the Theme object itself is not
        // referenced afterwards.
        if (theme == null) {
            themeHash = 0;
        } else {
            themeHash = theme.hashCode();
        }

        this.themeHash = themeHash;
    }
}
