package unnamed

/**
 * The iPay gateway's card client (SubscriptionPaymentViewModel.fetchPaymentCards). The iPay card
 * store is an outside service with no endpoint in this tree (the API lists only Portmone cards),
 * so the list it gives is empty.
 */
object IpayClient {
    suspend fun getCards(): PlanUiState = PlanLoadedState(IpayCardList(emptyList()))
}
