/*
 * RecyclerView adapter for a profile menu in which each row shows a menu item's icon and title.
 * Focus and click events go to the shared listener together with the row's item. The icon is
 * loaded from a URL or a drawable resource. When a user-interface config is present, each row's
 * selector background is recoloured with the palette's accent colour.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ua.lormelor.common.models.UserInterface;

public final class ProfileItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final UserInterface ui;
    public final List items;
    public final SessionExpiryHandler listener;

    public View focusedView;

    public ProfileItemAdapter(ArrayList _items, SessionExpiryHandler _listener, UserInterface _ui) {
        items = _items;
        listener = _listener;
        ui = _ui;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((ProfileItemHolder) holder).itemView;
        // The secondary text colour is handed to the focus style for this row.
        int secondaryColor = itemView.getContext().getColor(R.color.colorTextSecondary);
        ProfileMenuItem item = (ProfileMenuItem) items.get(position);
        ItemFocusStyle focusStyle = new ItemFocusStyle(this, secondaryColor);
        String imageUrl = item.imageUrl;
        SessionExpiryHandler menuListener = listener;
        if (ui != null) {
            int accentColor = ColorPalette.accentColor;
            Context context = itemView.getContext();
            // The drawable must be a state list whose first child is a layer list with a
            // GradientDrawable at the bottom; otherwise one of the casts throws. That bottom shape
            // is filled with the accent colour.
            Drawable drawable = AppUtils2.loadDrawable(context, R.drawable.bg_profile_item_selector);
            StateListDrawable background = (StateListDrawable) drawable;
            Drawable.ConstantState constantState = background.getConstantState();
            Drawable layer = ((DrawableContainer.DrawableContainerState) constantState).getChildren()[0];
            Drawable shape = ((LayerDrawable) layer).getDrawable(0);
            ((GradientDrawable) shape).setColor(accentColor);
            itemView.setBackground(background);
        }

        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
        TextView name = (TextView) itemView.findViewById(R.id.name);
        if (imageUrl != null) {
            // Rows are recycled, so the tint applied to a resource icon on an earlier bind has to
            // be cleared before a loaded image is shown.
            icon.clearColorFilter();
            AppUtils2.loadImage(icon, imageUrl);
            itemView.setTag("bitmap");
        } else {
            Integer iconRes = item.iconRes;
            // Items without an image URL must carry iconRes, because unboxing a null Integer here
            // throws.
            icon.setImageResource(iconRes);
        }

        name.setText(item.title);
        if (imageUrl == null) {
            // Only resource icons are tinted with the secondary text colour; images loaded from
            // URLs keep their own colours.
            icon.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorTextSecondary));
        }

        // Both listeners are replaced on every bind, so a recycled row always reports its current
        // item.
        itemView.setOnFocusChangeListener(new FocusHighlightListener(name, focusStyle, menuListener, item, icon, (byte) 0));
        itemView.setOnClickListener(new SwitchClickListener(menuListener, item, (byte) 10));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item = inflater.inflate(R.layout.item_profile, parent, false);
        // The inflated row view is checked for null before it is wrapped in a holder.
        return new ProfileItemHolder(Objects.requireNonNull(item));
    }
}
