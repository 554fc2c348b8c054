package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executor;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetSquareButton;

/**
 * Base for slide-in settings panels. Subclasses fill the list in setupSettings, which runs inside
 * onCreateView after the adapter is attached.
 */
public abstract class VideoSettingsDialog extends DialogFragment {
    public DialogBinding binding;
    public SettingsAdapter adapter;
    public ActionInvoker dismissListener;

    /**
     * Slides the panel out and fades the overlay. HideAnimationListener reacts when the animation
     * ends. Must be called while the view exists.
     */
    public final void hideSettings() {
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.hide_ltr);
        animation.setAnimationListener(new HideAnimationListener(this, (byte) 3));
        DialogBinding binding = this.binding;
        // getClass() works as a null check. It throws NullPointerException once onDestroyView has
        // cleared the binding.
        binding.getClass();
        ((LinearLayout) binding.panel).startAnimation(animation);
        DialogBinding binding2 = this.binding;
        binding2.getClass();
        AppUtils2.fadeOutDefault((View) binding2.overlay, null, 3);
    }

    public abstract void setupSettings();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new MultiModeDialog(this, requireContext(), R.style.MyDialogTheme_WithoutAnimation, (byte) 2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent. The FrameLayout root becomes the dialog's content view.
        View inflate = layoutInflater.inflate(R.layout.dialog_video_settings, (ViewGroup) null, false);
        // id always holds the view being looked up, so the log names the first required view that
        // is missing.
        int id = R.id.close;
        WidgetSquareButton widgetSquareButton = (WidgetSquareButton) ViewBindings.findChildViewById(inflate, R.id.close);
        if (widgetSquareButton != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            id = R.id.overlay;
            View find = ViewBindings.findChildViewById(inflate, R.id.overlay);
            if (find != null) {
                id = R.id.panel;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.panel);
                if (linearLayout != null) {
                    id = R.id.settings_list;
                    VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(inflate, R.id.settings_list);
                    if (verticalGridView != null) {
                        id = R.id.settings_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.settings_title);
                        if (textView != null) {
                            // The binding exists only from here until onDestroyView. setTitle,
                            // hideSettings and updateSettings all depend on it.
                            this.binding = new DialogBinding(frameLayout, widgetSquareButton, find, linearLayout, verticalGridView, textView);
                            SettingsAdapter adapter = new SettingsAdapter();
                            this.adapter = adapter;
                            DialogBinding binding = this.binding;
                            binding.getClass();
                            ((VerticalGridView) binding.settingsList).setAdapter(adapter);
                            // Runs after the adapter is attached and the binding is set, so
                            // subclasses can call setTitle and updateSettings from here.
                            setupSettings();
                            DialogBinding binding2 = this.binding;
                            binding2.getClass();
                            ((LinearLayout) binding2.panel).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_rtl));
                            DialogBinding binding3 = this.binding;
                            binding3.getClass();
                            AppUtils2.fadeIn((View) binding3.overlay, 250L);
                            DialogBinding binding4 = this.binding;
                            binding4.getClass();
                            ((View) binding4.overlay).setOnClickListener(new SettingsClickListener(this, (byte) 0));
                            DialogBinding binding5 = this.binding;
                            binding5.getClass();
                            ((WidgetSquareButton) binding5.closeButton).setOnClickListener(new SettingsClickListener(this, (byte) 1));
                            DialogBinding binding6 = this.binding;
                            binding6.getClass();
                            ((WidgetSquareButton) binding6.closeButton).setOnFocusChangeListener(new FocusChangeListener(this, (byte) 0));
                            DialogBinding binding7 = this.binding;
                            binding7.getClass();
                            FrameLayout frameLayout2 = (FrameLayout) binding7.root;
                            frameLayout2.getClass();
                            return frameLayout2;
                        }
                    }
                }
            }
        }
        // Any missing required view is logged by its resource name, and no view is returned.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, the binding-based methods throw until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
        // The dismiss listener is optional. When it is null, dismissal only runs the superclass
        // behaviour.
        ActionInvoker actionInvoker = this.dismissListener;
        if (actionInvoker != null) {
            actionInvoker.invoke();
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public final void setTitle(int titleRes) {
        DialogBinding binding = this.binding;
        binding.getClass();
        ((TextView) binding.settingsTitle).setText(titleRes);
    }

    /**
     * Replaces the list contents, then scrolls to position after 300 ms. The scroll is posted even
     * when no adapter exists yet, but a binding is always required.
     */
    public final void updateSettings(int position, ArrayList items) {
        SettingsAdapter settingsAdapter = this.adapter;
        if (settingsAdapter != null) {
            ListDiffer differ = (ListDiffer) settingsAdapter.differ;
            UpdateCallback updateCallback = differ.updateCallback;
            // The generation is bumped on every call, even when the list is unchanged, and passed
            // to the diff task started below.
            int generation = ++differ.generation;
            ArrayList current = differ.list;
            // Passing the same list instance again changes nothing.
            if (items != current) {
                // The first list is inserted at once on the calling thread, with no diff. Later
                // lists are diffed on the background executor.
                if (current == null) {
                    differ.list = items;
                    differ.readOnlyList = Collections.unmodifiableList(items);
                    updateCallback.onInserted(0, items.size());
                    Iterator it = differ.listeners.iterator();
                    if (it.hasNext()) {
                        throw DrawableTinter.unexpectedModification(it);
                    }
                } else {
                    ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, current, items, generation));
                }
            }
        }
        DialogBinding binding = this.binding;
        binding.getClass();
        ((VerticalGridView) binding.settingsList).postDelayed(new ScrollRunnable(this, position, (byte) 2), 300L);
    }
}
