/*
 * Base settings screen for one plan and price. Before the parent's code runs, the int arguments
 * "plan" and "price" are looked up in PlanRepository. The plan's name, subtitle, description and
 * footer are then written into text views. Those views are bound when the presenter builds its
 * item_settings view, so they are usable only after that.
 */
package ua.lormelor.androidtv.plans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.q;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.settings.BaseSettingsFragment;
import ua.lormelor.common.utils.PlanRepository;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;

public class PlanPriceSelectionBaseFragment extends BaseSettingsFragment {
    @BindView
    TextView titleTextView;

    @BindView
    TextView subTitle;

    @BindView
    TextView featuresTextView;

    @BindView
    TextView descriptionTextView;

    @BindView
    TextView footerTextView;

    /**
     * Null when there are no arguments or the repository has no such id; the text setup then
     * leaves every view untouched.
     */
    Plan plan;
    Price price;

    @Override
    protected String getPlanName() {
        return plan != null ? plan.getName() : null;
    }

    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);

        if (plan != null) {
            // The title shows the plan name wrapped in quotes after a fixed prefix.
            titleTextView.setText("Пакет \"" + plan.getName() + "\"");
            subTitle.setText(plan.getSubtitle());

            // A missing or empty description hides the features view instead of leaving blank
            // space.
            if (plan != null && plan.description != null && !plan.description.isEmpty()) {
                featuresTextView.setText(plan.description);
                featuresTextView.setVisibility(View.VISIBLE);
            } else {
                featuresTextView.setVisibility(View.GONE);
            }

            if (plan.footer != null && plan.footer.length() > 0) {
                String footer = plan.footer;
                // Drops a single trailing newline, e.g. "A\nB\n" becomes "A\nB"; only one newline
                // is removed.
                if (footer.substring(footer.length() - 1).equals("\n")) {
                    footer = footer.substring(0, footer.length() - 1);
                }
                footerTextView.setVisibility(View.VISIBLE);
                footerTextView.setText(footer);
            } else {
                footerTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void v0(Bundle savedInstanceState) {
        // The ints are read before the parent's method runs, so plan and price are already set
        // then; Bundle.getInt gives 0 for a missing key.
        if (u() != null) {
            int planId = u().getInt("plan");
            plan = PlanRepository.getPlan(planId);
            int priceId = u().getInt("price");
            price = PlanRepository.getPrice(priceId);
        }

        super.v0(savedInstanceState);
    }

    @Override
    public q y2() {
        return new q() {
            @Override
            public View a(LayoutInflater inflater,
                                            ViewGroup container, q.a holder) {
                View view = super.a(inflater, container, holder);
                // Binds this fragment's annotated fields to the freshly built view, which is what
                // makes the text views available to the text setup.
                ButterKnife.b(PlanPriceSelectionBaseFragment.this, view);
                return view;
            }

            @Override
            public int e() {
                return R.layout.item_settings;
            }
        };
    }
}
