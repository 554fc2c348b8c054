package ua.lormelor.androidtv.viewmodels

import ua.lormelor.common.models.Channel

// Channels without a positive number are sorted after the numbered ones.
class ChannelNumberComparator : Comparator<Channel> {
    override fun compare(o1: Channel, o2: Channel): Int {
        // Example: numbers 5, 0 and 1200 sort as 5, 0, 1200, since 0 counts as 1000.
        val number1 = if (o1.number > 0) o1.number else 1000
        val number2 = if (o2.number > 0) o2.number else 1000
        return compareValues(number1, number2)
    }
}
