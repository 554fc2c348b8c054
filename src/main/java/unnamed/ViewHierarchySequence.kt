package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

/**
 * Yields a [View] and then, if it is a [ViewGroup], all its recursive children.
 */
internal suspend inline fun SequenceScope<View>.yieldViewHierarchy(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // descendants leaves out the group itself, so it is yielded once, first, before a
        // depth-first walk.
        yieldAll(view.descendants)
    }
}
