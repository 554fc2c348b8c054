/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.InfoPromotionAdapter that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class InfoPromotionAdapter { void run(int kind) { switch (kind) {
            default:
                // Items that are not a Promotion are left unbound.
                if (item instanceof Promotion) {
                    promotion = (Promotion) item;
                } else {
                    promotion = null;
                }
                if (promotion != null) {
                    View view2 = holder.itemView;
                    if (view2 != null) {
                        view2.setOnClickListener(new ClickListener(this, promotion, (byte) 18));
                    }
                    if (view2 != null) {
                        ((PromotionView) view2).setPromotions(promotion);
                    }
                    break;
                }
                break;
    // onCreate's return for the other kinds:
        return new SubscriptionViewHolder(new PromotionView(Objects.requireNonNull(parent.getContext())));
} } }
