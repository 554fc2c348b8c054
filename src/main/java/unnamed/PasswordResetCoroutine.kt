/*
 * Runs one of several unrelated suspend bodies, chosen by caseId when the object is built: a
 * password-reset request that emits loading and outcome states, flow wrappers around a paging
 * fetcher's state, a page-event handler that updates a presenter and notifies a callback, a
 * combined fetch of promo bonuses and offers, a channel-forwarding loop, and two connectivity
 * polling loops for playback screens. Each body is a state machine in which label records where to
 * resume. The receiver, arg0 and arg1 slots carry locals across suspensions, while arg2 (and in
 * some cases arg1) holds captured inputs. invoke goes through create to build a fresh instance
 * with the same captured values, then runs invokeSuspend with Unit. Every suspending call is
 * compared with COROUTINE_SUSPENDED, and that marker is returned so the body can be resumed later
 * at the saved label.
 */
package unnamed

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.androidtv.playback.TvPlaybackActivity
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.promotions.PromoBonuses
import ua.lormelor.common.models.promotions.PromoOffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Several suspend lambda bodies share this class; [caseId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class PasswordResetCoroutine : dq3, m41<Any?, Any?, Any?> {
    /**
     * Selects the branch in create and invokeSuspend. Values 0 to 7 have their own branches, and
     * any other value runs the else branch. Only the three-string constructor sets 1 by itself;
     * the others take it from variant.
     */
    val caseId: Byte
    /**
     * Resume point of the running branch, 0 on a fresh instance. Each branch sets it just before a
     * call that may suspend, and a value a branch does not know throws IllegalStateException.
     */
    var label: Byte = 0
    /**
     * Set by create to the value passed to invoke, except in cases 4, 7 and 8. Cases 7 and 8 keep
     * their h03 flag here from the constructor. Other branches overwrite it with locals that must
     * survive a suspension.
     */
    var receiver: Any? = null

    /**
     * Holds the reset token in case 1. In the other branches it is a scratch slot for a local
     * saved across a suspension.
     */
    var arg0: Any? = null
    /**
     * A captured input in most cases (the password, a flow, a page event, a collector or an
     * activity), but cases 2 and 3 use it as a scratch slot.
     */
    var arg1: Any? = null
    /**
     * Captured input that no branch reassigns: a mapper, fetcher, differ, repository, handler or
     * the password confirmation.
     */
    val arg2: Any?

    constructor(token: String, password: String, passwordConfirmation: String, completion: y60<Any?>?) : super(2, completion) {
        caseId = 1
        arg0 = token
        arg1 = password
        arg2 = passwordConfirmation
    }

    /**
     * Builds cases 2, 3 and 5, which capture one object in arg2 and get their scope or collector
     * later through create.
     */
    constructor(captured: Any?, completion: y60<Any?>?, variant: Byte) : super(2, completion) {
        caseId = variant
        arg2 = captured
    }

    /**
     * Builds cases 0, 4 and 6, which capture two objects in arg1 and arg2.
     */
    constructor(first: Any?, second: Any?, completion: y60<Any?>?, variant: Byte) : super(2, completion) {
        caseId = variant
        arg1 = first
        arg2 = second
    }

    /**
     * Builds cases 7 and 8. The flag goes into receiver because create for these cases does not
     * pass the invoke value along.
     */
    constructor(flag: h03, activity: uq0, handler: Function1<*, *>, completion: y60<Any?>?, variant: Byte) : super(2, completion) {
        caseId = variant
        receiver = flag
        arg1 = activity
        arg2 = handler
    }

    /**
     * Copies the captured slots into a new instance of the same case, so every invoke starts at
     * label 0 with clean scratch slots. Case 4 takes no value because its event is already
     * captured in arg1.
     */
    override fun create(value: Any?, completion: y60<*>?): y60<Unit> {
        return when (caseId.toInt()) {
            0 -> PasswordResetCoroutine(arg1, arg2, completion as y60<Any?>?, 0).also { it.receiver = value }
            1 -> PasswordResetCoroutine(arg0 as String, arg1 as String, arg2 as String, completion as y60<Any?>?).also { it.receiver = value }
            2 -> PasswordResetCoroutine(arg2, completion as y60<Any?>?, 2).also { it.receiver = value }
            3 -> PasswordResetCoroutine(arg2, completion as y60<Any?>?, 3).also { it.receiver = value }
            4 -> PasswordResetCoroutine(arg1, arg2, completion as y60<Any?>?, 4)
            5 -> PasswordResetCoroutine(arg2, completion as y60<Any?>?, 5).also { it.receiver = value }
            6 -> PasswordResetCoroutine(arg1, arg2, completion as y60<Any?>?, 6).also { it.receiver = value }
            // These casts fail with ClassCastException if the captured activity or handler is not
            // of the type the branch later casts to.
            7 -> PasswordResetCoroutine(receiver as h03, arg1 as TvPlaybackActivity, arg2 as ConnectionStatusHandler, completion as y60<Any?>?, 7)
            else -> PasswordResetCoroutine(receiver as h03, arg1 as VideoPlayerActivity, arg2 as ConnectionStatusHandler, completion as y60<Any?>?, 8)
        } as y60<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiving instance is never run itself. The copy from create runs with Unit as its
        // first result.
        return (create(p1, p2 as y60<*>?) as PasswordResetCoroutine).invokeSuspend(Unit)
    }

    /**
     * Each branch starts by reading label to decide whether this is a first run or a resume, and
     * restores its saved slots before continuing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId.toInt()) {
            // Emits null into the collector first, then collects flow arg1 into a FlowCollectBlock
            // that shares a fresh l03, mapper arg2 and the same collector. Labels: 1 after the
            // first emit, 2 after the collect.
            0 -> {
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val ref: l03
                val collector: vy0<Any?>
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            bh4.F(result)
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming after the first emit: the ref and collector were parked in arg0 and
                    // receiver because locals are lost on suspension.
                    ref = arg0 as l03
                    collector = receiver as vy0<Any?>
                    bh4.F(result)
                } else {
                    bh4.F(result)
                    collector = receiver as vy0<Any?>
                    // Each run gets its own l03, with field a starting at null, so separate
                    // collections never share it.
                    ref = l03()
                    ref.a = null
                    receiver = collector
                    arg0 = ref
                    label = 1
                    if (collector.emit(null, this) === suspended) return suspended
                }
                val flow = arg1 as ez0<Any?>
                val mapper = arg2 as dg2
                val block = FlowCollectBlock(ref, mapper, collector, 1)
                // The label-2 path reads neither slot, so they are released before the collect
                // that may take the rest of the flow's life.
                receiver = null
                arg0 = null
                label = 2
                if (flow.collect(block, this) === suspended) return suspended
                return Unit
            }
            // Emits LoadingState(true), sends token, password and confirmation through
            // getPhonePasswordNew, then emits the mapped outcome in finishPasswordReset. Labels: 1
            // after the loading emit, 2 when the response arrives, 3 after the final emit.
            1 -> {
                val collector = this.receiver as vy0<Any?>
                val suspended = v70.COROUTINE_SUSPENDED
                var response: Any?
                if (label.toInt() == 0) {
                    bh4.F(result)
                    receiver = collector
                    label = 1
                    if (collector.emit(LoadingState(true), this) === suspended) return suspended
                } else if (label.toInt() == 1) {
                    bh4.F(result)
                } else if (label.toInt() == 2) {
                    bh4.F(result)
                    // The resume value at label 2 is the API response delivered to the
                    // continuation.
                    response = result
                    return finishPasswordReset(collector, response as ApiResult<*>?)
                } else if (label.toInt() == 3) {
                    bh4.F(result)
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The keys are the request field names; each value comes from the slots filled by
                // the three-string constructor.
                val map = HashMap<String, String>()
                map.put("token", arg0 as String)
                map.put("password", arg1 as String)
                map.put("password_confirmation", arg2 as String)
                receiver = collector
                // Label is set to 2 before enqueue, so a later resume carrying the response lands
                // in the label-2 branch.
                label = 2
                // The callback is handed the wrapping continuation. If continuation.a() yields the
                // suspended marker, the response comes back through the label-2 branch; otherwise
                // it is handled right here.
                val continuation = i83(u21.A(this))
                val callback = ContinuationCallback(continuation, 4)
                ApiProvider.api.getPhonePasswordNew(map).enqueue(callback)
                response = continuation.a()
                if (response === suspended) return suspended
                return finishPasswordReset(collector, response as ApiResult<*>?)
            }
            // Marks fetcher.f as taken, launches three blocks in scope and waits on fetcher.c. It
            // then reads the REFRESH entry under the lock of fetcher.h and calls fetcher.j(scope)
            // unless that entry is a wq1. Labels: 2 after fetcher.c, 3 after taking the lock.
            2 -> {
                val fetcher = arg2 as ug2
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val mutex: k82
                val stateHolder: vg2
                val scope: if3
                if (state == 3) {
                    mutex = arg1 as m82
                    stateHolder = arg0 as vg2
                    scope = receiver as if3
                    bh4.F(result)
                } else {
                    if (state == 0) {
                        bh4.F(result)
                        scope = receiver as if3
                        // The compareAndSet succeeds only for the first collection of a fetcher. A
                        // second run on the same fetcher throws IllegalStateException with this
                        // message before anything is launched.
                        check(fetcher.f.compareAndSet(false, true)) { "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?" }
                        v61.s(scope, null, LaunchBlock(fetcher, scope, null, 19), 3)
                        // A single channel is shared by the second LaunchBlock and the
                        // ChannelBlock, so both work on the same stream.
                        val channel = m90.d(0, 6, null)
                        v61.s(scope, null, LaunchBlock(fetcher, channel, null, 20), 3)
                        v61.s(scope, null, ChannelBlock(channel, fetcher, null, 11), 3)
                        receiver = scope
                        arg0 = null
                        arg1 = null
                        // Scratch slots are cleared because the label-2 resume only needs the
                        // scope.
                        label = 2
                        if (fetcher.c(this) === suspended) return suspended
                    } else if (state == 1) {
                        val heldState = (arg1 as m82) as vg2
                        if (arg0 as vg2? != null) {
                            hg1.y()
                            return null
                        }
                        bh4.F(result)
                        try {
                            heldState.b.a(null)
                        } catch (e: Throwable) {
                            throw NullPointerException()
                        }
                        throw NullPointerException()
                    } else if (state == 2) {
                        scope = receiver as if3
                        bh4.F(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Both the first run and the label-2 resume reach this point once fetcher.c
                    // has completed.
                    stateHolder = fetcher.h
                    val lock = stateHolder.a
                    receiver = scope
                    arg0 = stateHolder
                    arg1 = lock
                    // Scope, holder and lock are parked so the label-3 resume can finish the read
                    // after lock.f suspends.
                    label = 3
                    if (lock.f(this) === suspended) return suspended
                    mutex = lock
                }
                // The read runs while the lock is held, and finally releases it with q(null) even
                // if the read throws.
                val refreshState: ht = try {
                    stateHolder.b.j.l(ar1.REFRESH)
                } finally {
                    mutex.q(null)
                }
                // Anything other than a wq1 in the REFRESH slot makes the fetcher act on the scope
                // through j.
                if (refreshState !is wq1) {
                    fetcher.j(scope)
                }
                return Unit
            }
            // Takes the lock of fetcher.h, reads the current load states with K(), releases the
            // lock in finally, and emits them to the collector wrapped as zf2(states, null).
            // Labels: 1 after taking the lock, 2 after the emit.
            3 -> {
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val collector: vy0<Any?>
                val lock: m82
                val stateHolder: vg2
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            bh4.F(result)
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming after lock.f: the collector, lock and holder come back from the
                    // slots saved below.
                    collector = arg1 as vy0<Any?>
                    lock = arg0 as m82
                    stateHolder = receiver as vg2
                    bh4.F(result)
                } else {
                    bh4.F(result)
                    collector = receiver as vy0<Any?>
                    stateHolder = (arg2 as ug2).h
                    lock = stateHolder.a
                    // The collector is moved from receiver to arg1 because receiver now holds the
                    // state holder.
                    receiver = stateHolder
                    arg0 = lock
                    arg1 = collector
                    label = 1
                    if (lock.f(this) === suspended) return suspended
                }
                val loadStates: zq1 = try {
                    stateHolder.b.j.K()
                } finally {
                    lock.q(null)
                }
                // The second field of the zf2 is null; only the load states are sent.
                val update = zf2(loadStates, null)
                receiver = null
                arg0 = null
                arg1 = null
                label = 2
                if (collector.emit(update, this) === suspended) return suspended
                return Unit
            }
            // Handles page event arg1 against differ arg2. A yf2 whose type is REFRESH builds a
            // new presenter and hands it to differ.c. Every other event is applied to the current
            // presenter, after one u61.u suspension when differ.l.a is true. Listeners in differ.f
            // then run for yf2 and xf2 events.
            4 -> {
                val append = ar1.APPEND
                val prepend = ar1.PREPEND
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val differ = arg2 as dd
                // Returning from process leads to the apply step below. Returning from presented
                // skips it and goes straight to the listeners.
                run presented@{
                    run process@{
                        val newPresenter: yg2
                        val flag: h03
                        val indexResult: Any?
                        if (state == 0) {
                            bh4.F(result)
                            val event = arg1 as ag2
                            // Only a REFRESH insert replaces the presenter; all other events fall
                            // to the apply step.
                            if (event !is yf2 || event.a != ar1.REFRESH) {
                                // When differ.l.a is false, the event is applied without
                                // suspending. Otherwise label 2 resumes into the apply step.
                                if (!differ.l.a) return@process
                                label = 2
                                if (u61.u(this) !== suspended) return@process
                                return suspended
                            }
                            // differ.h is cleared before presenting, so a hint chain in progress
                            // does not carry over to the new list.
                            differ.h = false
                            newPresenter = yg2(event)
                            // The block built from differ, the presenter and this flag must set
                            // flag.a during differ.c. If it is still false afterwards, the
                            // IllegalStateException below is thrown.
                            flag = h03()
                            val oldPresenter = differ.c
                            val lastIndex = differ.i
                            val block = fh2(differ, newPresenter, flag)
                            arg0 = newPresenter
                            receiver = flag
                            label = 1
                            // differ.c yields a nullable Int index, or the suspended marker; in
                            // that case label 1 resumes with the index.
                            indexResult = differ.c(oldPresenter, newPresenter, lastIndex, block, this)
                            if (indexResult === suspended) return suspended
                        } else {
                            if (state != 1) {
                                if (state == 2) {
                                    bh4.F(result)
                                    return@process
                                }
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Resuming after differ.c: the presenter and flag come back from arg0
                            // and receiver.
                            flag = receiver as h03
                            newPresenter = arg0 as yg2
                            bh4.F(result)
                            indexResult = result
                        }
                        val index = indexResult as Int?
                        if (flag.a) {
                            val insert = arg1 as yf2
                            // The REFRESH event's e and f fields are passed to differ.a once the
                            // new list is accepted.
                            differ.a(insert.e, insert.f)
                            if (index == null) {
                                val hintReceiver = differ.d_2 ?: return@presented
                                // With no index, the hint is centred on half of newPresenter.b
                                // using integer division. For example, b = 41 gives w94(20, 20,
                                // c(), d()).
                                val half = newPresenter.b / 2
                                hintReceiver.j(w94(half, half, newPresenter.c(), newPresenter.d()))
                                return@presented
                            }
                            // The returned index is stored as differ.i, which later hints on
                            // insert events read.
                            differ.i = index
                            val hintReceiver = differ.d_2 ?: return@presented
                            hintReceiver.j(newPresenter.a(index))
                            return@presented
                        }
                        throw IllegalStateException("Missing call to onListPresentable after new list was presented. If you are seeing this exception, it is generally an indication of an issue with Paging. Please file a bug so we can fix it at: https://issuetracker.google.com/issues/new?component=413106")
                    }
                    // Apply the page event to the current presenter and notify the callback.
                    val presenter = differ.c
                    // Apply step: adjusts the current presenter's pages and counters and reports
                    // ranges to the callback, where F appears to take dropped-placeholder ranges
                    // and i inserted ones.
                    val event = arg1 as ag2
                    val callback = differ.j
                    run dispatched@{
                        if (event is yf2) {
                            val pages = presenter.a
                            val insertedPages = event.b
                            // Counts items across all inserted pages; for example, pages of 10 and
                            // 5 items give 15.
                            var insertedCount = 0
                            for (page in insertedPages) {
                                insertedCount += (page as uv3).b.size
                            }
                            val oldSize = presenter.e()
                            val ordinal = event.a.ordinal
                            // Ordinal 0 here calls s33.c() and ends the body with null.
                            if (ordinal == 0) {
                                s33.c()
                                return null
                            }
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    // Ordinal 2 adds pages at the end, and inserted items first
                                    // replace up to d trailing placeholders. For example, c = 5, b
                                    // = 20, d = 3 and 10 items give start 25, F(25, 3), then i(28,
                                    // 7), and d becomes event.d_2.
                                    val dropCount = Math.min(presenter.d, insertedCount)
                                    val start = presenter.c + presenter.b
                                    val remaining = insertedCount - dropCount
                                    pages.addAll(pages.size, insertedPages)
                                    presenter.b += insertedCount
                                    presenter.d = event.d_2
                                    callback.F(start, dropCount)
                                    callback.i(start + dropCount, remaining)
                                    // The size change not covered by the remaining items is
                                    // placeholder growth or shrinkage. A positive difference is
                                    // reported as inserted at the end, a negative one as removed
                                    // at the old end through the listener's uj1.
                                    val sizeDiff = presenter.e() - oldSize - remaining
                                    if (sizeDiff > 0) {
                                        callback.i(presenter.e() - sizeDiff, sizeDiff)
                                    } else if (sizeDiff < 0) {
                                        val size = presenter.e()
                                        val removed = -sizeDiff
                                        val listener = (callback.b as dd).a
                                        if (removed > 0) {
                                            ((listener.b as ed).c as uj1).m(size, removed)
                                        }
                                    }
                                }
                            } else {
                                // Ordinal 1 adds pages at the front, replacing up to c leading
                                // placeholders. For example, c = 4 and 10 items give start 0, F(0,
                                // 4), i(0, 6), and c becomes event.c.
                                val dropCount = Math.min(presenter.c, insertedCount)
                                val start = presenter.c - dropCount
                                val remaining = insertedCount - dropCount
                                pages.addAll(0, insertedPages)
                                presenter.b += insertedCount
                                presenter.c = event.c
                                callback.F(start, dropCount)
                                callback.i(0, remaining)
                                // Any leftover size change is reported at position 0, since it
                                // happens at the front.
                                val sizeDiff = presenter.e() - oldSize - remaining
                                if (sizeDiff > 0) {
                                    callback.i(0, sizeDiff)
                                } else if (sizeDiff < 0) {
                                    val removed = -sizeDiff
                                    val listener = (callback.b as dd).a
                                    if (removed > 0) {
                                        ((listener.b as ed).c as uj1).m(0, removed)
                                    }
                                }
                            }
                            (callback.b as dd).a(event.e, event.f)
                        } else if (event is xf2) {
                            // Removes each page that has any value in page.a between range.a and
                            // range.b inclusive, subtracts its items from b, and zeroes trailing
                            // placeholders.
                            val oldSize = presenter.e()
                            val placeholdersAfter = presenter.d
                            val range: kg1 = mg1(0, 0, 1)
                            // Removal goes through the iterator, so the pages list is not changed
                            // behind the loop.
                            val iterator = presenter.a.iterator()
                            var removedCount = 0
                            while (iterator.hasNext()) {
                                val page = iterator.next() as uv3
                                for (pageIndex in page.a) {
                                    if (range.a <= pageIndex && pageIndex <= range.b) {
                                        removedCount += page.b.size
                                        iterator.remove()
                                        break
                                    }
                                }
                            }
                            presenter.b -= removedCount
                            presenter.d = 0
                            // A shrink is reported starting at oldSize + sizeDiff; for example,
                            // old size 30 and new size 22 give removal of 8 from index 22.
                            val sizeDiff = presenter.e() - oldSize
                            if (sizeDiff > 0) {
                                callback.i(oldSize, sizeDiff)
                            } else if (sizeDiff < 0) {
                                val start = oldSize + sizeDiff
                                val removed = -sizeDiff
                                val listener = (callback.b as dd).a
                                if (removed > 0) {
                                    ((listener.b as ed).c as uj1).m(start, removed)
                                }
                            }
                            val placeholderDiff = 0 - (placeholdersAfter - (if (sizeDiff < 0) Math.min(placeholdersAfter, -sizeDiff) else 0))
                            if (placeholderDiff > 0) {
                                callback.F(presenter.e() + 0, placeholderDiff)
                            }
                            // Reads the states held by the differ's collection; when they are
                            // null, no append entry is taken and the comparison below runs against
                            // null.
                            val notLoading = yq1.c
                            val stateCollection = (callback.b as dd).e
                            val currentStates = stateCollection.f as zq1?
                            val appendState: ht? = if (currentStates == null) {
                                null
                            } else {
                                // The entry is picked from the a, b or c component by the APPEND
                                // constant's ordinal.
                                when (append.ordinal) {
                                    0 -> currentStates.a
                                    1 -> currentStates.b
                                    2 -> currentStates.c
                                    else -> {
                                        hg1.u()
                                        return@dispatched
                                    }
                                }
                            }
                            // If the append entry differs from yq1.c, the collection is marked
                            // through a, gets states rebuilt by zq1.a with an ordinal-chosen
                            // argument, and is told through g().
                            if (!vh1.c(appendState, notLoading)) {
                                stateCollection.a = true
                                val previousStates = stateCollection.f as zq1
                                val updatedStates: zq1? = when (append.ordinal) {
                                    0 -> zq1.a(previousStates, 6)
                                    1 -> zq1.a(previousStates, 5)
                                    2 -> zq1.a(previousStates, 3)
                                    else -> {
                                        hg1.u()
                                        null
                                    }
                                }
                                stateCollection.f = updatedStates
                                updatedStates!!.equals(previousStates)
                                stateCollection.g()
                            }
                        } else if (event is zf2) {
                            (callback.b as dd).a(event.a, event.b)
                        }
                    }
                    // A drop event stops any pending hint chain.
                    if (arg1 as ag2 is xf2) {
                        differ.h = false
                    }
                    val processed = arg1 as ag2
                    if (processed is yf2) {
                        val states = differ.e.f as zq1
                        val prependDone = states.b.a
                        val appendDone = states.c.a
                        val loadType = processed.a
                        // The end is reached when a prepend insert arrives and states.b.a is set,
                        // or an append insert arrives and states.c.a is set; reaching it clears
                        // differ.h.
                        val endReached = loadType == prepend && prependDone || loadType == append && appendDone
                        var allEmpty = true
                        for (page in processed.b) {
                            if (!(page as uv3).b.isEmpty()) {
                                allEmpty = false
                                break
                            }
                        }
                        if (endReached) {
                            differ.h = false
                        } else if (differ.h || allEmpty) {
                            // A non-empty insert whose stored index lies inside the loaded range
                            // stops hinting. For example, c = 5, b = 20 and i = 12 fall inside
                            // 5..25, so h is cleared and no hint is sent.
                            if (!allEmpty && differ.i >= differ.c.c && differ.i <= differ.c.c + differ.c.b) {
                                differ.h = false
                                return@presented
                            }
                            val hintReceiver = differ.d_2
                            if (hintReceiver != null) {
                                // Otherwise the stored index is turned into a hint by the current
                                // presenter and sent when a receiver is set.
                                hintReceiver.j(differ.c.a(differ.i))
                            }
                        }
                    }
                }
                val event = arg1 as ag2
                if (event is yf2 || event is xf2) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during a call do not change this pass.
                    for (listener in differ.f as CopyOnWriteArrayList<w31<*>>) {
                        listener.invoke()
                    }
                }
                return Unit
            }
            // Refreshes the repository, hands two PromoFetchBlocks to v61.a in scope, waits on the
            // bonuses result and then on the offers, and combines them. Labels: 1 after refresh, 2
            // after bonuses, 3 after offers.
            5 -> {
                val repository = arg2 as PromoRepository
                val scope = receiver as u70
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val bonusesResult: ApiResult<*>
                val offersValue: Any?
                if (state == 3) {
                    // Resuming after the offers wait: the bonuses result was parked in arg1.
                    bonusesResult = arg1 as ApiResult<*>
                    bh4.F(result)
                    offersValue = result
                } else {
                    val offersDeferred: oh0<*>
                    val bonusesValue: Any?
                    if (state == 2) {
                        // Resuming after the bonuses wait: the offers handle was parked in arg0.
                        offersDeferred = arg0 as ph0<*>
                        bh4.F(result)
                        bonusesValue = result
                    } else {
                        if (state == 0) {
                            bh4.F(result)
                            receiver = scope
                            label = 1
                            if (repository.refresh(this) === suspended) return suspended
                        } else if (state == 1) {
                            bh4.F(result)
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Both blocks are started before the first result is waited on.
                        val bonusesDeferred = v61.a(scope, PromoFetchBlock(repository, null, 1))
                        offersDeferred = v61.a(scope, PromoFetchBlock(repository, null, 0))
                        receiver = null
                        arg0 = offersDeferred
                        label = 2
                        bonusesValue = bonusesDeferred.i(this)
                        if (bonusesValue === suspended) return suspended
                    }
                    bonusesResult = bonusesValue as ApiResult<*>
                    receiver = null
                    arg0 = null
                    // The bonuses result must survive the offers wait, so it is kept in arg1.
                    arg1 = bonusesResult
                    label = 3
                    offersValue = offersDeferred.await(this)
                    if (offersValue === suspended) return suspended
                }
                val offersResult = offersValue as ApiResult<*>
                // Bonuses decide the outcome. On success, offers are mapped one by one with
                // mapOffer, or replaced by gp0.a when offers carry no data. A bonuses failure is
                // returned as is, and the offers result is ignored.
                if (bonusesResult is ApiSuccess) {
                    val bonuses = bonusesResult.data as List<Nothing>
                    val offers = offersResult.dataOrNull() as List<*>?
                    val list: List<*>
                    if (offers != null) {
                        val mapped = ArrayList<Any?>(i10.y(offers, 10))
                        list = mapped
                        for (offer in offers as Iterable<PromoOffer>) {
                            mapped.add(repository.mapOffer(offer))
                        }
                    } else {
                        list = gp0.a
                    }
                    val promoBonuses = PromoBonuses(bonuses, list as List<Nothing>)
                    return ApiSuccess(promoBonuses)
                } else if (bonusesResult is ApiFailure) {
                    return bonusesResult
                } else {
                    hg1.u()
                    return null
                }
            }
            // Launches a LaunchBlock in scope that is given a new channel and function arg2, then
            // forwards each received element to collector arg1. When the iterator reports no more
            // elements, it cancels the launched job and finishes. Labels: 1 after a has-next
            // check, 2 after an emit.
            6 -> {
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                val iterator: to
                val job: hj1
                var hasNext: Any?
                if (state == 1) {
                    // Resuming after iterator.b: the resume value is the has-next answer.
                    iterator = arg0 as to
                    job = receiver as hj1
                    bh4.F(result)
                    hasNext = result
                } else {
                    if (state == 0) {
                        bh4.F(result)
                        val scope = receiver as u70
                        val channel = m90.d(0, 6, null)
                        job = v61.s(scope, null, LaunchBlock(channel, arg2 as m41<*, *, *>, null, 25), 3)
                        iterator = unnamed.to(channel)
                    } else if (state == 2) {
                        // Resuming after an emit: the loop continues with the next has-next check.
                        iterator = arg0 as to
                        job = receiver as hj1
                        bh4.F(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver = job
                    arg0 = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) return suspended
                }
                // Label 2 is set before each emit and label 1 before each check, so whichever call
                // suspends resumes at the right point.
                do {
                    if (!(hasNext as Boolean)) {
                        // The launched job is cancelled once the channel reports it has no more
                        // elements.
                        job.cancel(null)
                        return Unit
                    }
                    val element = iterator.c()
                    val collector = arg1 as vy0<Any?>
                    receiver = job
                    arg0 = iterator
                    label = 2
                    if (collector.emit(element, this) === suspended) {
                        break
                    }
                    receiver = job
                    arg0 = iterator
                    label = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Pauses with s61.i(5000L), checks connectivity, stores the answer in flag.a, and runs
            // ConnectionUiBlock for TvPlaybackActivity through v61.K on dv1.a. Labels: 1 after the
            // pause, 2 after the check, 3 after the UI block.
            7 -> {
                val flag = receiver as h03
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                var target: h03
                var connected: Any?
                if (state == 2) {
                    target = arg0 as h03
                    bh4.F(result)
                    connected = result
                } else {
                    if (state == 1) {
                        bh4.F(result)
                    } else {
                        if (state == 0) {
                            bh4.F(result)
                        } else if (state == 3) {
                            bh4.F(result)
                            // Resuming after the UI block stops as soon as flag.a is true;
                            // otherwise it pauses again.
                            if (flag.a) return Unit
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        label = 1
                        if (s61.i(5000L, this) === suspended) return suspended
                    }
                    arg0 = flag
                    label = 2
                    connected = ConnectivityChecker.check(this)
                    if (connected === suspended) return suspended
                    target = flag
                }
                // Poll every 5 seconds until the UI block reports the flag as set.
                while (true) {
                    // Because flag.a gets the check result just before the UI block, the loop ends
                    // after any check that returns true, unless the block resets the flag.
                    target.a = connected as Boolean
                    val block = ConnectionUiBlock(flag, arg1 as TvPlaybackActivity, arg2 as ConnectionStatusHandler, null, 5)
                    // The label-3 resume reads only the flag from receiver, so arg0 is released.
                    arg0 = null
                    label = 3
                    if (v61.K(dv1.a, block, this) === suspended) return suspended
                    if (flag.a) {
                        break
                    }
                    label = 1
                    if (s61.i(5000L, this) === suspended) return suspended
                    arg0 = flag
                    label = 2
                    connected = ConnectivityChecker.check(this)
                    if (connected === suspended) return suspended
                    target = flag
                }
                return Unit
            }
            else -> {
                // Same polling loop as case 7, but the UI block gets a VideoPlayerActivity and
                // variant 8.
                val flag = receiver as h03
                val suspended = v70.COROUTINE_SUSPENDED
                val state = label.toInt()
                var target: h03
                var connected: Any?
                if (state == 2) {
                    target = arg0 as h03
                    bh4.F(result)
                    connected = result
                } else {
                    if (state == 1) {
                        bh4.F(result)
                    } else {
                        if (state == 0) {
                            bh4.F(result)
                        } else if (state == 3) {
                            bh4.F(result)
                            // As in case 7, a set flag after the UI block ends the loop.
                            if (flag.a) return Unit
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        label = 1
                        if (s61.i(5000L, this) === suspended) return suspended
                    }
                    arg0 = flag
                    label = 2
                    connected = ConnectivityChecker.check(this)
                    if (connected === suspended) return suspended
                    target = flag
                }
                // Poll every 5 seconds until the UI block reports the flag as set.
                while (true) {
                    target.a = connected as Boolean
                    // Any caseId above 7 reaches here, so the captured activity must be a
                    // VideoPlayerActivity.
                    val block = ConnectionUiBlock(flag, arg1 as VideoPlayerActivity, arg2 as ConnectionStatusHandler, null, 8)
                    arg0 = null
                    label = 3
                    if (v61.K(dv1.a, block, this) === suspended) return suspended
                    if (flag.a) {
                        break
                    }
                    label = 1
                    if (s61.i(5000L, this) === suspended) return suspended
                    arg0 = flag
                    label = 2
                    connected = ConnectivityChecker.check(this)
                    if (connected === suspended) return suspended
                    target = flag
                }
                return Unit
            }
        }
    }

    /**
     * Turns the reset response into the value emitted last: ApiSuccess becomes LoadSuccess(Unit),
     * and ApiFailure becomes an ErrorResult carrying the error, also wrapped once in OnceValue.
     * Any other response calls hg1.u() and returns null without emitting.
     */
    private fun finishPasswordReset(collector: vy0<Any?>, response: ApiResult<*>?): Any? {
        val success: Any? = when (response) {
            is ApiSuccess -> LoadSuccess(Unit)
            is ApiFailure -> {
                val apiError: ApiError = response.error
                ErrorResult<Unit>(apiError, OnceValue(apiError))
            }
            else -> {
                hg1.u()
                return null
            }
        }
        // Label 3 is set before the emit, so a resume after suspension goes to the label-3 branch
        // and finishes with Unit.
        receiver = null
        label = 3
        val suspended = v70.COROUTINE_SUSPENDED
        if (collector.emit(success, this) !== suspended) {
            return Unit
        }
        return suspended
    }
}
