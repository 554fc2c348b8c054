/*
 * Builds a paging flow for one direction and hands it to handleLoad: prepend picks prependSource,
 * byte 1 and PREPEND, otherwise appendSource, 0 and APPEND. The lock covers only reading
 * pagerState and building the flow, and is released before handleLoad.
 */
package unnamed

internal object PrependAppendSuspendLambda {

    suspend fun run(source: PromoSource, prepend: Boolean) {
        val holder = source.loadState
        val lock = holder.lock
        lock.lock()

        val flow = try {
            val pagerState = holder.pagerState
            val flowPagingSource = ResultOf.of(if (prepend) pagerState.prependSource else pagerState.appendSource)
            val pagingSource = PromoPager(pagerState, null, (if (prepend) 1 else 0).toByte())

            ExceptionHandlingFlow(pagingSource, flowPagingSource, 1.toByte())
        } finally {
            lock.unlock(null)
        }
        source.handleLoad(flow, if (prepend) LoadType.PREPEND else LoadType.APPEND)
    }


}
