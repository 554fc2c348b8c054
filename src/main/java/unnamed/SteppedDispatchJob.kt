/*
 * Walks steps in order and calls handler with target and the step's index for REMOVED and CHANGED,
 * doing nothing for ADDED. The index still grows on ADDED steps, so it always equals the step's
 * position in the array.
 */
package unnamed

suspend fun steppedDispatchJob(steps: Array<ModificationKind>, handler: PlanFlowHolder, target: LockCheck) {
    var progress = 0
    for (step in steps) {
        when (step) {
            ModificationKind.ADDED -> {}
            ModificationKind.REMOVED -> handler.handleRemoved(target, progress)
            ModificationKind.CHANGED -> handler.handleChanged(target, progress)
            else -> throw NoWhenBranchMatchedException()
        }
        progress++
    }
}
