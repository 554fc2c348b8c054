package unnamed

/** The playlist and programme sources that StartupController is given. */
class PlaylistMerger(val playlistSource: PlaylistSource, val programSource: PlaylistSource)
