package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list holders' common base: a RecyclerView holder of one item view. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
