/*
 * Shows a referral program screen. onCreateView inflates the layout and binds its required child
 * views into a PromoReferrerBinding; onViewCreated fills those views from the program field and
 * starts the live parts. The program must be assigned before the view is created, and while it is
 * null the screen stays as inflated. The balance comes from a SubscriptionViewModel obtained
 * lazily through ViewModelLazy and is observed with the view's lifecycle, while a coroutine for
 * the program runs in the fragment's lifecycle scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import timber.log.Timber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Objects;

import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram;

public final class PromoReferrerFragment extends androidx.fragment.app.Fragment {
    /**
     * Set by onCreateView only when every required view is found and cleared in onDestroyView, so
     * it is non-null only while the view exists.
     */
    public PromoReferrerBinding binding;
    /**
     * Every getValue after the first returns the same SubscriptionViewModel, so refreshBalance and
     * getBalanceFlow act on one model.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read only in onViewCreated, so a value assigned later is not shown until the view is created
     * again.
     */
    public PromoUserReferrerProgram program;
    public final String imageUrl;

    public PromoReferrerFragment() {
        KClass vmClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        // ViewModelLazy takes the store, factory and extras producers in that order, supplied here
        // by variants 0, 2 and 1. The view model is created on the first getValue.
        this.viewModel = new ViewModelLazy(vmClass, new ActivityViewModelSupplier(this, (byte) 0), new ActivityViewModelSupplier(this, (byte) 2), new ActivityViewModelSupplier(this, (byte) 1));
        // Address of the person image loaded at the end of onViewCreated.
        this.imageUrl = "https://cdn.example/images/promo_referrer.png";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException for a null inflater before inflating.
        inflater.getClass();
        // Inflated without a parent and without attaching; the fragment framework attaches the
        // returned root.
        View root = inflater.inflate(R.layout.fragment_promo_user_referrer_program, null, false);
        // viewId always holds the id currently being looked up, so a failed lookup falls through
        // to the error below with that id. For example, a missing gift_icon leaves viewId at
        // R.id.gift_icon.
        int viewId = R.id.duzka;
        View duzkaView = ViewBindings.findChildViewById(root, viewId);
        if (duzkaView != null) {
            viewId = R.id.empty_container;
            View emptyContainerView = ViewBindings.findChildViewById(root, viewId);
            // The cast comes before the null check, and casting null is allowed in Java, so a
            // missing view still reaches the check.
            LinearLayout emptyContainer = (LinearLayout) emptyContainerView;
            if (emptyContainerView != null) {
                viewId = R.id.friens_title;
                // friens_title must exist, but it is not kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(root, viewId) != null) {
                    viewId = R.id.gift_icon;
                    View giftIconView = ViewBindings.findChildViewById(root, viewId);
                    ImageView giftIcon = (ImageView) giftIconView;
                    if (giftIconView != null) {
                        viewId = R.id.glad_icon;
                        View gladIconView = ViewBindings.findChildViewById(root, viewId);
                        ImageView gladIcon = (ImageView) gladIconView;
                        if (gladIconView != null) {
                            viewId = R.id.invited_list;
                            View invitedListView = ViewBindings.findChildViewById(root, viewId);
                            RecyclerView invitedList = (RecyclerView) invitedListView;
                            if (invitedListView != null) {
                                viewId = R.id.left_container;
                                View leftContainerView = ViewBindings.findChildViewById(root, viewId);
                                LinearLayout leftContainer = (LinearLayout) leftContainerView;
                                if (leftContainerView != null) {
                                    viewId = R.id.left_free;
                                    View leftFreeView = ViewBindings.findChildViewById(root, viewId);
                                    TextView leftFree = (TextView) leftFreeView;
                                    if (leftFreeView != null) {
                                        viewId = R.id.left_title;
                                        View leftTitleView = ViewBindings.findChildViewById(root, viewId);
                                        TextView leftTitle = (TextView) leftTitleView;
                                        if (leftTitleView != null) {
                                            viewId = R.id.loading;
                                            View loadingView = ViewBindings.findChildViewById(root, viewId);
                                            ProgressBar loading = (ProgressBar) loadingView;
                                            if (loadingView != null) {
                                                viewId = R.id.person_image;
                                                View personImageView = ViewBindings.findChildViewById(root, viewId);
                                                ImageView personImage = (ImageView) personImageView;
                                                if (personImageView != null) {
                                                    viewId = R.id.person_text;
                                                    View personTextView = ViewBindings.findChildViewById(root, viewId);
                                                    TextView personText = (TextView) personTextView;
                                                    if (personTextView != null) {
                                                        viewId = R.id.promocode;
                                                        View promocodeView = ViewBindings.findChildViewById(root, viewId);
                                                        TextView promocode = (TextView) promocodeView;
                                                        if (promocodeView != null) {
                                                            viewId = R.id.referral_plan_info;
                                                            View referralPlanInfoView = ViewBindings.findChildViewById(root, viewId);
                                                            TextView referralPlanInfo = (TextView) referralPlanInfoView;
                                                            if (referralPlanInfoView != null) {
                                                                viewId = R.id.referrer_plan_info;
                                                                View referrerPlanInfoView = ViewBindings.findChildViewById(root, viewId);
                                                                TextView referrerPlanInfo = (TextView) referrerPlanInfoView;
                                                                if (referrerPlanInfoView != null) {
                                                                    viewId = R.id.right_container;
                                                                    View rightContainerView = ViewBindings.findChildViewById(root, viewId);
                                                                    LinearLayout rightContainer = (LinearLayout) rightContainerView;
                                                                    if (rightContainerView != null) {
                                                                        viewId = R.id.right_free;
                                                                        View rightFreeView = ViewBindings.findChildViewById(root, viewId);
                                                                        TextView rightFree = (TextView) rightFreeView;
                                                                        if (rightFreeView != null) {
                                                                            viewId = R.id.right_hint;
                                                                            View rightHintView = ViewBindings.findChildViewById(root, viewId);
                                                                            TextView rightHint = (TextView) rightHintView;
                                                                            if (rightHintView != null) {
                                                                                viewId = R.id.right_title;
                                                                                View rightTitleView = ViewBindings.findChildViewById(root, viewId);
                                                                                TextView rightTitle = (TextView) rightTitleView;
                                                                                if (rightTitleView != null) {
                                                                                    viewId = R.id.terms_button;
                                                                                    View termsButtonView = ViewBindings.findChildViewById(root, viewId);
                                                                                    WidgetDialogButton termsButton = (WidgetDialogButton) termsButtonView;
                                                                                    if (termsButtonView != null) {
                                                                                        // The root must be a ConstraintLayout, since both
                                                                                        // the binding and the return value use it as one.
                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                        // Argument order must match the PromoReferrerBinding
                                                                                        // constructor; every looked-up view except
                                                                                        // friens_title is passed.
                                                                                        binding = new PromoReferrerBinding(rootLayout, duzkaView, emptyContainer, giftIcon, gladIcon, invitedList, leftContainer, leftFree, leftTitle, loading, personImage, personText, promocode, referralPlanInfo, referrerPlanInfo, rightContainer, rightFree, rightHint, rightTitle, termsButton);
                                                                                        return rootLayout;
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
        // Reached only when a required view is missing. The resource name of that id is logged and
        // null is returned, so the fragment gets no view and the framework does not call
        // onViewCreated.
        Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be released while the fragment itself
        // lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        view.getClass();
        super.onViewCreated(view, savedInstance);
        Timber.Forest logger = Timber.Forest;
        Objects.toString(this.program);
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger3.d(objArr);
        // Without a program, nothing is filled in, no listener is attached, and no balance refresh
        // or coroutine starts.
        if (program == null) {
            return;
        }
        // binding is non-null here because onCreateView set it before returning the view that led
        // to this call.
        TextView termsText = binding.termsButton;
        // The terms string is a format with one argument, the program name, filled in with
        // String.format.
        String termsTextStr = getString(R.string.promo_ref_programs_terms);
        termsTextStr.getClass();
        Object[] termArgs = new Object[]{program.getName()};
        int termArgSize = 1;
        termsText.setText(String.format(termsTextStr, Arrays.copyOf(termArgs, termArgSize)));
        TextView termsText1 = binding.termsButton;
        // Clicks on the terms button go to FragmentClickListener variant 12 bound to this
        // fragment.
        FragmentClickListener clickListener = new FragmentClickListener(this, (byte) 12);
        termsText1.setOnClickListener(clickListener);
        ImageView giftIcon = binding.giftIcon;
        // The gift icon and both titles take the same ColorPalette.accentColor.
        int color = ColorPalette.accentColor;
        giftIcon.setColorFilter(color);
        TextView leftTitle = binding.leftTitle;
        int accentColor = ColorPalette.accentColor;
        leftTitle.setTextColor(accentColor);
        TextView rightTitle = binding.rightTitle;
        int color_ref = ColorPalette.accentColor;
        rightTitle.setTextColor(color_ref);
        // Days convert to whole months by integer division by 30: 90 days give 3, 45 give 1 and 29
        // give 0. That count both picks the plural form and fills the first format argument.
        int referrerMonthCount = program.getReferrerPlanDaysCount() / 30;
        int referralMonthCount = program.getReferralPlanDaysCount() / 30;
        TextView referrerPlanInfo = binding.referrerPlanInfo;
        Resources resources = getResources();
        // The arguments are the month count and the referrer plan; the same plural resource filled
        // with the referral values sets the other text.
        String quantityString = resources.getQuantityString(R.plurals.promo_user_ref_programs_plan_info, referrerMonthCount, Integer.valueOf(referrerMonthCount), program.getReferrerPlan());
        referrerPlanInfo.setText(quantityString);
        TextView referralPlanInfo = binding.referralPlanInfo;
        Resources resources2 = getResources();
        String quantityString1 = resources2.getQuantityString(R.plurals.promo_user_ref_programs_plan_info, referralMonthCount, Integer.valueOf(referralMonthCount), program.getReferralPlan());
        referralPlanInfo.setText(quantityString1);
        ViewModelLazy vmLazy = this.viewModel;
        SubscriptionViewModel vm = (SubscriptionViewModel) vmLazy.getValue();
        // The refresh is requested before observing. The observer is tied to the view lifecycle
        // owner, so it stops receiving updates once the view is destroyed.
        vm.refreshBalance();
        SubscriptionViewModel vm1 = (SubscriptionViewModel) vmLazy.getValue();
        LiveData balanceFlow = vm1.getBalanceFlow();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        CallbackDispatcher2 lifecycleCallback = new CallbackDispatcher2(this, (byte) 28);
        DelegatingFunctionAdapter lifecycleObserver = new DelegatingFunctionAdapter(lifecycleCallback, (byte) 22);
        // CallbackDispatcher2 variant 28, wrapped in DelegatingFunctionAdapter variant 22, serves
        // as the balance observer.
        balanceFlow.observe(lifecycleOwner, lifecycleObserver);
        // The coroutine captures the program value current at this point and runs in the
        // fragment's own lifecycle scope, not the view's, so it can outlive a single view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionSuspendLambda(this, this.program, null, (byte) 3));
        ImageView imageView = binding.personImage;
        String url = imageUrl;
        // Loads the fixed imageUrl set in the constructor into personImage.
        AppUtils2.loadImageSimple(imageView, url);
    }
}
