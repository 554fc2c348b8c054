/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.GridViewBindingListener that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;

final class GridViewBindingListener { void run(int kind) { switch (kind) {
            case 5:
                recyclerView.getClass();
                ((FragmentOwner) this.target).gridView = (HorizontalGridView) recyclerView;
                return;
} } }
