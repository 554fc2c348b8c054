/*
 * A Leanback `Presenter` that fills one `item_price` card from a `Price`. The card shows a badge,
 * the main price, the currency, a struck-through old price and a secondary full or per-month price
 * line. Nearly every choice depends on whether the gateway type is ANDROID, on the plan's period
 * in months or days, and on whether the price is zero. The gateway and active-id list are fixed at
 * construction, and the presenter keeps no state between binds. `onCreateViewHolder` inflates the
 * layout, `onBindViewHolder` rewrites every field on each bind, and `onUnbindViewHolder` does
 * nothing.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

import androidx.leanback.widget.Presenter

import ua.lormelor.androidtv.R
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Price

class PriceListAdapter(
    @JvmField val gateway: PaymentGateway,
    @JvmField val activePriceIds: ArrayList<Int>,
    @JvmField val listener: ((Any?) -> Any?)?
) : Presenter() {

    override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        // A null item leaves the view untouched; a non-`Price` item throws `ClassCastException`.
        item as Price?
        if (item == null) return

        // The holder must be non-null, or `!!` throws.
        val v: View = holder!!.view ?: return
        val context = v.context
        v.background = AppInfo.createBackground(ColorPalette.accentColor, context)
        v.setOnClickListener(ClickListener(this, item, 13))

        val periodInfo = v.requireViewById<TextView>(R.id.price_period)
        periodInfo.text = item.getPeriodDisplayShort()

        val priceTop = v.requireViewById<TextView>(R.id.price_top)
        priceTop.setTextColor(ColorPalette.brandTextColor)
        priceTop.backgroundTintList = ColorStateList.valueOf(ColorPalette.accentColor)

        val discountPercent = item.getDiscountPercent()
        when {
            // For the ANDROID gateway, an active price shows the active-period label in place of
            // any discount badge.
            gateway.type == PaymentGateway.Type.ANDROID && activePriceIds.contains(item.id) -> {
                priceTop.setText(R.string.prifile_subscriptions_price_active_period)
                priceTop.visibility = View.VISIBLE
            }
            else -> {
                // A discount badge needs a positive percent and a period of at least one month;
                // for example, 15 renders as "-15%".
                if (discountPercent > 0 && item.getPeriodInMonth() >= 1) {
                    priceTop.text = "-$discountPercent%"
                    priceTop.visibility = View.VISIBLE
                } else priceTop.visibility = View.GONE

            }
        }

        // The Google price is used first, then the special value, then the regular value. `isZero`
        // below holds only when the chosen value is a Float equal to 0, so an integer 0 is still
        // formatted as a price.
        val priceValue: Number = when {
            item.hasGooglePrice() -> item.getPriceGoogleFloat()
            !item.getSpecialValue().isNullOrEmpty() -> item.getSpecialInt()
            else -> item.getValueInt()
        }

        val isZero = priceValue is Float && priceValue.toFloat() == 0.0f
        val tvPrice = v.requireViewById<TextView>(R.id.price_price)
        tvPrice.setTextColor(ColorPalette.accentColor)
        tvPrice.run {
            when {
                isZero -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    text = this.context.getString(R.string.free).lowercase(Locale.ROOT)
                }
                gateway.type == PaymentGateway.Type.ANDROID -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                    // `RoundingMode.DOWN` truncates, so 3.999 becomes "3.99". `DecimalFormat` uses
                    // default-locale symbols, and the replace turns a decimal comma into a dot.
                    val df1 =
                        DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }
                    text = df1.format(priceValue).replace(",", ".")
                }
                // A period of zero or fewer months shows the raw value, which also avoids dividing
                // by zero below.
                item.getPeriodInMonth() <= 0 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                    text = priceValue.toString()
                }
                else -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)

                    // This shows the monthly price. A Float of 299.0 over 12 months gives 24.916…,
                    // shown as "24.91". An Int of 310 over 12 uses integer division and shows
                    // "25".
                    text = if (priceValue is Float) {
                        DecimalFormat("0.00")
                            .apply { roundingMode = RoundingMode.DOWN }
                            .format(priceValue.toFloat() / item.getPeriodInMonth()).replace(",", ".")
                    } else {
                        (priceValue.toInt() / item.getPeriodInMonth()).toString()
                    }
                }
            }
        }

        val tv = v.requireViewById<TextView>(R.id.price_currency)
        tv.text = if (isZero) ""
        else
            when {
            // ANDROID shows the currency code; other periodic plans put `currencyDisplay` into the
            // per-month format string.
            gateway.type == PaymentGateway.Type.ANDROID -> item.currencyCode.toString()
            item.getPeriodInMonth() > 0 -> String.format(
                v.context
                    .getString(
                    R.string.profile_subscriptions_pay_uah_month),
                    item.currencyDisplay)
            else -> item.currencyDisplay
        }

        tv.setTextColor(ColorPalette.accentColor)

        val oldPrice = v.requireViewById<TextView>(R.id.price_old_price)
        if (isZero) {
            oldPrice.visibility = View.GONE
        } else if (!item.getSpecialValue().isNullOrEmpty()) {
            // The old price appears only when it differs from the chosen price. A Float such as
            // 99.0 prints as "99.0", and `toIntOrNull` returns null for it, so a Google price with
            // a special value always shows the struck-through old price.
            val value = item.getValueInt()
            val specialValue = priceValue.toString().toIntOrNull()
            if (specialValue == null || value != specialValue) {
                oldPrice.visibility = View.VISIBLE
                oldPrice.text = item.value
                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                oldPrice.visibility = View.GONE
            }
        } else {
            oldPrice.visibility = View.GONE
        }

        val tvFullPrice = v.requireViewById<TextView>(R.id.price_full_price)
        // A free price hides the last line and ends the bind early.
        if (isZero) {
            tvFullPrice.visibility = View.INVISIBLE
            return
        }

        when {
            gateway.type == PaymentGateway.Type.ANDROID -> {
                // ANDROID plans with a period get a grey per-month line with an 8dp top margin,
                // formatted by the same truncating rules as above.
                if (item.getPeriodInMonth() > 0) {
                    var price = ""
                    price += if (priceValue is Float) {
                        val decimalFormat =
                            DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }

                        decimalFormat.format(priceValue.toFloat() / item.getPeriodInMonth()).replace(",", ".")
                    } else {
                        (priceValue.toInt() / item.getPeriodInMonth()).toString()
                    }

                    price += " " + String.format(
                        v.context
                            .getString(
                            R.string.profile_subscriptions_pay_uah_month),
                        item.currencyCode
                    )
                    tvFullPrice.text = price
                    tvFullPrice.setTextColor(v.context.resources.getColor(R.color.md_grey_600))
                    val marginLayoutParams = tvFullPrice.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = AppUtils2.dpToPx(8)
                    tvFullPrice.layoutParams = marginLayoutParams
                    tvFullPrice.visibility = View.VISIBLE
                    return
                }

                tvFullPrice.visibility = View.INVISIBLE
            }

            // Other gateways show the whole price only for periods over 31 days; for example, a
            // 90-day plan at 900 shows "900" followed by `currencyDisplay`.
            item.getPeriodInDays() > 31 -> {
                tvFullPrice.text = "$priceValue ${item.currencyDisplay}"
                tvFullPrice.visibility = View.VISIBLE
            }

            else -> {
                // INVISIBLE rather than GONE keeps the line's space in the card.
                tvFullPrice.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * `parent` must be non-null; `attachToRoot` is false because the view is returned to the
     * caller, not added here.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder =
        Presenter.ViewHolder(
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_price, parent, false)
        )

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
    }
}
