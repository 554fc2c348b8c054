package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.R$styleable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.androidtv.R$string;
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

/**
 * The tag fixed at construction decides what payload holds and which interface methods apply; each
 * method casts payload to the type its tag stores, so calling one meant for another tag throws
 * ClassCastException.
 */
public class MultiTagHolder implements
  MenuListener, ActionListener, TabProvider,
  ItemChangeListener, Callback, ExtrasHost,
  MenuActionCallback, FocusListener2, MediaItemBuilder {
  public static final DefaultMessageInfoFactory HEADER_FACTORY = new DefaultMessageInfoFactory((byte) 1);
  public static final LegacyMessageInfoFactory LEGACY_FACTORY =
    new LegacyMessageInfoFactory((byte) 1);

  public static final FallbackMessageInfoFactory FALLBACK_FACTORY =
    new FallbackMessageInfoFactory((byte) 2);

  public final byte tag;
  public final Object payload;

  public MultiTagHolder(byte tag) {
    this.tag = tag;
    switch (tag) {
      case 1: {
        // Prefers the descriptor-based factory when it is on the classpath
        DatastoreMessageInfoProvider descriptorFactory;
        try {
          // getInstance is static, hence the null receiver; any failure, including the cast below,
          // lands in the fallback.
          Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
          descriptorFactory =
            (DatastoreMessageInfoProvider) clazz.getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
          descriptorFactory = LEGACY_FACTORY;
        }

        DatastoreProtobufRegistry registry = new DatastoreProtobufRegistry();
        // The fixed factory is tried first and the descriptor factory second; keep this order when
        // adding entries.
        registry.factories =
          new DatastoreMessageInfoProvider[] {LegacyMessageInfoFactory.INSTANCE, descriptorFactory};
        payload = registry;
        return;
      }

      case 2: {
        payload = PayloadFactory.create();
        return;
      }

      case 3: {
        // The API 26 variant is only created on API 26 or newer devices.
        if (Build.VERSION.SDK_INT >= 26) {
          payload = new ApiLevel26Listener(this);
        } else {
          payload = new LegacyListener(this);
        }
        return;
      }

      case 12: {
        payload = new AtomicReference<>(null);
        return;
      }

      case 18: {
        // Listeners can be added or removed while the list is being iterated.
        payload = new CopyOnWriteArrayList<>();
        return;
      }

      default: {
        // Prefers the descriptor-based factory when it is on the classpath
        MessageInfoProvider descriptorFactory;
        try {
          Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
          descriptorFactory =
            (MessageInfoProvider) clazz.getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
          descriptorFactory = MultiTagHolder.HEADER_FACTORY;
        }

        ProtobufRegistry registry = new ProtobufRegistry();
        registry.factories =
          new MessageInfoProvider[] {DefaultMessageInfoFactory.INSTANCE, descriptorFactory};
        payload = registry;
        return;
      }
    }
  }

  /**
   * A style id of 0 is rejected up front. Missing insets, stroke width and shape ids read as 0,
   * and negative insets fail in the constructor.
   */
  public static MultiTagHolder fromStyle(int calendarItemStyle, Context context) {
    ArgChecks.checkArgument(
      calendarItemStyle != 0,
      "Cannot create a CalendarItemStyle with a styleResId of 0");

    TypedArray styledAttributes =
      context.obtainStyledAttributes(calendarItemStyle, R$styleable.MaterialCalendarItem);

    int insetLeft =
      styledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetLeft, 0);

    int insetTop =
      styledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetTop, 0);

    int insetRight =
      styledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetRight,
        0);

    int insetBottom =
      styledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetBottom,
        0);

    Rect calendarItemInset = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    ColorStateList itemFillColor =
      ApiErrorUtils.colorStateListOf(
        context, styledAttributes, R$styleable.MaterialCalendarItem_itemFillColor);

    ColorStateList itemTextColor =
      ApiErrorUtils.colorStateListOf(
        context, styledAttributes, R$styleable.MaterialCalendarItem_itemTextColor);

    ColorStateList itemStrokeColor =
      ApiErrorUtils.colorStateListOf(
        context, styledAttributes, R$styleable.MaterialCalendarItem_itemStrokeColor);

    int itemStrokeWidth =
      styledAttributes.getDimensionPixelSize(R$styleable.MaterialCalendarItem_itemStrokeWidth, 0);

    int shapeAppearance =
      styledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearance, 0);

    int shapeAppearanceOverlay =
      styledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);

    FixedCornerSize itemCornerSize = new FixedCornerSize(0.0F);

    ContextThemeWrapper themedContext = new ContextThemeWrapper(context, shapeAppearance);
    // The overlay is applied with force set, so its attributes replace those from shapeAppearance.
    if (shapeAppearanceOverlay != 0) {
      themedContext.getTheme().applyStyle(shapeAppearanceOverlay, true);
    }

    TypedArray array = themedContext.obtainStyledAttributes(R$styleable.ShapeAppearance);

    ItemShapeModel itemShapeAppearanceModel =
      ItemShapeModel.builder(array, itemCornerSize).build();

    // Recycle only after the last read from styledAttributes.
    styledAttributes.recycle();
    return new MultiTagHolder(
      itemFillColor,
      itemTextColor,
      itemStrokeColor,
      itemStrokeWidth,
      itemShapeAppearanceModel,
      calendarItemInset);
  }

  public void writeGroupEntry(int fieldNumber, Object listObject, GroupSerializer serializer)
    throws IOException {
    CodedWriter output = (CodedWriter) this.payload;

    // Wire types 3 and 4 open and close a group
    output.writeTag(fieldNumber, 3);
    // The group body must be written between the start and end tags, using the same field number
    // for both.
    serializer.writeTo((androidx.datastore.preferences.protobuf.a) listObject, output.holder);
    output.writeTag(fieldNumber, 4);
  }

  @Override
  public void showGoogleMessage(String msg) {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    buyTvodActivity.showError("GOOGLE: ".concat(msg));
    ListenerRegistry.EMPTY_INSTANCE.getClass();
    Logger3.log();
  }

  @Override
  public void refreshPurchase() {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    buyTvodActivity.getViewModel().loadPurchase(buyTvodActivity.contentId, buyTvodActivity.contentType);
  }

  @Override
  public void onSelectionChanged(ArrayList data) {
  }

  @Override
  public void onMenuVisibilityChanged(ChannelData menu, boolean isVisible) {
    // A submenu is collapsed before the listener hears of the change; a missing listener is
    // allowed.
    if (menu instanceof SubMenuItem) {
      ((SubMenuItem) menu).menuView.getController().setExpanded(false);
    }
    MenuListener menuListener = ((MenuState) this.payload).menuListener;
    if (menuListener != null) {
      menuListener.onMenuVisibilityChanged(menu, isVisible);
    }
  }

  @Override
  public void reset() {
    ListenerRegistry.EMPTY_INSTANCE.getClass();
    Logger3.log();
  }

  @Override
  public ValueWrapper2 build() {
    return new ValueWrapper2(new MultiTypeHolder(((ContentInfo.Builder) this.payload).build()));
  }

  @Override
  public boolean requestFocus2(int direction, Rect previouslyFocusedRect) {
    return ((MyTopContentGrid) ((ChannelCatActivity) this.payload).binding.topGrid)
      .requestFocus();
  }

  @Override
  public void onVideoSelected(View item) {
    ChannelCatActivity activity = (ChannelCatActivity) this.payload;
    ((WidgetGraphicBackground) activity.binding.graphicBackground).stopPlayback();

    if (item instanceof ChannelCardView) {
      Channel selectedChannel = ((ChannelCardView) item).getChannel();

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
  public void onChanged(Object listObject, int range, int fromPosition) {
    ((ListUpdateNotifier) this.payload).delegate.notifyChanged(listObject, range, fromPosition);
  }

  @Override
  public void onInserted(int a, int count) {
    ((ListUpdateNotifier) this.payload).delegate.notifyInserted(a, count);
  }

  @Override
  public boolean onItemSelected2(ChannelData m, MenuItem item) {
    ItemClickListener clickListener = ((ActionMenuView) this.payload).J;
    // True only when a listener is set and the toolbar's click handler consumed the item.
    if (clickListener != null
      && ((ToolbarMenuCallback) clickListener).toolbar.menuListener.onMenuItemClick(item)) {
      return true;
    }
    return false;
  }

  @Override
  public void onItemSelected(ChannelData m, MenuItem item) {
    ((ViewHandlerHolder) this.payload).handler.removeCallbacksAndMessages(m);
  }

  @Override
  public void onMoved(int k, int m) {
    ((ListUpdateNotifier) this.payload).delegate.notifyMoved(k, m);
  }

  @Override
  public void setUri(Uri uri) {
    ContentInfoHelper.setUri((ContentInfo.Builder) this.payload, uri);
  }

  @Override
  public void onDismiss() {
  }

  @Override
  public void setFlags(int flags) {
    ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, flags);
  }

  @Override
  public void onRemoved(int i, int r) {
    ((ListUpdateNotifier) this.payload).delegate.notifyRemoved(i, r);
  }

  @Override
  public void onStateChanged(int state) {
  }

  @Override
  public void onMenuChanged(ChannelData menu, MenuEntry menuPresenter) {
    ViewHandlerHolder handler = ((ViewHandlerHolder) this.payload);
    // A null token drops every pending callback on this handler, not just those for this menu, and
    // this happens even when no entry matches below.
    handler.handler.removeCallbacksAndMessages(null);

    ArrayList<ScheduleEntry> handlers = handler.entries;
    int index = -1;
    for (int i = 0, size = handlers.size(); i < size; i++) {
      ScheduleEntry curHandler = handlers.get(i);
      // Matching is by reference, so an equal but distinct menu object is not found.
      if (menu == curHandler.menu) {
        index = i;
        break;
      }
    }

    if (index == -1) {
      return;
    }

    // The last entry has no successor and the runnable gets null.
    ScheduleEntry nextHandler = index + 1 < handlers.size() ? handlers.get(index + 1) : null;

    // The entry menu is the callback token, so onItemSelected for the same menu cancels this
    // dispatch before its 200 ms delay runs out.
    handler.handler.postAtTime(
      new DispatchRunnable5(this, nextHandler, menuPresenter, menu, (byte) 1),
      menu,
      SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    // Tags 15 and 16 hide the loading view and report the failure with code -3; any other tag only
    // dismisses the dialog and shows no error.
    switch (this.tag) {
      case 15: {
        EmailRegisterFragment emailRegisterFragment = (EmailRegisterFragment) this.payload;

        emailRegisterFragment.validated = false;
        emailRegisterFragment.setCancelable(true);

        ((WidgetLoading) emailRegisterFragment.binding.loadingView).setVisibility(8);

        String throwableMessage = throwable.getMessage();
        // A throwable without a message falls back to the generic API error text.
        if (throwableMessage == null) {
          throwableMessage = emailRegisterFragment.getString(R$string.some_api_error);
        }
        AppUtils2.showApiError(emailRegisterFragment, new ApiError(-3, throwableMessage));
        return;
      }

      case 16: {
        LoginWithPasswordFragment loginWithPasswordFragment = (LoginWithPasswordFragment) this.payload;

        loginWithPasswordFragment.loginInProgress = false;
        loginWithPasswordFragment.setCancelable(false);

        ((WidgetLoading) loginWithPasswordFragment.binding.loadingView).setVisibility(8);

        String throwableMessage = throwable.getMessage();
        if (throwableMessage == null) {
          throwableMessage = loginWithPasswordFragment.getString(R$string.some_api_error);
        }
        AppUtils2.showApiError(loginWithPasswordFragment, new ApiError(-3, throwableMessage));
        return;
      }

      default: {
        AccountDialogFragment accountDialogFragment = (AccountDialogFragment) this.payload;

        accountDialogFragment.setCancelable(true);
        accountDialogFragment.dismiss();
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

        ((WidgetLoading) emailRegisterFragment.binding.loadingView).setVisibility(8);

        // Retrofit returns a null body for unsuccessful responses, which sends control to the
        // error-body branch.
        Map body = (Map) response.body();
        if (body != null) {
          // A body without a token stores an empty string rather than null.
          String tow = (String) body.get("token");
          ((RegisterViewModel) emailRegisterFragment.viewModel.getValue()).setToken(tow != null ? tow : "");

          ListenerRegistry.EMPTY_INSTANCE.getClass();
          Logger3.log();

          emailRegisterFragment.dismiss();

          // The hosting activity is closed only when it is the profile login screen.
          if (emailRegisterFragment.requireActivity() instanceof ProfileLoginActivity) {
            emailRegisterFragment.requireActivity().finish();
          }
        } else {
          try {
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
              ListenerRegistry.EMPTY_INSTANCE.getClass();
              Logger3.log(responseBody);

              // string() consumes the body, so it can be read only once.
              JSONObject obj = new JSONObject(responseBody.string());

              // Only the first email error is shown; a missing errors object, email array or
              // element throws and ends up as code -1.
              String errStr =
                obj.getJSONObject("errors").getJSONArray("email").get(0).toString();

              AppUtils2.showApiError(emailRegisterFragment, new ApiError(0, errStr));
            } else {
              // Code 0 marks a server validation message, -2 an absent error body and -1 a parse
              // failure.
              AppUtils2.showApiError(emailRegisterFragment, new ApiError(-2, "empty error body"));
            }
          } catch (Exception e) {
            ListenerRegistry.EMPTY_INSTANCE.getClass();
            Logger3.flush();
            e.printStackTrace();

            // An exception without a message is reported as "Parse error".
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

        ((WidgetLoading) loginWithPasswordFragment.binding.loadingView).setVisibility(8);

        Map body = (Map) response.body();
        if (body != null) {
          String e = (String) body.get("token");
          ((LoginViewModel) loginWithPasswordFragment.viewModel.getValue()).updateToken(e != null ? e : "");
          loginWithPasswordFragment.dismiss();
        } else {
          AppUtils2.showApiError(loginWithPasswordFragment, ApiErrorUtils.fromResponse(response));
        }
        return;
      }

      default: {
        AccountDialogFragment accountDialogFragment = (AccountDialogFragment) this.payload;

        accountDialogFragment.setCancelable(true);

        ((WidgetLoading) accountDialogFragment.binding.loadingView).setVisibility(8);

        Map body = (Map) response.body();
        if (body != null) {
          String e = (String) body.get("token");
          ((LoginViewModel) accountDialogFragment.viewModel.getValue()).updateToken(e != null ? e : "");
        }

        // This dialog is dismissed whether or not the body carried a token.
        accountDialogFragment.dismiss();
        return;
      }
    }
  }

  @Override
  public void onMenuUpdated(ChannelData m) {
    ActionMenuView menuView = (ActionMenuView) this.payload;

    ToolbarMenuCallback menuCallback = menuView.E;
    if (menuCallback != null) {
      menuCallback.onMenuUpdated(m);
    }
  }

  @Override
  public void onModeChanged(int newMode) {
  }

  @Override
  public void onSpeedChanged(int newPresetIndex, float newSpeed) {
  }

  @Override
  public void onPurchaseResult(PurchaseRecord purchase) {
    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    // The purchase is stored on the activity before the order request starts.
    buyTvodActivity.checkoutState = purchase;
    BuyTvodViewModel viewModel = buyTvodActivity.getViewModel();
    OrderResponse orderResponse = buyTvodActivity.orderResponse;
    // orderResponse must already be set here, or this throws NullPointerException.
    int orderId = orderResponse.getOrderId();

    ((ObservableState) viewModel.pendingDialog.getValue()).post(new LoadingState(true));

    // The loading state is posted before the signed order request is launched in the view model
    // scope.
    CoroutineLauncher.launch(ApiErrorUtils.viewModelScope(viewModel), null, new SignedOrderRequest(viewModel, orderId, purchase, null,
      (byte) 1), 3);

    ListenerRegistry.EMPTY_INSTANCE.getClass();
    purchase.toString();
    Logger3.log();
  }

  @Override
  public void setExtras(Bundle extras) {
    ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, extras);
  }

  @Override
  public void applyGooglePrices(int trialPeriod) {
    ListenerRegistry.EMPTY_INSTANCE.getClass();
    Logger3.log();

    BuyTvodActivity buyTvodActivity = (BuyTvodActivity) this.payload;
    VodPurchase vodPurchase = buyTvodActivity.purchase;

    Payment googlePlay = vodPurchase.getGooglePlay();
    if (googlePlay != null) {
      Iterable prices = googlePlay.getPrices();
      if (prices != null) {
        for (Object o : prices) {
          Price price = (Price) o;

          AuthViews billingClient = buyTvodActivity.billingClient;
          // Without a billing client no price is updated.
          if (billingClient != null) {
            String sku = price.getSku();
            // A price without a SKU is looked up under the empty key.
            if (sku == null) {
              sku = "";
            }

            SkuInfo skuDetails = (SkuInfo) ((HashMap) billingClient.skuDetailsMap).get(sku);
            // Prices with no matching SKU details keep their current values.
            if (skuDetails != null) {
              ListenerRegistry.EMPTY_INSTANCE.getClass();
              "skuDetail ".concat(AppUtils.toJson(skuDetails));
              Logger3.log();

              // Without a Google price the price stays at zero in UAH
              PriceInfo priceInfo = skuDetails.getPriceInfo();
              // The micro value is passed on unconverted.
              price.setGooglePrice(priceInfo != null ? priceInfo.priceMicros : 0L);

              PriceInfo priceInfo2 = skuDetails.getPriceInfo();
              String currency;
              if (priceInfo2 == null || (currency = priceInfo2.currencyCode) == null) {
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

  public AccessibilityNodeInfoWrapper newTab(int i) {
    return null;
  }

  @Override
  public boolean onSubMenuSelected(ChannelData m) {
    MenuState menuState = ((MenuState) this.payload);
    // The root menu itself is never forwarded and yields false.
    if (m != menuState.menu) {
      // Any other menu reaching here must be a SubMenuItem, or the cast throws.
      MenuEntry menuPresenter = ((SubMenuItem) m).presenter;
      MenuListener menuListener = menuState.menuListener;
      if (menuListener != null) {
        return menuListener.onSubMenuSelected(m);
      }
    }
    return false;
  }

  public AccessibilityNodeInfoWrapper newTabAt(int i) {
    return null;
  }

  public boolean onPerformAction(int v, int action, Bundle arguments) {
    return false;
  }

  public void writeGroupField(int fieldNumber, Object listObject, FieldSerializer serializer)
    throws IOException {
    CodedOutput output = (CodedOutput) this.payload;

    // Wire types 3 and 4 open and close a group
    output.writeTag(fieldNumber, 3);
    serializer.writeTo((ProtoMessage) listObject, output.holder);
    output.writeTag(fieldNumber, 4);
  }

  /**
   * The back-reference lets writeGroupEntry hand this holder to the serializer as the target for
   * nested fields.
   */
  public MultiTagHolder(CodedWriter output) {
    tag = 27;
    payload = output;
    output.holder = this;
  }

  public MultiTagHolder(CodedOutput output) {
    tag = 26;
    // The null check runs before the back-reference is set on output.
    ProtoChecks.checkNotNull(output, "output");
    payload = output;
    output.holder = this;
  }

  public MultiTagHolder(boolean a) {
    tag = 11;
    this.payload = new AtomicBoolean(a);
  }

  public MultiTagHolder(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor,
                 int strokeWidth, ItemShapeModel shapeAppearanceModel, Rect calendarItemInsets) {
    this.tag = 22;
    // Any negative inset throws before anything is stored.
    ArgChecks.checkNonNegative(calendarItemInsets.left);
    ArgChecks.checkNonNegative(calendarItemInsets.top);
    ArgChecks.checkNonNegative(calendarItemInsets.right);
    ArgChecks.checkNonNegative(calendarItemInsets.bottom);

    this.payload = shapeAppearanceModel;
  }

  /**
   * The caller must pick a tag whose methods cast payload to obj's actual type.
   */
  public MultiTagHolder(Object obj, byte tag) {
    this.tag = tag;
    this.payload = obj;
  }

  /**
   * Tag 29 holds a ContentInfo.Builder, which setUri, setFlags, setExtras and build all rely on;
   * android.view.ContentInfo exists only from API 31.
   */
  public MultiTagHolder(ClipData clipData, int a) {
    this.tag = 29;
    this.payload = ContentInfoHelper.create(clipData, a);
  }
}
