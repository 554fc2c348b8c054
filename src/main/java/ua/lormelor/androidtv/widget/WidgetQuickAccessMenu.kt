/*
 * Quick-access menu overlay: a vertical grid of text items. Which items appear depends on whether
 * a brand color exists and whether a user is signed in. The grid's top margin and height come from
 * the view's width and ratio helpers. Once they are applied, populateItems splits that height
 * evenly among the items. Clicks go from each view holder through MenuAdapter to the listener set
 * with setListener. show and hide fade the whole view and skip the call when it is already in that
 * state.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.ActivityHelper
import ua.lormelor.androidtv.util.BackgroundFactory
import ua.lormelor.androidtv.util.ViewUtils
import ua.lormelor.common.DimensUtils
import ua.lormelor.common.session.UserSession

class WidgetQuickAccessMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * id is the fixed code for each entry (0 settings, 1 about, 2 change subscription, 3 logout);
     * name is a string resource id.
     */
    data class MenuItem(val id: Int, val name: Int)

    interface MenuItemListener {
        fun onItemSelected(menuItem: MenuItem)
    }

    val grid: VerticalGridView
    /**
     * Pixel height shared among the items. It stays 0 until the grid is sized, so calling
     * populateItems earlier gives zero-height items.
     */
    private var availableHeight = 0
    private var listener: MenuItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_quick_access_menu, this, true)

        grid = findViewById(R.id.menu)

        // Computed once during init and captured by the listener below. Later size changes do not
        // recompute it.
        val topMargin =
            ViewUtils.width(this) * ViewUtils.ratio(this) + DimensUtils.dp(context, 8)
        // The top margin is taken off both ends. For example, width 1000 and margin 100 leave 800.
        val height = ViewUtils.width(this) - 2 * topMargin

        // A view being constructed has not been laid out, so the listener branch is the path taken
        // here.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            grid.layoutParams = (grid.layoutParams as LayoutParams).also { params ->
                params.topMargin = topMargin.toInt()
                params.height = height.toInt()
            }
            availableHeight = height.toInt()
            populateItems()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int,
                ) {
                    // Removed first so sizing and population happen once. Setting the grid's
                    // layoutParams triggers another layout pass.
                    view.removeOnLayoutChangeListener(this)
                    grid.layoutParams = (grid.layoutParams as LayoutParams).also { params ->
                        params.topMargin = topMargin.toInt()
                        params.height = height.toInt()
                    }
                    availableHeight = height.toInt()
                    populateItems()
                }
            })
        }
    }

    fun hide() {
        if (!ViewUtils.isVisible(this)) {
            return
        }

        ViewUtils.fadeOut(this)
        clearFocus()
    }

    fun populateItems() {

        val items = mutableListOf<MenuItem>()
        // Settings appears only without a brand color, About always, and the subscription and
        // logout entries only for a signed-in user. The list therefore holds one to four items and
        // is never empty, so the division below never divides by zero.
        if (ActivityHelper.brandColor() == null) {

            items.add(MenuItem(0, R.string.menu_settings))
        }
        items.add(MenuItem(1, R.string.menu_about_menu))
        if (UserSession.user != null) {
            items.add(MenuItem(2, R.string.menu_change_subs_menu))
            items.add(MenuItem(3, R.string.menu_logout_menu))
        }

        // Integer division drops the remainder. For example, 800 px over 3 items gives 266 each
        // and leaves 2 px unused.
        val itemHeight = availableHeight / items.size

        // The wrapper reads listener at click time, so calling setListener after population still
        // takes effect.
        grid.adapter = MenuAdapter(items, itemHeight, object : MenuItemListener {
            override fun onItemSelected(menuItem: MenuItem) {
                listener?.onItemSelected(menuItem)
            }
        })
    }

    fun show() {
        if (ViewUtils.isVisible(this)) {
            return
        }
        ViewUtils.fadeIn(this)
    }

    fun setListener(listener: MenuItemListener) {
        this.listener = listener
    }

    /**
     * position acts as the grid's horizontal center. The left margin is the navbar width minus
     * DimensUtils.dp(context, 8), and the width is twice the distance from that margin to
     * position. For example, margin 92 and position 300 give width 416, so the grid spans 92 to
     * 508, centered on 300.
     */
    fun setPostion(position: Int) {

        val margin =
            resources.getDimension(R.dimen.home_navbar_width) - DimensUtils.dp(context, 8)
        val width = 2 * (position - margin)
        grid.layoutParams = (grid.layoutParams as LayoutParams).also { params ->
            params.leftMargin = margin.toInt()
            params.width = width.toInt()
        }
    }

    class MenuAdapter(
        private val items: List<MenuItem>,
        private val itemHeight: Int,
        private val listener: MenuItemListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MenuViewHolder).bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_quick_access_menu_item, parent, false)
            return MenuViewHolder(view, itemHeight, listener)
        }

        class MenuViewHolder(
            view: View,
            private val itemHeight: Int,
            private val listener: MenuItemListener,
        ) : RecyclerView.ViewHolder(view) {

            fun bind(menuItem: MenuItem) {
                // Set on every bind, since a recycled view keeps its previous params; every item
                // gets the same height.
                itemView.layoutParams = itemView.layoutParams.also {
                    it.height = itemHeight
                }
                val titleView = itemView.findViewById<TextView>(R.id.quick_access_menu_item_title)
                titleView.setText(menuItem.name)
                // Listeners are replaced on each bind so a recycled holder reports the item it now
                // shows. Focused titles are opaque, others 60% alpha.
                titleView.setOnFocusChangeListener { view, focused ->
                    onFocusChanged(
                        titleView,
                        view,
                        focused
                    )
                }
                titleView.setOnClickListener { onItemClick(menuItem) }

                // With a brand color, the title's background becomes a brand-colored focus
                // drawable; without one, the layout's drawable stays.
                ActivityHelper.brandColor()?.let { brandColor ->
                    titleView.background =
                        BackgroundFactory.createFocused(brandColor, itemView.context)
                }
            }

            private fun onFocusChanged(titleView: TextView, view: View, focused: Boolean) {
                titleView.alpha = if (focused) 1.0f else 0.6f
            }

            private fun onItemClick(menuItem: MenuItem) {
                listener.onItemSelected(menuItem)
            }
        }
    }
}
