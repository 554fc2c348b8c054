/*
 * Settings screen that stores startup, player, language and playback choices in shared
 * preferences. onCreate loads the preferences, onCreateView builds the binding through a chain of
 * required-view lookups and tints it with the accent color, and onViewCreated restores each
 * control from stored values before attaching its listener. In kids mode, the startup,
 * background-video and auto-play settings read separate ".kids" keys. onViewCreated also starts
 * work on the shared CategoryViewModel and observes its state with the view lifecycle.
 * onDestroyView drops pending handler work and the binding.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MySwitch;

/**
 * Settings screen for startup screen, player, language, theme and playback toggles, backed by
 * shared preferences.
 */
public final class ProfileSettingsFragment extends Fragment {

    /**
     * Set only when onCreateView finds every required view, and nulled in onDestroyView;
     * applyTheme and onViewCreated dereference it without checks, so they rely on a successful
     * bind.
     */
    public ChannelHolder binding;

    /**
     * Holds the CategoryViewModel class and the three suppliers; nothing is created until
     * getViewModel first reads it.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Bound to the main looper at construction; onDestroyView clears everything queued on it
     * before the binding goes away.
     */
    public final Handler mainHandler;
    /**
     * Assigned in onCreate, so every read in onViewCreated depends on onCreate having run first.
     */
    public SharedPreferences sPref;

    /**
     * Player used when nothing is stored: 1 above API 28 and 0 on API 28 or lower. onViewCreated
     * checks the lite button for 0 and the normal button for anything else, so API 28 defaults to
     * lite and API 29 to normal.
     */
    public static final int DEFAULT_PLAYER = Build.VERSION.SDK_INT > 28 ? 1 : 0;

    /**
     * Default for the background-video switch when no value is stored: on above API 28, off on API
     * 28 and below.
     */
    public static final boolean DEFAULT_BACKGROUND_VIDEO = Build.VERSION.SDK_INT > 28;

    /**
     * Default for the system-animations switch under the same API 28 cut-off as background video.
     */
    public static final boolean DEFAULT_SYSTEM_ANIMATIONS = Build.VERSION.SDK_INT > 28;

