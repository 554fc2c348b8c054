package unnamed

import ua.lormelor.common.models.PaymentCard

/** The iPay client's card list. */
data class IpayCardList(val cards: List<PaymentCard>?)
