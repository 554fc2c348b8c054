package unnamed

/** How a row presenter lays out its cards; PLAYER is the row under the VOD player's controls. */
enum class PresenterStyle { PLAYER }
