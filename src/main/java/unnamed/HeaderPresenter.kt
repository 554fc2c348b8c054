/*
 * Binds leanback row headers in one of two styles, chosen by the constructor's type byte. Type 0
 * reads a Row's header item, shifts the view 12dp left and 8dp down, and hides it when the row has
 * no header item. Any other type clears the view's left margin and pads its parent 8dp on the
 * left. It then shows the header name in bold 16sp text, and a null item leaves the view
 * untouched.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row as TypedPair
import androidx.leanback.widget.RowHeaderPresenter as ItemPresenter
import ua.lormelor.androidtv.R

class HeaderPresenter(i: Int, val type: Byte) : ItemPresenter(i) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        when (type.toInt()) {
            0 -> {
                // The cast to Row throws on a null or non-Row item, so type 0 needs a real Row.
                val item = (item as TypedPair).headerItem
                val view = viewHolder.view
                val textView = view.findViewById<TextView>(R.id.head_text)!!
                view.translationX = -AppUtils2.dpToPx(12).toFloat()
                view.translationY = AppUtils2.dpToPx(8).toFloat()
                if (item != null) {
                    view.alpha = 1f
                    view.visibility = View.VISIBLE
                    // Casting to String throws if the header's name is null.
                    textView.text = item.name as String
                } else {
                    // 8 is View.GONE, so a row without a header item takes no space.
                    view.visibility = 8
                }
            }

            else -> {
                val view = viewHolder.view
                if (item != null) {
                    view.alpha = 1f
                    val layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.leftMargin = 0
                        view.layoutParams = marginLayoutParams
                        val parent = view.parent
                        if (parent is View) {
                            val parentView = view.parent as View
                            val padding = AppUtils2.dpToPx(8)
                            parentView.setPadding(padding, 0, 0, 0)
                        }
                        val textView = view.findViewById<TextView>(R.id.head_text)!!
                        textView.text = (item as TypedPair).headerItem.name as String
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 16sp.
                        textView.setTextSize(2, 16.0f)
                        textView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                    }
                }
            }
        }
    }
}
