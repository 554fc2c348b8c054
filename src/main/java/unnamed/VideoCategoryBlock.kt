package unnamed

/** MultiActionSuspendLambda kind 14 runs ActionSuspendLambda kind 10 (a category opened by its slug) under this name. */
typealias VideoCategoryBlock = ActionSuspendLambda
