/*
 * Card view for a person: it stores a People object, shows its name, and marks selection with a
 * foreground drawable.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ua.lormelor.common.models.vod.People;

public final class PeopleCardView extends FrameLayout {
    public People people;

    public final People getPeople() {
        return this.people;
    }

    /**
     * True sets the white selector as the foreground; false removes the foreground.
     */
    public final void setIsSelected(boolean z) {
        Drawable drawable;
        if (z) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.square_white_selector, null);
            drawable = drawable2;
        } else {
            drawable = null;
        }
        setForeground(drawable);
    }

    /**
     * Requires the layout to be inflated already with a TextView whose id is name; otherwise
     * findViewById gives nothing to set text on.
     */
    public final void setPeople(People people) {
        this.people = people;
        ((TextView) findViewById(R.id.name)).setText(people.getName());
    }

    public PeopleCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
