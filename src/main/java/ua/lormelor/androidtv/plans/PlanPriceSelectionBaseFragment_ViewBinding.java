/*
 * Assigns the fragment's five text view fields from views found by id under source when
 * constructed, and keeps no reference to the fragment.
 */
package ua.lormelor.androidtv.plans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.lormelor.androidtv.R;

public class PlanPriceSelectionBaseFragment_ViewBinding implements Unbinder {
  public PlanPriceSelectionBaseFragment_ViewBinding(PlanPriceSelectionBaseFragment target, View source) {
    // titleTextView comes from R.id.title, the same id the section header binding uses for its own
    // title.
    target.titleTextView = butterknife.b.a.c(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitle = butterknife.b.a.c(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.featuresTextView = butterknife.b.a.c(source, R.id.features, "field 'featuresTextView'", TextView.class);
    target.descriptionTextView = butterknife.b.a.c(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.footerTextView = butterknife.b.a.c(source, R.id.footer, "field 'footerTextView'", TextView.class);
  }
}
