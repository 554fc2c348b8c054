package unnamed

/** One row of the profile menu: its fixed id, local icon, title string and, for the profile row, the avatar URL. */
class ProfileMenuItem(@JvmField val id: Long, @JvmField val iconRes: Int?, @JvmField val title: Int, @JvmField val imageUrl: String?)
