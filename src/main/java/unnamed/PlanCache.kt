/*
 * Keeps plan lists fetched through Api in memory and prepares them for display and purchase.
 * loadPlans fills plans and the full-discount flag. applyChannelCategories reads plans, so it has
 * an effect only after a successful load. loadTriolanPlans fills the second list and tags each
 * entry free or paid. fetchOrderId yields an order id of the kind that validateSignedOrder sends
 * along with a billing receipt.
 */
package unnamed

import android.util.Base64
import com.android.billingclient.api.Purchase as PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.triolan.TriolanPlan
import ua.lormelor.common.remote.Api

class PlanCache(val api: Api) {
    /**
     * Replaced as a whole by loadPlans; empty until a successful load and reset to empty when a
     * load fails.
     */
    var plans = emptyList<Plan>()
    var triolanPlans = emptyList<TriolanPlan>()

    /**
     * True when any price's specialValue parses to 1; recomputed on each network load of plans,
     * but kept as it was when a load fails.
     */
    var hasFullDiscount = false

    /**
     * Gives each plan new category objects that hold only that plan's channels, so the passed-in
     * categories are not changed.
     */
    fun applyChannelCategories(categories: List<ChannelCategory>) {
        plans.forEach { plan ->
            val planChannelIds = plan.channels
            val filterCategories = categories
                .filter { category ->
                    val cid = category.id.toLong()
                    // Categories with these four ids never appear under any plan.
                    !(cid == 90001L || cid == 90002L || cid == 90003L || cid == 90007L)
                }
            val planCategories = filterCategories
                .mapNotNull { category ->
                    val filteredChannels = category.channels
                        .filter { channel -> channel.id in planChannelIds }
                    // A category with none of the plan's channels is dropped rather than kept
                    // empty.
                    if (filteredChannels.isEmpty()) null
                    else ChannelCategory(
                        category.id,
                        category.order,
                        category.name
                    ).also {
                        it.channels = filteredChannels
                    }
                }
            plan.categories = planCategories
        }
    }

    suspend fun loadPlans(useCache: Boolean): ApiResult<List<Plan>> {
        // With useCache, a non-empty cached list skips the network; an empty list always triggers
        // a fetch.
        if (useCache && plans.isNotEmpty()) return ApiSuccess(plans)
        return when (val response = ApiResult.safeCall { api.getPlans() }) {
            is ApiSuccess -> {
                plans = response.data.data
                // Keeps only ANDROID and WEB gateways, placed in a new ArrayList.
                plans.forEach { plan ->
                    plan.paymentGateways = ArrayList(plan.paymentGateways.filter { g ->
                        g.type == PaymentGateway.Type.ANDROID || g.type == PaymentGateway.Type.WEB
                    })
                }

                hasFullDiscount = false
                // With exactly two plans the scan is skipped and the flag stays false. Otherwise
                // the labeled break stops at the first price equal to 1, such as "1" or "1.0",
                // across all plans.
                if(plans.size != 2){
                    plansFirstLoop@ for (p in plans) {
                        for (pg in p.paymentGateways) {
                            for (x in pg.prices) {
                                try {
                                    val sv = x.specialValue ?: continue
                                    Logger3.d(sv)
                                    if (sv.toFloat() == 1f){
                                        hasFullDiscount = true
                                        break@plansFirstLoop
                                    }

                                } catch (e: NumberFormatException) {
                                    // A non-numeric specialValue is logged and skipped, so one bad
                                    // price does not end the scan.
                                    Logger3.d(x.specialValue)
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                ApiSuccess(plans)
            }

            is ApiFailure -> {
                // Clearing the cache makes the next call fetch again even with useCache set.
                plans = emptyList()
                response
            }
        }
    }

    suspend fun loadTriolanPlans(): ApiResult<List<TriolanPlan>> {
        return when (val response =
            withContext(Dispatchers.IO) { ApiResult.safeCall { api.getTriolanPlans() } }) {
            is ApiSuccess -> {
                triolanPlans = response.data.data.also { plans ->
                    plans.forEach {
                        // An entry with null or empty gateways is FREE; any other is PAY. On
                        // failure triolanPlans keeps its previous contents.
                        it.planType =
                            if (it.paymentGateways.isNullOrEmpty()) TriolanPlan.TriolanPlanType.FREE
                            else TriolanPlan.TriolanPlanType.PAY
                    }
                }
                ApiSuccess(triolanPlans)
            }

            is ApiFailure -> {
                response
            }
        }
    }

    /**
     * Returns false when plans is empty; a null gateway list counts as no match.
     */
    fun hasPaymentGatewayWithType(type: PaymentGateway.Type): Boolean {
        return plans.any { plan ->
            plan.paymentGateways?.any { pg ->
                pg.type == type
            } == true
        }
    }

    /**
     * Puts the receipt JSON and order id into one JSON object. It then base64-encodes the object's
     * UTF-8 bytes and posts that string for validation.
     */
    suspend fun validateSignedOrder(currentOrderId: Int, purchase: PurchaseInfo): ApiResult<*> {
        val js = JSONObject().apply {
            put("signed_data", purchase.originalJson)
            put("order_id", currentOrderId)
        }
        val jsstring: String = js.toString()

        val base64: String
        if (jsstring.isEmpty()) {
            base64 = ""
        } else {
            Logger3.d()
            val b1 = jsstring.toByteArray(Charsets.UTF_8)
            // Flag 2 is Base64.NO_WRAP, so the posted string contains no line breaks.
            base64 = Base64.encodeToString(b1, 2)
        }
        Logger3.d("validate: $base64")
        return ApiResult.safeCall {
            api.postValidateAndroidIap(base64)
        }
    }

    suspend fun fetchOrderId(planId: Int): ApiResult<Int> {
        // Runs on the IO dispatcher. It passes on only orderId from a successful response, and a
        // failure is returned unchanged.
        return when (val response = withContext(Dispatchers.IO) { ApiResult.safeCall { api.putOrder(planId) } }) {
            is ApiSuccess -> ApiSuccess(response.data.orderId)
            is ApiFailure -> response
        }
    }
}
