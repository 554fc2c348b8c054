package unnamed

/** The copyright line at the bottom of VideoDetailActivity's grid (shown by NextHandler kind 6). */
class CopyrightItem(val text: String)
