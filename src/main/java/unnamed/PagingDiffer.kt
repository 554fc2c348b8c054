/*
 * Presents a paged list that mixes loaded items with placeholder slots. get reads a position from
 * the current PageList, records it as the last access and sends an access hint. dispatchLoadStates
 * updates the shared LoadStateHolder when the states change. presentNewList computes the item diff
 * on the worker dispatcher, turns the switch between two PageLists into insert, remove and change
 * calls, reconciling leading and trailing placeholders separately, and returns where the last
 * accessed item now sits.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class PagingDiffer(
    val differ: ListDiffer,
    val differCallback: DifferCallback,
    val dispatcher: CoroutineDispatcher,
) {
    var hintReceiver: AccessHintReceiver? = null

    @Volatile
    var lastAccessUnfulfilled = false

    @Volatile
    var lastAccessedIndex = 0

    var presenter: PageList = PageList.EMPTY
    val loadStates = LoadStateHolder()
    val pagesUpdatedListeners = CopyOnWriteArrayList<Any>()
    val runner = TaskRunner()
    val pageEventCallback = ListCallback(this)
    /**
     * No replay and room for 64 buffered events; once full, the oldest is dropped, so emitting
     * never suspends.
     */
    val loadStateEvents = MutableSharedFlow<Any>(0, 64, BufferOverflow.DROP_OLDEST)

    init {
        pagesUpdatedListeners.add(PagesUpdatedListener(this))
    }

    fun dispatchLoadStates(source: LoadStates, mediator: LoadStates?) {
        val holder = loadStates
        if (holder.source == source && holder.mediator == mediator) {
            return
        }
        holder.changed = true
        holder.source = source
        holder.mediator = mediator
        holder.notifyListeners()
    }

    fun get(index: Int): Any? {
        // These fields are set and the hint is sent before the bounds check, so an out-of-range
        // index still records them before throwing.
        lastAccessUnfulfilled = true
        lastAccessedIndex = index
        hintReceiver?.onAccess(presenter.hintAt(index))
        val list = presenter
        if (index < 0 || index >= list.size()) {
            throw IndexOutOfBoundsException("Index: $index, Size: ${list.size()}")
        }
        // Positions count leading placeholders first: with 3 placeholders before and 10 loaded
        // items, index 5 maps to storage 2, while index 1 or 14 is a placeholder and returns null.
        val storageIndex = index - list.placeholdersBefore
        if (storageIndex >= 0 && storageIndex < list.dataCount) {
            return list.getFromStorage(storageIndex)
        }
        return null
    }

    /**
     * Dispatches the changes between the two lists and returns the position in the new list
     * that corresponds to [accessedIndex], or null when one of the lists was empty.
     */
    suspend fun presentNewList(
        previousList: PageList,
        newList: PageList,
        accessedIndex: Int,
        onListPresentable: () -> Unit,
    ): Int? {
        val callback = differ.callback
        // An empty side needs no diff: the whole new list is inserted, or the whole old list
        // removed, and no position is tracked.
        if (previousList.size() == 0) {
            onListPresentable()
            val count = newList.size()
            if (count > 0) {
                callback.owner.updateCallback.onInserted(0, count)
            }
            return null
        }
        if (newList.size() == 0) {
            onListPresentable()
            val count = previousList.size()
            if (count > 0) {
                callback.owner.updateCallback.onRemoved(0, count)
            }
            return null
        }
        // The diff runs on the worker dispatcher; onListPresentable fires only after it finishes
        // and before any update is dispatched.
        val outcome: DiffOutcome = withContext(
            differ.workerDispatcher,
            computeDiffTask(previousList, newList, differ)
        )
        onListPresentable()
        val updateCallback = differ.updateCallback
        val diff = outcome.diff
        val hasOverlap = outcome.hasOverlap
        if (hasOverlap) {
            // Item changes are dispatched through OffsetCallback, and its placeholder and storage
            // counts are read afterwards as the layout reached so far.
            val offsetCallback = OffsetCallback(previousList, newList, updateCallback)
            diff.dispatchTo(offsetCallback)

            // Leading placeholders
            val unchangedBefore = min(previousList.placeholdersBefore, offsetCallback.placeholdersBefore)
            // Example: if the diff leaves 4 leading placeholders, the old list had 4 and the new
            // list has 6, then 4 slots get a position-change payload and 2 are inserted at 0; if
            // the new list has 1, then 3 are removed at 0 and the 1 left is marked changed.
            val beforeDelta = newList.placeholdersBefore - offsetCallback.placeholdersBefore
            val positionChange = ChangePayload.PLACEHOLDER_POSITION_CHANGE
            if (beforeDelta > 0) {
                if (unchangedBefore > 0) {
                    updateCallback.onChanged(positionChange, 0, unchangedBefore)
                }
                updateCallback.onInserted(0, beforeDelta)
            } else if (beforeDelta < 0) {
                updateCallback.onRemoved(0, -beforeDelta)
                val remaining = unchangedBefore + beforeDelta
                if (remaining > 0) {
                    updateCallback.onChanged(positionChange, 0, remaining)
                }
            }
            offsetCallback.placeholdersBefore = newList.placeholdersBefore

            // Trailing placeholders
            var unchangedAfter = min(previousList.placeholdersAfter, offsetCallback.placeholdersAfter)
            val afterDelta = newList.placeholdersAfter - offsetCallback.placeholdersAfter
            val end = offsetCallback.placeholdersBefore + offsetCallback.storageCount +
                offsetCallback.placeholdersAfter
            val changeStart = end - unchangedAfter
            // The kept trailing placeholders are flagged only when their start differs from where
            // they sat in the old list.
            val moved = changeStart != previousList.size() - unchangedAfter
            if (afterDelta > 0) {
                updateCallback.onInserted(end, afterDelta)
            } else if (afterDelta < 0) {
                // Removals come off the end, so fewer of the old trailing slots remain to be
                // marked changed.
                updateCallback.onRemoved(end + afterDelta, -afterDelta)
                unchangedAfter += afterDelta
            }
            if (unchangedAfter > 0 && moved) {
                updateCallback.onChanged(positionChange, changeStart, unchangedAfter)
            }
            offsetCallback.placeholdersAfter = newList.placeholdersAfter
        } else {
            // No overlap: replace the shared range and swap items and placeholders.
            val start = max(previousList.placeholdersBefore, newList.placeholdersBefore)
            // Example: with old items at 2..6 and new items at 4..8 in lists of 10, start is 4 and
            // end is 7, so positions 4..6 are removed and reinserted.
            val end = min(
                previousList.placeholdersBefore + previousList.dataCount,
                newList.placeholdersBefore + newList.dataCount
            )
            val overlap = end - start
            if (overlap > 0) {
                updateCallback.onRemoved(start, overlap)
                updateCallback.onInserted(start, overlap)
            }
            val lower = min(start, end)
            val upper = max(start, end)

            val oldStart = previousList.placeholdersBefore.coerceAtMost(newList.size())
            val oldEnd = (previousList.placeholdersBefore + previousList.dataCount)
                .coerceAtMost(newList.size())
            val itemToPlaceholder = ChangePayload.ITEM_TO_PLACEHOLDER
            // Continuing the example, old items at 2..3 fall outside the shared range and become
            // placeholders, and new items at 7..8 replace placeholders; clamping to the other
            // list's size keeps these ranges inside both lists.
            val oldHead = lower - oldStart
            if (oldHead > 0) {
                updateCallback.onChanged(itemToPlaceholder, oldStart, oldHead)
            }
            val oldTail = oldEnd - upper
            if (oldTail > 0) {
                updateCallback.onChanged(itemToPlaceholder, upper, oldTail)
            }

            val newStart = newList.placeholdersBefore.coerceAtMost(previousList.size())
            val newEnd = (newList.placeholdersBefore + newList.dataCount)
                .coerceAtMost(previousList.size())
            val placeholderToItem = ChangePayload.PLACEHOLDER_TO_ITEM
            val newHead = lower - newStart
            if (newHead > 0) {
                updateCallback.onChanged(placeholderToItem, newStart, newHead)
            }
            val newTail = newEnd - upper
            if (newTail > 0) {
                updateCallback.onChanged(placeholderToItem, upper, newTail)
            }

            val sizeDelta = newList.size() - previousList.size()
            if (sizeDelta > 0) {
                updateCallback.onInserted(previousList.size(), sizeDelta)
            } else if (sizeDelta < 0) {
                updateCallback.onRemoved(previousList.size() + sizeDelta, -sizeDelta)
            }
        }

        if (hasOverlap) {
            // Only an accessed position that held a loaded item in the old list can be followed
            // through the diff.
            val oldIndex = accessedIndex - previousList.placeholdersBefore
            if (oldIndex >= 0 && oldIndex < previousList.dataCount) {
                // Looks outward from the old position for an item that is still present.
                for (step in 0..29) {
                    // Candidates run oldIndex, oldIndex, +1, -1, +2, -2 and so on out to ±14, so
                    // the nearest surviving item wins; for oldIndex 5 the order is 5, 5, 6, 4, 7,
                    // 3.
                    val candidate = step / 2 * (if (step % 2 == 1) -1 else 1) + oldIndex
                    if (candidate >= 0 && candidate < previousList.dataCount) {
                        val newPosition = diff.newPositionOf(candidate)
                        if (newPosition != -1) {
                            return newList.placeholdersBefore + newPosition
                        }
                    }
                }
            }
        }
        // Otherwise the old index is clamped into the non-empty new list: 40 becomes 19 when the
        // new list has 20 positions.
        return accessedIndex.coerceIn(0 until newList.size())
    }
}
