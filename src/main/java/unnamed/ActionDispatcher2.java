/*
 * Routes many unrelated callbacks through one Function1 whose behaviour is chosen by the kind byte
 * given at construction. The two captured objects, first and second, are cast to whatever each
 * case expects, and the invoke argument supplies the value the callback delivers: a database
 * connection, a message, a price, a load state, a flag or an event. Kinds 0–2 write video and
 * collection records. Kinds 4–12 handle billing and subscription screens. Kind 13 handles channel
 * selection, and kinds 17, 19, 20 and the default branch react to playback errors, paging state
 * and detail-screen events. The casts throw ClassCastException if the wrong objects are paired
 * with a kind.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ArrayObjectAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.media3.common.PlaybackException;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.vod.Video;

/**
 * A single Function1 type backs every callback, so one class carries all behaviours and picks one
 * per instance through the kind field, not through subclassing.
 */
public final class ActionDispatcher2 implements Function1 {

    /**
     * Selects the branch in invoke; any value without its own case, such as 3 or 5, falls to the
     * default video-player branch.
     */
    public final byte kind;
    /**
     * First captured object, usually the screen, DAO or activity the callback acts on; its runtime
     * type must match what the chosen kind casts it to.
     */
    public final Object first;
    /**
     * Second captured object, such as a record, list, purchase, gateway or mutable flag, cast per
     * kind just like first.
     */
    public final Object second;

