/*
 * Runs one of four backend calls chosen by mode: modes 0, 1 and 2 call promo endpoints on the Api
 * held by a ChildFocusListener, and any other mode posts code as a channel dump through a
 * ChannelSource. holder must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package unnamed

import ua.lormelor.common.remote.Api

suspend fun promoApiCall(mode: Int, holder: Any, id: Int, code: String): Any? {
    return when (mode) {
        0 -> {
            val p = holder as ChildFocusListener
            (p.service as Api).buyPromoOfferWithCard(id, code)
        }
        1 -> {
            val p = holder as ChildFocusListener
            (p.service as Api).getPromoPlanOrder(id, code)
        }
        2 -> {
            val p = holder as ChildFocusListener
            (p.service as Api).sendOfferCodeToMail(id, code)
        }
        else -> {
            val source = holder as ChannelSource
            val url = ShapeUtils.buildPath(id, "https://api.streaming.example/channels/", "/dump")
            source.api.postChannelsDump(url, code)
        }
    }
}
