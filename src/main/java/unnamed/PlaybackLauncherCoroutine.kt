/*
 * Starts playback work in one of three ways chosen by kind, with the untyped activity and flows
 * fields read differently per kind. Kind 0 treats activity as a TvPlaybackActivity and flows as a
 * Channel. Kind 1 treats them as a VideoPlayerActivity and a String, and kind 2 as a
 * VodPlaybackViewModel and a String. The Long channel field is the resume position in kind 0 and
 * the first argument to loadVideo or fetchStream in kinds 1 and 2. Each kind uses the started
 * handshake, and create casts the fields per kind, so a mismatched pairing fails with a
 * ClassCastException when the copy is made.
 */
package unnamed

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.androidtv.playback.TvPlaybackActivity
import ua.lormelor.common.models.Channel

// kind 0 starts a TV channel, kind 1 loads a video in the player, kind 2 fetches a VOD stream
class PlaybackLauncherCoroutine(
    val activity: Any?,
    val channel: Long,
    val flows: Any?,
    completion: y60?,
    val kind: Byte
) : dq3(2, completion), m41 {
    var started = false

    override fun create(value: Any?, completion: y60?): y60 {
        when (kind.toInt()) {
            0 -> {
                val act = activity as TvPlaybackActivity?
                val channelObj = flows as Channel?
                return PlaybackLauncherCoroutine(act, channel, channelObj, completion, 0)
            }
            1 -> {
                val act = activity as VideoPlayerActivity?
                val vid = flows as String?
                return PlaybackLauncherCoroutine(act, channel, vid, completion, 1)
            }
            else -> {
                // Any kind above 1 is copied as kind 2 and treats activity as the view model.
                val viewModel = activity as VodPlaybackViewModel?
                val vid = flows as String?
                return PlaybackLauncherCoroutine(viewModel, channel, vid, completion, 2)
            }
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as u70?
        val completion = continuation as y60?
        when (kind.toInt()) {
            0 -> return (create(coroutineScope, completion) as PlaybackLauncherCoroutine).invokeSuspend(unit)
            1 -> return (create(coroutineScope, completion) as PlaybackLauncherCoroutine).invokeSuspend(unit)
            else -> return (create(coroutineScope, completion) as PlaybackLauncherCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended: Any = v70.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // These non-null casts run on every entry, before the started check, so a null
                // channel or activity fails even on resume.
                val channelObj = flows as Channel
                val act = activity as TvPlaybackActivity
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bh4.F(value)
                } else {
                    bh4.F(value)
                    val dispatcher = kf0.c
                    val check = ConnectionCheck(2, null, 4)
                    started = true
                    // The Boolean from the ConnectionCheck run arrives either here directly or as
                    // the resumed value.
                    value = v61.K(dispatcher, check, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // A false result shows the exit dialog but does not return, so the channel below
                // is still started.
                if (!(value as Boolean)) {
                    act.showExitDialog()
                }
                // For example, channel 1500 builds ResumeOptions with position 1500 and launches
                // through vh1.s(act).a, while channel 0 or a negative value goes straight to
                // playChannelChecked.
                if (channel > 0L) {
                    channelObj.name
                    ft3.d(arrayOf<Any>())
                    val options = ResumeOptions(0)
                    options.activity = act
                    options.channel = channelObj
                    options.position = channel
                    vh1.s(act).a(PlaybackLaunch(act, channelObj, options, null, 6))
                } else {
                    act.playChannelChecked(channelObj)
                }
                return Unit
            }
            1 -> {
                val act = activity as VideoPlayerActivity
                // outcome starts as Unit, so both a first run whose collection finishes without
                // suspending and a later resume return Unit.
                var outcome: Any? = Unit
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        bh4.F(value)
                    } else {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    bh4.F(value)
                    // The false flag and the String id from flows go to loadVideo, and the
                    // returned flow is collected through we.e by a VideoLoadCollector bound to
                    // act.
                    val videoFlow = act.viewModel.loadVideo(channel, false, flows as String?)
                    val collector = VideoLoadCollector(act, null, 2)
                    started = true
                    if (we.e(videoFlow, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        bh4.F(value)
                    } else {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    bh4.F(value)
                    // Unlike kind 1, this returns the fetchStream result itself, both when it
                    // completes at once and when it arrives on resume.
                    val vodRepository = (activity as VodPlaybackViewModel).vodRepository
                    val vid = flows as String?
                    started = true
                    value = vodRepository.fetchStream(channel, vid, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }
}
