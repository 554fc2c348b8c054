/*
 * Base Android TV browse fragment that turns content Collections into Leanback rows, builds the
 * adapter that draws those rows, routes deep-link intents and shows an error dialog.
 * toCollectionRow picks the row shape from the collection type. For loaded types it returns the
 * row at once and starts coroutines that fill its adapter afterwards. createCollectionAdapter
 * supplies a presenter for each row class toCollectionRow can return. showUnavailableDialog reads
 * the last error from the category view model's repository.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.Video;
import ua.lormelor.common.models.vod.Videos;

/**
 * Base for browse screens. The two view models are only created on first use through
 * getCollectionViewModel() and getViewModel().
 */
public abstract class BrowseFragment2 extends Fragment {

    public boolean pendingInitialLoad = true;

    public final ViewModelLazy contentViewModelLazy;
    public final ViewModelLazy collectionViewModelLazy;

    public BrowseFragment2() {
        // The three FragmentStoreGetter tags fill ViewModelLazy's store, factory and extras
        // producer slots in that order, and both view models get the same three tags.
        collectionViewModelLazy =  new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new FragmentStoreGetter(this, (byte) 0), new FragmentStoreGetter(this, (byte) 2), new FragmentStoreGetter(this, (byte) 1));
        contentViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChannelViewModel.class), new FragmentStoreGetter(this, (byte) 0), new FragmentStoreGetter(this, (byte) 2), new FragmentStoreGetter(this, (byte) 1));
    }

    public void reportScreen(boolean banner) {
        Object[] args = new Object[0];
        Logger3.d(args);
    }

    /**
     * Category, video and channel rows are filled right away from data already in the collection,
     * while every other type gets a row whose adapter coroutines fill later. Example: a
     * "channels_type" collection with a null channel list yields a row with an empty adapter, not
     * an error.
     */
    public final ListRow toCollectionRow(Collection c, CategoryViewModel vm) {
        // Both calls only throw NullPointerException early when vm or c is null; their results are
        // discarded.
        vm.getClass();
        c.toString();
        Object[] args = new Object[0];
        Logger3.d(args);
        // A switch on a String compares with equals, and a null type throws NullPointerException
        // here.
        switch (c.getType()) {
            case "category_type":
                ArrayObjectAdapter innerAdapter = new ArrayObjectAdapter(new PromoPresenter((byte) 0));
                Iterable categories = c.getCategories();
                // A null category list leaves the row empty rather than failing.
                if (categories != null) {
                    for (Collection collection : (Iterable<Collection>) categories) {
                        innerAdapter.add(collection);
                    }
                }
                return new ListRow(new HeaderItem(c.getId(), c.getTitle()), innerAdapter);
            case "videos_type":
                ArrayObjectAdapter adapter2 = new ArrayObjectAdapter(new ListRowConfig(14, true, false));
                Videos videos = c.getVideos();
                // The Videos wrapper and its list may each be null, and either case gives an empty
                // row.
                if (videos != null) {
                    Iterable list = videos.getList();
                    if (list != null) {
                        for (Video item : (Iterable<Video>) list) {
                            adapter2.add(item);
                        }
                    }
                }
                return new ListRow(new HeaderItem(c.getId(), c.getTitle()), adapter2);
            case "channels_type":
                Iterable channels = c.getChannels();
                Iterable iterable = channels == null ? CollectionsKt.emptyList() : channels;
                ArrayObjectAdapter adaper = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
                for (Channel channel : (Iterable<Channel>) iterable) {
                    adaper.add(channel);
                }
                return new ListRow(new HeaderItem(c.getId(), c.getTitle()), adaper);
            default:
                // Collection rows are returned as CardPriceItem, not ListRow.
                // createCollectionAdapter picks a different presenter factory by that class, so
                // changing the wrapper changes how the row is drawn.
                if (c.isCollection()) {
                    // The adapter starts empty, and PlanVideoLoader fills it from a coroutine in
                    // the view model's scope, which is cancelled when the view model is cleared.
                    HistoryController adapter32 = new HistoryController(new PromoPresenter((byte) 2), new ItemDiffCallback((byte) 1));
                    int id = c.getId();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, k) -> new PlanVideoLoader(adapter32, id, vm, 1).load((Continuation) k));
                    return new CardPriceItem(new HeaderItem(c.getId(), c.getTitle()), adapter32);
                }
                HistoryController adapter3 = new HistoryController(new ListRowConfig(14, true, false), new ItemDiffCallback((byte) 0));
                // Two loaders write into the same adapter: RecommendedLoader runs in the
                // fragment's lifecycle scope, while the paged load runs in the view model scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecommendedLoader(adapter3));
                int id = c.getId();
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LoadRequestJobKt.loadPagesTask(vm, id, null, null, null, null, null, null, null, null, null, adapter3));
                // Unlike the other branches, this header is built from the title alone, so it
                // carries no collection id.
                HeaderItem key = new HeaderItem(c.getTitle());
                adapter3.addListener(new FragmentActionHandler(this, (byte) 1));
                return new ListRow(key, adapter3);
        }
    }

    public final CategoryViewModel getCollectionViewModel() {
        return (CategoryViewModel) this.collectionViewModelLazy.getValue();
    }

    /**
     * Both presenters get the same click and selection listeners. Whether the tab selector equals
     * "TV" reaches one as a boolean and the other as 4 versus 0.
     */
    public final HistoryController createCollectionAdapter(OnItemViewClickedListener videoProvider, OnItemViewSelectedListener listener) {
        // Throw NullPointerException at once if either listener is null.
        videoProvider.getClass();
        listener.getClass();
        VideoItemFactory videoItemFactory2 = new VideoItemFactory(requireActivity(), "TV".equals(AppInfo.createTabSelector), videoProvider, listener);
        FragmentActivity activity = requireActivity();
        VideoItemFactory videoItemFactory = new VideoItemFactory("TV".equals(AppInfo.createTabSelector) ? 4 : 0, 0, (byte) 0);
        videoItemFactory.activity = activity;
        videoItemFactory.callback = videoProvider;
        videoItemFactory.listener = listener;
        videoItemFactory.fallback = null;
        ClassPresenterSelector registry = new ClassPresenterSelector();
        registry.addClassPresenter(ListRow.class, videoItemFactory2);
        registry.addClassPresenter(CardPriceItem.class, videoItemFactory);
        return new HistoryController(registry, new ItemDiffCallback((byte) 2));
    }

    public final ChannelViewModel getViewModel() {
        return (ChannelViewModel) this.contentViewModelLazy.getValue();
    }

    /**
     * The intent's data string, or "" when it has none, goes to AppUtils2.handleDeepLink with
     * callbacks bound to this fragment, and only DeepLinkCallback receives the replace flag.
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public final void handleDeepLink(Intent intent, boolean replace) {
        // The action is read only so that a null intent fails here.
        intent.getAction();
        Object[] args = new Object[0];
        Logger3.d(args);
        FragmentActivity activity = requireActivity();
        activity.getClass();
        String dataString = intent.getDataString();
        AppUtils2.handleDeepLink(activity, dataString == null ? "" : dataString, new ActionDispatcher5(this, (byte) 0), new DeepLinkCallback(this, replace), new FragmentActionHandler(this, (byte) 4), new FragmentActionHandler(this, (byte) 5), new ScreenCallback(this, (byte) 1), new FragmentActionHandler(this, (byte) 6), new FragmentActionHandler(this, (byte) 7), new FragmentActionHandler(this, (byte) 8), new FragmentActionHandler(this, (byte) 0), new ScreenCallback(this, (byte) 0), new FragmentActionHandler(this, (byte) 2), new FragmentActionHandler(this, (byte) 3));
    }

    /**
     * When there is no last error, or the error has no message, the dialog falls back to the
     * promo_unavailable string. The OK button is registered with a null listener.
     */
    public final void showUnavailableDialog() {
        ApiError error = getCollectionViewModel().repository.getLastError();
        AlertDialogBuilder3 builder = new AlertDialogBuilder3(Objects.requireNonNull(requireContext()));
        String message = error == null ? null : error.getMessage();
        if (message == null) {
            message = getString(R.string.promo_unavailable);
            message.getClass();
        }
        builder.messageView.setText(message);
        builder.setButton(R.string.button_ok, null);
        builder.show();
    }
}
