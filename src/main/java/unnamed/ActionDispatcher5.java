/*
 * Routes two-argument callbacks to one of six behaviours chosen by a kind byte fixed at
 * construction, with the payload supplying the object each behaviour works on. The UI cases open
 * the player for a channel, move a view selection, or debounce a category change through the
 * owning fragment's handler. Two cases are text-search helpers that return a (match index, match
 * length) pair or null. One case checks a coroutine emission context element against the
 * collector's context and folds the outcome into a count. The focus listeners call invoke with a
 * category or season and its item view when focus arrives.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import android.os.Handler;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.vod.SeriesSeason;

/**
 * Two-argument callback whose behaviour is picked by kind. The payload must have the type the
 * chosen case casts it to, or invoke throws ClassCastException. Cases 0, 1 and the default return
 * Unit.INSTANCE.
 */
public final class ActionDispatcher5 implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 falls to the season-selection
     * default.
     */
    public final byte kind;
    /**
     * The context object of the chosen case: a fragment, a collector, a char array, a delimiter
     * list or a season adapter.
     */
    public final Object payload;

    public ActionDispatcher5(Object o, byte b) {
        this.kind = b;
        this.payload = o;
    }

    /**
     * Arguments are read per case as (url, position), (category, view), (count, context element),
     * (text, start index) or (season, view). Each getClass() call on an argument throws
     * NullPointerException when that argument is null.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Unit unit = Unit.INSTANCE;
        Object obj = null;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                BrowseFragment2 fragment = (BrowseFragment2) payload;
                String url = (String) o;
                long position = (Long) o2;
                url.getClass();
                // Linear scan for the first channel whose URL equals url, where
                // Intrinsics.areEqual treats two nulls as equal. When no channel matches, obj
                // stays null and no player opens.
                Iterator iterator = fragment.getViewModel().getChannels().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Channel) next).getUrl(), url)) {
                        obj = next;
                        break;
                    }
                }
                Channel channel = (Channel) obj;
                if (channel != null) {
                    // The second argument switches between two fixed values on
                    // AppInfo.categoryOnlyMode, and position is passed through unchanged.
                    AppUtils2.getMainActivity(fragment).openPlayer(channel, AppInfo.categoryOnlyMode ? 15L : 90001L, position);
                }
                return unit;
            }
            case 1: {
                ActivityFragment fragment = (ActivityFragment) payload;
                ChannelCategory category = (ChannelCategory) o;
                View view = (View) o2;
                category.getClass();
                view.getClass();
                // The selection moves even when the category is unchanged, so the view just passed
                // in ends up selected.
                View selectedView = fragment.selectedCategoryView;
                Handler handler = fragment.categoryHandler;
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                view.setSelected(true);
                fragment.selectedCategoryView = view;
                // Only a new category restarts the timer. Every queued callback on the handler is
                // cleared before posting, so fast focus moves across categories A, B and C leave
                // only C's task, which runs 500 ms after the last change. Refocusing the pending
                // category keeps the earlier wait.
                if (!category.equals(fragment.pendingCategory)) {
                    category.getName();
                    Object[] args = new Object[0];
                    Logger3.d(args);
                    fragment.categoryScrollPending = false;
                    fragment.pendingCategory = category;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new DelayedRunnable(fragment, category, (byte) 26), 500L);
                }
                return unit;
            }
            case 2: {
                SafeCollector collector = (SafeCollector) payload;
                int count = (Integer) o;
                CoroutineContext.Element contextElement = (CoroutineContext.Element) o2;
                CoroutineContext.Key contextKey = contextElement.getKey();
                CoroutineContext.Element contextElement2 = collector.collectContext.get(contextKey);
                int result;
                // Folds one emission-context element into count. A Job element passes only if
                // walking up from the emitting job through ScopeCoroutine parents reaches the
                // collecting job. Any other key must map to the very same element instance in
                // collector.collectContext.
                if (contextKey == Job.Key) {
                    Job collectJob = (Job) contextElement2;
                    Job emissionParent = (Job) contextElement;
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (emissionParent != null && emissionParent != collectJob && (emissionParent instanceof ScopeCoroutine)) {
                        ScopeCoroutine scope = (ScopeCoroutine) emissionParent;
                        ChildHandle parent = scope.getParentHandle$kotlinx_coroutines_core();
                        if (parent != null) {
                            emissionParent = parent.getParent();
                        } else {
                            emissionParent = null;
                        }
                    }
                    // Example: if the emitting job is a ScopeCoroutine whose parent handle points
                    // at collectJob, one loop step lands on collectJob and the count grows by one.
                    // If the walk stops at any other job, or at null while collectJob is non-null,
                    // the mismatch is thrown as an exception.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (collectJob != null) {
                        result = count + 1;
                    } else {
                        // Both jobs are null here, so the element matches but adds nothing to the
                        // count.
                        result = count;
                    }
                } else if (contextElement != contextElement2) {
                    // Integer.MIN_VALUE marks differing contexts and is not a count.
                    result = Integer.MIN_VALUE;
                } else {
                    result = count + 1;
                }
                return Integer.valueOf(result);
            }
            case 3: {
                char[] chars = (char[]) payload;
                CharSequence sequence = (CharSequence) o;
                int startIndex = (Integer) o2;
                sequence.getClass();
                // Case-sensitive search for any payload character, starting at startIndex. A hit
                // is one char long, so the pair's second value is always 1. For chars {',', ';'}
                // on "a;b" from 0 the result is (1, 1), and no hit returns null.
                int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    obj = new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return obj;
            }
            case 4: {
                List delimiters = (List) payload;
                CharSequence charSequence = (CharSequence) o;
                int intValue = (Integer) o2;
                charSequence.getClass();
                Pair match;
                search: {
                    // A single delimiter goes straight to StringsKt.indexOf. Otherwise, every position from
                    // max(start, 0) up to and including the text length is tried.
                    if (delimiters.size() == 1) {
                        int size = delimiters.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String) delimiters.get(0);
                        int index = StringsKt.indexOf(charSequence, delimiter, intValue, false);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is treated as 0. The range includes the text length
                        // itself, so an empty delimiter still matches at the end. IntRange's step
                        // is 1, so the guards below only check that the start does not exceed the
                        // length, and a larger start gives null.
                        intValue = intValue < 0 ? 0 : intValue;
                        IntProgression intRange = new IntRange(intValue, charSequence.length());
                        boolean isString = charSequence instanceof String;
                        int step = intRange.getStep();
                        int last = intRange.getLast();
                        if (isString) {
                            if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                                while (true) {
                                    // At each position the delimiters are tried in list order, and
                                    // the first one that matches wins even if a later one is
                                    // longer. For ["a", "ab"] on "xab" from 0, position 0 fails
                                    // and position 1 yields (1, "a").
                                    Iterator it = delimiters.iterator();
                                    Object next;
                                    String candidate;
                                    do {
                                        if (!it.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = it.next();
                                        candidate = (String) next;
                                    } while (!candidate.regionMatches(0, (String) charSequence, intValue, candidate.length()));
                                    String found = (String) next;
                                    if (found != null) {
                                        match = new Pair(Integer.valueOf(intValue), found);
                                        break search;
                                    }
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator it = delimiters.iterator();
                                Object next;
                                String candidate;
                                do {
                                    if (!it.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = it.next();
                                    candidate = (String) next;
                                } while (!StringsKt.regionMatchesImpl(candidate, 0, charSequence, intValue, candidate.length(), false));
                                String found = (String) next;
                                if (found != null) {
                                    match = new Pair(Integer.valueOf(intValue), found);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // Turns (index, delimiter) into (index, delimiter length), the same shape case
                    // 3 returns, so the example above becomes (1, 1).
                    obj = new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return obj;
            }
            default: {
                SeasonAdapter seasonAdapter = (SeasonAdapter) payload;
                SeriesSeason seriesSeason = (SeriesSeason) o;
                View seasonView = (View) o2;
                seriesSeason.getClass();
                seasonView.getClass();
                // The listener is told about the season before the selection moves, so it runs
                // while the previous view is still selected.
                seasonAdapter.listener.invoke(seriesSeason);
                View previousView = seasonAdapter.firstItemView;
                if (previousView != null) {
                    previousView.setSelected(false);
                }
                // firstItemView holds whichever view was selected last, so the next call can
                // deselect it.
                seasonAdapter.firstItemView = seasonView;
                seasonView.setSelected(true);
                return unit;
            }
        }
    }
}
