/*
 * A list item that holds a Plan and a hasTitle flag, with value equality over both fields.
 * hashCode combines the same two fields, so equal items always hash the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.common.models.plans.Plan;

public final class PlanItem extends ListItem {
    public final Plan plan;
    public final boolean hasTitle;

    public PlanItem(Plan plan, boolean z) {
        super();
        // getClass() rejects a null plan with NullPointerException.
        plan.getClass();
        this.plan = plan;
        this.hasTitle = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanItem)) {
            return false;
        }
        PlanItem itemPlan = (PlanItem) obj;
        if (!Intrinsics.areEqual(this.plan, itemPlan.plan)) {
            return false;
        }
        return this.hasTitle == itemPlan.hasTitle;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return (this.plan.hashCode() * 31) + (this.hasTitle ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ItemPlan(plan=" + this.plan + ", hasTitle=" + this.hasTitle + ")";
    }
}
