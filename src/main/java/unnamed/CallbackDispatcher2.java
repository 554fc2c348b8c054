/*
 * Routes the results of many screens' observers and click callbacks through one Function1: the
 * selector byte fixed at construction picks a case, and that case casts the stored object to the
 * screen it updates. Many cases take a load state (LoadSuccess, LoadingState or ErrorResult) and
 * switch loading views, show the data or report the error, returning Unit; case 4 instead returns
 * a Boolean match test. Several cases open a further dialog through the activity's fragment
 * manager and only then dismiss the current one.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.VerticalGridView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ColorScheme;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.UserInterface;
import ua.lormelor.common.models.UserSettings;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.promotions.BonusReport;
import ua.lormelor.common.models.promotions.PromoBonusAction;
import ua.lormelor.common.models.promotions.PromoOffer;
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse;
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer;
import ua.lormelor.common.models.ssai.SsaiOverlay;
import ua.lormelor.common.models.triolan.TriolanPlan;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Price;
import ua.lormelor.common.models.vod.Video;

/**
 * The shared Function1 callback (invoke): $fcname selects which handler runs, $tmp0 is the
 * object the handler acts on.
 */
public final class CallbackDispatcher2 implements Function1 {
    public final byte $fcname;
    public final Object $tmp0;

    /**
     * The int code is narrowed to a byte, so only its low eight bits select a case: 300 becomes
     * 44, which has no case of its own and so runs the default.
     */
    public CallbackDispatcher2(Object obj, int code) {
        this.$tmp0 = obj;
        this.$fcname = (byte) code;
    }

