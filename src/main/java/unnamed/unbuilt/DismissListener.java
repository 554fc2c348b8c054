/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.DismissListener that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

final class DismissListener { void run(int kind) { switch (kind) {
      default:
         TriolanPlanDialogFragment planDialog = (TriolanPlanDialogFragment) first;
         PlaybackBrowseFragment browseFragment = (PlaybackBrowseFragment) second;
         if (planDialog.wasDismissed) {
            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(browseFragment), null, null, new SwitchedSuspendLambda(browseFragment, null, (byte) 13), 3, null);
         }
} } }
