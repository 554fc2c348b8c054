/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ChildFocusListener that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch (and
 * fetchBalance, which nothing calls and whose FetchBalanceBlock is absent).
 */
package unnamed.unbuilt

class ChildFocusListener { fun run(kind: Int) { when (kind) {
} }

    suspend fun fetchBalance(id: Int): Any {
        val bVar = ApiResult.safeCall(FetchBalanceBlock(this, id, null, 7.toByte()))
        return when (bVar) {
            is ApiSuccess<*> -> {
                val result = (bVar.data as DataResponse<*>).data
                ApiSuccess<Any?>(result)
            }
            is ApiFailure -> bVar
        }
    }
}
