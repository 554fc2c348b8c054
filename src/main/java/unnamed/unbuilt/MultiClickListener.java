/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.MultiClickListener that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class MultiClickListener { void run(int kind) { switch (kind) {
            case 2: {
                TabsController this_ = (TabsController) p0;
                CardTabs cardTabs = (CardTabs) p1;
                TabItem item = (TabItem) p2;
                // With no listener set, the tab click is ignored.
                TabSelectionListener tabSelectionListener = this_.tabSelectionListener;
                if (tabSelectionListener != null) {
                    tabSelectionListener.onTabSelected(cardTabs, item);
                }
                break;
            }
} } }
