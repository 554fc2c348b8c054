package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.internal.JsonException;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetSsaiOverlay;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.promotions.PromoBonusPlan;
import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.CollectionPoster;

/**
 * Runs one of several deferred actions chosen by kind. Receiver and argument are cast to the types
 * that kind expects, so a mismatched pair fails with ClassCastException. Any kind above 17 falls
 * through to the overlay branch.
 */
public final class ActionDispatcher implements Callable2 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ActionDispatcher(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        Http2Stream[] streams = null;
        switch (kind) {
            case 0:
                CollectionHolder holder = (CollectionHolder) receiver;
                CollectionCollection newCollection = (CollectionCollection) argument;
                CollectionCollection current = holder.collection;
                CodecConfig views = holder.views;
                // This only applies while the holder is still bound to a collection with the same
                // id. A late result for a different collection leaves the views untouched.
                if (current != null && current.getId() == newCollection.getId()) {
                    ((ImageView) views.back).setVisibility(View.GONE);
                    CollectionPoster poster = newCollection.getPoster();
                    if (poster != null && poster.getShowTitle()) {
                        ((View) views.joinedTitle).setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                {
                    PlaylistHolder holder2 = (PlaylistHolder) receiver;
                    List items = (List) argument;
                    // New items go in front of the existing ones before the holder refreshes.
                    holder2.adapter.addAllAt(0, items);
                    holder2.refresh();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ActivityFragment fragment = (ActivityFragment) receiver;
                    ChannelCategory category = (ChannelCategory) argument;
                    fragment.updateChannelList();
                    AuthViews views2 = fragment.binding;
                    VerticalGridView grid = (VerticalGridView) views2.channelGrid;
                    AppUtils2.fadeIn(grid, 200L);

                    // The fragment is marked initialized once the grid starts fading in, whatever
                    // the category.
                    fragment.initialized = true;
                    // The hint fades in only for category 90002 with no favorite channels. Every
                    // other case hides it, so it does not stay visible from an earlier category.
                    if (category.getId() == 90002L && ((ChannelRepository) fragment.getEpgViewModel().repository).favoriteChannels.isEmpty()) {
                        AuthViews hint = fragment.binding;
                        LinearLayout hintLayout = (LinearLayout) hint.hintLayout;
                        AppUtils2.fadeIn(hintLayout, 250L);
                    } else {
                        AuthViews hint2 = fragment.binding;
                        LinearLayout hintLayout2 = (LinearLayout) hint2.hintLayout;
                        hintLayout2.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Http2Connection connection = (Http2Connection) receiver;
                    Http2Stream stream = (Http2Stream) argument;
                    try {
                        connection.a.b(stream);
                        return Unit.INSTANCE;
                    } catch (IOException e) {
                        Platform.b.k(4, "Http2Connection.Listener failure for " + connection.c, e);
                        try {
                            stream.e(ErrorCode.PROTOCOL_ERROR, e);
                            return Unit.INSTANCE;
                        } catch (IOException ignored) {
                            return Unit.INSTANCE;
                        }
                    }
                }
            case 4:
                {
                    Http2Connection.ReaderRunnable reader = (Http2Connection.ReaderRunnable) receiver;
                    Settings peerSettings = (Settings) argument;
                    ColorHolder holder3 = new ColorHolder();
                    Http2Connection connection2 = reader.this$0;
                    long delta;
                    // The lock order is G first, then the connection. Any other path that takes
                    // both must use the same order to avoid deadlock.
                    synchronized (connection2.G) {
                        synchronized (connection2) {
                            Settings current2 = connection2.B;
                            Settings merged = new Settings();
                            // Only entries whose bit is set in a mask are copied. Peer entries are
                            // applied after the current ones, so for the same index the peer's
                            // value is written last.
                            int mask = current2.a;
                            for (int i = 0; i < 10; i++) {
                                if ((mask & (1 << i)) != 0) {
                                    merged.b(i, current2.b[i]);
                                }
                            }
                            int mask2 = peerSettings.a;
                            for (int i = 0; i < 10; i++) {
                                if ((mask2 & (1 << i)) != 0) {
                                    merged.b(i, peerSettings.b[i]);
                                }
                            }
                            holder3.value = merged;
                            // Streams are snapshotted only when delta is nonzero and streams
                            // exist, because otherwise none need adjusting.
                            delta = (long) merged.a() - current2.a();
                            if (delta != 0 && !connection2.b.isEmpty()) {
                                streams = (Http2Stream[]) connection2.b.values().toArray(new Http2Stream[0]);
                            }
                            Settings updated = (Settings) holder3.value;
                            connection2.B = updated;
                            // The listener is notified from a queued kind 5 task, not under these
                            // locks. holder3 carries the merged settings to that task.
                            TaskQueue.c(connection2.t, connection2.c + " onSettings", new ActionDispatcher(connection2, holder3, (byte) 5), 6);
                        }
                        // This still runs inside G, so nothing else holding G runs between storing
                        // the new settings and this call. On failure the connection is failed with
                        // PROTOCOL_ERROR for both codes.
                        try {
                            connection2.G.f((Settings) holder3.value);
                        } catch (IOException e3) {
                            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                            connection2.f(code, code, e3);
                        }
                    }
                    // Streams are adjusted after both connection locks are released, each under
                    // its own monitor. Waiters are woken only when delta is positive.
                    if (streams != null) {
                        Http2Stream[] streamsArr = streams;
                        int length = streamsArr.length;
                        int i2 = 0;
                        while (i2 < length) {
                            Http2Stream stream2 = streamsArr[i2];
                            i2++;
                            synchronized (stream2) {
                                stream2.e += delta;
                                if (delta > 0) {
                                    stream2.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Http2Connection connection3 = (Http2Connection) receiver;
                    ColorHolder holder4 = (ColorHolder) argument;
                    connection3.a.a(connection3, (Settings) holder4.value);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    lc3 strategy = (lc3) receiver;
                    JsonFormat serialDesc = (JsonFormat) argument;
                    // Maps each suggested name to the index of the element that declared it.
                    // LinkedHashMap keeps the names in declaration order.
                    Map builder = new LinkedHashMap();
                    MiscUtilsKt.requireNonNullKey(serialDesc, strategy);
                    int count = strategy.f();
                    for (int i4 = 0; i4 < count; i4++) {
                        Iterable indices = strategy.h(i4);
                        ArrayList matches = new ArrayList();
                        for (Object o : indices) {
                            if (o instanceof JsonNamesAnnotation) {
                                matches.add(o);
                            }
                        }
                        // Names are taken only when an element carries exactly one
                        // JsonNamesAnnotation. Elements with none or several are skipped.
                        JsonNamesAnnotation suggested = matches.size() == 1 ? (JsonNamesAnnotation) matches.get(0) : null;
                        if (suggested != null) {
                            String[] suggestedNames = suggested.names();
                            if (suggestedNames != null) {
                                for (String q : suggestedNames) {
                                    // The label only changes the wording of the error message.
                                    String label = vh1.c(strategy.e(), SentinelInstances.EMPTY) ? "enum value" : "property";
                                    // A name may belong to one element only. A repeat throws,
                                    // including a name listed twice by the same element, because
                                    // it was already put on its first occurrence.
                                    if (builder.containsKey(q)) {
                                        int existingIndex = ((Number) my1.K(builder, q)).intValue();
                                        throw new JsonException("The suggested name '" + q + "' for " + label + " " + strategy.g(i4) + " is already one of the names for " + label + " " + strategy.g(existingIndex) + " in " + strategy);
                                    }
                                    builder.put(q, i4);
                                }
                            }
                        }
                    }
                    // With no names at all, the shared EmptyMaps.INSTANCE is returned instead of
                    // the empty builder.
                    return builder.isEmpty() ? EmptyMaps.INSTANCE : builder;
                }
            case 7:
                LiteTvActivity lite = (LiteTvActivity) receiver;
                Channel c = (Channel) argument;
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                lite.playLiveChannel(c);
                return Unit.INSTANCE;
            case 8:
                {
                    CodecCallback holder5 = (CodecCallback) receiver;
                    String packageId = (String) argument;
                    MainActivity activity = (MainActivity) holder5.payload;
                    try {
                        // Opens the store page for packageId. A device with no handler for market
                        // URIs gets a short toast instead of a crash. This kind returns null, not
                        // Unit.INSTANCE.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageId)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Google Play unavailable!", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            case 9:
                ((ProfileDevicesFragment) receiver).loadDevice((Device) argument);
                return Unit.INSTANCE;
            case 10:
                {
                    PromotionsFragment2 fragment2 = (PromotionsFragment2) receiver;
                    PromoBonusPlan plan = (PromoBonusPlan) argument;
                    ResultHandler launcher = fragment2.resultLauncher;
                    android.content.Intent intent = new android.content.Intent(fragment2.requireContext(), PromotionsActivity.class);
                    // The plan id travels to PromotionsActivity as the price_bonus_id extra.
                    intent.putExtra("price_bonus_id", plan.getId());
                    launcher.handle(intent, null);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    SubscriptionsFragment2 fragment3 = (SubscriptionsFragment2) receiver;
                    PaymentCard card = (PaymentCard) argument;
                    SubscriptionPaymentViewModel vm = (SubscriptionPaymentViewModel) fragment3.viewModelLazy.getValue();
                    // The loading state is published before the task is launched, so it is already
                    // set when the work starts.
                    vm.cardsState.i(new LoadingState2(true));
                    CoroutineLauncher.launchTask(ApiErrorUtils.scopeOf(vm), null, new MultiActionSuspendLambda(vm, card, null, (byte) 0), 3);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    FragmentOwner owner = (FragmentOwner) receiver;
                    Subscription sub = (Subscription) argument;
                    SubscriptionPaymentViewModel vm2 = (SubscriptionPaymentViewModel) owner.viewModelLazy.getValue();
                    vm2.switchSubscription(sub);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PlanDetailFragment fragment4 = (PlanDetailFragment) receiver;
                    Plan plan2 = (Plan) argument;
                    SubscriptionsActivity activity2 = AppUtils2.getSubscriptionsActivity(fragment4);
                    SubscriptionsActivity.start(activity2, plan2, false, false, 6);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    PlanDetailFragment fragment5 = (PlanDetailFragment) receiver;
                    Subscription sub2 = (Subscription) argument;
                    SubscriptionPaymentViewModel vm3 = (SubscriptionPaymentViewModel) fragment5.viewModelLazy.getValue();
                    vm3.switchSubscription(sub2);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    BonusPromoFragment fragment6 = (BonusPromoFragment) receiver;
                    PromoBonusPlan plan3 = (PromoBonusPlan) argument;
                    PromotionsViewModel vm4 = fragment6.getViewModel();
                    // The plan is stored on the view model before the dialog is created, so it is
                    // already set when the dialog appears.
                    vm4.selectedPlan = plan3;
                    PromoBonusDialogFragment2 dlg = new PromoBonusDialogFragment2();
                    dlg.show(fragment6.requireActivity().getSupportFragmentManager(), null);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    SubscriptionPlanDialogFragment fragment7 = (SubscriptionPlanDialogFragment) receiver;
                    Subscription subscription = (Subscription) argument;
                    PlayerOverlayViews views3 = fragment7.binding;
                    LinearLayout container = views3.container;
                    AppUtils2.fadeIn(container, 250L);
                    CoroutineLauncher.launchTask(vh1.s(fragment7), null, new MultiActionSuspendLambda(fragment7, subscription, null, (byte) 10), 3);
                    return Unit.INSTANCE;
                }
            case 17:
                TvPlaybackActivity telePlayback = (TvPlaybackActivity) receiver;
                Channel tvChannel = (Channel) argument;
                int flagNone = TvPlaybackActivity.FLAG_NONE;
                telePlayback.playChannel(tvChannel);
                return Unit.INSTANCE;
            default:
                {
                    WidgetSsaiOverlay overlay = (WidgetSsaiOverlay) receiver;
                    String uri = (String) argument;
                    // This acts only if the overlay still shows this uri, so a late callback for a
                    // replaced uri does nothing. currentUri is cleared before the drawable is
                    // released.
                    if (vh1.c(overlay.currentUri, uri)) {
                        overlay.currentUri = null;
                        WidgetSsaiOverlay.releaseDrawable(overlay.getDrawable());
                        if (overlay.getDrawable() != null) {
                            if (overlay.canShow()) {
                                RequestManager manager = com.bumptech.glide.a.f(overlay);
                                manager.j(new ImageTarget(overlay));
                            } else {
                                overlay.setImageDrawable(null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
