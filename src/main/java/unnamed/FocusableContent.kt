package unnamed

/** Content beside a menu that can say it takes no focus now; other content always takes it. */
interface FocusableContent {
    fun canTakeFocus(): Boolean
}
