package unnamed

suspend fun collectWithStore(collector: sv3, store: s63, useCache: Boolean, deferred: Boolean, transform: Function1<Any?, Any?>, variant: Byte): Any? {
    // Without a transaction the block runs directly on the raw connection.
    if (!useCache) return transform((collector as ry2).c())
    if (deferred) {
        return collector.d(rv3.DEFERRED, n90(null, transform, variant))
    }
    // store.d().b.g() runs only if collector.b() was false beforehand. collector.b() is checked
    // again afterwards before store.d().a() runs.
    val wasCached = collector.b()
    if (!wasCached) store.d().b.g()
    val result = collector.d(rv3.IMMEDIATE, n90(null, transform, variant))
    if (!collector.b()) store.d().a()
    return result
}
