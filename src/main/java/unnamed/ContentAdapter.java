/*
 * RecyclerView adapter whose viewType byte, fixed at construction, picks one of three list shapes:
 * 0 binds ChannelCategory drawer items, 1 binds Device rows, and any other value binds Episode
 * cards. onCreateViewHolder builds the holder for that mode and hands the stored listener to
 * drawer and device holders. onBindViewHolder then fills the view for position i and installs
 * focus and click handlers. All three methods switch on the same byte, so the items list must hold
 * the element type that mode expects, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.vod.Episode;

public final class ContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * This is not the RecyclerView view type: getItemViewType is not overridden, so every row
     * shares one type and this byte alone chooses the layout and the binding.
     */
    public final byte viewType;
    public final List items;
    public final Object listener;

    /**
     * Fixes mode 1, so this constructor builds device lists; the getClass call throws
     * NullPointerException when arrayList is null.
     */
    public ContentAdapter(ArrayList arrayList, Function1 itemHandler) {
        super();
        this.viewType = (byte) 1;
        arrayList.getClass();
        this.items = arrayList;
        this.listener = itemHandler;
    }

    @Override
    public final int getItemCount() {
        byte b = this.viewType;
        List list = this.items;
        // Mode 0 casts to ArrayList, so a drawer list passed as another List type fails here; all
        // three branches return the list size.
        switch (b) {
            case 0:
                return ((ArrayList) list).size();
            case 1:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        byte b = this.viewType;
        List list = this.items;
        switch (b) {
            case 0:
                DrawerItemViewHolder holder = (DrawerItemViewHolder) baseViewHolder;
                ChannelCategory channelCategory = (ChannelCategory) ((ArrayList) list).get(i);
                channelCategory.getClass();
                View view = holder.itemView;
                int color = ColorPalette.accentColor;
                Context context = view.getContext();
                context.getClass();
                // The selector drawable is loaded again on each bind. Its constant state's first
                // two children must be LayerDrawables, or the casts throw. The first layer of
                // child 0 is passed, together with child 1, to DrawableTinter.tint, and the
                // GradientDrawable it returns is then set to the accent colour.
                Drawable loadDrawable = AppUtils2.loadDrawable(context, R.drawable.bg_drawer_selector);
                loadDrawable.getClass();
                StateListDrawable stateListDrawable = (StateListDrawable) loadDrawable;
                Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                constantState.getClass();
                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
                Drawable drawable = drawableContainerState.getChildren()[0];
                drawable.getClass();
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable drawable2 = drawableContainerState.getChildren()[1];
                drawable2.getClass();
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable2;
                Drawable drawable3 = layerDrawable.getDrawable(0);
                drawable3.getClass();
                ((GradientDrawable) DrawableTinter.tint((GradientDrawable) drawable3, color, layerDrawable2, 0)).setColor(color);
                view.setBackground(stateListDrawable);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(channelCategory.getName());
                view.setOnFocusChangeListener(new FocusChangeHandler3(holder, channelCategory, textView));
                view.setOnClickListener(new ClickListener(holder, channelCategory, (byte) 9));
                return;
            case 1:
                DeviceViewHolder deviceHolder = (DeviceViewHolder) baseViewHolder;
                Device device = (Device) list.get(i);
                device.getClass();
                // A device counts as the current one when its uuid equals AppInfo.md5Hash; that
                // flag drives the time label, the delete button and the button's focus state
                // below.
                boolean isCurrent = Intrinsics.areEqual(device.getUuid(), AppInfo.md5Hash);
                View view2 = deviceHolder.itemView;
                ((TextView) view2.findViewById(R.id.device_name)).setText(device.getName());
                TextView textView2 = (TextView) view2.findViewById(R.id.device_time);
                String string;
                if (isCurrent) {
                    string = view2.getContext().getString(R.string.device_current);
                } else {
                    Date update = device.getUpdate();
                    update.getClass();
                    // Other devices show their last update as day.month.year hours:minutes:seconds
                    // in the default locale; a null update throws at the getClass check above.
                    String format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(update);
                    format.getClass();
                    string = format;
                }
                textView2.setText(string);
                WidgetProfileButton widgetProfileButton = (WidgetProfileButton) view2.findViewById(R.id.delete_device);
                // For the current device the button ends dimmed to 0.5, gone (8 is View.GONE, 0 is
                // View.VISIBLE), disabled and unfocusable, so it cannot be triggered from that
                // row; other devices get full opacity and an enabled, focusable button.
                widgetProfileButton.setAlpha(isCurrent ? 0.5f : 1.0f);
                widgetProfileButton.setOnClickListener(new DeleteDeviceClickListener(isCurrent, deviceHolder, device));
                widgetProfileButton.setVisibility(isCurrent ? 8 : 0);
                boolean enabled = !isCurrent;
                widgetProfileButton.setEnabled(enabled);
                widgetProfileButton.setFocusable(enabled);
                widgetProfileButton.setFocusableInTouchMode(enabled);
                return;
            default:
                SimpleViewHolder2 simpleViewHolder2 = (SimpleViewHolder2) baseViewHolder;
                Episode episode = (Episode) list.get(i);
                episode.getClass();
                View view3 = simpleViewHolder2.itemView;
                // The cast relies on onCreateViewHolder having built the item view as an
                // EpisodeCardView in this mode.
                view3.getClass();
                ((EpisodeCardView) view3).bind(episode, true);
                view3.setOnClickListener(new EpisodeClickListener(this, episode, (byte) 0));
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        byte b = this.viewType;
        Object obj = this.listener;
        switch (b) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // passed only so that layout params are built from it.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drawer, viewGroup, false);
                // Listener must be a Function1 for type 0 and a Function1 for type
                // 1; episodes do not use it.
                return new DrawerItemViewHolder(Objects.requireNonNull(inflate), (Function1) obj);
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device, viewGroup, false);
                return new DeviceViewHolder(Objects.requireNonNull(inflate2), (Function1) obj);
            default:
                Context context = viewGroup.getContext();
                context.getClass();
                // Episode cards are built in code from the parent's context rather than inflated,
                // and they take no listener.
                return new SimpleViewHolder2(new EpisodeCardView(context));
        }
    }

    /**
     * General constructor: b chooses the mode, and the list and listener are stored as given.
     */
    public ContentAdapter(List list, Object obj, byte b) {
        super();
        this.viewType = b;
        this.items = list;
        this.listener = obj;
    }
}
