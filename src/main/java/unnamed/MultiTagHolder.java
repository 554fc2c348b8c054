/*
 * Routes callbacks from several screens through one object: the payload is cast to the screen that
 * each callback belongs to, and the tag picks the branch in the Retrofit callbacks. Tag 15 pairs
 * with an EmailRegisterFragment and tag 16 with a LoginWithPasswordFragment. The billing and focus
 * methods cast the payload to BuyTvodActivity or ChannelCatActivity without checking the tag. If
 * the payload does not match the callback being invoked, the cast throws a ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;



import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.ChannelCatActivity;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.androidtv.widget.MyTopContentGrid;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.vod.Payment;
import ua.lormelor.common.models.vod.Price;
import ua.lormelor.common.models.vod.VodPurchase;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

public class MultiTagHolder implements ActionListener, Callback, ExtrasHost, FocusListener2 {
  /**
   * Only 15 and 16 are handled in onResponse and onFailure; with any other tag, both methods
   * return without doing anything.
   */
  public final byte tag;
  public final Object payload;

  @Override
  public void showGoogleMessage(String msg) {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    buyTvodActivity.showError("GOOGLE: ".concat(msg));
        Logger3.log();
  }

  @Override
  public void refreshPurchase() {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    // Reloads the purchase for the activity's current video id and type, so the screen shows the
    // latest purchase state.
    buyTvodActivity.getViewModel().loadPurchase(buyTvodActivity.videoId, buyTvodActivity.videoType);
  }

  @Override
  public boolean requestFocus2(int direction, Rect previouslyFocusedRect) {
    // Focus is always handed to the grid, whatever direction or rectangle is passed, and the
    // grid's own result is returned.
    return ((MyTopContentGrid) ((ChannelCatActivity) this.payload).binding.grid)
      .requestFocus();
  }

  @Override
  public void onVideoSelected(View item) {
    // The background is released before the item is checked, so selecting a non-channel card
    // leaves it released with nothing new playing.
    ChannelCatActivity activity = (ChannelCatActivity) this.payload;
    ((WidgetGraphicBackground) activity.binding.graphicBackground).release();

    if (item instanceof ChannelCardView) {
      Channel selectedChannel = ((ChannelCardView) item).getChannel();

      // When there is no channel, the info panel and background are left as they were after the
      // release.
      if (selectedChannel != null) {
        ((WidgetContentInfo) activity.binding.contentInfo).bindContent(selectedChannel, false);
        ((WidgetGraphicBackground) activity.binding.graphicBackground)
          .setChannelBgImage(selectedChannel);
        ((WidgetGraphicBackground) activity.binding.graphicBackground)
          .playChannel(selectedChannel);
      }
    }
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    // Tags 15 and 16 hide the loading view and report the failure with code -3; any other tag
    // does nothing here (its account-dialog branch is in unbuilt/MultiTagHolder.java).
    switch (this.tag) {
      case 15: {
        EmailRegisterFragment emailRegisterFragment = (EmailRegisterFragment) this.payload;

        emailRegisterFragment.validated = false;
        // The registration dialog becomes cancelable again here, while the login branch below sets
        // it to not cancelable.
        emailRegisterFragment.setCancelable(true);

        ((WidgetLoading) emailRegisterFragment.binding.loading).setVisibility(8);

        String throwableMessage = throwable.getMessage();
        // A throwable without a message falls back to the generic API error text. Code -3 keeps
        // transport failures apart from the 0, -1 and -2 codes used in onResponse.
        if (throwableMessage == null) {
          throwableMessage = emailRegisterFragment.getString(R.string.some_api_error);
        }
        AppUtils2.showApiError(emailRegisterFragment, new ApiError(-3, throwableMessage));
        return;
      }

      case 16: {
        LoginWithPasswordFragment loginWithPasswordFragment = (LoginWithPasswordFragment) this.payload;

        loginWithPasswordFragment.loginInProgress = false;
        loginWithPasswordFragment.setCancelable(false);

        ((WidgetLoading) loginWithPasswordFragment.binding.loading).setVisibility(8);

        String throwableMessage = throwable.getMessage();
        if (throwableMessage == null) {
          throwableMessage = loginWithPasswordFragment.getString(R.string.some_api_error);
        }
        AppUtils2.showApiError(loginWithPasswordFragment, new ApiError(-3, throwableMessage));
        return;
      }

    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (this.tag) {
      case 15: {
        EmailRegisterFragment emailRegisterFragment = (EmailRegisterFragment) this.payload;

        emailRegisterFragment.validated = false;
        emailRegisterFragment.setCancelable(true);

        ((WidgetLoading) emailRegisterFragment.binding.loading).setVisibility(8);

        // Retrofit returns a null body for non-2xx responses, so a non-null body means success. A
        // missing token is stored as an empty string.
        Map body = (Map) response.body();
        if (body != null) {
          String tow = (String) body.get("token");
          ((AuthViewModel) emailRegisterFragment.viewModel$delegate.getValue()).setToken(tow != null ? tow : "");

                    Logger3.log();

          emailRegisterFragment.dismiss();

          // The host activity is finished only when it is the profile login screen; otherwise just
          // the dialog closes.
          if (emailRegisterFragment.requireActivity() instanceof ProfileLoginActivity) {
            emailRegisterFragment.requireActivity().finish();
          }
        } else {
          try {
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                            Logger3.log(responseBody);

              // Expects a JSON error body with errors.email as an array and shows its first entry
              // with code 0. A missing key or an empty array throws, and the catch below turns
              // that into code -1.
              JSONObject obj = new JSONObject(responseBody.string());

              String errStr =
                obj.getJSONObject("errors").getJSONArray("email").get(0).toString();

              AppUtils2.showApiError(emailRegisterFragment, new ApiError(0, errStr));
            } else {
              // Code -2 marks a failed response that has no error body at all.
              AppUtils2.showApiError(emailRegisterFragment, new ApiError(-2, "empty error body"));
            }
          } catch (Exception e) {
                        Logger3.log();
            e.printStackTrace();

            String e2 = e.getMessage();
            if (e2 == null) {
              e2 = "Parse error";
            }

            AppUtils2.showApiError(emailRegisterFragment, new ApiError(-1, e2));
          }
        }
        return;
      }

      case 16: {
        LoginWithPasswordFragment loginWithPasswordFragment = (LoginWithPasswordFragment) this.payload;

        loginWithPasswordFragment.loginInProgress = false;
        loginWithPasswordFragment.setCancelable(false);

        ((WidgetLoading) loginWithPasswordFragment.binding.loading).setVisibility(8);

        Map body = (Map) response.body();
        if (body != null) {
          String e = (String) body.get("token");
          ((DeviceLimitViewModel) loginWithPasswordFragment.viewModel.getValue()).updateToken(e != null ? e : "");
          loginWithPasswordFragment.dismiss();
        } else {
          // Login failures leave building the error to ApiErrorUtils instead of parsing JSON here.
          AppUtils2.showApiError(loginWithPasswordFragment, ApiErrorUtils.fromResponse(response));
        }
        return;
      }

    }
  }

  @Override
  public void onPurchaseResult(Purchase purchase) {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    // The purchase is stored on the activity before the order request starts.
    buyTvodActivity.checkoutState = purchase;
    TvodViewModel viewModel = buyTvodActivity.getViewModel();
    OrderResponse orderResponse = buyTvodActivity.orderResponse;
    // orderResponse must already be set on the activity, or this line throws.
    int orderId = orderResponse.getOrderId();

    ((MutableLiveData) viewModel.pendingState.getValue()).postValue(new LoadingState(true));

    // Posting the pending state first makes the loading view show before the coroutine sends the
    // order id and the Play purchase.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignedOrderRequest(viewModel, orderId, purchase, null,
      (byte) 1));

        purchase.toString();
    Logger3.log();
  }

  @Override
  public void applyGooglePrices(int trialPeriod) {
        Logger3.log();

    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    VodPurchase vodPurchase = buyTvodActivity.purchase;

    Payment googlePlay = vodPurchase.getGooglePlay();
    if (googlePlay != null) {
      // Each price is matched to Play product details by its sku, and a null sku is looked up as
      // the empty string.
      Iterable prices = googlePlay.getPrices();
      if (prices != null) {
        for (Object o : prices) {
          Price price = (Price) o;

          // Without a billing helper, or without details for the sku, the price is left unchanged.
          BillingHelper billingClient = buyTvodActivity.billingClient;
          if (billingClient != null) {
            String sku = price.getSku();
            if (sku == null) {
              sku = "";
            }

            ProductDetails skuDetails = (ProductDetails) ((HashMap) billingClient.productDetails).get(sku);
            if (skuDetails != null) {
                            "skuDetail ".concat(AppUtils.toJson(skuDetails));
              Logger3.log();

              // Without a Google price the price stays at zero in UAH
              ProductDetails.OneTimePurchaseOfferDetails priceInfo = skuDetails.getOneTimePurchaseOfferDetails();
              // The amount is in micros, so 49.99 is stored as 49990000.
              price.setGooglePrice(priceInfo != null ? priceInfo.getPriceAmountMicros() : 0L);

              ProductDetails.OneTimePurchaseOfferDetails priceInfo2 = skuDetails.getOneTimePurchaseOfferDetails();
              String currency;
              if (priceInfo2 == null || (currency = priceInfo2.getPriceCurrencyCode()) == null) {
                currency = "UAH";
              }
              price.setCurrency(currency);

              price.getTitle();
              price.getPriceGoogle();
              Logger3.log();
            }
          }
        }
      }
    }
  }

  /**
   * The tag and payload are stored without any check that they fit together.
   */
  public MultiTagHolder(Object obj, byte tag) {
    this.tag = tag;
    this.payload = obj;
  }
}
