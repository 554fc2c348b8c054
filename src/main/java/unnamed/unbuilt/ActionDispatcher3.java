/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ActionDispatcher3 that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class ActionDispatcher3 { void run(int kind) { switch (kind) {
            case 3:
                androidx.fragment.app.Fragment fragment = (TriolanPlanDialogFragment) obj;
                ValidationResult validationResult = (ValidationResult) storeItem;
                boolean success = validationResult.isSuccess;
                // Success shows dialog kind 5 and failure kind 6. Both paths return unit.
                if (success) {
                    if (success) {
                        new InfoDialog(Objects.requireNonNull(fragment.requireContext()), (byte) 5).show();
                    }
                } else {
                    new InfoDialog(Objects.requireNonNull(fragment.requireContext()), (byte) 6).show();
                }
                return unit;
} } }
