package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ua.lormelor.common.models.promotions.Promotion

/** A card of the promotions list (InfoPromotionAdapter, kinds other than 0): the promotion's image and title. */
class PromotionView(context: Context) : LinearLayout(context) {
    val image = ImageView(context)
    val title = TextView(context)

    init {
        orientation = VERTICAL
        isFocusable = true
        addView(image, LayoutParams(AppUtils2.dpToPx(320), AppUtils2.dpToPx(180)))
        addView(title)
    }

    /** The short title where the promotion has one. */
    fun setPromotions(promotion: Promotion) {
        title.text = promotion.shortTitle ?: promotion.title
        promotion.image?.let { AppUtils2.loadImage(image, it) }
    }
}
