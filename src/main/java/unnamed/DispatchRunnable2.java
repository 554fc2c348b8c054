package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.installations.FirebaseInstallations;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import ua.lormelor.androidtv.R$drawable;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.common.models.StartupPopup;

/** Runs one of several small tasks on {@link #target}, selected by {@link #type}. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 to 28 pick a named branch; any other value falls to the default branch, which casts
     * the target to PromotionsFragment.
     */
    public final byte type;
    public final Object target;

    /**
     * The player argument is not kept; only the message is stored, with type 2.
     */
    public DispatchRunnable2(PlayerInternals player, AppRunnable2 message) {
        this.type = 2;
        this.target = message;
    }

    /**
     * The target must be of the class the selected branch casts to, or run() throws
     * ClassCastException.
     */
    public DispatchRunnable2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((WidgetDialogButton) this.target).requestFocus();
                return;
            case 1:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this.target;
                AudioSessionTracker audioSessionTracker = exoPlayerImpl.audioSessionTracker;
                Context context = exoPlayerImpl.context;
                int apiLevel = Time.apiLevel;
                int iGenerateAudioSessionId = AudioServices.getAudioManager(context).generateAudioSessionId();
                // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure; that is
                // stored as 0.
                if (iGenerateAudioSessionId == -1) {
                    iGenerateAudioSessionId = 0;
                }
                // Read the value kept for the calling thread
                Looper looper = Looper.myLooper();
                Object currentSessionId;
                // The tracker keeps one copy per thread, so read the copy of the calling looper;
                // checkState fails when run on neither the worker nor the caller looper.
                if (looper == ((LooperHandler) audioSessionTracker.workerHandler).handler.getLooper()) {
                    currentSessionId = audioSessionTracker.workerValue;
                } else {
                    Checks.checkState(looper == ((LooperHandler) audioSessionTracker.callerHandler).handler.getLooper());
                    currentSessionId = audioSessionTracker.callerValue;
                }
                // Nothing is posted or sent when the id is unchanged.
                if (((Integer) currentSessionId).intValue() != iGenerateAudioSessionId) {
                    Integer sessionId = Integer.valueOf(iGenerateAudioSessionId);
                    // The caller copy changes at once; the worker copy is changed by a posted
                    // task, which is skipped when the worker thread is no longer alive.
                    audioSessionTracker.callerValue = sessionId;
                    TaskRunnable updateTask = new TaskRunnable(audioSessionTracker, sessionId, (byte) 0);
                    LooperHandler workerHandler = (LooperHandler) audioSessionTracker.workerHandler;
                    if (workerHandler.handler.getLooper().getThread().isAlive()) {
                        workerHandler.post(updateTask);
                    }
                    LooperHandler playerHandler = exoPlayerImpl.internalPlayer.handler;
                    PooledMessage pooledMessage = LooperHandler.obtainPooledMessage();
                    Handler handler = playerHandler.handler;
                    // Message 40 carries the session id in arg1 and goes to the front of the
                    // queue, ahead of messages already waiting on the player thread.
                    Message message = handler.obtainMessage(40, iGenerateAudioSessionId, 0);
                    pooledMessage.message = message;
                    handler.sendMessageAtFrontOfQueue(message);
                    pooledMessage.recycle();
                }
                return;
            case 2:
                AppRunnable2 appRunnable2 = (AppRunnable2) this.target;
                try {
                    // Entering and leaving the monitor of appRunnable2 makes writes done under
                    // that lock by other threads visible here before the message is delivered.
                    synchronized (appRunnable2) {
                    }
                    try {
                        appRunnable2.target.deliverMessage(appRunnable2.messageType, appRunnable2.payload);
                    } finally {
                        // Runs even when deliverMessage throws, so anything waiting on delivery is
                        // released; an ExoPlaybackException is then logged and reported, not
                        // rethrown, while other throwables propagate.
                        appRunnable2.markDelivered(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    AppInfo.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorReporter.report(e);
                    return;
                }
            case 3:
                FiltersFragment filtersFragment = (FiltersFragment) this.target;
                // getClass() serves as a null check and throws NullPointerException when binding
                // is null.
                filtersFragment.binding.getClass();
                ((VerticalGridView) filtersFragment.binding.header).setSelectedPosition(0);
                filtersFragment.binding.getClass();
                ((VerticalGridView) filtersFragment.binding.header).i0(0);
                return;
            case 4:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 5:
                loadEmojiMetadata();
                return;
            case 6:
                // Only an empty collection returns normally; otherwise the value built from the
                // iterator is thrown.
                Iterator it = ((androidx.fragment.app.a0) this.target).n.iterator();
                if (!it.hasNext()) {
                    return;
                } else {
                    throw DrawableTinter.fail(it);
                }
            case 7:
                ((TrackUpdater) this.target).finishUpdate();
                return;
            case 8:
                IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) this.target);
                return;
            case 9:
                LruGarbageCollector.GCScheduler.a((LruGarbageCollector.GCScheduler) this.target);
                return;
            case 10:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.target;
                int defaultFlags = MainVerticalGrid.DEFAULT_FLAGS;
                baseViewHolder.mView.setAlpha(1.0f);
                return;
            case 11:
                ((MaterialButton) this.target).s();
                return;
            case 12:
                MaterialCalendarGridView calendarGridView = (MaterialCalendarGridView) this.target;
                int calendarConstant = MaterialCalendarGridView.c;
                calendarGridView.c();
                return;
            case 13:
                MyVideoFragment myVideoFragment = (MyVideoFragment) this.target;
                CodecCallback codecCallback = myVideoFragment.binding;
                // A cleared binding or a missing holder at position 0 leaves the tabs untouched.
                BaseViewHolder viewHolder = codecCallback != null ? ((HorizontalGridView) codecCallback.tabsGrid).I(0) : null;
                if (viewHolder != null) {
                    View view = viewHolder.mView;
                    view.getClass();
                    (myVideoFragment.tabsCard = (CardTabs) view).setSelected(true);
                    CardTabs cardTabs = myVideoFragment.tabsCard;
                    if (cardTabs != null) {
                        cardTabs.setTabSelected(true);
                    }
                    myVideoFragment.categoryTabs = myVideoFragment.tabsCard;
                    return;
                }
                return;
            case 14:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ((VerticalGridView) profileFragment.binding.gridView).requestFocus();
                return;
            case 15:
                ((ModuleTvFragment) this.target).advanceBanner();
                return;
            case 16:
                ((ModuleVodFragment) this.target).nextBanner();
                return;
            case 17:
                refreshNetworkState();
                return;
            case 18:
                AuthViews authViews = (AuthViews) ((MultiModeDialog) this.target).binding;
                if (authViews != null) {
                    ((WidgetDialogButton) authViews.primaryButton).requestFocus();
                    return;
                }
                return;
            case 19:
                ((FocusTarget) this.target).requestInitialFocus();
                return;
            case 20:
                ((RetryCounter) this.target).count--;
                return;
            case 21:
                StartupPopupDialog startupPopupDialog = (StartupPopupDialog) this.target;
                EmptyHistoryViews emptyHistoryViews = startupPopupDialog.views;
                ArrayList arrayList = startupPopupDialog.popups;
                // The dialog is dismissed when its views are gone, when no popups remain, or when
                // the first popup has neither action. Focus goes to the first button if there is a
                // first action, otherwise to the second.
                if (emptyHistoryViews == null) {
                    startupPopupDialog.dismiss();
                    return;
                }
                if (arrayList.isEmpty()) {
                    startupPopupDialog.dismiss();
                    return;
                }
                if (((StartupPopup) arrayList.get(0)).getFirstAction() != null) {
                    EmptyHistoryViews emptyHistoryViews2 = startupPopupDialog.views;
                    emptyHistoryViews2.getClass();
                    ((WidgetDialogButton) emptyHistoryViews2.firstButton).requestFocus();
                    return;
                } else if (((StartupPopup) arrayList.get(0)).getSecondAction() != null) {
                    EmptyHistoryViews emptyHistoryViews3 = startupPopupDialog.views;
                    emptyHistoryViews3.getClass();
                    ((WidgetDialogButton) emptyHistoryViews3.secondButton).requestFocus();
                    return;
                } else {
                    startupPopupDialog.dismiss();
                    return;
                }
            case 22:
                AppLifecycleTracker appLifecycleTracker = (AppLifecycleTracker) this.target;
                LifecycleRegistry lifecycleRegistry = appLifecycleTracker.registry;
                // With nothing resumed, ON_PAUSE is sent and firstResume is set; ON_STOP can
                // follow only after that, and only when nothing is started either.
                if (appLifecycleTracker.resumedCount == 0) {
                    appLifecycleTracker.firstResume = true;
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                // firstResume may already be true from an earlier run, so ON_STOP can be sent here
                // without a new ON_PAUSE in the same run.
                if (appLifecycleTracker.startedCount == 0 && appLifecycleTracker.firstResume) {
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    appLifecycleTracker.dispatchPending = true;
                    return;
                }
                return;
            case 23:
                ProfileLoginActivity profileLoginActivity = (ProfileLoginActivity) this.target;
                // Each fragment view asks for focus in turn, so a later successful request takes
                // focus from an earlier one.
                Iterator it2 = profileLoginActivity.getSupportFragmentManager().c.f().iterator();
                while (it2.hasNext()) {
                    View view2 = ((Fragment) it2.next()).getView();
                    if (view2 != null) {
                        view2.requestFocus();
                    }
                }
                return;
            case 24:
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) this.target;
                ChannelHolder channelHolder = profileSettingsFragment.binding;
                // Nothing happens once the binding has been cleared.
                if (channelHolder != null) {
                    AppUtils2.fadeOutDefault(channelHolder.container, null, 3);
                    return;
                }
                return;
            case 25:
                PromoCodeDialog promoCodeDialog = (PromoCodeDialog) this.target;
                ((EditText) promoCodeDialog.binding.editText).requestFocus();
                return;
            case 26:
                LayoutFragment layoutFragment = (LayoutFragment) this.target;
                layoutFragment.binding.getClass();
                // A truncated description becomes a focusable, clickable tab between the surrounding buttons
                if (AppUtils2.isEllipsized((TextView) layoutFragment.binding.descriptionText)) {
                    layoutFragment.binding.getClass();
                    TextView descriptionView = (TextView) layoutFragment.binding.descriptionText;
                    Context context2 = layoutFragment.requireContext();
                    context2.getClass();
                    Drawable drawable = AppUtils2.getDrawableCompat(context2, R$drawable.bg_tab_selector);
                    drawable.getClass();
                    // The selector resource must be a StateListDrawable, or this cast throws.
                    Drawable stateListDrawable = (StateListDrawable) drawable;
                    Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                    constantState.getClass();
                    DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) constantState;
                    int strokeWidth = AppUtils2.dpToPx(1);
                    Drawable firstChild = state.getChildren()[0];
                    firstChild.getClass();
                    ((GradientDrawable) firstChild).setStroke(strokeWidth, -1);
                    descriptionView.setBackground(stateListDrawable);
                    descriptionView.setFocusable(true);
                    descriptionView.setFocusableInTouchMode(true);
                    layoutFragment.binding.getClass();
                    // From the description, up and left go to back, down goes to the action
                    // button, and right goes to the square button.
                    descriptionView.setNextFocusUpId(((WidgetBack) layoutFragment.binding.backButton).getId());
                    layoutFragment.binding.getClass();
                    descriptionView.setNextFocusDownId(((WidgetDialogButton) layoutFragment.binding.actionButton).getId());
                    layoutFragment.binding.getClass();
                    descriptionView.setNextFocusRightId(((WidgetSquareButton) layoutFragment.binding.squareButton).getId());
                    layoutFragment.binding.getClass();
                    descriptionView.setNextFocusLeftId(((WidgetBack) layoutFragment.binding.backButton).getId());
                    descriptionView.setOnClickListener(new LayoutClickListener(layoutFragment, (byte) 1));
                    layoutFragment.binding.getClass();
                    View backView = (WidgetBack) layoutFragment.binding.backButton;
                    layoutFragment.binding.getClass();
                    // The reverse links let back move down, and the action button move up, into
                    // the description.
                    backView.setNextFocusDownId(((TextView) layoutFragment.binding.descriptionText).getId());
                    layoutFragment.binding.getClass();
                    View actionView = (WidgetDialogButton) layoutFragment.binding.actionButton;
                    layoutFragment.binding.getClass();
                    actionView.setNextFocusUpId(((TextView) layoutFragment.binding.descriptionText).getId());
                }
                return;
            case 27:
                GridHolder gridHolder = (GridHolder) this.target;
                SourceHolder sourceHolder = gridHolder.source;
                sourceHolder.getClass();
                gridHolder.grid = (HorizontalGridView) CollectionUtils.first(AppUtils2.findHorizontalGridViews((MyVerticalbGridView) sourceHolder.container));
                Logger3 logger3 = ListenerRegistry.EMPTY_INSTANCE;
                Objects.toString(gridHolder.grid);
                Object[] objArr = new Object[0];
                logger3.getClass();
                Logger3.log(objArr);
                return;
            case 28:
                PromoBonusActionsFragment promoBonusActionsFragment = (PromoBonusActionsFragment) this.target;
                ((TopAlignVerticalGridView) promoBonusActionsFragment.binding.list).requestFocus();
                return;
            default:
                PromotionsFragment promotionsFragment = (PromotionsFragment) this.target;
                CodecConfig codecConfig = promotionsFragment.binding;
                if (codecConfig != null) {
                    // The grid must already have a child at index 0; getClass() throws when it has
                    // none.
                    View childAt = ((HorizontalGridView) codecConfig.joinedTitle).getChildAt(0);
                    childAt.getClass();
                    (promotionsFragment.tabs = (CardTabs) childAt).setSelected(true);
                    return;
                }
                return;
        }
    }

    /**
     * Every path that passes the first listener check ends in exactly one finish() call, on
     * success or on any throwable.
     */
    private final void loadEmojiMetadata() {
        FontLoader fontLoader = (FontLoader) this.target;
        synchronized (fontLoader.lock) {
            // Returns without fetching when no listener is set.
            if (fontLoader.listener == null) {
                return;
            }
        }
        try {
            FontResult fontResultFetchFonts = fontLoader.fetchFonts();
            int i = fontResultFetchFonts.statusCode;
            if (i == 2) {
                synchronized (fontLoader.lock) {
                }
            }
            // Any status other than 0 is a failure; the exception is caught below and passed to
            // the listener's logError.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            SourceHolder sourceHolder;
            try {
                Method method = ReflectionCache.traceMethod;
                // The trace sections nest: buildTypeface encloses createFromFontInfo and
                // MetadataRepo.create, and each one ends on both the normal and the throwing path.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = fontLoader.context;
                FontResult[] fontResultArr = {fontResultFetchFonts};
                ViewModelFactories viewModelFactories = FontTypefaces.instance;
                ViewFinder.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typefaceCreateFromFontInfo;
                try {
                    typefaceCreateFromFontInfo = FontTypefaces.instance.createFromFontInfo(context, fontResultArr, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer mappedByteBufferMapUriToBuffer = MiscUtilsKt.mapUriToBuffer(fontLoader.context, fontResultFetchFonts.uri);
                // A null buffer or a null typeface counts as failure.
                if (mappedByteBufferMapUriToBuffer == null || typefaceCreateFromFontInfo == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    sourceHolder = new SourceHolder(typefaceCreateFromFontInfo, DensityUtil.parseMetadata(mappedByteBufferMapUriToBuffer));
                } catch (Throwable th2) {
                    Method method2 = ReflectionCache.traceMethod;
                    Trace.endSection();
                    throw th2;
                }
                Trace.endSection();
            } catch (Throwable th3) {
                Method method3 = ReflectionCache.traceMethod;
                Trace.endSection();
                throw th3;
            }
            Trace.endSection();
            // The listener is read again under the lock because it may have been cleared while the
            // font loaded; the result goes out only if it is still set.
            synchronized (fontLoader.lock) {
                MediaUtils mediaUtils = fontLoader.listener;
                if (mediaUtils != null) {
                    mediaUtils.setLogger(sourceHolder);
                }
            }
            fontLoader.finish();
        } catch (Throwable th4) {
            synchronized (fontLoader.lock) {
                MediaUtils mediaUtils2 = fontLoader.listener;
                if (mediaUtils2 != null) {
                    mediaUtils2.logError(th4);
                }
            }
            fontLoader.finish();
        }
    }

    private final void refreshNetworkState() {
        NetworkCallbackRef networkCallbackRef = (NetworkCallbackRef) this.target;
        // Returns without work when the reference no longer holds a NetworkHolder.
        NetworkHolder networkHolder = (NetworkHolder) networkCallbackRef.reference.get();
        if (networkHolder != null) {
            int networkType = networkCallbackRef.source.getNetworkType();
            NetworkState networkState = networkHolder.state;
            synchronized (networkState) {
                int i = networkState.networkType;
                // The state is refreshed only when no type is stored yet (0) or when forced; the
                // same type with a known country code is left as it is.
                if (i == 0 || networkState.forced) {
                    if (i == networkType && networkState.countryCode != null) {
                        return;
                    }
                    networkState.networkType = networkType;
                    // Types 1, 0 and 8 store the new type but skip the country lookup, mode change
                    // and sampling.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (networkState.countryCode == null) {
                            Context context = networkState.context;
                            int apiLevel = Time.apiLevel;
                            String upperAscii;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            // Prefer the network's country, fall back to the default locale
                            if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                upperAscii = AbstractSqlWriter.toUpperAscii(networkCountryIso);
                            } else {
                                upperAscii = AbstractSqlWriter.toUpperAscii(Locale.getDefault().getCountry());
                            }
                            networkState.countryCode = upperAscii;
                        }
                        networkState.currentMode = networkState.resolveMode(networkType);
                        networkState.eventLogger.getClass();
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        // The gap since the last sample is passed in milliseconds as an int, and 0
                        // for the first sample; for example, lastElapsed 10000 and now 12500 give
                        // 2500. Gaps above 2^31 ms do not fit the int cast.
                        networkState.recordSample(networkState.pendingBytes, networkState.sampleCount > 0 ? (int) (jElapsedRealtime - networkState.lastElapsed) : 0, networkState.currentMode);
                        // The new mode starts from empty totals: pending bytes, count and time go
                        // to zero, and the sample counter is cleared with index -1 meaning no
                        // entry.
                        networkState.lastElapsed = jElapsedRealtime;
                        networkState.pendingBytes = 0L;
                        networkState.pendingCount = 0L;
                        networkState.pendingTime = 0L;
                        SampleCounter sampleCounter = networkState.counter;
                        sampleCounter.entries.clear();
                        sampleCounter.index = -1;
                        sampleCounter.count = 0;
                        sampleCounter.total = 0;
                        return;
                    }
                    return;
                }
            }
        }
    }
}
