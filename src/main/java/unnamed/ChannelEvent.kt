package unnamed

/** A change of the user's channels that ChannelRepository sends to the server in turn. */
sealed class ChannelEvent

/** The favourite channels, in their new order. */
class ChannelsUpdatedEvent(val ids: List<Int>) : ChannelEvent()
