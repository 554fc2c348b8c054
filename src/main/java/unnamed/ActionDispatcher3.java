/*
 * Single-argument callback whose action depends on the byte kind set at construction. Kind 4 takes
 * target as a TvodPricesFragment and the argument as a Price, then either starts a purchase
 * request through the host activity's view model or shows a toast. Any other kind takes target as
 * a VideoPlayerActivity and the argument as an Integer speed index. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.widget.Toast;

import java.util.Objects;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.common.models.vod.Price;

public final class ActionDispatcher3 implements Function1 {
    public final byte kind;
    public final Object target;

    public ActionDispatcher3(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object storeItem) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (b) {
            case 4:
                TvodPricesFragment tvodPricesFragment = (TvodPricesFragment) obj;
                Price price = (Price) storeItem;
                // getClass() serves as a null check here and throws NullPointerException on a null
                // price.
                price.getClass();
                androidx.fragment.app.FragmentActivity fragmentActivity = tvodPricesFragment.requireActivity();
                fragmentActivity.getClass();
                BuyTvodActivity buyTvodActivity = (BuyTvodActivity) fragmentActivity;
                PaymentMethod paymentMethod = tvodPricesFragment.mode;
                paymentMethod.getClass();
                // A null canBuy counts as purchasable; only an explicit Boolean.FALSE takes the
                // toast branch.
                if (price.getCanBuy() == null || !Intrinsics.areEqual(price.getCanBuy(), Boolean.FALSE)) {
                    buyTvodActivity.price = price;
                    buyTvodActivity.paymentLauncher = paymentMethod;
                    TvodViewModel viewModel = buyTvodActivity.getViewModel();
                    long movieId = price.getOrder().getMovieId();
                    int priceId = price.getOrder().getPriceId();
                    ((MutableStateFlow) viewModel.loadingState.getValue()).setValue(new LoadingState(true));
                    // viewModelScope ties the request to the view model's lifetime; movieId and
                    // priceId come from the price's order.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TvodRequestBlock(viewModel, movieId, priceId, null, (byte) 1));
                } else {
                    Toast.makeText(buyTvodActivity, "Ви вже придбали!", 0).show();
                }
                return unit;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                // The argument must be an Integer; the index is saved on the activity even when no
                // player exists yet.
                int index = ((Integer) storeItem).intValue();
                videoPlayerActivity.speedIndex = index;
                VideoPlayer videoPlayer = videoPlayerActivity.player;
                if (videoPlayer != null) {
                    videoPlayer.setPlaybackSpeed(index);
                }
                return unit;
        }
    }
}
