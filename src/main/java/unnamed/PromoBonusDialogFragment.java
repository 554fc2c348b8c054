/*
 * Promo offer dialog that works with a shared SubscriptionViewModel fetched lazily. onViewCreated
 * wires the back button, launches a coroutine tied to the lifecycle and observes the view model's
 * purchase state. mode and showBonus travel through the arguments bundle, so the two-argument
 * constructor and onCreate must use the same keys. buyPromoOffer sends a logged-out user to login;
 * for a logged-in user it needs promoOffer to be set and shows a confirmation whose text and
 * confirm listener depend on whether the offer has a UAH price.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ua.lormelor.androidtv.R;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.common.models.promotions.PromoOffer;

public final class PromoBonusDialogFragment extends DialogFragment {
   /**
    * Valid only between onCreateView and onDestroyView; it is nulled when the view is destroyed.
    */
   public FragmentPromotionsActionDetailBinding binding;
   public int mode;
   public boolean showBonus;
   public final ViewModelLazy viewModel;
   /**
    * Set from outside; while it is null, buyPromoOffer does nothing for a logged-in user.
    */
   public PromoOffer promoOffer;

   // The constructor the system uses when it recreates the dialog; onCreate restores mode and
   // showBonus from the arguments.
   public PromoBonusDialogFragment() {
      // The view model is resolved on its first getValue through three supplier objects told apart
      // by their byte tags.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class),
              new ActivityViewModelSupplier(this, (byte)0),
              new ActivityViewModelSupplier(this, (byte)2),
              new ActivityViewModelSupplier(this, (byte)1));
   }

   public PromoBonusDialogFragment(int mode, boolean showBonus) {
      this();
      this.mode = mode;
      this.showBonus = showBonus;
      // Values also go into the arguments, so they survive when the system recreates the fragment
      // through the no-argument constructor.
      Bundle arguments = new Bundle();
      arguments.putInt("mode", mode);
      arguments.putBoolean("showBonus", showBonus);
      this.setArguments(arguments);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws if the fragment has no arguments, for example if the no-argument
      // constructor was used directly without setArguments.
      this.mode = this.requireArguments().getInt("mode");
      this.showBonus = this.requireArguments().getBoolean("showBonus");
   }

   @Override
   public final int getTheme() {
      return R.style.MyDialogTheme;
   }

   // Without a logged-in user opens the login screen, otherwise asks to confirm buying the offer.
   public final void buyPromoOffer() {
      // A null user in the view model's user state is treated as logged out.
      if (((SubscriptionViewModel)this.viewModel.getValue()).userState.getUser() == null) {
         Context context = AppUtils2.getPromotionsActivity(this);
         context.startActivity(new Intent(context, ProfileLoginActivity.class));
      } else if (this.promoOffer != null) {
         PromoOffer offer = this.promoOffer;
         // With a positive UAH price, the message has two parts and the confirm listener does not
         // receive the offer; otherwise only the full price is shown and the confirm listener gets
         // the offer.
         if (offer.getPriceUah() > 0) {
            AlertDialogBuilder3 builder = new AlertDialogBuilder3(Objects.requireNonNull(this.requireContext()));
            builder.setTitle(R.string.promo_bonus_buy_title);
            // Each plural form is chosen by its first number and then filled with the remaining
            // arguments; for example, a full price of 3 picks the form for 3 and fills in the
            // title and 3.
            builder.setMessage(this.getResources().getQuantityString(R.plurals.promo_bonus_buy_with_uah_1, offer.getFullPrice(), offer.getTitle(), offer.getFullPrice()) + "\n\n" + this.getResources().getQuantityString(R.plurals.promo_bonus_buy_with_uah_2, offer.getPriceUah(), offer.getPriceUah(), offer.getPriceUah()));
            builder.setButton(R.string.button_confirm, new DialogButtonClickListener2(this, (byte) 1));
            builder.setButton(R.string.button_cancel, null);
            builder.show();
         } else {
            AlertDialogBuilder3 builder = new AlertDialogBuilder3(Objects.requireNonNull(this.requireContext()));
            builder.setTitle(R.string.promo_bonus_buy_title);
            builder.setMessage(this.getResources().getQuantityString(R.plurals.promo_bonus_buy_with_bonus, offer.getFullPrice(), offer.getTitle(), offer.getFullPrice()));
            builder.setButton(R.string.button_confirm, new OfferConfirmListener(this, offer, (byte) 0));
            builder.setButton(R.string.button_cancel, null);
            builder.show();
         }
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.requireContext();
      // The dialog uses the same theme that getTheme returns and gets this fragment with tag 15.
      return new MultiModeDialog(this, context, R.style.MyDialogTheme, (byte)15);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; the binding root becomes the fragment's view.
      this.binding = FragmentPromotionsActionDetailBinding.inflate(inflater);
      ConstraintLayout root = (ConstraintLayout) this.binding.root;
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((WidgetBack) this.binding.backButton).setOnClickListener(new DialogButtonClickListener2(this, (byte) 0));
      // Launched in the fragment's lifecycle scope, so the task is cancelled when the fragment is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, null, (byte) 6));
      // purchaseFlow yields the LiveData through getValue.
      LiveData purchaseState = (LiveData) ((SubscriptionViewModel) this.viewModel.getValue()).purchaseFlow.getValue();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      CallbackDispatcher2 callback = new CallbackDispatcher2(this, (byte) 25);
      // Observing with the view lifecycle owner stops the updates at onDestroyView, when the
      // binding becomes null.
      purchaseState.observe(lifecycleOwner, new DelegatingFunctionAdapter(callback, (byte) 20));
   }
}
