/*
 * Static helpers that mostly forward to one Android call each, covering locales, storage contexts,
 * notifications, HTML and keyboard shortcuts. handleDrop and applyLocale do more. handleDrop moves
 * a text receiver's cursor to a drop point and feeds it the dropped clip inside a batch edit.
 * applyLocale builds a context whose configuration carries a chosen locale and, optionally, a
 * rescaled density.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Locale;

public abstract class CompatUtils {
    public static Context createDeviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 0);
    }

    public static File getDataDir(Context context) {
        return context.getDataDir();
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList getConfigurationLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static int getMaxAvailableHeight(DropDownPopup popup, View view, int yOffset, boolean ignoreBottomDecorations) {
        return popup.getMaxAvailableHeight(view, yOffset, ignoreBottomDecorations);
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static long getTotalDuration(AnimatorSet animatorSet) {
        // getClass() is a null check that throws NullPointerException on null.
        animatorSet.getClass();
        return animatorSet.getTotalDuration();
    }

    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static LocaleList parseLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }

    public static void handleDrop(DragEvent dropDragEvent, ContentReceiver contentReceiver, Activity activity) {
        // Permissions are requested before the clip is read so its content URIs can be opened.
        activity.requestDragAndDropPermissions(dropDragEvent);
        int offsetForPosition = contentReceiver.getOffsetForPosition(dropDragEvent.getX(), dropDragEvent.getY());
        // endBatchEdit sits in the finally block, so the batch edit closes even if selection or
        // content delivery throws.
        contentReceiver.beginBatchEdit();
        try {
            // The cast requires the receiver to be a TextView with Spannable text; the cursor
            // moves to the drop offset before the content is passed on.
            Selection.setSelection((Spannable) ((TextView) contentReceiver).getText(), offsetForPosition);
            ClipData clipData = dropDragEvent.getClipData();
            MediaItemBuilder builder;
            // API 31 and later build a MultiTagHolder; older releases fill a
            // LegacyContentBuilder's fields directly. Both get the clip and the source value 3.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new MultiTagHolder(clipData, 3);
            } else {
                LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewCompatHelper.performReceiveContent(contentReceiver, builder.build());
        } finally {
            contentReceiver.endBatchEdit();
        }
    }

    public static void provideKeyboardShortcuts(Window.Callback callback, List list, Menu menu, int deviceId) {
        callback.onProvideKeyboardShortcuts(list, menu, deviceId);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void setConfigurationLocales(Configuration configuration, LocaleListCompat2 localeListCompat2) {
        // The wrapped impl must unwrap to a platform LocaleList, or the cast throws
        // ClassCastException.
        configuration.setLocales((LocaleList) localeListCompat2.impl.unwrap());
    }

    public static void setRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void setTextViewLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }

    public static LocalizedContext applyLocale(Context context, Locale locale, boolean adjustDensity) {
        context.getClass();
        Resources resources = context.getResources();
        resources.getClass();
        Configuration configuration = resources.getConfiguration();
        // Edits go to a copy, leaving the resources' own configuration unchanged until it is
        // applied below.
        Configuration configuration2 = new Configuration(configuration);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            Locale[] locales = {locale};
            LocaleList localeList = new LocaleList(locales);
            // setDefault also changes the process-wide default locale list.
            LocaleList.setDefault(localeList);
            configuration2.setLocales(localeList);
        } else {
            configuration2.locale = locale;
        }
        Logger3 logger3 = ListenerRegistry.EMPTY_INSTANCE;
        Object[] args = new Object[0];
        logger3.getClass();
        Logger3.log(args);
        if (adjustDensity) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int maxSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            // Scale so that the longer side spans 960dp
            float density = maxSide <= 0 ? displayMetrics.density : ((float) maxSide) / 960.0f;
            // Example: a 1920x1080 display gives maxSide 1920 and density 2.0, so densityDpi 320,
            // screenWidthDp 960, screenHeightDp 540 and smallestScreenWidthDp 540. A non-positive
            // density skips the block.
            if (density > 0.0f) {
                float dpi = density * 160.0f;
                if (Float.isNaN(dpi)) {
                    // A NaN dpi is reported through Logger2.fail and the method returns null
                    // instead of a context.
                    Logger2.fail("Cannot round NaN value.");
                    return null;
                }
                configuration2.densityDpi = Math.round(dpi);
                int widthDp = 960;
                configuration2.screenWidthDp = widthDp;
                // Height uses heightPixels, not the longer side, so a portrait 1080x1920 display
                // at density 2.0 gets 960.
                float heightDp = resources.getDisplayMetrics().heightPixels / density;
                if (Float.isNaN(heightDp)) {
                    Logger2.fail("Cannot round NaN value.");
                    return null;
                }
                int roundedHeightDp = Math.round(heightDp);
                configuration2.screenHeightDp = roundedHeightDp;
                configuration2.smallestScreenWidthDp = Math.min(widthDp, roundedHeightDp);
                // The density also goes into the static DensityUtil.currentDensity.
                DensityUtil.currentDensity = density;
            }
        }
        // From API 25 a new configuration context is wrapped and the resources stay as they were;
        // below that, the resources are updated in place and the original context is wrapped.
        if (sdkInt >= 25) {
            context = context.createConfigurationContext(configuration2);
            context.getClass();
        } else {
            resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        }
        return new LocalizedContext(context);
    }
}
