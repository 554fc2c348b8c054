/*
 * Shows the top channels as a six-column leanback grid and rebuilds it when a broadcast reports
 * that the top channels or the adult-content setting changed. onCreateView inflates the binding.
 * onViewCreated marks the HistoryViewModel ready, fills the grid and registers
 * topChannelsReceiver. onDestroyView unregisters the receiver and drops the binding. A back-press
 * callback is added in onCreate but starts disabled.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;

import ua.lormelor.common.models.Channel;

public final class ChannelsFragment extends Fragment {
    public FragmentChannelsBinding binding;
    /**
     * Resolved lazily on the first getValue(). The three FragmentStoreSupplier instances, with
     * kinds 0, 2 and 1, are given to ViewModelLazy as its store, factory and extras producers.
     */
    public final ViewModelLazy channelsViewModel;
    /**
     * Kind 6 makes BroadcastDispatcher call populateChannels on each broadcast it receives.
     */
    public final BroadcastDispatcher topChannelsReceiver;
    public OnBackPressedCallback backPressedCallback;

    public ChannelsFragment() {
        KClass history = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        this.channelsViewModel = new ViewModelLazy(history, new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
        this.topChannelsReceiver = new BroadcastDispatcher(this, (byte) 6);
    }

    /**
     * Called from onViewCreated and from the receiver. Each call builds a new adapter that
     * replaces the old one instead of updating it.
     */
    public final void populateChannels() {
        Iterable pending = ((ChannelRepository) ((HistoryViewModel) this.channelsViewModel.getValue()).getRepository()).getTopChannels();
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
        for (Channel channel : (Iterable<Channel>) pending) {
            adapter.add(channel);
        }
        ItemBridgeAdapter bridge = new ItemBridgeAdapter();
        // Uses focus zoom index 2 when system animations are on and 0 (no zoom) otherwise; dimming
        // is off.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridge, AppInfo.systemAnimations ? 2 : 0, false);
        bridge.setAdapter(adapter);
        bridge.setAdapterListener(new ViewActionBinder(this, (byte) 5));
        FragmentChannelsBinding bind = this.binding;
        // getClass() null-checks the binding, which is set only between onCreateView and
        // onDestroyView.
        bind.getClass();
        ((VerticalGridView) bind.gridView).setAdapter(bridge);
        FragmentChannelsBinding bind2 = this.binding;
        bind2.getClass();
        ((VerticalGridView) bind2.gridView).setNumColumns(6);
        FragmentChannelsBinding bind3 = this.binding;
        bind3.getClass();
        ((VerticalGridView) bind3.gridView).setVerticalSpacing(AppUtils2.dpToPx(16));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        this.backPressedCallback = OnBackPressedDispatcherKt.addCallback(activity.getOnBackPressedDispatcher(), this, true, new CallbackDispatcher2(this, (byte) 15));
        OnBackPressedCallback callback = this.backPressedCallback;
        // The callback is tied to this fragment's lifecycle but disabled, so back presses go to
        // the activity's other handlers until something enables it.
        callback.setEnabled(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        FragmentChannelsBinding inflate = FragmentChannelsBinding.inflate(inflater);
        this.binding = inflate;
        BrowseFrameLayout root = (BrowseFrameLayout) inflate.rootView;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        FragmentActivity activity = requireActivity();
        activity.getClass();
        // The receiver is unregistered before the binding is cleared, so this receiver does not
        // trigger populateChannels, which reads the binding, after that point.
        AppUtils.unregisterReceiverSafely(activity, this.topChannelsReceiver);
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        FragmentChannelsBinding bind = this.binding;
        bind.getClass();
        ((BrowseFrameLayout) bind.browseFrameLayout).setOnChildFocusListener(new ScreenSizeCalculator(this, (byte) 21));
        ((HistoryViewModel) this.channelsViewModel.getValue()).ready = true;
        populateChannels();
        // Either of the two custom actions triggers the same full rebuild.
        IntentFilter filter = new IntentFilter();
        filter.addAction("lormelor.Broadcast.TopChannelsUpdated");
        filter.addAction("lormelor.Broadcast.HideAdultChanged");
        FragmentActivity activity = requireActivity();
        activity.getClass();
        AppUtils.registerReceiverCompat(activity, this.topChannelsReceiver, filter);
    }
}
