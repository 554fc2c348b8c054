/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ActionDispatcher that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class ActionDispatcher { void run(int kind) { switch (kind) {
            case 0:
                CollectionHolder holder = (CollectionHolder) receiver;
                CollectionCollection newCollection = (CollectionCollection) argument;
                CollectionCollection current = holder.collection;
                var views = holder.views;
                // Case 0 acts only when the holder already shows a collection with the same id as
                // the new one. In that case it hides the back view, and shows the joined title
                // only if the poster exists and its showTitle is true. A null current collection
                // or a different id leaves every view unchanged.
                if (current != null && current.getId() == newCollection.getId()) {
                    ((ImageView) views.back).setVisibility(View.GONE);
                    CollectionPoster poster = newCollection.getPoster();
                    if (poster != null && poster.getShowTitle()) {
                        ((View) views.joinedTitle).setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                {
                    PlaylistHolder holder2 = (PlaylistHolder) receiver;
                    List items = (List) argument;
                    // Case 1 inserts the new items at position 0, ahead of those already in the
                    // adapter, and then refreshes the holder.
                    holder2.adapter.addAllAt(0, items);
                    holder2.refresh();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    CodecCallback holder5 = (CodecCallback) receiver;
                    String packageId = (String) argument;
                    MainActivity activity = (MainActivity) holder5.payload;
                    // Case 8 opens the market details page for packageId. If no installed activity
                    // handles that intent, ActivityNotFoundException is caught and a short toast
                    // is shown instead, so the activity keeps running.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageId)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Google Play unavailable!", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            case 16:
                {
                    SubscriptionPlanDialogFragment fragment7 = (SubscriptionPlanDialogFragment) receiver;
                    Subscription subscription = (Subscription) argument;
                    PlayerOverlayViews views3 = fragment7.binding;
                    FrameLayout container = views3.container;
                    AppUtils2.fadeIn(container, 250L);
                    // Case 16 fades in the overlay container, then starts MultiActionSuspendLambda
                    // kind 10 on the fragment's lifecycle scope, so the work is cancelled when the
                    // fragment's lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment7), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiActionSuspendLambda(fragment7, subscription, null, (byte) 10));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    PromotionsFragment2 fragment2 = (PromotionsFragment2) receiver;
                    PromoBonusPlan plan = (PromoBonusPlan) argument;
                    ResultHandler launcher = fragment2.resultLauncher;
                    android.content.Intent intent = new android.content.Intent(fragment2.requireContext(), PromotionsActivity.class);
                    // Case 10 passes the plan's id to PromotionsActivity under the
                    // "price_bonus_id" extra and hands the intent to the fragment's result
                    // launcher, with null as the second argument.
                    intent.putExtra("price_bonus_id", plan.getId());
                    launcher.handle(intent, null);
                    return Unit.INSTANCE;
                }
} } }