    /**
     * The argument order (first, second, kind) differs from the field declaration order, so
     * callers must pass the selector byte last.
     */
    public ActionDispatcher2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE from every case except kind 4, which returns null. Callers of kind 4
     * must not rely on a non-null result.
     */
    @Override
    public final Object invoke(Object arg) {
        // Starts null and is set only in kind 12 after the state has been handled; the
        // unrecognised-state path there returns it unchanged.
        Unit result = null;
        // Loop cursor used only by the bulk insert in kind 1.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Inserts one collection record using the connection passed as the argument. The write
            // runs inside whatever transaction the caller opened on that connection.
            case 0: {
                VideoQueryBuilder videoDaoImpl = (VideoQueryBuilder) first;
                CollectionRecord collection = (CollectionRecord) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                videoDaoImpl.collectionStore.insert(connection, collection);
                return unit;
            }
            // Bulk-writes a list of video entities through a single prepared statement, binding
            // and executing each element in turn.
            case 1: {
                VideoQueryBuilder videoDaoImpl = (VideoQueryBuilder) first;
                ArrayList list = (ArrayList) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                EntityAdapter videoDao = videoDaoImpl.videoStore;
                // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a unique
                // key before inserting the new one. Re-inserting a video therefore overwrites it
                // instead of failing.
                SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `tbl_videos` (`video_id`,`collection_id`,`video_slug`,`video_body`) VALUES (?,?,?,?)");
                try {
                    int size = list.size();
                    while (index < size) {
                        Object videoEntity = list.get(index);
                        index++;
                        // Null list entries are skipped silently. A list [a, null, b] writes two
                        // rows, and an empty list writes none but still prepares and closes the
                        // statement.
                        if (videoEntity != null) {
                            videoDao.bind(statement, videoEntity);
                            // step executes the insert for the current bindings. reset then clears
                            // the execution state so the same statement can be rebound for the
                            // next element; without it a second step would not run a fresh insert.
                            statement.step();
                            statement.reset();
                        }
                    }
                } catch (Throwable error) {
                    // Any failure is rethrown to the caller after the statement is closed.
                    // closeFinally attaches a failure from close as a suppressed exception, so the
                    // original error is preserved.
                    try {
                        throw error;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, error);
                    }
                }
                // Normal-path close. It runs only when the loop finished without throwing, because
                // the catch path has already closed the statement.
                AutoCloseableKt.closeFinally(statement, null);
                return unit;
            }
            case 2: {
                VideoQueryBuilder videoDaoImpl = (VideoQueryBuilder) first;
                VideoRecord videoEntity = (VideoRecord) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                videoDaoImpl.videoStore.insert(connection, videoEntity);
                return unit;
            }
            // Handles a completed purchase. It consumes the purchase through the activity's
            // billing client and, if a message arrived, shows it in a validation-error dialog.
            case 4: {
                MainActivity mainActivity = (MainActivity) first;
                Purchase purchase = (Purchase) second;
                String message = (String) arg;
                String purchaseToken = purchase.getPurchaseToken();
                MainActivityResultHandler mainActivityResultHandler = new MainActivityResultHandler(mainActivity);
                // A null token throws before anything is consumed or shown, so no dialog appears
                // in that case.
                if (purchaseToken != null) {
                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // Consumption is asynchronous; its outcome goes to the
                    // MainActivityResultHandler built above, not back to this method.
                    mainActivity.billingClient.consumeAsync(params, mainActivityResultHandler);
                    // A null message means nothing to report, so only the consume request is sent.
                    if (message != null) {
                        AlertDialogBuilder3 messageDialog = new AlertDialogBuilder3(mainActivity);
                        messageDialog.titleView.setText("Validation error");
                        messageDialog.setMessage(message);
                        messageDialog.setButton(R.string.button_ok, null);
                        messageDialog.show();
                    }
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                return null;
            }
            // Opens a MultiModeDialog for the given subscription from the subscriptions list. The
            // dialog's action is another dispatcher of kind 12 that captures the same fragment and
            // subscription.
            case 7: {
                Fragment fragment = (SubscriptionsFragment) first;
                Subscription subscription = (Subscription) second;
                new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), subscription,
                        new ActionDispatcher(fragment, subscription, (byte) 12)).show();
                return unit;
            }
            // Reacts to a chosen price. It always records the price on the fragment first, then
            // either changes an existing subscription or starts a purchase flow chosen by the
            // payment gateway type.
            case 8: {
                SubscriptionDialogFragment subscriptionDialogFragment = (SubscriptionDialogFragment) first;
                PaymentGateway paymentGateway = (PaymentGateway) second;
                Price price = (Price) arg;
                subscriptionDialogFragment.price = price;
                // A non-null subscription means the user is changing an existing subscription
                // rather than buying a new one. In that case the gateway type is ignored.
                if (subscriptionDialogFragment.subscription != null) {
                    SubscriptionPaymentViewModel viewModel = subscriptionDialogFragment.getViewModel();
                    Subscription subscription = subscriptionDialogFragment.subscription;
                    int id = subscription.getId();
                    int priceId = price.id;
                    // The loading state is published before the coroutine starts so observers show
                    // progress immediately. The job then receives the subscription id and price
                    // id, for example id 12 with price id 3.
                    viewModel.getOrderState().setValue(new LoadingState(true));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new ChangeSubscriptionJob(viewModel, id, priceId, null));
                } else {
                    PaymentGateway.Type gatewayType = paymentGateway.type;
                    // Google Play path. If the fragment has no plan, nothing happens beyond
                    // storing the price.
                    if (gatewayType == PaymentGateway.Type.ANDROID) {
                        Plan plan = subscriptionDialogFragment.plan;
                        if (plan != null) {
                            if (!plan.canBuy) {
                                subscriptionDialogFragment.showCantBuyDialog();
                            } else if (plan.getHasWebSubscription() && subscriptionDialogFragment.alreadyHaveGoogle) {
                                subscriptionDialogFragment.showAlreadyHaveDialog(new PriceAction(subscriptionDialogFragment, price, (byte) 0));
                            } else {
                                subscriptionDialogFragment.getViewModel().selectPrice(price);
                            }
                        }
                    } else if (gatewayType == PaymentGateway.Type.WEB) {
                        // Web gateway purchases go straight to checkout with the PORTMONE card
                        // type.
                        subscriptionDialogFragment.startPurchase(price, PaymentCard.CardType.PORTMONE);
                    } else if (gatewayType == PaymentGateway.Type.IPAY) {
                        SubscriptionPaymentViewModel viewModel2 = subscriptionDialogFragment.getViewModel();
                        PaymentCard.CardType type = PaymentCard.CardType.IPAY;
                        // IPAY needs a saved card of that type. With at least one card the
                        // purchase starts; with none, an informational dialog explains how to add
                        // a card and no purchase begins.
                        if (!viewModel2.filterCardsByType(type).isEmpty()) {
                            subscriptionDialogFragment.startPurchase(price, type);
                        } else {
                            Context context;
                            Dialog infoDialog = new InfoDialog(Objects.requireNonNull(context = subscriptionDialogFragment.requireContext()),
                                    R.style.MyDialogTheme);
                            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_add_card, null);
                            infoDialog.setContentView(inflate);
                            ((TextView) inflate.findViewById(R.id.add_card_message_1)).setText(R.string.profile_subscriptions_changing_card_message_1);
                            ((TextView) inflate.findViewById(R.id.add_card_message_2)).setText(R.string.profile_subscriptions_changing_card_message_2);
                            ((TextView) inflate.findViewById(R.id.add_card_message_3)).setText(R.string.profile_subscriptions_changing_card_message_3);
                            ((ImageView) inflate.findViewById(R.id.add_card_icon)).setColorFilter(ColorPalette.accentColor);
                            ((ImageView) inflate.findViewById(R.id.add_card_point_1)).setColorFilter(ColorPalette.accentColor);
                            ((ImageView) inflate.findViewById(R.id.add_card_point_2)).setColorFilter(ColorPalette.accentColor);
                            ((ImageView) inflate.findViewById(R.id.add_card_point_3)).setColorFilter(ColorPalette.accentColor);
                            infoDialog.show();
                        }
                    } else {
                        // Any other gateway type lets the user choose among payment options for
                        // this price.
                        subscriptionDialogFragment.showPaymentOptions(price);
                    }
                }
                return unit;
            }
            // Starts a subscription for the captured plan. The Boolean argument is passed as the
            // third parameter of startSubscription, and the second parameter is fixed to true.
            case 10: {
                PlanDetailFragment planDetailFragment = (PlanDetailFragment) first;
                Plan plan2 = (Plan) second;
                boolean booleanValue = (Boolean) arg;
                AppUtils2.getSubscriptionsActivity(planDetailFragment).startSubscription(plan2, true, booleanValue);
                return unit;
            }
            // Same as kind 7 but launched from the plan detail screen, so the dialog's action uses
            // dispatcher kind 14.
            case 11: {
                Fragment fragment = (PlanDetailFragment) first;
                Subscription subscription = (Subscription) second;
                new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), subscription,
                        new ActionDispatcher(fragment, subscription, (byte) 14)).show();
                return unit;
            }
            // Renders plan-detail UI from a state object. A loaded plan fills labels, buttons,
            // focus links and the content grid; loading fades the spinner in; an error fades it
            // out and reports the problem.
            case 12: {
                PlanDetailFragment planDetailFragment = (PlanDetailFragment) first;
                // Shared one-shot flag. While it is true the first loaded state moves focus to the
                // main button and then clears it, so later reloads do not steal focus.
                Ref.BooleanRef booleanHolder = (Ref.BooleanRef) second;
                Object state = arg;
                if (state instanceof PlanLoadedState) {
                    Plan plan4 = (Plan) ((PlanLoadedState) state).data;
                    Logger3.d(new Object[0]);
                    // A loaded state carrying a null plan changes nothing, and the spinner stays
                    // visible.
                    if (plan4 != null) {
                        planDetailFragment.binding.planName.setText(plan4.name);
                        String discount = plan4.getDiscount();
                        // A discount takes priority over the top-sales label. A plan with discount
                        // "20%" and a top-sales label shows only the formatted sale text, and with
                        // neither the label is hidden.
                        if (discount != null && discount.length() != 0) {
                            TextView textView = planDetailFragment.binding.label;
                            String string = planDetailFragment.getString(R.string.profile_subscriptions_sale);
                            textView.setText(String.format(string, Arrays.copyOf(new Object[]{plan4.getDiscount()}, 1)));
                            planDetailFragment.binding.label.setBackgroundTintList(ColorStateList.valueOf(planDetailFragment.getResources()
                                    .getColor(R.color.colorPrimary)));
                            planDetailFragment.binding.label.setVisibility(0);
                        } else {
                            String topSalesLabel = plan4.getTopSalesLabel();
                            if (topSalesLabel != null && topSalesLabel.length() != 0) {
                                planDetailFragment.binding.label.setText(plan4.getTopSalesLabel());
                                planDetailFragment.binding.label.setBackgroundTintList(ColorStateList.valueOf(ColorPalette.accentColor));
                                planDetailFragment.binding.label.setTextColor(ColorPalette.brandTextColor);
                                planDetailFragment.binding.label.setVisibility(0);
                            } else {
                                planDetailFragment.binding.label.setVisibility(8);
                            }
                        }
                        String benefits = plan4.getBenefits();
                        // With benefits text the benefits view joins the focus chain between the
                        // back arrow and the main button. Without it, focus jumps from the button
                        // straight back up to the arrow.
                        if (benefits != null && benefits.length() != 0) {
                            planDetailFragment.binding.arrowBack.setNextFocusDownId(planDetailFragment.binding.benefits.getId());
                            planDetailFragment.binding.arrowBack.setNextFocusRightId(planDetailFragment.binding.benefits.getId());
                            planDetailFragment.binding.benefits.setText(plan4.getBenefits());
                            planDetailFragment.binding.benefits.setFocusable(true);
                            planDetailFragment.binding.benefits.setOnClickListener(new PlanClickListener(planDetailFragment, plan4, (byte) 0));
                            planDetailFragment.binding.button.setNextFocusUpId(planDetailFragment.binding.benefits.getId());
                        } else {
                            planDetailFragment.binding.benefits.setFocusable(false);
                            planDetailFragment.binding.benefits.setText(plan4.getBenefits());
                            planDetailFragment.binding.button.setNextFocusUpId(planDetailFragment.binding.arrowBack.getId());
                        }
                        // An empty count hides both the number and its icon, so no icon is left
                        // without a value.
                        if (plan4.getChannelsCount().length() > 0) {
                            planDetailFragment.binding.channelsCount.setText(plan4.getChannelsCount());
                        } else {
                            planDetailFragment.binding.channelsCount.setVisibility(8);
                            planDetailFragment.binding.channelsIcon.setVisibility(8);
                        }
                        if (plan4.getChannelsHdCount().length() > 0) {
                            planDetailFragment.binding.channelsHdCount.setText(plan4.getChannelsHdCount());
                        } else {
                            planDetailFragment.binding.channelsHdCount.setVisibility(8);
                            planDetailFragment.binding.channelsHdIcon.setVisibility(8);
                        }
                        // The hint is shown only when a video count is shown; an empty count hides
                        // the hint even if the hint has text.
                        if (plan4.getVideosCount().length() > 0) {
                            planDetailFragment.binding.videosCount.setText(plan4.getVideosCount());
                            if (plan4.getVideosHint().length() > 0) {
                                planDetailFragment.binding.videosHint.setText(plan4.getVideosHint());
                            } else {
                                planDetailFragment.binding.videosHint.setVisibility(8);
                            }
                        } else {
                            planDetailFragment.binding.videosCount.setVisibility(8);
                            planDetailFragment.binding.videosHint.setVisibility(8);
                        }
                        // First subscription not bought through Google Play
                        Iterable<Subscription> subscriptions = plan4.getSubscriptions();
                        // Linear scan that stops at the first element whose isGoogle is false. If
                        // every element is a Google subscription, or the list is empty, found ends
                        // as null.
                        Iterator<Subscription> it7 = subscriptions.iterator();
                        Subscription found;
                        while (true) {
                            if (!it7.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it7.next();
                            if (!found.isGoogle()) {
                                break;
                            }
                        }
                        Subscription subscription2 = found;
                        // First subscription bought through Google Play
                        Iterable<Subscription> subscriptions2 = plan4.getSubscriptions();
                        // Mirror of the scan above that stops at the first Google subscription, or
                        // ends as null when there is none.
                        Iterator<Subscription> it8 = subscriptions2.iterator();
                        Subscription foundGoogle;
                        while (true) {
                            if (!it8.hasNext()) {
                                foundGoogle = null;
                                break;
                            }
                            foundGoogle = it8.next();
                            if (foundGoogle.isGoogle()) {
                                break;
                            }
                        }
                        Subscription subscription3 = foundGoogle;
                        planDetailFragment.binding.button.setVisibility(0);
                        planDetailFragment.binding.button.setText(plan4.button);
                        planDetailFragment.binding.button.setOnClickListener(new PlanClickListener(planDetailFragment, plan4, (byte) 1));
                        // Expiry date and the manage button appear only for a non-Google
                        // subscription that is active or recurrent. An expired, non-recurrent one
                        // hides both.
                        if (subscription2 != null && (subscription2.isActive() || subscription2.isRecurrent())) {
                            planDetailFragment.binding.expiresAt.setText(subscription2.getExpiresAtTitle());
                            planDetailFragment.binding.manageButton.setVisibility(0);
                            planDetailFragment.binding.manageButton.setOnClickListener(new MultiClickListener(planDetailFragment, subscription2, (byte) 14));
                        } else {
                            planDetailFragment.binding.expiresAt.setVisibility(8);
                            planDetailFragment.binding.manageButton.setVisibility(8);
                        }
                        TextView textView2 = planDetailFragment.binding.priceText;
                        Context context = planDetailFragment.requireContext();
                        textView2.setText(AppUtils.getPriceText(context, plan4));
                        // A Google subscription adds its own button and expiry date. If a
                        // non-Google subscription also exists, the price text is hidden.
                        if (subscription3 != null) {
                            planDetailFragment.binding.buttonGoogle.setVisibility(0);
                            planDetailFragment.binding.buttonGoogle.setOnClickListener(new MultiClickListener(planDetailFragment, plan4, subscription3, (byte) 3));
                            if (subscription2 != null) {
                                planDetailFragment.binding.priceText.setVisibility(8);
                            }
                            planDetailFragment.binding.dateGoogle.setText(subscription3.getExpiresAtTitle());
                        } else {
                            planDetailFragment.binding.buttonGoogle.setVisibility(8);
                            planDetailFragment.binding.dateGoogle.setVisibility(8);
                        }
                        // Focus links are adjusted only when at most one of the two purchase
                        // buttons is visible. With both visible the links set earlier are left as
                        // they are.
                        if (!(AppUtils2.isVisible(planDetailFragment.binding.button)
                                && AppUtils2.isVisible(planDetailFragment.binding.buttonGoogle))) {
                            if (AppUtils2.isVisible(planDetailFragment.binding.button)) {
                                planDetailFragment.binding.grid.setNextFocusUpId(planDetailFragment.binding.button.getId());
                                planDetailFragment.binding.button.setNextFocusDownId(planDetailFragment.binding.grid.getId());
                            } else if (AppUtils2.isVisible(planDetailFragment.binding.buttonGoogle)) {
                                // The Google button's upward focus goes to benefits when benefits
                                // were made focusable above, otherwise to the back arrow.
                                planDetailFragment.binding.buttonGoogle.setNextFocusUpId(planDetailFragment.binding.benefits.isFocusable()
                                        ? planDetailFragment.binding.benefits.getId()
                                        : planDetailFragment.binding.arrowBack.getId());
                            }
                        }
                        ClassPresenterSelector presenterMap = new ClassPresenterSelector();
                        presenterMap.addClassPresenter(ListRow.class, new GridPresenterWithPadding(planDetailFragment.cardListener, (byte) 0));
                        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(presenterMap);
                        Collection<Video> videos = plan4.getVideos();
                        // The cinema row is added only when the plan lists at least one video; a
                        // null or empty collection adds no row.
                        if (videos != null && !videos.isEmpty()) {
                            ArrayObjectAdapter videosAdapter = new ArrayObjectAdapter(new ListRowConfig(8, true, false));
                            Iterable<Video> videos2 = plan4.getVideos();
                            if (videos2 != null) {
                                for (Video video : videos2) {
                                    videosAdapter.add(video);
                                }
                            }
                            rowsAdapter.add(new ListRow(new HeaderItem(planDetailFragment.getString(R.string.profile_subscriptions_plan_cinema)), videosAdapter));
                        }
                        // One row per channel category, titled with the category name, even if a
                        // category has no channels.
                        for (ChannelCategory channelCategory : plan4.getCategories()) {
                            Iterable<Channel> channels = channelCategory.getChannels();
                            ArrayObjectAdapter channelsAdapter = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
                            for (Channel channel : channels) {
                                channelsAdapter.add(channel);
                            }
                            rowsAdapter.add(new ListRow(new HeaderItem(channelCategory.getName()), channelsAdapter));
                        }
                        InfoPromotionAdapter faqPresenter = new InfoPromotionAdapter(new CallbackDispatcher2(planDetailFragment, (byte) 21), (byte) 0);
                        ArrayObjectAdapter faqAdapter = new ArrayObjectAdapter(faqPresenter);
                        // The closing row holds two FAQ tiles with ids 0 and 1 and has no header.
                        // Its clicks go to a CallbackDispatcher2 of kind 21 bound to this
                        // fragment.
                        faqAdapter.add(new TabItem(0,
                                Objects.requireNonNull(planDetailFragment.getString(R.string.profile_subscriptions_plan_how_pay_title)), 4));
                        faqAdapter.add(new TabItem(1,
                                Objects.requireNonNull(planDetailFragment.getString(R.string.profile_subscriptions_plan_how_unsubscribe)), 4));
                        rowsAdapter.add(new ListRow(null, faqAdapter));
                        planDetailFragment.binding.grid.setAdapterr(rowsAdapter);
                        if (booleanHolder.element) {
                            booleanHolder.element = false;
                            planDetailFragment.binding.button.requestFocus();
                        }
                        // The spinner is faded out only after the grid adapter is set, so content
                        // is in place when it disappears.
                        AppUtils2.fadeOutDefault(planDetailFragment.binding.loading, null, 3);
                    }
                } else if (state instanceof LoadingState) {
                    AppUtils2.fadeIn(planDetailFragment.binding.loading, 250L);
                } else {
                    // Only loaded, loading and error states are handled here. Any other state goes
                    // to the helper used for an unmatched when branch.
                    if (!(state instanceof ErrorState)) {
                        CodecHelper.throwNoWhenBranch();
                        return result;
                    }
                    AppUtils2.fadeOutDefault(planDetailFragment.binding.loading, null, 3);
                    ErrorState errorState = (ErrorState) state;
                    // Error code 400 shows a dialog built from the autopay-disabled strings. Any
                    // other code shows a short toast with the generic error prefix and the server
                    // message.
                    if (errorState.code == 400) {
                        MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(planDetailFragment.requireContext()), (byte) 8);
                        multiModeDialog.setIcon(R.drawable.ic_error, -65536);
                        multiModeDialog.setTitle(R.string.autopay_disabled_error_title);
                        multiModeDialog.setMessage(R.string.autopay_disabled_error_message);
                        multiModeDialog.setPrimaryButton(R.string.button_ok, null);
                        multiModeDialog.show();
                    } else {
                        String errorText = planDetailFragment.getString(R.string.error) + ": " + errorState.message;
                        Toast.makeText(planDetailFragment.requireContext(), errorText, 0).show();
                    }
                }
                result = unit;
                return result;
            }
            // Handles a channel picked in the program dialog. The selection is stored before
            // updateChannelList so the refreshed list can reflect the new choice.
            case 13: {
                ProgramDialogFragment programDialogFragment = (ProgramDialogFragment) first;
                ChannelCategory channelCategory2 = (ChannelCategory) second;
                Channel channel = (Channel) arg;
                programDialogFragment.selectedChannel = channel;
                programDialogFragment.updateChannelList();
                ChannelSelectionListener channelSelectionListener = programDialogFragment.listener;
                // The listener may be unset; in that case the selection only updates the dialog
                // itself.
                if (channelSelectionListener != null) {
                    channelSelectionListener.onChannelSelected(channelCategory2, channel);
                }
                return unit;
            }
            // Playback error handler for live TV. The Boolean argument decides whether the error
            // is acted on at all; false does nothing.
            case 17: {
                TvPlaybackActivity tvPlaybackActivity = (TvPlaybackActivity) first;
                PlaybackException playbackException = (PlaybackException) second;
                boolean booleanValue2 = (Boolean) arg;
                Logger3.d(new Object[0]);
                if (booleanValue2) {
                    List list = tvPlaybackActivity.channelsBuffer;
                    Objects.toString(tvPlaybackActivity.playbackType);
                    Logger3.d();
                    // Retries are scheduled while retryCount is 3 or less. Whether the count grows
                    // is up to the activity; once it is above 3, an error screen is shown instead.
                    if (tvPlaybackActivity.retryCount <= 3) {
                        tvPlaybackActivity.scheduleRetry(true);
                    } else if (tvPlaybackActivity.playbackType == ContentMode.AIR) {
                        String string5 = tvPlaybackActivity.getString(R.string.channel_temporarily_unavailable);
                        String format = String.format("%s\n%s",
                                Arrays.copyOf(new Object[]{Integer.valueOf(playbackException.errorCode), playbackException.getErrorCodeName()}, 2));
                        try {
                            if (!list.isEmpty()) {
                                // Only the last two buffered load errors are appended. A
                                // 100-character message is cut to its first 70 characters plus
                                // "...", giving 73.
                                for (LoadError loadError : (List<LoadError>) CollectionsKt.takeLast(list, 2)) {
                                    String message2 = loadError.message;
                                    if (message2.length() > 70) {
                                        message2 = message2.subSequence(0, 70) + "...";
                                    }
                                    byte dataType = loadError.dataType;
                                    // dataType 1 is labelled "Media", 4 is labelled "Manifest",
                                    // and any other value is shown as its number, so 2 becomes
                                    // "2".
                                    String typeName = dataType != 1 ? dataType != 4 ? String.valueOf(dataType) : "Manifest" : "Media";
                                    long loadTaskId = loadError.loadTaskId;
                                    format = format + "\nid " + loadTaskId + "; type " + typeName + " - " + message2;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TvPlaybackActivity.showCasErrorDefault(tvPlaybackActivity, new CasError(CasError.ErrorType.SIMPLE_TEXT, format, string5),
                                new TvPlaybackAction(tvPlaybackActivity, (byte) 12), 6);
                    } else {
                        // Non-live playback gets a dialog with two choices: retry the program, or
                        // go back to live air. Each choice is handled by a TvPlaybackAction of
                        // kind 13 or 14.
                        MultiModeDialog multiModeDialog2 = new MultiModeDialog(tvPlaybackActivity, (byte) 8);
                        multiModeDialog2.setTitle(R.string.program_temporarily_unavailable);
                        multiModeDialog2.setMessage(R.string.to_air_or_retry);
                        multiModeDialog2.setPrimaryButton(R.string.button_retry, new TvPlaybackAction(tvPlaybackActivity, (byte) 13));
                        multiModeDialog2.setSecondaryButton(R.string.back_air, new TvPlaybackAction(tvPlaybackActivity, (byte) 14));
                        multiModeDialog2.show();
                    }
                }
                return unit;
            }
            // Updates the video category screen from paging load states. It toggles the loading
            // indicator, switches between the empty message and the content, and may close the
            // screen on a retryable error.
            case 19: {
                VideoCategoryActivity videoCategoryActivity = (VideoCategoryActivity) first;
                Ref.BooleanRef booleanHolder = (Ref.BooleanRef) second;
                CombinedLoadStates loadStates2 = (CombinedLoadStates) arg;
                videoCategoryActivity.showLoading(loadStates2.getRefresh() instanceof LoadState.Loading);
                // The labelled block lets the empty case skip the default visibility settings
                // below. Exactly one of the two layouts is applied per call.
                emptyCheck:
                {
                    // The screen counts as empty only when the source refresh has finished,
                    // appending has reached the end, and the pager reports zero items. A missing
                    // pager counts as zero.
                    if (loadStates2.getSource().getRefresh() instanceof LoadState.NotLoading && loadStates2.getAppend().getEndOfPaginationReached()) {
                        HistoryController historyController2 = videoCategoryActivity.pager;
                        if ((historyController2 != null ? historyController2.getItemCount() : 0) == 0) {
                            var bindingHolder = videoCategoryActivity.binding;
                            // A null binding means the view was not bound yet. The Kotlin helper
                            // throws at this point, and the throw null after it is never reached.
                            if (bindingHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) bindingHolder.noAvailableMovies).setVisibility(0);
                            var bindingHolder2 = videoCategoryActivity.binding;
                            if (bindingHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FrameLayout) bindingHolder2.contentFrame).setVisibility(8);
                            break emptyCheck;
                        }
                    }
                    var bindingHolder3 = videoCategoryActivity.binding;
                    if (bindingHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) bindingHolder3.noAvailableMovies).setVisibility(8);
                    // Content becomes visible again only when a filter category is set; otherwise
                    // its visibility is left unchanged.
                    if (videoCategoryActivity.filterCategory != null) {
                        var bindingHolder4 = videoCategoryActivity.binding;
                        if (bindingHolder4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FrameLayout) bindingHolder4.contentFrame).setVisibility(0);
                    }
                }
                // The flag makes this one-shot. On the first retryable error the close is tracked
                // and the activity finishes; later errors find the flag cleared and are ignored.
                if (AppUtils2.isRetryableError(loadStates2) && booleanHolder.element) {
                    booleanHolder.element = false;
                    Analytics.trackClose();
                    videoCategoryActivity.finish();
                }
                return unit;
            }
            // Reacts to app events on the video detail screen by ordinal. Ordinal 1 closes the
            // screen, 3 reloads the video, and 5 reloads only if the current video is a serial;
            // other ordinals do nothing.
            case 20: {
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) first;
                String str = (String) second;
                AppEvent2 event = (AppEvent2) arg;
                int ordinal = event.name.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal == 5) {
                            Video video = videoDetailActivity.mVideo;
                            if (video != null && video.getSerial()) {
                                // The reload passes true and the captured string as extra
                                // arguments, the same as the ordinal 3 path.
                                videoDetailActivity.getViewModel().loadVideo(videoDetailActivity.videoId, true, str);
                            }
                        }
                    } else {
                        videoDetailActivity.getViewModel().loadVideo(videoDetailActivity.videoId, true, str);
                    }
                } else {
                    videoDetailActivity.finish();
                }
                return unit;
            }
            // Catch-all for every kind without its own case. It assumes a video player activity
            // and playback exception are captured, and shows the error's code name when the
            // Boolean argument is true.
            default: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) first;
                PlaybackException playbackException2 = (PlaybackException) second;
                if ((Boolean) arg) {
                    String errorCodeName = playbackException2.getErrorCodeName();
                    videoPlayerActivity.showError(errorCodeName, true);
                }
                return unit;
            }
        }
    }
}
