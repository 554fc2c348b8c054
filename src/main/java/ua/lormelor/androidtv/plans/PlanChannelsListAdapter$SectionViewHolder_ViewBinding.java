/*
 * Points a section header's holder at its title and content views when built, and clears both
 * references on unbind; only one unbind is allowed.
 */
package ua.lormelor.androidtv.plans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.lormelor.androidtv.R;

public class PlanChannelsListAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private PlanChannelsListAdapter.SectionViewHolder target;

  public PlanChannelsListAdapter$SectionViewHolder_ViewBinding(PlanChannelsListAdapter.SectionViewHolder target,
      View source) {
    this.target = target;
    target.title = butterknife.b.a.c(source, R.id.title, "field 'title'", TextView.class);
    // content is kept as a plain View, because the adapter only toggles its visibility.
    target.content = butterknife.b.a.b(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    PlanChannelsListAdapter.SectionViewHolder target = this.target;
    // Unlike the channel binding, a second unbind throws instead of returning, since target was
    // set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
