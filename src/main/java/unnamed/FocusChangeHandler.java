/*
 * Reacts to focus gain and loss by switching on a mode byte; each constructor fills target, value
 * and data with objects whose meaning depends on that mode. In mode 0, focus sets the given colour
 * on a card row's play icon and text, and blur sets the secondary text colour. Every mode other
 * than 0 and 3 treats target as a ProfileSettingsFragment. There, focus cancels queued work on the
 * fragment's main handler and loads the focused scheme's preview, and blur queues a delayed
 * runnable on that same handler.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.core.content.ContextCompat;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.ContentCardMainRow;
import ua.lormelor.common.models.ColorScheme;

/**
 * One listener class with three behaviours, fixed by the constructor. Mode 0 tints a content card
 * row, mode 1 drives a colour-scheme preview in profile settings, and mode 3 marks a TVOD price
 * view's card selected while it has focus.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Chosen at construction: the typed constructors fix 0 or 1, and the generic one takes any
     * byte.
     */
    public final byte mode;
    public final Object target;
    /**
     * Colour int in mode 0, index into the scheme list in mode 1, and 0 from the generic
     * constructor.
     */
    public final int value;
    /**
     * LinearLayout in mode 0, used only for its Context; the ColorScheme list in mode 1; null
     * otherwise.
     */
    public final Object data;

    public FocusChangeHandler(ProfileSettingsFragment profileSettingsFragment, List list, int i) {
        this.mode = (byte) 1;
        this.target = profileSettingsFragment;
        this.data = list;
        this.value = i;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        byte mode = this.mode;
        int value = this.value;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                ContentCardMainRow contentCardMainRow = (ContentCardMainRow) target;
                LinearLayout linearLayout = (LinearLayout) data;
                if (hasFocus) {
                    ((ImageView) contentCardMainRow.viewHolder.icPlay).setColorFilter(value);
                    ((TextView) contentCardMainRow.viewHolder.textPlay).setTextColor(value);
                    return;
                }
                ((ImageView) contentCardMainRow.viewHolder.icPlay).setColorFilter(ContextCompat.getColor(linearLayout.getContext(), R.color.colorTextSecondary));
                ((TextView) contentCardMainRow.viewHolder.textPlay).setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.colorTextSecondary));
                return;
            case 3:
                ((TvodPriceView) target).binding.container.setSelected(hasFocus);
                return;
            // Every mode besides 0 and 3 lands here, so target must be a ProfileSettingsFragment
            // or the cast throws.
            default:
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) target;
                Handler handler = profileSettingsFragment.mainHandler;
                List list = (List) data;
                if (hasFocus) {
                    ColorScheme colorScheme = (ColorScheme) list.get(value);
                    // Drops a delayed runnable left by an earlier blur, so it cannot fire after
                    // focus returns to a scheme.
                    handler.removeCallbacksAndMessages(null);
                    ChannelHolder channelHolder = profileSettingsFragment.binding;
                    // Throws NullPointerException if binding is null, before the fade or the load
                    // begins.
                    channelHolder.getClass();
                    AppUtils2.fadeIn(channelHolder.previewCard, 250L);
                    RequestBuilder request = Glide.with(profileSettingsFragment.requireContext()).asBitmap().load(colorScheme.getPreview());
                    ChannelLoadCallback channelLoadCallback = new ChannelLoadCallback(profileSettingsFragment, (byte) 0);
                    request.into(channelLoadCallback);
                    return;
                }
                // Clearing first keeps at most one runnable queued from here; the 200 ms delay
                // lets the next focused scheme cancel it before it runs.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new DispatchRunnable2(profileSettingsFragment, (byte) 24), 200L);
                return;
        }
    }

    public FocusChangeHandler(ContentCardMainRow contentCardMainRow, int i, LinearLayout linearLayout) {
        this.mode = (byte) 0;
        this.target = contentCardMainRow;
        this.value = i;
        this.data = linearLayout;
    }

    /**
     * Leaves value at 0 and data null, so it suits modes that read only target, such as 3.
     */
    public FocusChangeHandler(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
        this.value = 0;
        this.data = null;
    }
}
