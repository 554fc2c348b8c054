/*
 * Runs transform through store.k and collectWithStore, with arguments picked by variant.
 */
package unnamed

suspend fun conditionalCollect(store: s63, forceRefresh: Boolean, keepAlive: Boolean, transform: Function1<Any?, Any?>, variant: Byte): Any? {
    if (variant.toInt() == 0) {
        // For example, forceRefresh true, g() true and h() false gives true.
        val refresh = (!store.g() || !store.h()) && forceRefresh
        return store.k(keepAlive) { coll ->
            collectWithStore(coll, store, refresh, keepAlive, transform, 0)
        }
    }
    // Here the two flags swap roles.
    return store.k(forceRefresh) { collector -> collectWithStore(collector, store, keepAlive, forceRefresh, transform, 1) }
}
