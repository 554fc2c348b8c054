package unnamed

/** Tab content that is told when the channel drawer opens over it (CallbackAdapter kind 8). */
interface ContentFragment {
    fun setDrawerOpened(opened: Boolean)

    /** Who else is told, or null while the content is detached. */
    fun mainActivity(): DrawerListener?

    fun interface DrawerListener {
        fun onDrawerOpened()
    }
}
