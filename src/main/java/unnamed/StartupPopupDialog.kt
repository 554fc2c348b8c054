package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.PopupAction
import ua.lormelor.common.models.StartupPopup

/**
 * The start-up popups, one page each: title, image and up to two action buttons. Actions go to
 * listener; "lormelor://next" or an empty link turns the page (see PopupActionClickListener).
 */
class StartupPopupDialog(context: Context, @JvmField val pages: List<*>, @JvmField val listener: AuthManager) : Dialog(context) {
    @JvmField
    var pageIndex = 0
    private val title = TextView(context)
    private val image = ImageView(context)
    private val buttons = LinearLayout(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        // The image takes a set height (not its own, which pushed the buttons out of the window).
        root.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.startup_popup_image_height)))
        root.addView(buttons)
        setContentView(root)
        showPage()
    }

    fun showNextPage() {
        pageIndex++
        showPage()
    }

    private fun showPage() {
        val popup = pages[pageIndex] as StartupPopup
        setCancelable(popup.isClosable != false)
        title.text = popup.title
        Glide.with(context).load(popup.image).into(image)
        buttons.removeAllViews()
        addButton(popup, popup.getFirstAction())
        addButton(popup, popup.getSecondAction())
        // A remote has no pointer: the first button takes the focus (OK presses it).
        buttons.getChildAt(0)?.requestFocus()
    }

    private fun addButton(popup: StartupPopup, action: PopupAction?) {
        if (action != null) {
            val button = Button(context)
            button.text = action.title
            button.setOnClickListener(PopupActionClickListener(action, this, popup, 0))
            buttons.addView(button)
        }
    }
}
