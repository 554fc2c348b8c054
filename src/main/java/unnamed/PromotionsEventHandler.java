/*
 * Serves as one Function1 callback whose eventType byte picks the action it performs on the
 * promotions activity. invoke casts its argument to the type that case expects and always returns
 * Unit, so a mismatched argument throws ClassCastException. Cases 0 through 5 reload promotions on
 * user events, update fragments after a bonus, show an info dialog, open a video category, open a
 * subscription plan and show a promo code dialog. Any other byte shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;

public final class PromotionsEventHandler implements Function1 {
	public final PromotionsActivity activity;
	public final byte eventType;

	public PromotionsEventHandler(PromotionsActivity activity, byte eventType) {
		this.eventType
			= eventType;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object value) {
		byte type = this.eventType;
		Unit unit = Unit.INSTANCE;
		PromotionsActivity activity = this.activity;
		switch (type) {
		case 0: {
			AppEvent2 event = (AppEvent2)value;
			int state = PromotionsActivity.STATE;
			event.getClass();
			// Compared by reference with EventType.USER; every other event is ignored.
			if (event.name == EventType.USER) {
				activity.reloadPromotions();
			}

			return unit;
		}
		case 1: {
			int bonus = (Integer)value;
			int state = PromotionsActivity.STATE;
			Iterable fragments
				= activity.getSupportFragmentManager().getFragments();
			fragments.getClass();

			// Promotion dialogs are dismissed; each promotions fragment selects its second tab,
			// clicks that tab's child view and gives the tab row focus.
			for (Fragment fragment : (Iterable<Fragment>) fragments) {
				if (fragment instanceof PromotionDialog) {
					PromotionDialog dialog = (PromotionDialog) fragment;
					dialog.dismiss();
					continue;
				}
				if (fragment instanceof PromotionsFragment) {
					PromotionsFragment promotionsFragment = (PromotionsFragment)fragment;
					FragmentPromotionsBinding binding = promotionsFragment.binding;
					binding.getClass();
					((HorizontalGridView)binding.tabs).setSelectedPosition(1);
					binding = promotionsFragment.binding;
					binding.getClass();
					((HorizontalGridView)binding.tabs).getChildAt(1).performClick();
					binding = promotionsFragment.binding;
					binding.getClass();
					((HorizontalGridView)binding.tabs).requestFocus();
				}
			}

			// The bonus dialog appears only for a positive amount; zero or less only updates the
			// fragments.
			if (bonus > 0) {
				new PromoBonusDialogFragment(bonus, false).show(activity.getSupportFragmentManager(),
																	  null);
			}

			return unit;
		}
		case 2: {
			String message = (String)value;
			int state = PromotionsActivity.STATE;
			message.getClass();
			(new InfoDialog(activity, message)).show();
			return unit;
		}
		case 3: {
			String slug = (String)value;
			int state = PromotionsActivity.STATE;
			slug.getClass();
			Intent intent = new Intent(activity, VideoCategoryActivity.class);
			// The category slug is passed to VideoCategoryActivity under the key "slug".
			intent.putExtra("slug", slug);
			activity.startActivity(intent);
			return unit;
		}
		case 4: {
			int planId = (Integer)value;
			int state = PromotionsActivity.STATE;
			Intent intent = new Intent(activity, SubscriptionsActivity.class);
			// The plan id is passed to SubscriptionsActivity as an int extra under "plan_id".
			intent.putExtra("plan_id", planId);
			activity.startActivity(intent);
			return unit;
		}
		case 5: {
			String code = (String)value;
			int state = PromotionsActivity.STATE;
			code.getClass();
			(new PromoCodeDialog(code)).show(activity.getSupportFragmentManager(), (String)null);
			return unit;
		}
		default: {
			((Integer)value).getClass();
			int state = PromotionsActivity.STATE;
			Toast.makeText(activity, "WTF", 0).show();
			return unit;
		}
		}
	}
}
