package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;
import ua.lormelor.androidtv.widget.CollectionGrid;

/**
 * The history tab: the first tab of "my video", and tab -2 of the kids profile (MainBrowseController). Its grid
 * pages the continue-watching history through HistoryViewModel.bindAdapter.
 */
public final class HistoryViewRef extends Fragment {
    /** The paging state MyVideoFragment hands its first (history) tab. */
    public HistoryController historyController;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
    public CollectionGrid grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_module_my_video_content_new, container, false);
        grid = view.findViewById(R.id.grid);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a state from "my video" the tab pages its own.
        if (historyController == null) {
            historyController = new HistoryController(new ListRowConfig(true, true, true, true), new ItemDiffCallback((byte) 0));
            ((HistoryViewModel) viewModel.getValue()).bindAdapter(historyController);
        }
        grid.adapter = new ItemBridgeAdapter(historyController);
        grid.setAdapter(grid.adapter);
        grid.setNumColumns(6);
    }
}
