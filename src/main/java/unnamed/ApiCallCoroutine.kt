/*
 * Dispatches one suspending remote call chosen by kind. Each branch casts target to one repository
 * or screen type and passes argument, cast to a String or list, to that type's endpoint. The
 * endpoint's result is returned as is. Kind 0 instead collects a paging flow and returns Unit.
 */
package unnamed

import java.util.ArrayList

import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

/**
 * Any kind outside 0..8, including negative bytes, takes the search branch, so a wrong kind ends
 * in a ClassCastException on target.
 */
suspend fun apiCall(kind: Byte, target: Any, argument: Any?): Any? = when (kind.toInt()) {
    0 -> {
        val differ = target as dd
        val pagingData = argument as dh2
        // d_2 is assigned before collect starts, so it is already set for the whole collection,
        // which suspends until the flow ends.
        differ.d_2 = pagingData.b
        pagingData.a.collect(dv(differ, 3))
        Unit
    }
    1 -> (target as ReferrerCodeScreen).api.postRefferersCode(argument as String)
    2 -> (target as ReferrerCodeTvScreen).api.postRefferersCode(argument as String)
    3 -> (target as RemoteDataSource).api.postPlaylist(argument as String)
    4 -> (target as PurchaseRepository).api.postValidateAndroidIap(argument as String)
    5 -> (target as LiteProgramRepository).api.postLiteProgram(argument as ArrayList<*>)
    6 -> (target as ResponseRepository).api.getResponse(argument as String)
    7 -> ((target as ValidateRepository).api as Api).postValidate(argument as String)
    8 -> {
        val vodApi: VodApi = (target as CollectionRepository).vodApi
        // The trailing arguments are fixed: kind 8 passes 0 and 20, the search branch 0 and 30.
        vodApi.getCollection2(argument as String, 0, 20)
    }
    else -> {
        val vodApi: VodApi = (target as SearchRepository).vodApi
        vodApi.getSearchResult(argument as String, 0, 30)
    }
}