    /**
     * Leaves the object in the same state as the int constructor, with the selector already given
     * as a byte.
     */
    public CallbackDispatcher2(Object obj, byte b) {
        this.$fcname = b;
        this.$tmp0 = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        String str;
        String str3;
        ColorScheme colorScheme;
        String logo;
        String str4;
        // Each case casts p0 and $tmp0 to the types it expects, so the selector byte and the
        // stored object must be created as a matching pair. A mismatch throws ClassCastException
        // here. Selector values 1 to 28 have their own cases; any other value runs case 28.
        switch (this.$fcname) {
            case 1:
                // For PassRecoveryFragment: on success the spinner is hidden and SmsCodeFragment
                // is shown through the activity's fragment manager before this dialog is
                // dismissed, so the new dialog does not belong to the one being closed.
                ErrorBase it = (ErrorBase) p0;
                PassRecoveryFragment passRecoveryFragment = (PassRecoveryFragment) this.$tmp0;
                if (it instanceof LoadSuccess) {
                    passRecoveryFragment.hideLoading();
                    new SmsCodeFragment().show(passRecoveryFragment.requireActivity().getSupportFragmentManager(), (String) null);
                    passRecoveryFragment.dismiss();
                } else if (it instanceof LoadingState) {
                    // While loading, the dialog becomes non-cancelable and loadingShown records
                    // that the loading view was requested; hideLoading is what the success and
                    // error branches call instead.
                    AppUtils2.showDelayed((WidgetLoading) passRecoveryFragment.binding.loading, 250L);
                    passRecoveryFragment.setCancelable(false);
                    passRecoveryFragment.loadingShown = true;
                } else if (it instanceof ErrorResult) {
                    passRecoveryFragment.hideLoading();
                    ApiError apiError2 = ((ErrorResult) it).apiError;
                    // The status picks the text shown: 429 takes the SMS-limit string, 503 the
                    // service-error string, and any other status keeps the server message, so
                    // status 400 with message "Bad phone" is shown unchanged. The status itself is
                    // carried into the new ApiError.
                    int status1 = apiError2.getStatus();
                    if (status1 == 429) {
                        str4 = passRecoveryFragment.getString(R.string.profile_auth_sms_limit_message);
                    } else if (status1 != 503) {
                        str4 = apiError2.getMessage();
                    } else {
                        str4 = passRecoveryFragment.getString(R.string.profile_auth_sms_servie_error);
                    }
                    AppUtils2.showApiError(passRecoveryFragment, new ApiError(apiError2.getStatus(), str4));
                } else if (it != null) {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 2:
                // Same flow as case 1 for SmsConfirmDialog, except that the loading view's
                // visibility is switched directly and the dialog's cancelability is never changed;
                // the status-to-message mapping is identical.
                ErrorBase it2 = (ErrorBase) p0;
                SmsConfirmDialog smsConfirmDialog = (SmsConfirmDialog) this.$tmp0;
                if (it2 instanceof LoadSuccess) {
                    ((WidgetLoading) smsConfirmDialog.binding.loadingView).setVisibility(View.GONE);
                    new SmsCodeFragment().show(smsConfirmDialog.requireActivity().getSupportFragmentManager(), (String) null);
                    smsConfirmDialog.dismiss();
                } else if (it2 instanceof LoadingState) {
                    ((WidgetLoading) smsConfirmDialog.binding.loadingView).setVisibility(View.VISIBLE);
                } else if (it2 instanceof ErrorResult) {
                    ((WidgetLoading) smsConfirmDialog.binding.loadingView).setVisibility(View.GONE);
                    ApiError apiError = ((ErrorResult) it2).apiError;
                    int status2 = apiError.getStatus();
                    if (status2 == 429) {
                        str3 = smsConfirmDialog.getString(R.string.profile_auth_sms_limit_message);
                    } else if (status2 != 503) {
                        str3 = apiError.getMessage();
                    } else {
                        str3 = smsConfirmDialog.getString(R.string.profile_auth_sms_servie_error);
                    }
                    AppUtils2.showApiError(smsConfirmDialog, new ApiError(apiError.getStatus(), str3));
                } else if (it2 != null) {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 3:
                ErrorBase result = (ErrorBase) p0;
                BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.$tmp0;
                Objects.toString(result);
                Logger3.log(new Object[0]);
                if (result instanceof LoadSuccess) {
                    // On success any open tvodState dialog is closed first, then an event named
                    // HISTORY is posted to Analytics, the same event name case 14 matches to
                    // reload purchased videos.
                    DialogFragment dialogFragment = buyTvodActivity.tvodState;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    Analytics.INSTANCE.post(EventType.HISTORY);
                    Price price = buyTvodActivity.price;
                    // With no price, success is a toast and the activity closes at once. With a
                    // price, a dialog is shown and DismissHandler handles its closing.
                    if (price == null) {
                        Toast.makeText((Context) buyTvodActivity, R.string.successfully, 0).show();
                        buyTvodActivity.finish();
                    } else {
                        String def;
                        // A price whose type equals "tvod" gets the rent strings, with the price's
                        // period passed as the single argument of the message format; any other
                        // type, null included, gets the purchase strings.
                        if (Intrinsics.areEqual(price.getType(), "tvod")) {
                            str = buyTvodActivity.getString(R.string.tvod_rent_success_title);
                            String string = buyTvodActivity.getString(R.string.tvod_rent_success_message);
                            Price price2 = buyTvodActivity.price;
                            def = String.format(string, Arrays.copyOf(new Object[]{price2.getPeriod()}, 1));
                        } else {
                            str = buyTvodActivity.getString(R.string.tvod_purchased_success_title);
                            def = buyTvodActivity.getString(R.string.tvod_purchased_success_message);
                        }
                        AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(buyTvodActivity);
                        alertDialogBuilder3.titleView.setText(str);
                        alertDialogBuilder3.setMessage(def);
                        alertDialogBuilder3.setButton(R.string.button_ok, null);
                        alertDialogBuilder3.show();
                        alertDialogBuilder3.setOnDismissListener(new DismissHandler(buyTvodActivity, (byte) 1));
                    }
                } else if (!(result instanceof LoadingState)) {
                    if (result instanceof ErrorResult) {
                        ApiError apiError3 = ((ErrorResult) result).apiError;
                        if (apiError3.getMessage().length() > 0) {
                            buyTvodActivity.showError(apiError3.getMessage());
                        }
                    } else {
                        CodecHelper.throwNoWhenBranch();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Channel item = (Channel) p0;
                // Returns a Boolean rather than Unit: true when both channels have the same id, so
                // ids 7 and 7 give true and 7 and 8 give false; no other field is compared.
                return Boolean.valueOf(item.getId() == ((Channel) this.$tmp0).getId());
            case 5:
                // The chosen device goes to the dialog's onDeviceSelected callback before the
                // dismiss, so the callback runs while the dialog is still showing.
                Device device = (Device) p0;
                ((Function1) ((DeviceDialog) this.$tmp0).onDeviceSelected).invoke(device);
                ((DeviceDialog) this.$tmp0).dismiss();
                return Unit.INSTANCE;
            case 6:
                Program program = (Program) p0;
                ActivityFragment activityFragment = (ActivityFragment) this.$tmp0;
                // Only a non-null program with a different id replaces selectedProgram and
                // refreshes the list: with a previous id of 42, choosing 42 again does nothing,
                // while 43 is stored and triggers updateProgramList; a null program is ignored.
                Long programId = program != null ? Long.valueOf(program.getId()) : null;
                Program previous = activityFragment.selectedProgram;
                if (!Intrinsics.areEqual(programId, previous != null ? Long.valueOf(previous.getId()) : null) && program != null) {
                    activityFragment.selectedProgram = program;
                    activityFragment.updateProgramList();
                }
                return Unit.INSTANCE;
            // p0 is not used; any call just refreshes the audio buttons.
            case 8:
                ((PlaybackControlsFragment) this.$tmp0).updateAudioButtons();
                return Unit.INSTANCE;
            case 11:
                SsaiOverlay overlay = (SsaiOverlay) p0;
                VideoPlayer videoPlayer = (VideoPlayer) this.$tmp0;
                // Without an observer the overlay is dropped and nothing keeps it for later.
                OverlayView overlayView = videoPlayer.videoStateObserver;
                if (overlayView != null) {
                    overlayView.setOverlay(overlay);
                }
                return Unit.INSTANCE;
            // p0 is not used; the favourite-channel grid jumps back to its first row, as case 15
            // does for the channel grid.
            case 12:
                ((VerticalGridView) ((FavoriteChannelsFragment) this.$tmp0).binding.gridView).scrollToPosition(0);
                return Unit.INSTANCE;
            case 14:
                AppEvent2 appEvent2 = (AppEvent2) p0;
                // Event names are compared by identity; only HISTORY reloads the purchased videos,
                // and every other event is ignored.
                if (appEvent2.name == EventType.HISTORY) {
                    ((MyVideoPurchasedFragment) this.$tmp0).loadVideos();
                }
                return Unit.INSTANCE;
            case 15:
                ((VerticalGridView) ((ChannelsFragment) this.$tmp0).binding.gridView).scrollToPosition(0);
                return Unit.INSTANCE;
            case 16:
                ErrorBase result2 = (ErrorBase) p0;
                PersonDetailActivity personDetailActivity = (PersonDetailActivity) this.$tmp0;
                // On success person is stored even when the data is null; the name, story and
                // header views are filled only for a non-null person, while the focus listeners
                // further down are installed in either case.
                if (result2 instanceof LoadSuccess) {
                    personDetailActivity.showLoading(false);
                    People person = (People) ((LoadSuccess) result2).data;
                    personDetailActivity.person = person;
                    if (person != null) {
                        // Each of these binding checks throws UninitializedPropertyAccessException
                        // when binding has not yet been assigned, so this case must not run before
                        // the activity has set it up.
                        if (personDetailActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) personDetailActivity.binding.originalName).setText(person.getOriginal());
                        if (personDetailActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = (TextView) personDetailActivity.binding.name;
                        People person2 = personDetailActivity.person;
                        textView.setText(person2.getName());
                        People person3 = personDetailActivity.person;
                        String story = person3.getStory();
                        // A non-empty story is shown and a null or empty one hides the story view;
                        // when there is a story but no filmography, the story's line limit is
                        // raised to 1000.
                        if (story != null && story.length() != 0) {
                            if (personDetailActivity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) personDetailActivity.binding.story).setVisibility(View.VISIBLE);
                            if (personDetailActivity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView2 = (TextView) personDetailActivity.binding.story;
                            People person4 = personDetailActivity.person;
                            textView2.setText(person4.getStory());
                            People person5 = personDetailActivity.person;
                            if (person5.getFilmography().isEmpty()) {
                                if (personDetailActivity.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) personDetailActivity.binding.story).setMaxLines(1000);
                            }
                        } else {
                            if (personDetailActivity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) personDetailActivity.binding.story).setVisibility(View.GONE);
                        }
                        if (personDetailActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) personDetailActivity.binding.rowHeader).setVisibility(View.VISIBLE);
                        if (personDetailActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) personDetailActivity.binding.personInfo).setOnClickListener(new ClickListener3(personDetailActivity, (byte) 1));
                    }
                    People person6 = personDetailActivity.person;
                    List filmography2;
                    // A null person or a null filmography falls back to an empty list, so the row
                    // below is built only when a person is present and has at least one film.
                    if (person6 == null || (filmography2 = person6.getFilmography()) == null) {
                        filmography2 = CollectionsKt.emptyList();
                    }
                    if (personDetailActivity.person != null && !filmography2.isEmpty()) {
                        // A single ListRow under the filmografy header holds every Video,
                        // presented by ChannelRowPresenter with the activity's
                        // backPressedListener, and becomes the grid's whole adapter.
                        ClassPresenterSelector adapterRegistry = new ClassPresenterSelector();
                        adapterRegistry.addClassPresenter(ListRow.class, new ChannelRowPresenter(personDetailActivity, personDetailActivity.backPressedListener));
                        ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(adapterRegistry);
                        ListRowConfig listRowConfig = new ListRowConfig(14, true, false);
                        ArrayObjectAdapter itemAdapter2 = new ArrayObjectAdapter(listRowConfig);
                        Iterator it4 = filmography2.iterator();
                        while (it4.hasNext()) {
                            itemAdapter2.add((Video) it4.next());
                        }
                        String string2 = personDetailActivity.getString(R.string.filmografy);
                        HeaderItem bitmapSeekMap = new HeaderItem(string2);
                        itemAdapter.add(new ListRow(bitmapSeekMap, itemAdapter2));
                        if (personDetailActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MyVerticalbGridView) personDetailActivity.binding.grid).setAdapter(itemAdapter);
                    }
                    // FocusFinder.getInstance returns the platform's shared finder, which
                    // FocusListener receives for the root layout's focus searches.
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    if (personDetailActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BrowseFrameLayout) personDetailActivity.binding.root).setOnFocusSearchListener(new FocusListener(personDetailActivity, focusFinder, (byte) 24));
                    if (personDetailActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BrowseFrameLayout) personDetailActivity.binding.root).setOnChildFocusListener(new ChildFocusListener(personDetailActivity, (byte) 0));
                } else if (result2 instanceof ErrorResult) {
                    // On error the spinner is hidden and a DeviceDialog is shown whose onCancel
                    // runs ActionCallback with code 10 on the activity.
                    personDetailActivity.showLoading(false);
                    DeviceDialog deviceDialog = new DeviceDialog(personDetailActivity);
                    deviceDialog.onCancel = new ActionCallback(personDetailActivity, (byte) 10);
                    deviceDialog.show();
                } else if (result2 instanceof LoadingState) {
                    // LoadingState carries its own flag, so the same branch can both show and hide
                    // the spinner.
                    personDetailActivity.showLoading(((LoadingState) result2).loading);
                } else {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 18:
                Device device2 = (Device) p0;
                ProfileDevicesFragment profileDevicesFragment = (ProfileDevicesFragment) this.$tmp0;
                // A device whose uuid equals AppInfo.md5Hash needs confirmation first: the delete
                // dialog's confirm button runs ActionDispatcher with the device and code 9, and
                // cancel does nothing. Any other device goes straight to loadDevice.
                if (Intrinsics.areEqual(device2.getUuid(), AppInfo.md5Hash)) {
                    Context context = profileDevicesFragment.requireContext();
                    MultiModeDialog multiModeDialog = new MultiModeDialog(context, (byte) 8);
                    multiModeDialog.setIcon(R.drawable.ic_info, -1);
                    multiModeDialog.setTitle(R.string.device_delete_title);
                    multiModeDialog.setMessage(R.string.device_delete_message);
                    multiModeDialog.setPrimaryButton(R.string.button_confirm, new ActionDispatcher(profileDevicesFragment, device2, (byte) 9));
                    multiModeDialog.setSecondaryButton(R.string.button_cancel, null);
                    multiModeDialog.show();
                } else {
                    profileDevicesFragment.loadDevice(device2);
                }
                return Unit.INSTANCE;
            case 19:
                ErrorBase state2 = (ErrorBase) p0;
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) this.$tmp0;
                if (state2 instanceof LoadSuccess) {
                    Logger3.log(new Object[0]);
                    // The scheme list comes from the success data; the current colour scheme and
                    // the logo are read from the repository's stored settings, each falling back
                    // to null when settings or its ui are missing.
                    List list = (List) ((LoadSuccess) state2).data;
                    UserSettings settings = profileSettingsFragment.getViewModel().repository.getRepository().getSettings();
                    UserInterface ui1;
                    if (settings != null && (ui1 = settings.getUi()) != null) {
                        colorScheme = ui1.getColorScheme();
                    } else {
                        colorScheme = null;
                    }
                    Objects.toString(colorScheme);
                    Logger3.log();
                    UserSettings settings2 = profileSettingsFragment.getViewModel().repository.getRepository().getSettings();
                    UserInterface ui2;
                    if (settings2 != null && (ui2 = settings2.getUi()) != null) {
                        logo = ui2.getLogo();
                    } else {
                        logo = null;
                    }
                    // Scheme buttons are built only when the list is non-empty and the logo equals
                    // "DEFAULT_LOGO"; otherwise the radio group and empty text are hidden and
                    // focus moving down from topView goes straight to bottomView.
                    boolean z = Intrinsics.areEqual(logo, "DEFAULT_LOGO");
                    if (!list.isEmpty() && z) {
                        profileSettingsFragment.binding.radioGroup.removeAllViews();
                        ArrayList arrayList = new ArrayList();
                        Ref.ObjectRef colorHolder = new Ref.ObjectRef();
                        // ColorStateList uses the first state set that matches, so the order
                        // matters: a disabled button takes the first colour even when checked, and
                        // an enabled, unchecked but focused button gets the accent from the
                        // focused entry before the unchecked entry is reached. The ObjectRef lets
                        // CheckedChangeListener receive this same instance.
                        colorHolder.element = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}}, new int[]{-7829368, ColorPalette.accentColor, ColorPalette.accentColor, -7829368, ColorPalette.accentColor});
                        int i2 = 0;
                        int i3 = 0;
                        View checkedButton = null;
                        for (Object obj : list) {
                            int i4 = i3 + 1;
                            // The index turns negative only after int overflow, in which case
                            // CollectionsKt.throwIndexOverflow throws.
                            if (i3 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ColorScheme colorScheme2 = (ColorScheme) obj;
                            LayoutInflater from = LayoutInflater.from(profileSettingsFragment.requireContext());
                            View inflate = from.inflate(R.layout.view_radio_button, profileSettingsFragment.binding.radioGroup, false);
                            RadioButton radioButton = (RadioButton) inflate;
                            // The view id of each button is its scheme id, so RadioGroup.check and
                            // the focus links below find buttons by that id; two schemes sharing
                            // an id would give two buttons the same id.
                            radioButton.setId(colorScheme2.getId());
                            radioButton.setText(colorScheme2.getTitle());
                            arrayList.add(radioButton);
                            radioButton.setButtonTintList((ColorStateList) colorHolder.element);
                            int i5 = ColorPalette.accentColor;
                            Context requireContext = profileSettingsFragment.requireContext();
                            // The tab selector's first child gets a 1 dp stroke in the accent
                            // colour before the drawable becomes the button's background.
                            Drawable bg_tab_selector = AppUtils2.loadDrawable(requireContext, R.drawable.bg_tab_selector);
                            StateListDrawable stateListDrawable = (StateListDrawable) bg_tab_selector;
                            Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
                            int dpToPx = AppUtils2.dpToPx(1);
                            Drawable drawable = drawableContainerState.getChildren()[0];
                            ((GradientDrawable) drawable).setStroke(dpToPx, i5);
                            radioButton.setBackground(stateListDrawable);
                            UserSettings settings3 = profileSettingsFragment.getViewModel().repository.getRepository().getSettings();
                            UserInterface ui3;
                            ColorScheme current;
                            // The button whose scheme id equals the stored scheme's id is checked
                            // and remembered; every other button is explicitly unchecked.
                            if (settings3 != null && (ui3 = settings3.getUi()) != null
                                    && (current = ui3.getColorScheme()) != null
                                    && current.getId() == colorScheme2.getId()) {
                                colorScheme2.getId();
                                colorScheme2.getTitle();
                                Logger3.log(new Object[0]);
                                radioButton.setChecked(true);
                                checkedButton = radioButton;
                            } else {
                                radioButton.setChecked(false);
                            }
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            profileSettingsFragment.binding.radioGroup.addView(radioButton, new ViewGroup.LayoutParams(-1, -2));
                            i3 = i4;
                        }
                        for (Object obj2 : arrayList) {
                            int i6 = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            RadioButton radioButton2 = (RadioButton) obj2;
                            // This second pass links focus once every button exists: the first
                            // goes up to topView, the last down to bottomView, and each middle one
                            // to its neighbours. With three buttons, 0 is up topView and down 1, 1
                            // is up 0 and down 2, 2 is up 1 and down bottomView. With a single
                            // button only the first branch runs, so it links up to topView and
                            // topView down to it, but it gets no down link.
                            radioButton2.setOnFocusChangeListener(new FocusChangeHandler(profileSettingsFragment, list, i2));
                            if (i2 == 0) {
                                radioButton2.setNextFocusUpId(profileSettingsFragment.binding.topView.getId());
                                if (arrayList.size() > 1) {
                                    radioButton2.setNextFocusDownId(((RadioButton) arrayList.get(i6)).getId());
                                }
                                profileSettingsFragment.binding.topView.setNextFocusDownId(radioButton2.getId());
                            } else if (i2 == arrayList.size() - 1) {
                                radioButton2.setNextFocusDownId(profileSettingsFragment.binding.bottomView.getId());
                                if (arrayList.size() > 1) {
                                    radioButton2.setNextFocusUpId(((RadioButton) arrayList.get(i2 - 1)).getId());
                                }
                                profileSettingsFragment.binding.bottomView.setNextFocusUpId(radioButton2.getId());
                            } else {
                                radioButton2.setNextFocusUpId(((RadioButton) arrayList.get(i2 - 1)).getId());
                                radioButton2.setNextFocusDownId(((RadioButton) arrayList.get(i6)).getId());
                            }
                            i2 = i6;
                        }
                        // The saved button is checked before the change listener is attached, so
                        // this initial selection never reaches the CheckedChangeListener created
                        // on the next line.
                        if (checkedButton != null) {
                            profileSettingsFragment.binding.radioGroup.check(checkedButton.getId());
                        }
                        profileSettingsFragment.binding.radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(list, profileSettingsFragment, colorHolder, arrayList));
                    } else {
                        profileSettingsFragment.binding.emptyText.setVisibility(View.GONE);
                        profileSettingsFragment.binding.radioGroup.setVisibility(View.GONE);
                        View topView = profileSettingsFragment.binding.topView;
                        topView.setNextFocusDownId(profileSettingsFragment.binding.bottomView.getId());
                    }
                } else if (!(state2 instanceof LoadingState)) {
                    // Loading changes nothing here; an error is shown as a short toast that
                    // prefixes the server message with "Schmes error: ".
                    if (state2 instanceof ErrorResult) {
                        StringBuilder sb = new StringBuilder("Schmes error: ");
                        ApiError apiError4 = ((ErrorResult) state2).apiError;
                        sb.append(apiError4.getMessage());
                        Toast.makeText(profileSettingsFragment.requireContext(), sb.toString(), 0).show();
                    } else {
                        CodecHelper.throwNoWhenBranch();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 20:
                // The chosen plan goes to SubscriptionsActivity.selectPlan together with the
                // SubscriptionsActivity that AppUtils2 finds for the fragment.
                SubscriptionsActivity.selectPlan(AppUtils2.getSubscriptionsActivity((SubscriptionFragment) this.$tmp0), (Plan) p0);
                return Unit.INSTANCE;
            case 21:
                TabItem validationResult = (TabItem) p0;
                Fragment pVar = (Fragment) this.$tmp0;
                // FAQ item 1 (how to unsubscribe) shows InfoDialog with selector 5, and item 0
                // (how to pay) the one with selector 6.
                if (validationResult.id != 0) {
                    // Every nonzero id reaches this inner branch, so any item other than 0 opens
                    // selector 5.
                    if (validationResult.id != 0) {
                        Context requireContext2 = pVar.requireContext();
                        new InfoDialog(requireContext2, (byte) 5).show();
                    }
                } else {
                    Context requireContext3 = pVar.requireContext();
                    new InfoDialog(requireContext3, (byte) 6).show();
                }
                return Unit.INSTANCE;
            case 23:
                ErrorBase state3 = (ErrorBase) p0;
                PromoBonusActionsFragment promoBonusActionsFragment = (PromoBonusActionsFragment) this.$tmp0;
                if (state3 instanceof LoadSuccess) {
                    ((TextView) promoBonusActionsFragment.binding.error).setVisibility(View.GONE);
                    ((ProgressBar) promoBonusActionsFragment.binding.loading).setVisibility(View.GONE);
                    // On success the error and spinner are hidden and the actions fill the grid;
                    // on loading or error one of the two is shown and the other hidden, the error
                    // text being the server message.
                    List actions = (List) ((LoadSuccess) state3).data;
                    PromoPresenter promoPresenter = new PromoPresenter((byte) 4);
                    ArrayObjectAdapter itemAdapter3 = new ArrayObjectAdapter(promoPresenter);
                    Iterator it5 = actions.iterator();
                    while (it5.hasNext()) {
                        itemAdapter3.add((PromoBonusAction) it5.next());
                    }
                    // Each PromoBonusAction is presented by PromoPresenter and wrapped by
                    // BonusItemWrapper through an ItemBridgeAdapter with browse focus
                    // highlighting; the grid gets four columns, and post defers DispatchRunnable2
                    // to a later turn of the UI thread, after the adapter and column count are
                    // applied.
                    ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter();
                    itemBridgeAdapter.setWrapper(new BonusItemWrapper());
                    itemBridgeAdapter.setAdapter(itemAdapter3);
                    FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, 1, false);
                    ((TopAlignVerticalGridView) promoBonusActionsFragment.binding.grid).setAdapter(itemBridgeAdapter);
                    ((TopAlignVerticalGridView) promoBonusActionsFragment.binding.grid).setNumColumns(4);
                    ((TopAlignVerticalGridView) promoBonusActionsFragment.binding.grid).post(new DispatchRunnable2(promoBonusActionsFragment, (byte) 28));
                } else if (state3 instanceof LoadingState) {
                    ((ProgressBar) promoBonusActionsFragment.binding.loading).setVisibility(View.VISIBLE);
                    ((TextView) promoBonusActionsFragment.binding.error).setVisibility(View.GONE);
                } else if (state3 instanceof ErrorResult) {
                    ((TextView) promoBonusActionsFragment.binding.error).setVisibility(View.VISIBLE);
                    ((ProgressBar) promoBonusActionsFragment.binding.loading).setVisibility(View.GONE);
                    ((TextView) promoBonusActionsFragment.binding.error).setText(((ErrorResult) state3).apiError.getMessage());
                } else {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 24:
                ErrorBase result3 = (ErrorBase) p0;
                PromotionsFragment promotionsFragment = (PromotionsFragment) this.$tmp0;
                if (result3 instanceof LoadSuccess) {
                    ((WidgetLoading) promotionsFragment.binding.loading).hide();
                    promotionsFragment.setupTabs();
                    TextView textView3 = (TextView) promotionsFragment.binding.bonusesCount;
                    // The balance is cast to int for display, and without a bonusReport the count
                    // shows 0.
                    BonusReport bonusReport = ((BonusViewModel) promotionsFragment.getViewModel().repository).bonusReport;
                    textView3.setText(String.valueOf(bonusReport != null ? (int) bonusReport.getBalance() : 0));
                    ((TextView) promotionsFragment.binding.bonusesTitle).setTextColor(ColorPalette.accentColor);
                    ((ImageView) promotionsFragment.binding.icon).setColorFilter(ColorPalette.accentColor);
                    ((TextView) promotionsFragment.binding.bonusesCount).setTextColor(ColorPalette.accentColor);
                    // The activity's target_tab extra picks a tab after loading: 1 or 2 posts
                    // DispatchRunnable6 with that index and sets the grid's selected position,
                    // while a missing extra (-1) or any other value keeps the default tab.
                    int targetTab = promotionsFragment.requireActivity().getIntent().getIntExtra("target_tab", -1);
                    if (targetTab != 1) {
                        if (targetTab == 2) {
                            ((HorizontalGridView) promotionsFragment.binding.tabs).post(new DispatchRunnable6(promotionsFragment, 2, (byte) 0));
                            ((HorizontalGridView) promotionsFragment.binding.tabs).setSelectedPosition(2);
                        }
                    } else {
                        ((HorizontalGridView) promotionsFragment.binding.tabs).post(new DispatchRunnable6(promotionsFragment, 1, (byte) 0));
                        ((HorizontalGridView) promotionsFragment.binding.tabs).setSelectedPosition(1);
                    }
                } else if (result3 instanceof LoadingState) {
                    ((WidgetLoading) promotionsFragment.binding.loading).show();
                } else if (result3 instanceof ErrorResult) {
                    ApiError apiError5 = ((ErrorResult) result3).apiError;
                    apiError5.toString();
                    Logger3.log(new Object[0]);
                    ((WidgetLoading) promotionsFragment.binding.loading).hide();
                    // A fatal status logs an error and closes the activity without a dialog. Other
                    // errors show the message as the dialog title, and DismissHandler handles
                    // what happens on close.
                    if (ApiErrorUtils.isFinalStatus(apiError5.getStatus())) {
                        Logger3.error();
                        Activity activity = promotionsFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        Context requireContext4 = promotionsFragment.requireContext();
                        AlertDialogBuilder3 alertDialogBuilder32 = new AlertDialogBuilder3(requireContext4);
                        String message = apiError5.getMessage();
                        alertDialogBuilder32.titleView.setText(message);
                        alertDialogBuilder32.setButton(R.string.button_ok, null);
                        alertDialogBuilder32.show();
                        alertDialogBuilder32.setOnDismissListener(new DismissHandler(promotionsFragment, (byte) 6));
                    }
                } else {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
            case 25:
                OnceValue onceValue = (OnceValue) p0;
                PromoBonusDialogFragment promoBonusDialogFragment = (PromoBonusDialogFragment) this.$tmp0;
                // take reads the OnceValue's content; a null result skips every branch and the
                // case returns Unit.
                ErrorBase errorBase = (ErrorBase) onceValue.take();
                if (errorBase != null) {
                    // The offer dialog combines the offer's image, title and condition with the
                    // response's text and code; it is shown through the activity's fragment
                    // manager, promotions are reloaded, and only then is this dialog dismissed.
                    if (errorBase instanceof LoadSuccess) {
                        ((WidgetLoading) promoBonusDialogFragment.binding.loading).hide();
                        PromoOfferCodeResponse promoOfferCodeResponse = (PromoOfferCodeResponse) ((LoadSuccess) errorBase).data;
                        PromoOffer promoOffer = promoBonusDialogFragment.promoOffer;
                        String image = promoOffer.getImage();
                        PromoOffer promoOffer2 = promoBonusDialogFragment.promoOffer;
                        String title = promoOffer2.getTitle();
                        String textAfterBuy = promoOfferCodeResponse.getTextAfterBuy();
                        String code = promoOfferCodeResponse.getCode();
                        PromoOffer promoOffer3 = promoBonusDialogFragment.promoOffer;
                        new PromoOfferDialog(image, title, textAfterBuy, code, promoOffer3.getCondition()).show(promoBonusDialogFragment.requireActivity().getSupportFragmentManager(), (String) null);
                        AppUtils2.getPromotionsActivity(promoBonusDialogFragment).reloadPromotions();
                        promoBonusDialogFragment.dismiss();
                    } else if (errorBase instanceof LoadingState) {
                        ((WidgetLoading) promoBonusDialogFragment.binding.loading).show();
                    } else if (errorBase instanceof ErrorResult) {
                        ((WidgetLoading) promoBonusDialogFragment.binding.loading).hide();
                        // On error this dialog is dismissed and the message becomes the title of a
                        // plain alert with one OK button.
                        String message2 = ((ErrorResult) errorBase).apiError.getMessage();
                        promoBonusDialogFragment.dismiss();
                        Context requireContext5 = promoBonusDialogFragment.requireContext();
                        AlertDialogBuilder3 alertDialogBuilder33 = new AlertDialogBuilder3(requireContext5);
                        alertDialogBuilder33.titleView.setText(message2);
                        alertDialogBuilder33.setButton(R.string.button_ok, null);
                        alertDialogBuilder33.show();
                    } else {
                        CodecHelper.throwNoWhenBranch();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 26:
                String code2 = (String) p0;
                // A loading state wrapped in OnceValue is published to refundFlow before the order
                // coroutine is launched, so observers see loading before any result.
                SubscriptionViewModel viewModel = (SubscriptionViewModel) ((PromoOfferDialog) this.$tmp0).viewModelLazy.getValue();
                MutableLiveData liveData2 = (MutableLiveData) viewModel.refundFlow.getValue();
                LoadingState loadingState = new LoadingState(true);
                liveData2.setValue(new OnceValue(loadingState));
                // CreateOrderTask runs in viewModelScope with the entered code, so it is cancelled
                // when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateOrderTask(viewModel, code2, null, (byte) 1));
                return Unit.INSTANCE;
            case 27:
                PromoUserOrdersOffer promoUserOrdersOffer = (PromoUserOrdersOffer) p0;
                Fragment pVar2 = (Fragment) this.$tmp0;
                // Opens the same PromoOfferDialog as case 25, filled entirely from the order
                // already placed, with no request made.
                String image2 = promoUserOrdersOffer.getImage();
                String title2 = promoUserOrdersOffer.getTitle();
                String textAfterBuy2 = promoUserOrdersOffer.getTextAfterBuy();
                String code3 = promoUserOrdersOffer.getCode();
                String condition = promoUserOrdersOffer.getCondition();
                new PromoOfferDialog(image2, title2, textAfterBuy2, code3, condition).show(pVar2.requireActivity().getSupportFragmentManager(), (String) null);
                return Unit.INSTANCE;
            case 28:
            default:
                ErrorBase errorBase2 = (ErrorBase) p0;
                PromoReferrerFragment promoReferrerFragment = (PromoReferrerFragment) this.$tmp0;
                if (errorBase2 instanceof LoadSuccess) {
                    // The success data must be a CharSequence and is shown as the code itself;
                    // loading shows "..." in its place.
                    promoReferrerFragment.binding.promocode.setText((CharSequence) ((LoadSuccess) errorBase2).data);
                } else if (errorBase2 instanceof LoadingState) {
                    promoReferrerFragment.binding.promocode.setText("...");
                } else if (errorBase2 instanceof ErrorResult) {
                    String errorMessage = ((ErrorResult) errorBase2).apiError.getMessage();
                    // show at most the first 20 characters of the error
                    String substring = errorMessage.substring(0, Math.min(20, errorMessage.length()));
                    // A 35-character message shows its first 20 characters, while an 8-character
                    // one is shown whole.
                    promoReferrerFragment.binding.promocode.setText(substring);
                } else {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
