/*
 * Applies a set of display-option bits to an appcompat Toolbar. setDisplayOptions XORs the old and
 * new flags and updates only the parts whose bit changed: bit 4 the navigation icon and its
 * description, bits 1 and 2 the logo, bit 8 the title and subtitle, and bit 16 the custom view.
 * updateLogo and updateNavDescription read the stored options, so displayOptions is written before
 * either runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate implements ToolbarDecor {

    public Toolbar toolbar;
    public ToolbarMenuPresenter actionMenuPresenter;
    public int displayOptions;
    public Drawable defaultIcon;
    public Drawable logo;
    public CharSequence subtitle;
    public View customView;
    public Drawable navIcon;
    public CharSequence title;
    public boolean titleSet;
    public int navDescriptionRes;
    public Drawable defaultNavIcon;
    public CharSequence navDescription;
    public Window.Callback windowCallback;
    public boolean navDescriptionSet;

    public final void setDisplayOptions(int i) {
        Drawable drawable;
        Toolbar toolbar = this.toolbar;
        int i2 = this.displayOptions;
        // For example, going from old 12 to new 6 gives 10, so bits 2 and 8 changed: the logo is
        // refreshed and the title and subtitle are cleared.
        int i3 = i ^ i2;
        this.displayOptions = i;
        if (i3 == 0) {
            // When no bit changed, nothing on the toolbar is touched.
            return;
        }
        if ((i3 & 4) != 0) {
            if ((i & 4) != 0) {
                updateNavDescription();
            }
            if ((this.displayOptions & 4) != 0) {
                drawable = this.navIcon;
                if (drawable == null) {
                    // With no explicit navigation icon, the default one is shown.
                    drawable = this.defaultNavIcon;
                }
            } else {
                drawable = null;
            }
            toolbar.setNavigationIcon(drawable);
        }
        if ((i3 & 3) != 0) {
            updateLogo();
        }
        if ((i3 & 8) != 0) {
            if ((i & 8) != 0) {
                toolbar.setTitle(this.title);
                toolbar.setSubtitle(this.subtitle);
            } else {
                toolbar.setTitle(null);
                toolbar.setSubtitle(null);
            }
        }
        if ((i3 & 16) != 0) {
            View view = this.customView;
            if (view != null) {
                // The view is added or removed only when bit 16 flips, so this path never adds the
                // same view twice in a row.
                if ((i & 16) != 0) {
                    toolbar.addView(view);
                } else {
                    toolbar.removeView(view);
                }
            }
        }
    }

    public final void updateNavDescription() {
        if ((this.displayOptions & 4) != 0) {
            // A null or empty description falls back to the resource id.
            if (TextUtils.isEmpty(this.navDescription)) {
                this.toolbar.setNavigationContentDescription(this.navDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable = null;
        // The logo is shown only with bit 2 set; bit 1 also set prefers logo over defaultIcon, and
        // otherwise defaultIcon is used.
        if ((this.displayOptions & 2) != 0) {
            if ((this.displayOptions & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.defaultIcon;
                }
            } else {
                drawable = this.defaultIcon;
            }
        }
        this.toolbar.setLogo(drawable);
    }
}
