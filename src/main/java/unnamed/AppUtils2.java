/*
 * Gathers stateless static helpers used by the TV screens: fading views in and out, showing and
 * hiding the soft keyboard, Glide image loading, error and info dialogs, deep-link dispatch,
 * coroutine scope creation, a Room column lookup and small view queries. The class holds no
 * fields, so nothing is shared between calls apart from the static DensityUtil.density that dpToPx
 * reads. Each of the three image loaders first asks isActivityAlive, which relies on
 * unwrapActivity to walk context wrappers, so no load starts for a destroyed or finishing
 * activity. fadeInDefault feeds fadeIn, and both shorter fadeOut variants feed the three-argument
 * fadeOut.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.Lifecycle;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.base.MoreObjects;

import java.math.RoundingMode;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.ApiError;

public final class AppUtils2 {

    /**
     * True for any input type other than zero, so an EditText whose input type was cleared to zero
     * reports false.
     */
    public static boolean hasInputType(EditText $this$hasInputType) {
        return $this$hasInputType.getInputType() != 0;
    }

    public static Drawable loadDrawable(Context $this$inlineLoadDrawable, int drawableRes) {
        return AppCompatResources.getDrawable($this$inlineLoadDrawable, drawableRes);
    }

    /**
     * Suspends while the block runs inside a child scope made by coroutineScope, returning the
     * block's result or the suspension marker through the continuation.
     */
    public static final Object executeInScope(Function2 $this$executeInScope, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope($this$executeInScope, continuation);
    }

    /**
     * Returns true when no Activity can be found behind the context, so plain application contexts
     * count as alive; only a found activity that is destroyed or finishing gives false.
     */
    public static final boolean isActivityAlive(Context $this$isActivityAlive) {
        Activity unwrapActivity = unwrapActivity($this$isActivityAlive);
        return unwrapActivity == null || !unwrapActivity.isDestroyed() && !unwrapActivity.isFinishing();
    }

    /**
     * The same placeholder drawable is shown while loading, on a load error and when the resource
     * string is null (fallback), and the result cross-fades in. The call is skipped when the
     * hosting activity is gone.
     */
    public static final void loadImageWithPlaceholder(ImageView $this$loadImageWithPlaceholder, String resource, GradientDrawable placeholder, Function0 onComplete) {
        Context context = $this$loadImageWithPlaceholder.getContext();
        if (!isActivityAlive(context)) {
            return;
        }
        RequestBuilder request = (RequestBuilder) Glide.with($this$loadImageWithPlaceholder.getContext()).load(resource).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        options.crossFade();
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.transition(options).placeholder(placeholder)).error(placeholder)).fallback(placeholder))
                .listener(new ImageListener(onComplete, (byte) 1)).into($this$loadImageWithPlaceholder);
    }

    /**
     * Tries the market scheme first; only when no activity handles it does it retry with the Play
     * Store web page. The inner catch takes any Exception, and if the second launch also fails,
     * the trace is printed and a long toast is shown instead.
     */
    public static final void openMarket(Context $this$openMarket, String packageName) {
        try {
            $this$openMarket.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
        } catch (ActivityNotFoundException e) {
            try {
                $this$openMarket.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText($this$openMarket, R.string.cant_open_market, 1).show();
            }
        }
    }

    /**
     * Uses the fragment's root view for the window token, so nothing happens before the view
     * exists or after it is destroyed. The service lookup result is cast without a null check.
     */
    public static final void hideKeyboardFromFragment(Fragment $this$hideKeyboard) {
        View currentFocus = $this$hideKeyboard.getView();
        if (currentFocus != null) {
            Object systemService = $this$hideKeyboard.requireActivity().getSystemService("input_method");
            ((InputMethodManager) systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Uses the simple class name, for example "Foo" for a.b.Foo, as the label of the Guava
     * ToStringHelper.
     */
    public static MoreObjects.ToStringHelper classNameOf(Object $this$className) {
        String canonicalName = $this$className.getClass().getSimpleName();
        return MoreObjects.toStringHelper(canonicalName);
    }

    /**
     * Does nothing when the view is already visible, which avoids restarting the animation. Alpha
     * runs from 0 to 1 over the given milliseconds while the view is made visible right away.
     */
    public static final void fadeIn(View $this$fadeIn, long duration) {
        if ($this$fadeIn.getVisibility() == 0) {
            return;
        }
        Animation fadeIn = new AlphaAnimation(0F, 1F);
        fadeIn.setDuration(duration);
        $this$fadeIn.startAnimation(fadeIn);
        $this$fadeIn.setVisibility(View.VISIBLE);
    }

    public static void fadeInDefault(View $this$fadeInDefault) {
        fadeIn($this$fadeInDefault, 250L);
    }

    /** Shows the loading widget after the delay, unless hide() comes first. */
    public static void showDelayed(WidgetLoading $this$showDelayed, long delay) {
        $this$showDelayed.handler.postDelayed($this$showDelayed::show, delay);
    }

    /**
     * Unchecked cast: returns null when the fragment is detached and throws ClassCastException
     * when it is hosted by another activity type. The same holds for the two getters below.
     */
    public static final PromotionsActivity getPromotionsActivity(Fragment $this$promotionsActivity) {
        return (PromotionsActivity) $this$promotionsActivity.getActivity();
    }

    public static final SubscriptionsActivity getSubscriptionsActivity(Fragment $this$subscriptionsActivity) {
        return (SubscriptionsActivity) $this$subscriptionsActivity.getActivity();
    }

    public static final MainActivity getMainActivity(Fragment $this$mainActivity) {
        return (MainActivity) $this$mainActivity.getActivity();
    }

    // Dispatches an app link (or a web URL) to the matching callback.
    public static final void handleDeepLink(FragmentActivity activity, String link, Function2 onPlay,
            Function2 onMedia, Function1 onCollection, Function1 onPlans, Function0 onAuth,
            Function1 onPromocode, Function1 onPromotions, Function1 onOffers, Function1 onBonus,
            Function0 onInvite, Function1 onUrl, Function1 onPlaylistCollections) {
        // Sent to the promotions and offers callbacks when no id segment is present.
        Integer noId = -1;
        // The case-sensitive prefix test also catches "https", and such links go whole to onUrl
        // without being split.
        if (StringsKt.startsWith(link, "http", false)) {
            onUrl.invoke(link);
            return;
        }
        // The segments from DensityUtil.splitPath drive the branch chosen below. An empty list
        // ends the call with no callback.
        ArrayList splitPath = DensityUtil.splitPath(link);
        if (splitPath.isEmpty()) {
            return;
        }
        String command = (String) splitPath.get(0);
        // Fallback for play positions and media ids whose segment is not a valid long, so a
        // non-numeric id still reaches the callback, as 0.
        long defaultId = 0L;
        // Branches are tested in order, and segment counts that match none of them fall through
        // silently. For example, segments [vod, x, y] reach no callback.
        if (Intrinsics.areEqual(command, "play") && splitPath.size() == 2) {
            onPlay.invoke(splitPath.get(1), 0L);
        } else if (Intrinsics.areEqual(command, "play") && splitPath.size() == 3) {
            Object channel = splitPath.get(1);
            Long position = StringsKt.toLongOrNull((String) splitPath.get(2));
            onPlay.invoke(channel, position != null ? position.longValue() : defaultId);
        } else if (Intrinsics.areEqual(command, "vod") && splitPath.size() == 2) {
            Long id = StringsKt.toLongOrNull((String) splitPath.get(1));
            onMedia.invoke(id != null ? id.longValue() : defaultId, "vod");
        } else if (Intrinsics.areEqual(command, "vod") && splitPath.size() == 3 && Intrinsics.areEqual(splitPath.get(1), "collection")) {
            onCollection.invoke(splitPath.get(2));
        } else if (Intrinsics.areEqual(command, "vod") && splitPath.size() == 3 && Intrinsics.areEqual(splitPath.get(1), "program")) {
            // Only digits are kept, so a segment "p12x45" yields 12345. A segment with no digits
            // leaves an empty string, which does not parse, so the id falls back to 0.
            String program = (String) splitPath.get(2);
            StringBuilder sb = new StringBuilder();
            int length = program.length();
            for (int i = 0; i < length; i++) {
                char ch = program.charAt(i);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            Long id = StringsKt.toLongOrNull(sb.toString());
            onMedia.invoke(id != null ? id.longValue() : defaultId, "catchup");
        } else if (Intrinsics.areEqual(command, "catchup") && splitPath.size() > 1) {
            Long id = StringsKt.toLongOrNull((String) splitPath.get(1));
            onMedia.invoke(id != null ? id.longValue() : defaultId, "catchup");
        } else if (Intrinsics.areEqual(command, "collection") && splitPath.size() > 1) {
            onCollection.invoke(splitPath.get(1));
        } else if (Intrinsics.areEqual(command, "plans") && splitPath.size() == 1) {
            onPlans.invoke(0);
        } else if (Intrinsics.areEqual(command, "plans")) {
            Integer plan = StringsKt.toIntOrNull((String) splitPath.get(1));
            onPlans.invoke(plan != null ? plan.intValue() : 0);
        } else if (Intrinsics.areEqual(command, "auth")) {
            onAuth.invoke();
        } else if (Intrinsics.areEqual(command, "promocode")) {
            // With a code segment the code is passed through; otherwise an empty string is passed.
            if (splitPath.size() == 2) {
                onPromocode.invoke(splitPath.get(1));
            } else {
                onPromocode.invoke("");
            }
        } else if (Intrinsics.areEqual(command, "promotions")) {
            if (splitPath.size() == 2) {
                Integer id = StringsKt.toIntOrNull((String) splitPath.get(1));
                // An unparsable id gives -1, the same value as a missing id.
                onPromotions.invoke(id != null ? id.intValue() : -1);
            } else {
                onPromotions.invoke(noId);
            }
        } else if (Intrinsics.areEqual(command, "offers")) {
            if (splitPath.size() == 2) {
                Integer id = StringsKt.toIntOrNull((String) splitPath.get(1));
                onOffers.invoke(id != null ? id.intValue() : -1);
            } else {
                onOffers.invoke(noId);
            }
        } else if (Intrinsics.areEqual(command, "bonus")) {
            // Here the id is the third segment: [bonus, x] gives -1, [bonus, x, 7] gives 7, and
            // any other count calls nothing.
            int size = splitPath.size();
            if (size == 2) {
                onBonus.invoke(noId);
            } else if (size == 3) {
                Integer id = StringsKt.toIntOrNull((String) splitPath.get(2));
                onBonus.invoke(id != null ? id.intValue() : -1);
            }
        } else if (Intrinsics.areEqual(command, "invite")) {
            onInvite.invoke();
        } else if (Intrinsics.areEqual(command, "playlist") && splitPath.size() == 3 && Intrinsics.areEqual(splitPath.get(1), "collections") && onPlaylistCollections != null) {
            onPlaylistCollections.invoke(splitPath.get(2));
        }
    }

    /**
     * Accepts a null error. A null or empty message from it falls back to the generic API error
     * string, and the dialog has a single OK button with no handler.
     */
    public static final void showApiError(Fragment $this$showApiError, ApiError error) {
        String errorMessage = "";
        if (error != null) {
            errorMessage = error.getErrorMessage();
        }
        if (errorMessage == null || errorMessage.length() == 0) {
            errorMessage = $this$showApiError.getString(R.string.some_api_error);
        }
        Context context = $this$showApiError.requireContext();
        Objects.requireNonNull(context);
        AlertDialogBuilder3 builder = new AlertDialogBuilder3(context);
        builder.setTitle(R.string.an_error_occured);
        builder.setMessage(errorMessage);
        builder.setButton(R.string.button_ok, null);
        builder.show();
    }

    /**
     * Unlike showApiError, the error must be non-null because its message is read directly. The
     * dialog is an InfoDialog with an ObjectSupplier as its hide callback.
     */
    public static final void showApiErrorDialog(Fragment $this$showApiErrorDialog, ApiError error) {
        String errorMessage = error.getErrorMessage();
        if (errorMessage == null || errorMessage.length() == 0) {
            errorMessage = $this$showApiErrorDialog.getString(R.string.some_api_error);
        }
        Context context = $this$showApiErrorDialog.requireContext();
        String title = $this$showApiErrorDialog.getString(R.string.an_error_occured);
        new InfoDialog(context, title, errorMessage, new ObjectSupplier((byte) 1), null, false, null).show();
    }

    /**
     * Hides the IME for this view's window. If the service is missing, nothing happens.
     */
    public static final void hideKeyboard(View $this$hideKeyboard) {
        InputMethodManager manager = (InputMethodManager) $this$hideKeyboard.getContext().getSystemService("input_method");
        if (manager != null) {
            manager.hideSoftInputFromWindow($this$hideKeyboard.getWindowToken(), 0);
        }
    }

    /**
     * On API 30 and above, system bars are hidden through the insets controller and come back
     * briefly on swipe, and a null controller skips the change. Older versions set the legacy
     * system UI visibility flags on the decor view instead.
     */
    public static final void setImmersiveMode(TvPlaybackActivity $this$immersiveMode) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            final WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController($this$immersiveMode.getWindow().getDecorView());
            if (controller == null) return;
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            $this$immersiveMode.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Adds a fresh Job when the context has none, so the returned scope always owns a Job whose
     * cancellation cancels its children. A context that already has a Job is used as is.
     */
    public static final CoroutineScope newCoroutineScope(CoroutineContext context) {
        CoroutineContext newContext;
        if (context.get(Job.Key) == null) {
            newContext = context.plus(JobKt.Job((Job) null));
        } else {
            newContext = context;
        }
        return CoroutineScopeKt.CoroutineScope(newContext);
    }
    
    /**
     * Walks getBaseContext links recursively until an Activity appears. A context that is neither
     * an Activity nor a ContextWrapper ends the walk with null.
     */
    public static final Activity unwrapActivity(Context $this$unwrapActivity) {
        if ($this$unwrapActivity instanceof Activity) {
            return (Activity) $this$unwrapActivity;
        }
        if ($this$unwrapActivity instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) $this$unwrapActivity).getBaseContext();
            return unwrapActivity(baseContext);
        }
        return null;
    }

    /**
     * Returns the index when found. Otherwise it throws IllegalArgumentException listing every
     * column of the statement, for example "Column 'id' does not exist. Available columns: [name,
     * age]"; the -1 limit means the list is never truncated.
     */
    public static final int getColumnIndexOrThrow(SQLiteStatement $this$getColumnIndexOrThrow, String columnName) {
        int index = SQLiteStatementUtil.getColumnIndex($this$getColumnIndexOrThrow, columnName);
        if (index < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Column '");
            sb.append(columnName);
            sb.append("' does not exist. Available columns: ");
            int columnCount = $this$getColumnIndexOrThrow.getColumnCount();
            ArrayList $this$mapTo$iv$iv = new ArrayList(columnCount);
            for (int i = 0; i < columnCount; ++i) {
                String it = $this$getColumnIndexOrThrow.getColumnName(i);
                $this$mapTo$iv$iv.add(it);
            }
            String joinToString$default = CollectionsKt.joinToString($this$mapTo$iv$iv, ", ", "", "", -1, "...", null);
            sb.append("[" + joinToString$default + "]");
            throw new IllegalArgumentException(sb.toString());
        }
        return index;
    }

    /**
     * Only the last laid-out line is checked for ellipsis. Before layout, when getLayout is null,
     * and for a layout with zero lines, the result is false.
     */
    public static final boolean isEllipsized(TextView $this$isEllipsized) {
        boolean result = false;
        Layout layout = $this$isEllipsized.getLayout();
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Loads the resource as a bitmap and hands it to a ChannelLoadCallback target rather than
     * straight into the view. The call is skipped when the hosting activity is gone.
     */
    public static final void loadImage(ImageView $this$loadImage, String resource) {
        Context context = $this$loadImage.getContext();
        if (!isActivityAlive(context)) {
            return;
        }
        RequestBuilder request = Glide.with($this$loadImage.getContext()).asBitmap().load(resource);
        request.into(new ChannelLoadCallback($this$loadImage, (byte) 2));
    }

    /**
     * Reads the error message of the append state, then of the refresh state, as an integer status
     * code. For example, message "503" gives status 503 for ApiErrorUtils.isRetryableStatus, while
     * a null or non-numeric message gives status 0. The first retryable status returns true.
     */
    public static final boolean isRetryableError(CombinedLoadStates $this$isRetryableError) {
        boolean depSt = true;
        LoadState append = $this$isRetryableError.getAppend();
        LoadState refresh = $this$isRetryableError.getRefresh();
        if (append instanceof LoadState.Error) {
            var append2 = ((LoadState.Error) append).getError();
            String message = append2.getMessage();
            Integer optInt = message != null ? StringsKt.toIntOrNull(message) : null;
            int status = optInt != null ? optInt.intValue() : 0;
            if (ApiErrorUtils.isRetryableStatus(status)) return depSt;
        }
        if (refresh instanceof LoadState.Error) {
            var refresh2 = ((LoadState.Error) refresh).getError();
            String message = refresh2.getMessage();
            Integer optInt = message != null ? StringsKt.toIntOrNull(message) : null;
            int status = optInt != null ? optInt.intValue() : 0;
            if (ApiErrorUtils.isRetryableStatus(status)) return depSt;
        }
        return false;
    }

    /**
     * An absolute input is returned unchanged. A relative one is resolved against the base with
     * java.net.URI, so "img/a.png" against a base whose path is "/x/" gives path "/x/img/a.png". A
     * malformed base or input is caught, logged and turned into null.
     */
    public static final Uri resolveUri(String $this$toUri, String url) {
        Object result;
        Uri input = Uri.parse($this$toUri);
        if (input.isAbsolute()) return input;
        try {
            result = Uri.parse(new URI(url).resolve($this$toUri).toString());
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) {
            Logger3.log(new Object[0]);
        }
        if (result instanceof Result.Failure) result = null;
        return (Uri) result;
    }

    /**
     * Any state other than DESTROYED counts as alive, including INITIALIZED before creation.
     */
    public static final boolean isFragmentAlive(Fragment $this$isFragmentAlive) {
        return $this$isFragmentAlive.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * Returns "" when the tag is null or is not a String.
     */
    public static final String getViewTag(View $this$getViewTag) {
        Object tag = $this$getViewTag.getTag();
        if (tag == null) return "";
        if (!($this$getViewTag.getTag() instanceof String)) return "";
        tag = $this$getViewTag.getTag();
        return (String) tag;
    }

    /**
     * Depth-first search: each child's descendants are added before the child itself, so a grid
     * nested inside another grid comes before its enclosing grid. A read-only copy of the
     * collected list is returned.
     */
    public static final List findHorizontalGridViews(final ViewGroup $this$findHorizontalGridViews) {
        final ArrayList propertyName1 = new ArrayList();
        final int childCount = $this$findHorizontalGridViews.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = $this$findHorizontalGridViews.getChildAt(i);
            ViewGroup viewGroup = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (viewGroup != null) {
                propertyName1.addAll(findHorizontalGridViews((ViewGroup) child));
            }
            if (HorizontalGridView.class.isInstance(child)) {
                propertyName1.add(HorizontalGridView.class.cast(child));
            }
        }
        return CollectionsKt.toList(propertyName1);
    }

    /**
     * Uses the cached density and falls back to the system display density while the cache is
     * still 0. The product is truncated, so 3 dp at density 1.5 gives 4 and 10 dp gives 15.
     */
    public static final int dpToPx(int $this$dpToPx) {
        float density = DensityUtil.density;
        boolean isEmpty = density == 0.0f;
        if (isEmpty) {
            return (int) ($this$dpToPx * Resources.getSystem().getDisplayMetrics().density);
        }
        return (int) ($this$dpToPx * density);
    }

    public static final void fadeOutDefault(View $this$fadeOutDefault, Function0 onEnd, int flags) {
        // Bit 1 of flags picks 250 ms, and without it 100 ms is used. Bit 2 drops onEnd, so no end
        // callback is passed on.
        fadeOut($this$fadeOutDefault, ((flags & 1) != 0) ? 250L : 100L, (((flags & 2) != 0) ? null : onEnd));
    }

    /** Whether the grid's adapter holds at least one item. */
    public static final boolean hasItems(HorizontalGridView $this$hasItems) {
        return $this$hasItems.getAdapter() != null && $this$hasItems.getAdapter().getItemCount() > 0;
    }

    public static final boolean isVisible(View $this$isVisible) {
        return $this$isVisible.getVisibility() == View.VISIBLE;
    }

    /**
     * Plain Glide load into the view with a cross-fade, with no placeholder or listener, skipped
     * when the activity is gone.
     */
    public static final void loadImageSimple(ImageView $this$loadImageSimple, String resource) {
        Context context = $this$loadImageSimple.getContext();
        if (!isActivityAlive(context)) {
            return;
        }
        RequestBuilder request = Glide.with($this$loadImageSimple.getContext()).load(resource);
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        options.crossFade();
        request.transition(options).into($this$loadImageSimple);
    }

    public static void showDialog(Fragment $this$showDialog, String title, String text, boolean isError, Function0 onHide, int flags) {
        // Bit 16 of flags discards onHide before the dialog is built.
        if ((flags & 16) != 0) {
            onHide = null;
        }
        Context context = $this$showDialog.requireContext();
        Objects.requireNonNull(context);
        new InfoDialog(context, title, text, onHide, null, isError, null).show();
    }

    public static final void fadeOut(View view, long duration) {
        // Same fade with no end callback.
        fadeOut(view, duration, null);
    }

    public static final void fadeOut(final View $this$fadeOut, long duration, final Function0 onEnd) {
        // Does nothing unless the view is currently VISIBLE, so views that are INVISIBLE or GONE
        // are left untouched and onEnd is not passed on.
        if ($this$fadeOut.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(duration);
        // onEnd goes to AnimationEndListener together with the fade animation.
        fadeOut.setAnimationListener(new AnimationEndListener(onEnd, (byte) 0));
        $this$fadeOut.startAnimation(fadeOut);
        // The view is set to GONE right after the animation starts, so layout treats it as gone at
        // once while the fade is drawn.
        $this$fadeOut.setVisibility(View.GONE);
    }

    public static final void showKeyboard(View $this$showKeyboard) {
        InputMethodManager manager = (InputMethodManager) $this$showKeyboard.getContext().getSystemService("input_method");
        if (manager != null) {
            // Returns early when the root insets report the IME as already visible. When the
            // insets are null, for example on a detached view, the toggle still runs.
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets($this$showKeyboard);
            if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
                return;
            }
            manager.toggleSoftInput(2, 0);
        }
    }

}
