/*
 * Wraps a suspending call on a source as a scope-taking function: kind 0 runs load, any other kind
 * runs refresh, and the scope is unused.
 */
package unnamed

/**
 * Runs [SuspendSource.load] or [SuspendSource.refresh], chosen by [kind].
 */
internal class DelegatingSuspendAction(
    private val source: SuspendSource,
    private val kind: Byte
) : suspend (LaunchScope) -> Any? {

    override suspend fun invoke(scope: LaunchScope): Any? {
        return when (this.kind.toInt()) {
            0 -> source.load()
            else -> source.refresh()
        }
    }
}
