package unnamed

/** The part of the video detail screen that holds focus: it decides how the screen's rows are laid out. */
enum class FocusArea { DESCRIPTION, MAIN, GRID }
