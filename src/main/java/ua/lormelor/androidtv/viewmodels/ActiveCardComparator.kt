package ua.lormelor.androidtv.viewmodels

import ua.lormelor.common.models.PaymentCard
import java.util.Comparator

// Orders active cards before inactive ones.
class ActiveCardComparator : Comparator<PaymentCard> {
    /**
     * Null cards throw. Negating active puts active cards first because false sorts below true.
     */
    override fun compare(a: PaymentCard?, b: PaymentCard?): Int =
        (!a!!.active).compareTo(!b!!.active)
}
