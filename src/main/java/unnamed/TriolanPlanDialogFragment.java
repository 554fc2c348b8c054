/*
 * Dialog-styled fragment that presents one TriolanPlan. onCreateView inflates the layout and
 * collects its required children into a PlayerOverlayViews holder. onViewCreated then calls
 * bindPlan, which fills texts, visibility and focus links from the plan and, for non-FREE plans,
 * from the current user's subscriptions. The plan field, and userRepository for non-FREE plans,
 * must therefore be set before the view is created. The binding is valid only between onCreateView
 * and onDestroyView. Each bind ends by starting a task in the view lifecycle scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import java.util.Arrays;
import java.util.Iterator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.common.models.triolan.TriolanAdditionalInfo;
import ua.lormelor.common.models.triolan.TriolanPlan;
import ua.lormelor.common.models.triolan.TriolanServiceInfo;
import ua.lormelor.common.models.triolan.TriolanUser;
import ua.lormelor.common.models.triolan.TriolanLormelorSubscription;

public final class TriolanPlanDialogFragment extends HiltFragment {
    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView, so
     * bindPlan may only run while the view exists.
     */
    public PlayerOverlayViews binding;
    /**
     * Plan being displayed; bindPlan dereferences it with no null check.
     */
    public TriolanPlan plan;
    /**
     * Needed only for non-FREE plans; bindPlan throws an uninitialized-property exception naming
     * userRepo when it is null.
     */
    public UserRepository userRepository;
    public ChannelRepository analytics;
    public PlanCache prefs;
    public VodRepository2 launcher;
    public HorizontalGridView gridView;
    /**
     * Optional extra callback run from onDismiss after the base handling; when null, nothing more
     * happens.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public boolean wasDismissed;
    public Function0 actionHandler = new FlowInitializer((byte) 18);
    public final GridViewBindingListener clickHandler = new GridViewBindingListener(this, (byte) 9);

    /**
     * Supplies the dialog style resource this fragment reports as its theme.
     */
    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is kept as built; only a key listener tied to this fragment is added
        // before it is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new BackKeyListener(this, (byte) 1));
        return dialog;
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the returned root is attached later by the
        // fragment machinery.
        View inflated = inflater.inflate(R.layout.fragment_triolan_plan, null, false);
        // viewId always holds the id being looked up, so a null result leaves the missing id in it
        // for the error below. Lookups stop at the first missing view.
        int viewId = R.id.arrow_back;
        WidgetBack backButton = (WidgetBack) ViewBindings.findChildViewById(inflated, viewId);
        if (backButton != null) {
            viewId = R.id.benefits;
            TextView benefits = (TextView) ViewBindings.findChildViewById(inflated, viewId);
            if (benefits != null) {
                viewId = R.id.button;
                WidgetDialogButton dialogButton = (WidgetDialogButton) ViewBindings.findChildViewById(inflated, viewId);
                if (dialogButton != null) {
                    viewId = R.id.button_hint;
                    TextView buttonHint = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                    if (buttonHint != null) {
                        viewId = R.id.button_text;
                        TextView buttonText = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                        if (buttonText != null) {
                            viewId = R.id.channel_hint;
                            TextView channelHint = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                            if (channelHint != null) {
                                viewId = R.id.channels_count;
                                TextView channelsCount = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                if (channelsCount != null) {
                                    viewId = R.id.features_block;
                                    View featuresBlock = ViewBindings.findChildViewById(inflated, viewId);
                                    if (featuresBlock != null) {
                                        viewId = R.id.films_count;
                                        TextView filmsCount = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                        if (filmsCount != null) {
                                            viewId = R.id.films_hint;
                                            TextView filmsHint = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                            if (filmsHint != null) {
                                                viewId = R.id.five_devices;
                                                TextView fiveDevices = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                                if (fiveDevices != null) {
                                                    viewId = R.id.grid;
                                                    TopAlignVerticalGridView grid = (TopAlignVerticalGridView) ViewBindings.findChildViewById(inflated, viewId);
                                                    if (grid != null) {
                                                        viewId = R.id.hd_channels_count;
                                                        TextView hdChannelsCount = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                                        if (hdChannelsCount != null) {
                                                            viewId = R.id.hd_channels_hint;
                                                            TextView hdChannelsHint = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                                            if (hdChannelsHint != null) {
                                                                viewId = R.id.loading;
                                                                FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(inflated, viewId);
                                                                if (loading != null) {
                                                                    viewId = R.id.name;
                                                                    TextView name = (TextView) ViewBindings.findChildViewById(inflated, viewId);
                                                                    if (name != null) {
                                                                        viewId = R.id.settings;
                                                                        WidgetSquareButton settings = (WidgetSquareButton) ViewBindings.findChildViewById(inflated, viewId);
                                                                        if (settings != null) {
                                                                            // Every lookup succeeded: the inflated root is cast
                                                                            // to ConstraintLayout and the found views go into
                                                                            // the holder in this fixed order.
                                                                            ConstraintLayout root = (ConstraintLayout) inflated;
                                                                            this.binding = new PlayerOverlayViews(root, backButton, benefits, dialogButton, buttonHint, buttonText, channelsCount, featuresBlock, filmsCount, filmsHint, fiveDevices, grid, hdChannelsCount, hdChannelsHint, loading, name, settings);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The error names the resource of that id, and
        // the method returns null instead of a view.
        Logger3.error("Missing required view with ID: ".concat(inflated.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding after base teardown so the fragment holds no destroyed views; a later
        // bindPlan would throw a NullPointerException.
        super.onDestroyView();
        this.binding = null;
    }

    @Override 
    public final void onDismiss(DialogInterface dialog) {
        // Base dismissal handling runs first, then the external listener if one was set.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override 
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus starts on the back button as soon as the view is created.
        PlayerOverlayViews playerOverlayViews = this.binding;
        ((WidgetBack) playerOverlayViews.backButton).requestFocus();
        // This back-button listener stays in place only until bindPlan, called next, sets another
        // one on the same button.
        PlayerOverlayViews playerOverlayViewsBinding = this.binding;
        ((WidgetBack) playerOverlayViewsBinding.backButton).setOnClickListener(new PlanClickListener(this, (byte) 0));
        bindPlan();
    }

    public final void bindPlan() {
        Iterable iterEmptyList;
        Object obj;
        // Name and benefits texts are set the same way for every plan type.
        PlayerOverlayViews playerOverlayViews = this.binding;
        TextView textView = (TextView) playerOverlayViews.footer;
        TriolanPlan triolanPlan = this.plan;
        textView.setText(triolanPlan.getName());
        PlayerOverlayViews playerOverlayViews2 = this.binding;
        TextView textView2 = playerOverlayViews2.title;
        TriolanPlan triolanPlan2 = this.plan;
        textView2.setText(triolanPlan2.getBenefits());
        PlayerOverlayViews playerOverlayViews3 = this.binding;
        // This view gets its own click listener and is also the anchor for the focus links set
        // further down.
        playerOverlayViews3.title.setOnClickListener(new PlanClickListener(this, (byte) 1));
        TriolanPlan triolanPlan3 = this.plan;
        // The view takes one of three layouts. FREE plans show the plan's button text as plain
        // text. Other plans show either the matching subscription's details or the dialog button.
        if (triolanPlan3.getPlanType() != TriolanPlan.TriolanPlanType.FREE) {
            UserRepository userRepository = this.userRepository;
            if (userRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userRepo");
                throw null;
            }
            TriolanUser triolanUser = userRepository.getTriolanUser();
            // A missing user and a missing subscription list both become an empty list, so the
            // search below then finds nothing.
            if (triolanUser == null || (iterEmptyList = triolanUser.getLormelorSubscriptions()) == null) {
                iterEmptyList = CollectionsKt.emptyList();
            }
            // Linear search for the first subscription whose planId equals this plan's id; a null
            // planId never matches. Example: for plan id 7 and subscriptions with planId null, 3
            // and 7, the third is chosen.
            Iterator it = iterEmptyList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                Integer planId = ((TriolanLormelorSubscription) next).getPlanId();
                TriolanPlan triolanPlan4 = this.plan;
                if (planId != null && planId.intValue() == triolanPlan4.getId()) {
                    obj = next;
                    break;
                }
            }
            TriolanLormelorSubscription triolanLormelorSubscription = (TriolanLormelorSubscription) obj;
            // Subscribed: the dialog button is hidden (8 is View.GONE) and the duration view shows
            // the expiry title. The square button becomes visible (0) with a listener bound to
            // this subscription.
            if (triolanLormelorSubscription != null) {
                PlayerOverlayViews playerOverlayViews4 = this.binding;
                ((WidgetDialogButton) playerOverlayViews4.dialogButton).setVisibility(8);
                PlayerOverlayViews playerOverlayViews5 = this.binding;
                playerOverlayViews5.duration.setVisibility(0);
                PlayerOverlayViews playerOverlayViews6 = this.binding;
                playerOverlayViews6.duration.setText(triolanLormelorSubscription.getExpiresAtTitle());
                PlayerOverlayViews playerOverlayViews7 = this.binding;
                ((WidgetSquareButton) playerOverlayViews7.squareButton).setVisibility(0);
                PlayerOverlayViews playerOverlayViews8 = this.binding;
                ((WidgetSquareButton) playerOverlayViews8.squareButton).setOnClickListener(new ClickListener(this, triolanLormelorSubscription, (byte) 25));
                // The repository is read again, so the same null check and exception repeat here.
                UserRepository userRepository2 = this.userRepository;
                if (userRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRepo");
                    throw null;
                }
                TriolanUser triolanUser2 = userRepository2.getTriolanUser();
                TriolanAdditionalInfo additionalInfo;
                if (triolanUser2 != null) {
                    additionalInfo = triolanUser2.getAdditionalInfo();
                } else {
                    additionalInfo = null;
                }
                TriolanServiceInfo inet;
                // A service counts as paid only when isPaid equals the string "yes". A missing
                // user, info block or service, or any other value, counts as unpaid.
                boolean z = Intrinsics.areEqual((additionalInfo == null || (inet = additionalInfo.getInet()) == null) ? null : inet.isPaid(), "yes");
                TriolanServiceInfo ott;
                boolean z2 = Intrinsics.areEqual((additionalInfo == null || (ott = additionalInfo.getOtt()) == null) ? null : ott.isPaid(), "yes");
                TriolanServiceInfo ctv;
                boolean z3 = Intrinsics.areEqual((additionalInfo == null || (ctv = additionalInfo.getCtv()) == null) ? null : ctv.isPaid(), "yes");
                // Internet and OTT paid while cable TV is not: show the inactive cable hint
                if (z && z2 && !z3) {
                    PlayerOverlayViews playerOverlayViews9 = this.binding;
                    playerOverlayViews9.subtitle.setText(getString(R.string.triolan_plan_cable_inactive_hint));
                    PlayerOverlayViews playerOverlayViews10 = this.binding;
                    playerOverlayViews10.subtitle.setVisibility(0);
                } else {
                    PlayerOverlayViews playerOverlayViews11 = this.binding;
                    playerOverlayViews11.subtitle.setVisibility(8);
                }
            } else {
                // No matching subscription: the dialog button shows the plan's button text. The
                // duration view, square button and subtitle are hidden.
                PlayerOverlayViews playerOverlayViews12 = this.binding;
                ((WidgetDialogButton) playerOverlayViews12.dialogButton).setVisibility(0);
                PlayerOverlayViews playerOverlayViews13 = this.binding;
                playerOverlayViews13.duration.setVisibility(8);
                PlayerOverlayViews playerOverlayViews14 = this.binding;
                TriolanPlan triolanPlan5 = this.plan;
                ((WidgetDialogButton) playerOverlayViews14.dialogButton).setText(triolanPlan5.getButton());
                PlayerOverlayViews playerOverlayViews15 = this.binding;
                ((WidgetSquareButton) playerOverlayViews15.squareButton).setVisibility(8);
                PlayerOverlayViews playerOverlayViews16 = this.binding;
                playerOverlayViews16.subtitle.setVisibility(8);
            }
        } else {
            // FREE plan: the plan's button text goes into the duration view instead. The dialog
            // button, square button and subtitle are all hidden.
            PlayerOverlayViews playerOverlayViews17 = this.binding;
            ((WidgetDialogButton) playerOverlayViews17.dialogButton).setVisibility(8);
            PlayerOverlayViews playerOverlayViews18 = this.binding;
            playerOverlayViews18.duration.setVisibility(0);
            PlayerOverlayViews playerOverlayViews19 = this.binding;
            TextView textView3 = playerOverlayViews19.duration;
            TriolanPlan triolanPlan6 = this.plan;
            textView3.setText(triolanPlan6.getButton());
            PlayerOverlayViews playerOverlayViews20 = this.binding;
            ((WidgetSquareButton) playerOverlayViews20.squareButton).setVisibility(8);
            PlayerOverlayViews playerOverlayViews21 = this.binding;
            playerOverlayViews21.subtitle.setVisibility(8);
        }
        // A click listener is attached only when the dialog button is visible. Otherwise focus
        // moving down from the title view goes to the grid, and moving up from the grid comes back
        // to it.
        PlayerOverlayViews playerOverlayViews22 = this.binding;
        if (AppUtils2.isVisible((WidgetDialogButton) playerOverlayViews22.dialogButton)) {
            PlayerOverlayViews playerOverlayViews23 = this.binding;
            ((WidgetDialogButton) playerOverlayViews23.dialogButton).setOnClickListener(new PlanClickListener(this, (byte) 2));
        } else {
            PlayerOverlayViews playerOverlayViews24 = this.binding;
            View view = playerOverlayViews24.title;
            PlayerOverlayViews playerOverlayViews25 = this.binding;
            view.setNextFocusDownId(((TopAlignVerticalGridView) playerOverlayViews25.episodeList).getId());
            PlayerOverlayViews playerOverlayViews26 = this.binding;
            View view2 = (TopAlignVerticalGridView) playerOverlayViews26.episodeList;
            PlayerOverlayViews playerOverlayViews27 = this.binding;
            view2.setNextFocusUpId(playerOverlayViews27.title.getId());
        }
        // With the square button hidden, right focus on both the title view and the dialog button
        // points at the view itself, so pressing right keeps focus in place.
        PlayerOverlayViews playerOverlayViews28 = this.binding;
        if (!AppUtils2.isVisible((WidgetSquareButton) playerOverlayViews28.squareButton)) {
            PlayerOverlayViews playerOverlayViews29 = this.binding;
            View view3 = playerOverlayViews29.title;
            PlayerOverlayViews playerOverlayViews30 = this.binding;
            view3.setNextFocusRightId(playerOverlayViews30.title.getId());
            PlayerOverlayViews playerOverlayViews31 = this.binding;
            View view4 = (WidgetDialogButton) playerOverlayViews31.dialogButton;
            PlayerOverlayViews playerOverlayViews32 = this.binding;
            view4.setNextFocusRightId(((WidgetDialogButton) playerOverlayViews32.dialogButton).getId());
        }
        // The all-channels count is set unconditionally; the HD count falls back to an empty
        // string when null.
        PlayerOverlayViews playerOverlayViews33 = this.binding;
        TextView textView4 = playerOverlayViews33.rating;
        TriolanPlan triolanPlan7 = this.plan;
        textView4.setText(triolanPlan7.getNumberOfAllChannels());
        PlayerOverlayViews playerOverlayViews34 = this.binding;
        TextView textView5 = (TextView) playerOverlayViews34.counter;
        TriolanPlan triolanPlan8 = this.plan;
        String numberOfHdChannels = triolanPlan8.getNumberOfHdChannels();
        if (numberOfHdChannels == null) {
            numberOfHdChannels = "";
        }
        textView5.setText(numberOfHdChannels);
        PlayerOverlayViews playerOverlayViews35 = this.binding;
        TextView textView6 = playerOverlayViews35.badge;
        TriolanPlan triolanPlan9 = this.plan;
        textView6.setText(triolanPlan9.getNumberOfMovies());
        // A null HD count hides both its value view and its hint view. Movies get the same
        // treatment below, so each pair appears or disappears together.
        TriolanPlan triolanPlan10 = this.plan;
        if (triolanPlan10.getNumberOfHdChannels() == null) {
            PlayerOverlayViews playerOverlayViews36 = this.binding;
            ((TextView) playerOverlayViews36.counter).setVisibility(8);
            PlayerOverlayViews playerOverlayViews37 = this.binding;
            ((TextView) playerOverlayViews37.hint).setVisibility(8);
        }
        TriolanPlan triolanPlan11 = this.plan;
        if (triolanPlan11.getNumberOfMovies() == null) {
            PlayerOverlayViews playerOverlayViews38 = this.binding;
            playerOverlayViews38.badge.setVisibility(8);
            PlayerOverlayViews playerOverlayViews39 = this.binding;
            ((TextView) playerOverlayViews39.time).setVisibility(8);
        }
        // The devices string is formatted with the fixed argument "10" as its only value, using
        // the default locale.
        PlayerOverlayViews playerOverlayViews40 = this.binding;
        TextView textView7 = (TextView) playerOverlayViews40.genre;
        String string = getString(R.string.profile_subscriptions_plan_5_devices);
        textView7.setText(String.format(string, Arrays.copyOf(new Object[]{"10"}, 1)));
        // The back-button listener set here replaces the one installed in onViewCreated.
        PlayerOverlayViews playerOverlayViews41 = this.binding;
        ((WidgetBack) playerOverlayViews41.backButton).setOnClickListener(new PlanClickListener(this, (byte) 3));
        // Runs in the view lifecycle's scope, so the task is cancelled when the view is destroyed;
        // each bindPlan call starts a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, null, (byte) 7));
    }
}
