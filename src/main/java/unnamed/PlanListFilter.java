/*
 * Turns a plan-list state into the subscription grid. A loaded list is narrowed by channel id or
 * by a named filter, then checked for at least one paid plan. Each plan is flagged where the plan
 * type changes, and all plans are placed as one ListRow in the grid. Loading and error states
 * drive the spinner and an error dialog. All inputs are fixed at construction.
 */
package unnamed;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

import ua.lormelor.androidtv.R;

import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.plans.Plan;

public final class PlanListFilter implements Function1 {
    public final SubscriptionFragment owner;
    public final int channelId;
    public final String planFilter;
    public final ClassPresenterSelector presenter;
    public final MyVerticalbGridView gridView;
    public final WidgetLoading loading;

    @Override
    public final Object invoke(Object s){
        // A non-ErrorBase argument fails this cast; null passes it and ends at the no-branch error
        // at the bottom.
        ErrorBase state = (ErrorBase) s;
        Unit unit = Unit.INSTANCE;
        if (state instanceof PlanLoadedState) {
            SubscriptionPaymentViewModel viewModel = (SubscriptionPaymentViewModel) owner.viewModelDelegate.getValue();
            Iterable plans = (List) ((PlanLoadedState) state).data;
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[]{};
            logger.getClass();
            Logger3.d(args);
            // A positive channelId takes precedence and planFilter is then ignored. With channelId
            // zero or below and a null planFilter, the loaded list is used unfiltered.
            if (this.channelId > 0) {
                // Keep only plans that include the requested channel
                ArrayList matching = new ArrayList<>();
                for (Object element : plans) {
                    Plan plan = (Plan) element;
                    ArrayList<Integer> channels = plan.channels;
                    ArrayList channelsMix;
                    // A plan with a null channel list never matches, and null entries are skipped.
                    // For example, channels [3, null, 7] match channelId 7.
                    if (channels != null) {
                        channelsMix = new ArrayList<>();
                        for (Integer id : channels) {
                            if (id != null && id.intValue() == channelId) {
                                channelsMix.add(id);
                            }
                        }
                    } else {
                        channelsMix = null;
                    }

                    if (channelsMix != null && !channelsMix.isEmpty()) {
                        matching.add(element);
                    }
                }

                plans = matching;
            } else if (planFilter != null) {
                Iterable empty = CollectionsKt.emptyList();
                ArrayList filtered;
                // The string's hash picks a case and equals confirms it. Any other filter value,
                // or a hash match with a different string, yields an empty list, which the
                // paid-plan check below turns into a toast and a finished activity.
                switch (planFilter.hashCode()) {
                    case -1078030475: {
                        if (planFilter.equals("medium")) {
                            filtered = new ArrayList<>();
                            // ColorPalette.isUa decides which plan ids count as "medium".
                            if (ColorPalette.isUa) {
                                for (Object element : plans) {
                                    Plan plan = (Plan) element;
                                    // The plain | evaluates all three comparisons but gives the
                                    // same result as ||; kept plans stay in their original order.
                                    if (plan.id == 4 | plan.id == 17 | plan.id == 19) {
                                        filtered.add(element);
                                    }
                                }
                            } else {
                                for (Object element : plans) {
                                    Plan plan = (Plan) element;
                                    if (plan.id == 25) {
                                        filtered.add(element);
                                    }
                                }
                            }

                            plans = filtered;
                        } else {
                            plans = empty;
                        }
                        break;
                    }

                    case 93508654: {
                        if (planFilter.equals("basic")) {
                            filtered = new ArrayList<>();
                            for (Object element : plans) {
                                Plan plan = (Plan) element;
                                // Every plan except id 0 is kept.
                                if (plan.id != 0) {
                                    filtered.add(element);
                                }
                            }

                            plans = filtered;
                        } else {
                            plans = empty;
                        }
                        break;
                    }

                    case 844740128: {
                        // "maximum" gives an empty list when ColorPalette.isUa is false.
                        if (planFilter.equals("maximum") && ColorPalette.isUa) {
                            filtered = new ArrayList<>();
                            for (Object element : plans) {
                                Plan plan = (Plan) element;
                                // Plans other than ids 17 and 19 are skipped.
                                if (plan.id != 17 && plan.id != 19) {
                                    continue;
                                }

                                filtered.add(element);
                            }

                            plans = filtered;
                        } else {
                            plans = empty;
                        }
                        break;
                    }

                    default: {
                        plans = empty;
                        break;
                    }
                }
            }

            ArrayList items = new ArrayList<>();
            ArrayList paidPlans = new ArrayList<>();
            // A plan counts as paid when isFree() is false. The filtered list still holds free
            // plans, and those reach the grid too.
            for (Object element : plans) {
                Plan plan = (Plan) element;
                if (!plan.isFree()) {
                    paidPlans.add(element);
                }
            }

            // Without a paid plan, a toast shows the error text plus ":empty plans" and the
            // activity finishes; the grid and spinner are left untouched.
            if (paidPlans.isEmpty()) {
                Toast.makeText(this.owner.requireContext(), this.owner.getString(R.string.error) + ":empty plans", Toast.LENGTH_SHORT).show();
                this.owner.requireActivity().finish();
                return unit;
            }

            ArrayList paidPlansForType = new ArrayList<>();
            for (Object element : plans) {
                Plan plan = (Plan) element;
                if (!plan.isFree()) {
                    paidPlansForType.add(element);
                }
            }

            // This list holds the same paid plans as above, so it is non-empty and first() cannot
            // throw. The first paid plan's type seeds the comparison.
            int type = ((Plan) CollectionsKt.first((List) paidPlansForType)).getType();
            Iterator iterator = plans.iterator();
            while (iterator.hasNext()) {
                Plan plan = (Plan) iterator.next();
                // Marks the first plan of each new plan type
                boolean isFirst = type != plan.getType();
                items.add(new PlanItem2(plan, isFirst));
                // Only paid plans move the current type. With seed A and plans paid A, paid A,
                // free B, paid B, the flags are false, false, true, true: the free B is flagged
                // but keeps A current, so paid B is flagged too.
                if (!plan.isFree()) {
                    type = plan.getType();
                }
            }

            // The outer adapter takes the given presenter selector. The inner adapter holds the
            // PlanItem2 rows and uses a PlanItemMapper built with CallbackDispatcher2 kind 20 on
            // the owner.
            ArrayObjectAdapter outerAdapter = new ArrayObjectAdapter(this.presenter);
            PlanItemMapper mapper = new PlanItemMapper(new CallbackDispatcher2(this.owner, (byte) 20), (byte) 1);
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(mapper);
            for (Object item : items) {
                adapter.add((PlanItem2) item);
            }

            // All plans go into a single ListRow without a header, and the spinner is hidden only
            // after the grid has its adapter.
            outerAdapter.add(new ListRow(null, adapter));
            this.gridView.setAdapter(outerAdapter);
            this.loading.hide();
            return unit;
        }
        if (state instanceof LoadingState) {
            this.loading.setLoading(((LoadingState) state).loading);
            return unit;
        }
        if (state instanceof ErrorState) {
            this.loading.hide();
            String message = ((ErrorState) state).message;
            // The dialog shows the error message, and its OK button runs ActionCallback kind 12 on
            // the owner.
            MultiModeDialog dialog = new MultiModeDialog(Objects.requireNonNull(this.owner.requireContext()), (byte) 8);
            dialog.setIcon(R.drawable.ic_error, -65536);
            dialog.setTitle(R.string.error_title);
            dialog.setMessageText(message);
            dialog.setPrimaryButton(R.string.button_ok, new ActionCallback(this.owner, (byte) 12));
            dialog.show();
            return unit;
        }

        // Any other state, null included, goes to CodecHelper.throwNoWhenBranch and returns null.
        CodecHelper.throwNoWhenBranch();
        return null;
    }

    public PlanListFilter(SubscriptionFragment owner, int channelId, String planFilter, ClassPresenterSelector presenter, MyVerticalbGridView gridView, WidgetLoading loading) {
        this.owner = owner;
        this.channelId = channelId;
        this.planFilter = planFilter;
        this.presenter = presenter;
        this.gridView = gridView;
        this.loading = loading;
    }

}
