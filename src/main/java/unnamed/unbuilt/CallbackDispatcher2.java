/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.CallbackDispatcher2 that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class CallbackDispatcher2 { void run(int kind) { switch (kind) {
            case 13:
                ((VerticalGridView) ((GridCallback) this.$tmp0).binding.content).scrollToPosition(0);
                return Unit.INSTANCE;
            case 22:
                TriolanPlan plan = (TriolanPlan) p0;
                PlaybackBrowseFragment playbackBrowseFragment = (PlaybackBrowseFragment) this.$tmp0;
                ActionCallback actionCallback = new ActionCallback(playbackBrowseFragment, (byte) 16);
                TriolanPlanDialogFragment triolanPlanDialogFragment = new TriolanPlanDialogFragment();
                // Plan, handler and dismiss listener are all set before show(), so the dialog has
                // them when it is created.
                triolanPlanDialogFragment.plan = plan;
                triolanPlanDialogFragment.actionHandler = actionCallback;
                triolanPlanDialogFragment.dismissListener = new DismissListener(triolanPlanDialogFragment, playbackBrowseFragment, (byte) 1);
                triolanPlanDialogFragment.show(playbackBrowseFragment.requireActivity().getSupportFragmentManager(), (String) null);
                return Unit.INSTANCE;
} } }
