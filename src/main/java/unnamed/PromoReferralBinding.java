/*
 * Holds six loosely typed slots whose meaning depends on the constructor that filled them. They
 * can be the views of an inflated referral screen, groups of drawable ids used to pick tint lists,
 * or a player-period tracking state of a window, a list of period keys, single keys and a map from
 * key to timeline. The static helpers are independent of any instance. They build button and
 * rating-bar drawables and tints, and they match a player's current position against period keys.
 * updatePeriods and addPeriod work together: addPeriod reads the previous map from gladIcon while
 * updatePeriods builds the next one, and gladIcon is replaced only at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import java.util.Objects;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;

public final class PromoReferralBinding {
    /**
     * Declared as Object because each constructor stores different kinds of values here, and
     * callers cast back to the type their role expects.
     */
    public final Object root;
    public Object back;
    public Object gladIcon;
    public Object invitedGradient;
    public Object invitedList;
    public Object joinedTitle;

    // Drawable ids grouped by the tint they receive
    public PromoReferralBinding() {
        root = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        // getTintList scans back for colorControlNormal drawables, invitedList for
        // abc_tint_default and joinedTitle for abc_tint_btn_checkable.
        back = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        gladIcon = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        invitedGradient = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        invitedList = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        joinedTitle = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Linear scan for an exact match; an empty array returns false.
     */
    public static boolean containsId(int[] mPaidOutAppDialog, int res) {
        for (int i : mPaidOutAppDialog) {
            if (i == res) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a four-entry tint from a base colour. Disabled takes the disabled colorButtonNormal,
     * pressed and focused take colorControlHighlight composited over the base, and everything else
     * takes the base.
     */
    public static ColorStateList createButtonTint(int opportunityEventID, Context context) {
        int overview = ThemeColorUtils.getColor(R.attr.colorControlHighlight, context);
        int aredVoiceRepaly = ThemeColorUtils.getDisabledColor(R.attr.colorButtonNormal, context);
        int[] androidSupportV4PermissionStatInstall = new int[]{aredVoiceRepaly, ColorMixer.composite(overview, opportunityEventID), ColorMixer.composite(overview, opportunityEventID), opportunityEventID};
        // ColorStateList uses the first state spec that matches, so EMPTY_STATES must come last to
        // act as the fallback.
        return new ColorStateList(new int[][]{ThemeColorUtils.DISABLED_STATES, ThemeColorUtils.PRESSED_STATES, ThemeColorUtils.FOCUSED_STATES, ThemeColorUtils.EMPTY_STATES}, androidSupportV4PermissionStatInstall);
    }

    /**
     * Finds which period key describes where the player is now. The first match in input wins, and
     * the single fallback key is tried only afterwards.
     */
    public static PeriodKey findMatchingPeriod(PlayerHandle videoId, FixedList input, PeriodKey mPlayPrice, TimelineWindow player) {
        PlayerController client = (PlayerController) videoId;
        MediaTimeline exected = client.getTimeline();
        int scrollY = client.getPeriodIndex();
        // An empty timeline gives a null uid, and matchesPeriod rejects every key against null,
        // because equals with null returns false.
        Object state = exected.isEmpty() ? null : exected.getPeriodUid(scrollY);
        // Outside an ad, this is the next ad group after the content position in microseconds,
        // less the positionUs of the window passed to getPeriod; during an ad or on an empty
        // timeline, it is -1.
        int idxState = (client.isPlayingAd() || exected.isEmpty()) ? -1 : exected.getPeriod(scrollY, player, false).adGroupIndexAfter(Time.toMicros(client.getContentPosition()) - player.positionUs);
        for (int i = 0; i < input.size(); i++) {
            PeriodKey lock = (PeriodKey) input.get(i);
            if (matchesPeriod(lock, state, client.isPlayingAd(), client.getAdGroupIndex(), client.getAdIndex(), idxState)) {
                return lock;
            }
        }
        // The fallback key is considered only when the list is empty; a non-empty list with no
        // match returns null even if the fallback would match.
        if (input.isEmpty() && mPlayPrice != null && matchesPeriod(mPlayPrice, state, client.isPlayingAd(), client.getAdGroupIndex(), client.getAdIndex(), idxState)) {
            return mPlayPrice;
        }
        return null;
    }

    /**
     * A key matches only with the same uid. During an ad it also needs the same ad group and ad
     * index. Otherwise it needs ad group -1 and the same next ad group index.
     */
    public static boolean matchesPeriod(PeriodKey period, Object calculate, boolean spec, int error, int canLoadNext, int load) {
        PeriodKey canLoadNext2 = period;
        if (!canLoadNext2.uid.equals(calculate)) {
            return false;
        }
        // For example, a key with adGroupIndex -1 and nextAdGroupIndex 2 matches outside an ad
        // only when load is 2.
        return (spec && canLoadNext2.adGroupIndex == error && canLoadNext2.adIndex == canLoadNext) || (!spec && canLoadNext2.adGroupIndex == -1 && canLoadNext2.nextAdGroupIndex == load);
    }

    /**
     * Inflates the referral layout without a parent and looks up its five child views in turn. The
     * binding is returned only when all of them exist.
     */
    public static PromoReferralBinding inflate(LayoutInflater model) {
        View inflate = model.inflate(ua.lormelor.androidtv.R.layout.fragment_promo_user_referrals, null, false);
        // id is advanced before each lookup, so after the first failed lookup it names the missing
        // view in the error message.
        int id = ua.lormelor.androidtv.R.id.back;
        WidgetBack widgetBack = (WidgetBack) ViewFinder.findViewById(inflate, ua.lormelor.androidtv.R.id.back);
        if (widgetBack != null) {
            id = ua.lormelor.androidtv.R.id.glad_icon;
            ImageView imageView = (ImageView) ViewFinder.findViewById(inflate, ua.lormelor.androidtv.R.id.glad_icon);
            if (imageView != null) {
                id = ua.lormelor.androidtv.R.id.invited_gradient;
                View gradientView = ViewFinder.findViewById(inflate, ua.lormelor.androidtv.R.id.invited_gradient);
                if (gradientView != null) {
                    id = ua.lormelor.androidtv.R.id.invited_list;
                    VerticalGridView verticalGridView = (VerticalGridView) ViewFinder.findViewById(inflate, ua.lormelor.androidtv.R.id.invited_list);
                    if (verticalGridView != null) {
                        id = ua.lormelor.androidtv.R.id.joined_title;
                        TextView textView2 = (TextView) ViewFinder.findViewById(inflate, ua.lormelor.androidtv.R.id.joined_title);
                        if (textView2 != null) {
                            return new PromoReferralBinding((ConstraintLayout) inflate, widgetBack, imageView, gradientView, verticalGridView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; after reporting the missing id, the method
        // returns null.
        Logger2.fail("Missing required view with ID: " + inflate.getResources().getResourceName(id));
        return null;
    }

    /**
     * mutate() keeps the colour filter from reaching other drawables that share the same constant
     * state; a null mode falls back to DEFAULT_MODE.
     */
    public static void tintDrawable(Drawable dm, int roomID, PorterDuff.Mode getResponse) {
        dm.mutate().setColorFilter(TintFilters.getFilter(roomID, getResponse == null ? TintFilters.DEFAULT_MODE : getResponse));
    }

    /**
     * Builds a three-layer rating drawable with each star sized to the dimension resource i: a
     * full star, a half star and a repeating full star.
     */
    public static LayerDrawable createRatingStars(DrawableLoader loader, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable a = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable a2 = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        // A star that is already a BitmapDrawable of exactly the target size is reused. Any other
        // star is drawn once into a square ARGB_8888 bitmap of that size.
        if (a instanceof BitmapDrawable && a.getIntrinsicWidth() == dimensionPixelSize && a.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) a;
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            a.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            a.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        }
        // The progress layer is a separate BitmapDrawable over the same bitmap. That lets it tile
        // horizontally while the background layer keeps the default tile mode.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable3;
        if (a2 instanceof BitmapDrawable && a2.getIntrinsicWidth() == dimensionPixelSize && a2.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) a2;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            a2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            a2.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(createBitmap2);
        }
        // Layer order and ids follow the progress-bar convention: full star as background, half
        // star as secondaryProgress, tiled star as progress.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * A null key is skipped. A key whose uid is in the new timeline maps to that timeline.
     * Otherwise the key keeps the timeline it had in the previous map, or is dropped if it had
     * none.
     */
    public void addPeriod(ImmutableMapBuilder builder, PeriodKey analyses, MediaTimeline timelineRuntime) {
        if (analyses != null) {
            if (timelineRuntime.indexOfPeriod(analyses.uid) != -1) {
                builder.put(analyses, timelineRuntime);
                return;
            }
            // gladIcon still holds the map from the last updatePeriods at this point, since
            // updatePeriods assigns the new map only after every addPeriod call.
            timelineRuntime = (MediaTimeline) ((Constants) this.gladIcon).get(analyses);
            if (timelineRuntime != null) {
                builder.put(analyses, timelineRuntime);
            }
        }
    }

    /**
     * Individual drawable ids are checked first, then the id groups and then the seekbar thumb. An
     * id not found anywhere returns null, meaning no tint.
     */
    public ColorStateList getTintList(int mCurrencyDrawable, Context mFinishButtonMessage) {
        if (mCurrencyDrawable == R.drawable.abc_edit_text_material) {
            return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_edittext);
        }
        if (mCurrencyDrawable == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_switch_track);
        }
        if (mCurrencyDrawable == R.drawable.abc_switch_thumb_material) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList d = ThemeColorUtils.getColorStateList(R.attr.colorSwitchThumbNormal, mFinishButtonMessage);
            // With no stateful theme list for colorSwitchThumbNormal, all three colours come from
            // theme attributes. The disabled one is the disabled variant of the thumb colour.
            if (d == null || !d.isStateful()) {
                iArr[0] = ThemeColorUtils.DISABLED_STATES;
                iArr2[0] = ThemeColorUtils.getDisabledColor(R.attr.colorSwitchThumbNormal, mFinishButtonMessage);
                iArr[1] = ThemeColorUtils.CHECKED_STATES;
                iArr2[1] = ThemeColorUtils.getColor(R.attr.colorControlActivated, mFinishButtonMessage);
                iArr[2] = ThemeColorUtils.EMPTY_STATES;
                iArr2[2] = ThemeColorUtils.getColor(R.attr.colorSwitchThumbNormal, mFinishButtonMessage);
            } else {
                iArr[0] = ThemeColorUtils.DISABLED_STATES;
                iArr2[0] = d.getColorForState(ThemeColorUtils.DISABLED_STATES, 0);
                iArr[1] = ThemeColorUtils.CHECKED_STATES;
                iArr2[1] = ThemeColorUtils.getColor(R.attr.colorControlActivated, mFinishButtonMessage);
                iArr[2] = ThemeColorUtils.EMPTY_STATES;
                iArr2[2] = d.getDefaultColor();
            }
            return new ColorStateList(iArr, iArr2);
        } else if (mCurrencyDrawable == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(ThemeColorUtils.getColor(R.attr.colorButtonNormal, mFinishButtonMessage), mFinishButtonMessage);
        } else {
            if (mCurrencyDrawable == R.drawable.abc_btn_borderless_material) {
                return createButtonTint(0, mFinishButtonMessage);
            }
            if (mCurrencyDrawable == R.drawable.abc_btn_colored_material) {
                return createButtonTint(ThemeColorUtils.getColor(R.attr.colorAccent, mFinishButtonMessage), mFinishButtonMessage);
            }
            if (mCurrencyDrawable == R.drawable.abc_spinner_mtrl_am_alpha || mCurrencyDrawable == R.drawable.abc_spinner_textfield_background_material) {
                return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_spinner);
            }
            // containsId casts the fields to int[], so these lookups rely on the instance built by
            // the no-argument constructor.
            if (containsId((int[]) this.back, mCurrencyDrawable)) {
                return ThemeColorUtils.getColorStateList(R.attr.colorControlNormal, mFinishButtonMessage);
            }
            if (containsId((int[]) this.invitedList, mCurrencyDrawable)) {
                return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_default);
            }
            if (containsId((int[]) this.joinedTitle, mCurrencyDrawable)) {
                return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_btn_checkable);
            }
            if (mCurrencyDrawable == R.drawable.abc_seekbar_thumb_material) {
                return ColorUtils2.getColorStateList(mFinishButtonMessage, R.color.abc_tint_seek_thumb);
            }
            // Null tells the caller this drawable id has no tint mapping here.
            return null;
        }
    }

    /**
     * Rebuilds the key-to-timeline map against a new timeline. Each key is resolved through
     * addPeriod, and keys equal to one already added are skipped.
     */
    public void updatePeriods(MediaTimeline timeline) {
        ImmutableMapBuilder builder = EntrySetView.builder();
        // With a non-empty key list, every listed key is added, plus invitedGradient if the list
        // lacks it. Otherwise invitedList, joinedTitle and invitedGradient are added in that
        // order, skipping repeats.
        if (!((FixedList) this.back).isEmpty()) {
            for (int i = 0; i < ((FixedList) this.back).size(); i++) {
                addPeriod(builder, (PeriodKey) ((FixedList) this.back).get(i), timeline);
            }
            PeriodKey serializable = (PeriodKey) this.invitedGradient;
            if (!((FixedList) this.back).contains(serializable)) {
                addPeriod(builder, serializable, timeline);
            }
        } else {
            // On the state from the TimelineWindow constructor, these fields are still null, so
            // addPeriod skips them and the map ends up empty.
            addPeriod(builder, (PeriodKey) this.invitedList, timeline);
            if (!Objects.equals((PeriodKey) this.joinedTitle, (PeriodKey) this.invitedList)) {
                addPeriod(builder, (PeriodKey) this.joinedTitle, timeline);
            }
            PeriodKey serializable = (PeriodKey) this.invitedGradient;
            if (!(Objects.equals(serializable, (PeriodKey) this.invitedList) || Objects.equals(serializable, (PeriodKey) this.joinedTitle))) {
                addPeriod(builder, serializable, timeline);
            }
        }
        // Assigned last so every addPeriod call above read the previous map, not a partly built
        // one.
        this.gladIcon = builder.build(true);
    }

    /**
     * Stores the six values as given, in whatever roles the caller intends.
     */
    public PromoReferralBinding(Object root, Object back, Object gladIcon, Object invitedGradient, Object invitedList, Object joinedTitle) {
        this.root = root;
        this.back = back;
        this.gladIcon = gladIcon;
        this.invitedGradient = invitedGradient;
        this.invitedList = invitedList;
        this.joinedTitle = joinedTitle;
    }

    public PromoReferralBinding(BrowseFrameLayout root, TextView back, BrowseFrameLayout frameLayout, VerticalGridView gladIcon, View invitedGradient, LinearLayout invitedList, TextView joinedTitle) {
        this.root = root;
        this.back = back;
        this.gladIcon = gladIcon;
        this.invitedGradient = invitedGradient;
        this.invitedList = invitedList;
        this.joinedTitle = joinedTitle;
    }

    public PromoReferralBinding(BrowseConstraingLayout layout, WidgetBack root, BrowseConstraingLayout back, MyVerticalbGridView gladIcon, HorizontalGridView invitedGradient, TextView textView, TextView invitedList, TextView joinedTitle) {
        this.root = root;
        this.back = back;
        this.gladIcon = gladIcon;
        this.invitedGradient = invitedGradient;
        this.invitedList = invitedList;
        this.joinedTitle = joinedTitle;
    }

    public PromoReferralBinding(ViewGroup viewGroup, Object root, View back, Object gladIcon, View invitedGradient, View invitedList, View joinedTitle) {
        this.root = root;
        this.back = back;
        this.gladIcon = gladIcon;
        this.invitedGradient = invitedGradient;
        this.invitedList = invitedList;
        this.joinedTitle = joinedTitle;
    }

    /**
     * Starts the period-tracking state: root holds the window, back an empty key list and gladIcon
     * an empty map, while the remaining three fields stay null.
     */
    public PromoReferralBinding(TimelineWindow mSupportLibraryVersion) {
        this.root = mSupportLibraryVersion;
        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        this.back = EmptyOrSingletonList.EMPTY;
        this.gladIcon = Constants.EMPTY;
    }
}
