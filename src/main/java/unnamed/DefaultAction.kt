package unnamed

/** The player's default action kind (VideoPlayerActivity keeps DefaultAction(8)). */
class DefaultAction(val kind: Int)
