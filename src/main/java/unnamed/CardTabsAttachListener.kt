/*
 * Sizes a CardTabs view once the watched CardTabs is attached to a window. Height comes from a
 * dimension chosen by the tabs' mainType, and width depends on the wide-layout flag and on whether
 * the card has a title.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.CardTabs

internal class CardTabsAttachListener(
    private val watchedTabs: CardTabs,
    private val tabs: CardTabs,
    private val wideLayout: Boolean,
    private val cardInfo: TabItem,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Обробка логіки тільки після того як view додали у вікно.
        watchedTabs.removeOnAttachStateChangeListener(this)
        val tabLayoutParams = tabs.layoutParams as ViewGroup.LayoutParams
        tabLayoutParams.height =
            tabs.context.resources.getDimension(
                if (tabs.mainType) {
                    R.dimen.tab_card_height
                } else {
                    R.dimen.tab_card_height_small
                },
            ).toInt()
        tabLayoutParams.width =
            if (!wideLayout) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (cardInfo.title != null) {
                tabs.context.resources
                    .getDimension(
                        R.dimen.tab_card_width,
                    ).toInt()
            } else {
                tabs.context.resources
                    .getDimension(
                        R.dimen.tab_card_height,
                    ).toInt()
            }
        tabs.layoutParams = tabLayoutParams
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