    /**
     * The three suppliers differ only by their kind byte. They must reach ViewModelLazy in the
     * order store, factory, extras, so the extras supplier (kind 1) goes last. The handler posts
     * to the main thread and is drained in onDestroyView.
     */
    public ProfileSettingsFragment() {
        // ViewModelLazy takes a Kotlin KClass, so the Java class is converted first.
        KClass classRef = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        FragmentStoreSupplier storeSupplier = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier extrasSupplier = new FragmentStoreSupplier(this, (byte) 1);
        FragmentStoreSupplier factorySupplier = new FragmentStoreSupplier(this, (byte) 2);
        // Only wires the suppliers together; the view model is resolved on the first getValue,
        // after the fragment is attached.
        viewModelDelegate = new ViewModelLazy(classRef, storeSupplier, factorySupplier, extrasSupplier);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The first call resolves the view model through the suppliers; ViewModelLazy caches it, so
     * later calls return the same instance.
     */
    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) viewModelDelegate.getValue();
    }

    /**
     * Paints the eight radio buttons, the four switches and the preview frame outline in the
     * current accent color. It dereferences binding, so it may only run after the binding is
     * built; onCreateView calls it right after assigning the binding.
     */
    public final void applyTheme() {
        int brandColor = ColorPalette.accentColor;
        // A single-color list makes every button tint the same in all states, checked or not, and
        // one instance is reused for all eight tint calls.
        ColorStateList brandColorStateList = ColorStateList.valueOf(brandColor);
        binding.rbMyLormelor.setButtonTintList(brandColorStateList);
        binding.rbLastChannel.setButtonTintList(brandColorStateList);
        binding.rbLanguageSystem.setButtonTintList(brandColorStateList);
        binding.rbLanguageEn.setButtonTintList(brandColorStateList);
        binding.rbLanguageRu.setButtonTintList(brandColorStateList);
        binding.rbLanguageUa.setButtonTintList(brandColorStateList);
        binding.rbPlayerLite.setButtonTintList(brandColorStateList);
        binding.rbPlayerNorm.setButtonTintList(brandColorStateList);
        // AppInfo.createBackground is called once per button, so each setBackground call gets the
        // result of its own call.
        binding.rbMyLormelor.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbLastChannel.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbLanguageSystem.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbLanguageEn.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbLanguageRu.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbLanguageUa.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbPlayerLite.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        binding.rbPlayerNorm.setBackground(AppInfo.createBackground(brandColor, requireContext()));
        // The four switches take the raw accent color rather than the tint list.
        binding.subprofileDialog.setBrandSolor(brandColor);
        binding.backgroundVideo.setBrandSolor(brandColor);
        binding.episodeSwitch.setBrandSolor(brandColor);
        binding.systemAnimations.setBrandSolor(brandColor);
        View view = binding.previewFrame;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; with the 2dp accent stroke and border_radius
        // corners, this draws a rounded outline around the preview frame.
        gradientDrawable.setShape(0);
        gradientDrawable.setStroke(AppUtils2.dpToPx(2), ColorPalette.accentColor);
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.border_radius));
        view.setBackground(gradientDrawable);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loaded here, before the view callbacks, because onViewCreated reads every stored setting
        // from sPref.
        SharedPreferences preferences = PreferenceUtils.getPreferences(requireContext());
        sPref = preferences;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater inflater = layoutInflater;
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_profile_settings, viewGroup, false);
        // Tracks the ID being looked up at each step, so the error below can name the first view
        // that is missing; it starts at background_video, the first lookup.
        int backgroundId = R.id.background_video;
        MySwitch mySwitch = (MySwitch) ViewBindings.findChildViewById(inflate, R.id.background_video);
        if (mySwitch != null) {
            backgroundId = R.id.episode_switch;
            MySwitch mySwitch2 = (MySwitch) ViewBindings.findChildViewById(inflate, R.id.episode_switch);
            if (mySwitch2 != null) {
                backgroundId = R.id.preview_card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.preview_card);
                if (cardView != null) {
                    backgroundId = R.id.preview_frame;
                    View view = ViewBindings.findChildViewById(inflate, R.id.preview_frame);
                    if (view != null) {
                        backgroundId = R.id.preview_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.preview_image);
                        if (imageView != null) {
                            backgroundId = R.id.rb_language_en;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_language_en);
                            if (radioButton != null) {
                                backgroundId = R.id.rb_language_ru;
                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_language_ru);
                                if (radioButton2 != null) {
                                    backgroundId = R.id.rb_language_system;
                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_language_system);
                                    if (radioButton3 != null) {
                                        backgroundId = R.id.rb_language_ua;
                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_language_ua);
                                        if (radioButton4 != null) {
                                            backgroundId = R.id.rb_last_channel;
                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_last_channel);
                                            if (radioButton5 != null) {
                                                backgroundId = R.id.rb_my_lormelor;
                                                RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_my_lormelor);
                                                if (radioButton6 != null) {
                                                    backgroundId = R.id.rb_player_lite;
                                                    RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_player_lite);
                                                    if (radioButton7 != null) {
                                                        backgroundId = R.id.rb_player_norm;
                                                        RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_player_norm);
                                                        if (radioButton8 != null) {
                                                            backgroundId = R.id.rg_language;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_language);
                                                            if (radioGroup != null) {
                                                                backgroundId = R.id.rg_player;
                                                                RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_player);
                                                                if (radioGroup2 != null) {
                                                                    backgroundId = R.id.rg_startup_screen;
                                                                    RadioGroup radioGroup3 = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_startup_screen);
                                                                    if (radioGroup3 != null) {
                                                                        backgroundId = R.id.rg_theme;
                                                                        RadioGroup radioGroup4 = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_theme);
                                                                        if (radioGroup4 != null) {
                                                                            backgroundId = R.id.scroll_view;
                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                                                            if (scrollView != null) {
                                                                                // The layout's root is cast without a check and
                                                                                // passed to ChannelHolder twice, in the first and
                                                                                // twentieth positions.
                                                                                BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
                                                                                backgroundId = R.id.subprofile_dialog;
                                                                                MySwitch mySwitch3 = (MySwitch) ViewBindings.findChildViewById(inflate, R.id.subprofile_dialog);
                                                                                if (mySwitch3 != null) {
                                                                                    backgroundId = R.id.system_animations;
                                                                                    MySwitch mySwitch4 = (MySwitch) ViewBindings.findChildViewById(inflate, R.id.system_animations);
                                                                                    if (mySwitch4 != null) {
                                                                                        backgroundId = R.id.theme_title;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.theme_title);
                                                                                        if (textView != null) {
                                                                                            // Reached only when all twenty-two lookups returned
                                                                                            // a view, so every binding field used later is
                                                                                            // non-null.
                                                                                            this.binding = new ChannelHolder(browseConstraingLayout, mySwitch, mySwitch2, cardView, view, imageView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioGroup, radioGroup2, radioGroup3, radioGroup4, scrollView, browseConstraingLayout, mySwitch3, mySwitch4, textView);
                                                                                            // The theme is applied before the root is returned,
                                                                                            // so the view is never shown in its unthemed colors.
                                                                                            applyTheme();
                                                                                            ChannelHolder viewBinding = this.binding;
                                                                                            BrowseConstraingLayout root = viewBinding.rootView;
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
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, a layout missing rb_player_norm
        // logs that view's resource name. A null return means the fragment gets no view, so
        // onViewCreated is not called for it.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(backgroundId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Queued work is dropped before the binding is cleared, so a callback cannot run later and
        // find binding null.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Releasing the binding lets the old views be collected while the fragment instance lives
        // on, for example on the back stack.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ChannelHolder channelHolder = binding;
        channelHolder.settingsLayout.setOnFocusSearchListener(new CallbackAdapter(this, (byte) 21));
        ChannelHolder channelHolder2 = binding;
        channelHolder2.settingsLayout.setOnChildFocusListener(new ChildFocusListener(this, (byte) 7));
        SharedPreferences sharedPreferences = sPref;
        // Kids mode keeps its own preference keys
        String startScreenKey = "ua.lormelor.androidtv.settings.start_screen_pref_key";
        if (AppInfo.createTabBackground) {
            startScreenKey = "ua.lormelor.androidtv.settings.start_screen_pref_key.kids";
        }
        // 5001 is the default used when no startup choice is stored.
        int intExtra = sharedPreferences.getInt(startScreenKey, 5001);
        ChannelHolder channelHolder3 = binding;
        // Stored 5002 checks the last-channel button; 5001 and any other value, such as 5003,
        // check the rbMyLormelor button.
        channelHolder3.rgStartupScreen.check(intExtra != 5001 ? intExtra != 5002 ? channelHolder3.rbMyLormelor.getId() : channelHolder3.rbLastChannel.getId() : channelHolder3.rbMyLormelor.getId());

        ChannelHolder channelHolder4 = binding;
        // The listener is attached only after the initial check, so restoring the stored choice
        // does not trigger it.
        channelHolder4.rgStartupScreen.setOnCheckedChangeListener(new SettingsCheckedListener(this, (byte) 2));
        ChannelHolder channelHolder5 = binding;
        channelHolder5.rbMyLormelor.setOnFocusChangeListener(new FocusChangeHandler2(this, (byte) 1));
        SharedPreferences sharedPreferences2 = sPref;
        // The player key has no kids variant, so both modes share one player choice.
        int intValue = sharedPreferences2.getInt("ua.lormelor.androidtv.settings.player_pref_key", DEFAULT_PLAYER);
        ChannelHolder channelHolder6 = binding;
        // Stored 0 checks lite; 1 and every other value check normal. For example, API 29 with
        // nothing stored reads default 1 and checks normal.
        channelHolder6.rgPlayer.check(intValue != 0 ? intValue != 1 ? channelHolder6.rbPlayerNorm.getId() : channelHolder6.rbPlayerNorm.getId() : channelHolder6.rbPlayerLite.getId());

        ChannelHolder channelHolder7 = binding;
        channelHolder7.rgPlayer.setOnCheckedChangeListener(new SettingsCheckedListener(this, (byte) 0));
        Context requireContext = requireContext();
        // The current language code is read through ArraysUtil, not from shared preferences.
        String language = ArraysUtil.getLanguage(requireContext);
        ChannelHolder channelHolder8 = binding;
        // "en", "ru" and "uk" map to their buttons; "uk" checks the rbLanguageUa button. "sys" and
        // any unmatched code, such as "de", check the system button.
        channelHolder8.rgLanguage.check(language.equals("en") ? channelHolder8.rbLanguageEn.getId() : language.equals("ru") ? channelHolder8.rbLanguageRu.getId() : language.equals("uk") ? channelHolder8.rbLanguageUa.getId() : language.equals("sys") ? channelHolder8.rbLanguageSystem.getId() : channelHolder8.rbLanguageSystem.getId());

        ChannelHolder channelHolder9 = binding;
        channelHolder9.rgLanguage.setOnCheckedChangeListener(new SettingsCheckedListener(this, (byte) 1));

        ChannelHolder channelHolder10 = binding;
        MySwitch mySwitch = channelHolder10.subprofileDialog;
        SharedPreferences sPref2 = sPref;
        // The subprofile-selection switch defaults to on and uses one key in both modes.
        mySwitch.setChecked(sPref2.getBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", true));
        ChannelHolder channelHolder11 = binding;
        channelHolder11.subprofileDialog.setOnCheckedChangeListener(new SettingsToggleListener(this, (byte) 1));

        ChannelHolder channelHolder12 = binding;
        MySwitch mySwitch2 = channelHolder12.backgroundVideo;
        SharedPreferences sPref3 = sPref;
        String backgroundVideoKey = "ua.lormelor.androidtv.settings.play_background_video_key.lormelor";
        if (AppInfo.createTabBackground) {
            backgroundVideoKey = "ua.lormelor.androidtv.settings.play_background_video_key.lormelor.kids";
        }
        // Uses the kids key in kids mode, and falls back to the API-based default when nothing is
        // stored.
        mySwitch2.setChecked(sPref3.getBoolean(backgroundVideoKey, DEFAULT_BACKGROUND_VIDEO));

        ChannelHolder channelHolder13 = binding;
        channelHolder13.backgroundVideo.setOnCheckedChangeListener(new SettingsToggleListener(this, (byte) 2));

        ChannelHolder channelHolder14 = binding;
        MySwitch mySwitch3 = channelHolder14.episodeSwitch;
        SharedPreferences sPref4 = sPref;
        String autoPlayKey = "ua.lormelor.androidtv.settings.auto_play_next_episode";
        if (AppInfo.createTabBackground) {
            autoPlayKey = "ua.lormelor.androidtv.settings.auto_play_next_episode.kids";
        }
        // Auto-play of the next episode defaults to on, with a separate key in kids mode.
        mySwitch3.setChecked(sPref4.getBoolean(autoPlayKey, true));
        ChannelHolder channelHolder15 = binding;
        channelHolder15.episodeSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, (byte) 0));

        ChannelHolder channelHolder16 = binding;
        MySwitch mySwitch4 = channelHolder16.systemAnimations;
        SharedPreferences sPref5 = sPref;
        // Shares one key across both modes and falls back to the API-based default.
        mySwitch4.setChecked(sPref5.getBoolean("ua.lormelor.androidtv.settings.system_animations", DEFAULT_SYSTEM_ANIMATIONS));
        ChannelHolder channelHolder17 = binding;
        channelHolder17.systemAnimations.setOnCheckedChangeListener(new SettingsToggleListener(this, (byte) 3));
        CategoryViewModel categoryViewModel = getViewModel();
        // The coroutine runs in the view model's scope, so it is tied to the view model rather
        // than to this view; each onViewCreated launches another one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SwitchedSuspendLambda(categoryViewModel, null, (byte) 0));
        ((LiveData) ((MutableLiveData) getViewModel().state.getValue())).observe(getViewLifecycleOwner(), new DelegatingFunctionAdapter(new CallbackDispatcher2(this, (byte) 19), (byte) 11));
        ChannelHolder channelHolder18 = binding;
        // Registered after every control is set up.
        channelHolder18.settingsLayout.setOnFocusChangeListener(new FocusChangeHandler2(this, (byte) 0));
        // In kids mode, the button for startup value 5001 shows the kids_section label instead of
        // the text from the layout.
        if (AppInfo.createTabBackground) {
            ChannelHolder channelHolder19 = binding;
            channelHolder19.rbMyLormelor.setText(R.string.kids_section);
        }
    }
}
