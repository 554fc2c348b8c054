/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.TvPlaybackAction that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class TvPlaybackAction { Object run(int kind) { switch (kind) {
            case 0: {
                TvPlaybackBinding binding = tvPlaybackActivity.binding;
                // An unset binding throws, so the binding-based ids must run only after the
                // activity has set it.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                return binding.listControl.getDescendantFocusability();
            }
            case 5: {
                TvPlaybackBinding binding = tvPlaybackActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.epgLayout.setAlpha(0.0f);
                return unit;
            }
            case 11: {
                TvPlaybackBinding binding = tvPlaybackActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                return binding.epgLayout.getDescendantFocusability();
            }
} } }
