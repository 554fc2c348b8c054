/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.TvPlaybackCallback that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class TvPlaybackCallback { void run(int kind) { switch (kind) {
			default:
			DialogEvent event = (DialogEvent) object;
			event.getClass();
			// Ordinal 0 schedules a retry, 1 finishes the activity, and anything else is ignored.
			// Reordering that enum changes this behavior.
			int iOrdinal = event.action.ordinal();
			if (iOrdinal == 0) {
				tvPlaybackActivity.scheduleRetry(false);
				return unitC;
			}
			if (iOrdinal == 1) {
				tvPlaybackActivity.finish();
				return unitC;
			}
			return unitC;
} } }
