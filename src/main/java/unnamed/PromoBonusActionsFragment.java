/*
 * Shows the promo bonus screen as a dialog, backed by a SubscriptionViewModel resolved lazily
 * through ViewModelLazy. onCreateView inflates the layout, checks each required child and keeps
 * the ones it uses in a binding. onViewCreated then uses that binding to show a language-dependent
 * image, a balance message with a highlighted part, and button handlers, and asks the view model
 * to refresh and observe its history. The binding exists only between onCreateView and
 * onDestroyView, and each use of it is null-checked first.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.androidtv.widget.WidgetSupport;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.promotions.BonusReport;

public final class PromoBonusActionsFragment extends DialogFragment {
    /**
     * Set by onCreateView and cleared in onDestroyView; the getClass() calls before each use throw
     * NullPointerException if it is read outside that window.
     */
    public FragmentPromoBonusActionsBinding binding;
    public final ViewModelLazy viewModel;

    public PromoBonusActionsFragment() {
        KClass classReference = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        // All three suppliers share one class and are told apart by the byte tag 0, 1 or 2.
        ActivityViewModelSupplier2 storeSupplier = new ActivityViewModelSupplier2(this, (byte) 0);
        ActivityViewModelSupplier2 extrasSupplier = new ActivityViewModelSupplier2(this, (byte) 1);
        ActivityViewModelSupplier2 factorySupplier = new ActivityViewModelSupplier2(this, (byte) 2);
        // ViewModelLazy takes the factory supplier before the extras supplier; keep this argument
        // order.
        viewModel = new ViewModelLazy(classReference, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog uses the same style that getTheme returns, with mode tag 13 for
        // MultiModeDialog.
        return new MultiModeDialog(this, requireContext(), R.style.MyDialogTheme, (byte) 13);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        // Inflated with no parent, so the root gets no layout params from a container; it is cast
        // to ConstraintLayout only after every child is found.
        View inflate = layoutInflater.inflate(R.layout.fragment_promo_bonus_actions, null, false);
        // view_id is set before each lookup, so when a child is missing it still names the ID that
        // failed, and the error log below reports it.
        int view_id = R.id.action_message;
        // action_message, support and title are only checked for presence; their views are not
        // kept in the binding.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.action_message)) != null) {
            view_id = R.id.button_back;
            WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(inflate, R.id.button_back);
            if (back != null) {
                view_id = R.id.equivalent;
                TextView text = (TextView) ViewBindings.findChildViewById(inflate, R.id.equivalent);
                if (text != null) {
                    view_id = R.id.error;
                    TextView error = (TextView) ViewBindings.findChildViewById(inflate, R.id.error);
                    if (error != null) {
                        view_id = R.id.grid;
                        TopAlignVerticalGridView verticalGridView = (TopAlignVerticalGridView) ViewBindings.findChildViewById(inflate, R.id.grid);
                        if (verticalGridView != null) {
                            view_id = R.id.info_button;
                            WidgetSquareButton button = (WidgetSquareButton) ViewBindings.findChildViewById(inflate, R.id.info_button);
                            if (button != null) {
                                view_id = R.id.loading;
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading);
                                if (progress != null) {
                                    view_id = R.id.person_image;
                                    ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, R.id.person_image);
                                    if (image != null) {
                                        view_id = R.id.person_text;
                                        TextView personText = (TextView) ViewBindings.findChildViewById(inflate, R.id.person_text);
                                        if (personText != null) {
                                            view_id = R.id.report_button;
                                            WidgetSquareButton button2 = (WidgetSquareButton) ViewBindings.findChildViewById(inflate, R.id.report_button);
                                            if (button2 != null) {
                                                view_id = R.id.support;
                                                WidgetSupport support = (WidgetSupport) ViewBindings.findChildViewById(inflate, R.id.support);
                                                if (support != null) {
                                                    view_id = R.id.title;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                                        FragmentPromoBonusActionsBinding views = new FragmentPromoBonusActionsBinding();
                                                        views.backButton = back;
                                                        views.equivalent = text;
                                                        views.error = error;
                                                        views.grid = verticalGridView;
                                                        views.infoButton = button;
                                                        views.loading = progress;
                                                        views.personImage = image;
                                                        views.personText = personText;
                                                        views.reportButton = button2;
                                                        this.binding = views;
                                                        constraintLayout.getClass();
                                                        return constraintLayout;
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
        // Any missing child ends here: the failure is logged with the resource name, and null is
        // returned as the fragment's view.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(view_id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // object itself may live on.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        FragmentPromoBonusActionsBinding imageBinding = this.binding;
        imageBinding.getClass();
        String language = Locale.getDefault().getLanguage();
        // The image depends on the device language: "uk" and "ru" each get their own image, and
        // every other language gets the third one.
        AppUtils2.loadImageSimple((ImageView) imageBinding.personImage, Intrinsics.areEqual(language, "uk") ? "https://static.promo-cdn.example/images/kljslkcajoiqu23ru90u390jeejpp923ufh2/jlchajkhvjkhvjkqwejvk9.png" : Intrinsics.areEqual(language, "ru") ? "https://static.promo-cdn.example/images/kljslkcajoiqu23ru90u390jeejpp923ufh2/jlchajkhvjkhvjkqwejvk4.png" : "https://static.promo-cdn.example/images/kljslkcajoiqu23ru90u390jeejpp923ufh2/jlchajkhvjkhvjkqwejvk13.png");
        // The buttons get PromoBonusClickListener tags 0 for back, 1 for report and 2 for info.
        FragmentPromoBonusActionsBinding binding = this.binding;
        binding.getClass();
        ((WidgetBack) binding.backButton).setOnClickListener(new PromoBonusClickListener(this, (byte) 0));
        ViewModelLazy viewModel = this.viewModel;
        ((SubscriptionViewModel) viewModel.getValue()).refreshHistory();
        LiveData historyFlow = ((SubscriptionViewModel) viewModel.getValue()).getHistoryFlow();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackDispatcher2 historyCallback = new CallbackDispatcher2(this, (byte) 23);
        historyFlow.observe(viewLifecycleOwner, new DelegatingFunctionAdapter(historyCallback, (byte) 17));
        FragmentPromoBonusActionsBinding gridBinding = this.binding;
        gridBinding.getClass();
        ((TopAlignVerticalGridView) gridBinding.grid).requestFocus();
        BonusReport rep = ((BonusViewModel) ((SubscriptionViewModel) viewModel.getValue()).repository).bonusReport;


        // A missing bonus report counts as a balance of 0, and a fractional balance is truncated
        // to int, e.g. 120.7 becomes 120.
        int value = rep != null ? (int) rep.getBalance() : 0;
        // Picks the plural by balance: 0 uses the _0 message, any other value below 50 (negatives
        // included) uses the _50 message, and 50 or more uses the many message. For example, 120
        // selects the many message with quantity and argument 120.
        String string = value == 0 ? getResources().getQuantityString(R.plurals.promo_bonus_action_0_message, value, Integer.valueOf(value)) : value < 50 ? getResources().getQuantityString(R.plurals.promo_bonus_action_50_message, value, Integer.valueOf(value)) : getResources().getQuantityString(R.plurals.promo_bonus_action_many_message, value, Integer.valueOf(value));
        string.getClass();
        FragmentPromoBonusActionsBinding textBinding = this.binding;
        textBinding.getClass();
        TextView textView = (TextView) textBinding.personText;
        SpannableString spannableString = new SpannableString(string);
        // Highlight from the balance number up to the end of its sentence
        int indexOf = StringsKt.indexOf(string, String.valueOf(value), 0, false);
        // Messages for 50 or more end the highlighted sentence with "!", the others with "."; for
        // 120, the span runs from the first "120" to the next "!".
        int endIndex = StringsKt.indexOf(string, value >= 50 ? "!" : ".", indexOf, false);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is not
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(ColorPalette.accentColor), indexOf, endIndex, 33);
        textView.setText(spannableString);
        FragmentPromoBonusActionsBinding equivalentBinding = this.binding;
        equivalentBinding.getClass();
        ((TextView) equivalentBinding.equivalent).setTextColor(ColorPalette.accentColor);
        User user = ((StartupController) ((SubscriptionViewModel) viewModel.getValue()).preferences).getUserRepository().getUser();
        // When the user repository has no user, the report button is hidden with GONE (8) instead
        // of getting a click handler.
        if (user == null) {
            FragmentPromoBonusActionsBinding reportBinding = this.binding;
            reportBinding.getClass();
            ((WidgetSquareButton) reportBinding.reportButton).setVisibility(8);
        } else {
            FragmentPromoBonusActionsBinding reportBinding = this.binding;
            reportBinding.getClass();
            ((WidgetSquareButton) reportBinding.reportButton).setOnClickListener(new PromoBonusClickListener(this, (byte) 1));
        }
        FragmentPromoBonusActionsBinding infoBinding = this.binding;
        infoBinding.getClass();
        ((WidgetSquareButton) infoBinding.infoButton).setOnClickListener(new PromoBonusClickListener(this, (byte) 2));
    }
}
