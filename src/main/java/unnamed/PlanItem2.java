/*
 * An immutable pair of a plan and a hasSpace flag, with equality and hashing based on both fields.
 */
package unnamed;

import ua.lormelor.common.models.plans.Plan;

public final class PlanItem2 {
    public final Plan plan;
    public final boolean hasSpace;

    public PlanItem2(Plan plan, boolean z) {
        this.plan = plan;
        this.hasSpace = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanItem2)) {
            return false;
        }
        PlanItem2 planItem2 = (PlanItem2) obj;
        return this.plan.equals(planItem2.plan) && this.hasSpace == planItem2.hasSpace;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode, so a plan hashing to 10 with
        // hasSpace true gives 310 + 1231 = 1541.
        return (this.plan.hashCode() * 31) + (this.hasSpace ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PlanItem(plan=" + this.plan + ", hasSpace=" + this.hasSpace + ")";
    }
}
