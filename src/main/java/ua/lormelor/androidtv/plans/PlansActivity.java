/*
 * Adds the plans list fragment to its container on first creation only. When the intent carries a
 * plan_id of zero or more, it asks that fragment to select the plan after a short delay.
 * Destruction is reported to ActivityHelper before the parent's cleanup runs.
 */
package ua.lormelor.androidtv.plans;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.a0;
import androidx.fragment.app.m;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.utils.ActivityHelper;

public class PlansActivity extends m {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plans);

    // Only a layout that contains the plans_fragment container gets a fragment added.
    if (findViewById(R.id.plans_fragment) != null) {
      // After recreation the fragment manager restores the existing fragment, so adding another
      // would duplicate it; the delayed selection is skipped as well.
      if (savedInstanceState != null) {
        return;
      }

      PlansFragment fragment = new PlansFragment();

      a0 ft = R().j();
      ft.d(R.id.plans_fragment, fragment, null);
      ft.k();

      // Defaults to -1 when the extra is absent, which the check below treats as no selection.
      int planId = getIntent().getIntExtra("plan_id", -1);
      if (planId >= 0) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The 300 ms delay on the main looper lets the committed transaction take effect before
        // selectPlan is called on the fragment.
        handler.postDelayed(() -> {
          fragment.selectPlan(planId);
        }, 300);
      }
    }
  }

  @Override
  protected void onDestroy() {
    ActivityHelper.onActivityDestroyed(this);
    super.onDestroy();
  }
}
