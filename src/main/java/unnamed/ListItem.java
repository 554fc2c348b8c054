package unnamed;

/** One entry of the subscriptions list: a plan (PlanItem) or a subscription (ItemSubscription). */
public abstract class ListItem {
}
