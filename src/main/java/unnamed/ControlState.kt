package unnamed

/** What the VOD player shows over the video: nothing, the control bar, or the episode/recommendation grid. */
enum class ControlState { HIDED, CONTROL, GRID }
