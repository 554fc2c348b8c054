package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.People;

/** VideoDetailActivity's presenters. Kind 3: a person card; kind 6: the copyright line. */
public final class NextHandler extends Presenter {
    public final int kind;

    public NextHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Any kind other than 3 falls through to the text view, so each item's type must match the
        // kind or the casts in onBindViewHolder throw.
        if (kind == 3) {
            PeopleCardView card = (PeopleCardView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_people, parent, false);
            card.setOnFocusChangeListener(new FocusChangeListener(card, (byte) 5));
            return new ViewHolder(card);
        }
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        if (kind == 3) {
            ((PeopleCardView) holder.view).setPeople((People) item);
        } else {
            ((TextView) holder.view).setText(((CopyrightItem) item).getText());
        }
    }

    /**
     * Binding keeps nothing that has to be released, so the views are reused as they are.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
