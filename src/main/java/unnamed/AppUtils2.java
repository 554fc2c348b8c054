package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;

import java.math.RoundingMode;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.ApiError;

public final class AppUtils2 {

    public static ExecutorService backgroundExecutor;

    public static final Continuation2[] emptyContinuations = new Continuation2[0];
    
    public static final DispatcherHolder directDispatcher = new DispatcherHolder((byte) 2);
    
    public static final PlatformAdapter defaultScope = new PlatformAdapter((byte) 25);

    public static final DispatcherHolder ioDispatcher = new DispatcherHolder((byte) 3);

    /**
     * Falls back to the given continuation when it is not an InterceptingContinuation, or when
     * intercepted() returns null.
     */
    public static Continuation2 intercepted(Continuation2 continuation) {
        InterceptingContinuation impl;
        if (continuation instanceof InterceptingContinuation) {
            impl = (InterceptingContinuation) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            Continuation2<Object> result = impl.intercepted();
            if (result != null) {
                return result;
            }
        }
        return continuation;
    }
    
    public static boolean hasInputType(EditText $this$hasInputType) {
        // Input type 0 means the field takes no text input.
        return $this$hasInputType.getInputType() != 0;
    }

    public static long saturatedMultiply(long a, long b) {
        // The sum of leading zeros of a, ~a, b and ~b tells how many bits the product can need.
        int leadingZerosInResult = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        // Above 65 leading zeros in total the exact product always fits in a long, so plain
        // multiplication is exact. For example, 3 * 5 gives 62 + 0 + 61 + 0 = 123.
        if (leadingZerosInResult > Long.SIZE + 1) {
            return a * b;
        }
        // Saturated value with the sign of the exact product.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> 63);
        // Fewer than 64 leading zeros in total means the product cannot fit, so saturate at once.
        // MIN_VALUE times a negative value overflows even though the zero count allows it.
        if (leadingZerosInResult < Long.SIZE | (b == Long.MIN_VALUE) & (a < 0L)) {
            // With a = Long.MAX_VALUE and b = 2 the zeros sum to 1 + 0 + 62 + 0 = 63, so this
            // returns Long.MAX_VALUE. MAX_VALUE + 1 wraps to MIN_VALUE when the signs differ.
            return limit;
        }
        // With 64 or 65 leading zeros the product may or may not overflow, so the division checks
        // it. The a == 0 guard keeps the division from throwing.
        long result = a * b;
        if (a == 0L || result / a == b) {
            return result;
        }
        return limit;
    }

    public static Object runSuspendBlock(final SuspendFunction2 suspend, final Object receiver, final Continuation2 suspendTail) {
        final ContextSet context = suspendTail.getContext();
        // An empty context uses a DirectContinuation; any other context is carried along in a
        // ContextContinuation.
        final ContinuationWrapper completion = (context == EmptyContext.INSTANCE) ? new DirectContinuation(suspendTail) : new ContextContinuation(suspendTail, context);
        DensityUtil.checkFunctionArity(2, suspend);
        return suspend.invoke(receiver, completion);
    }

    // Resolves the chains of the container in the given orientation and adds their constraints to the system.
    public static void applyChainConstraints(WidgetContainer constraintLayout, kn system, ArrayList constraintWidgets, int orientation) {
        // Orientation 0 reads the horizontal chain list and anchor slots 0 and 1. Any other value
        // reads the vertical list and slots 2 and 3.
        int count;
        int offset;
        ChainInfo[] chainInfos;
        if (orientation == 0) {
            count = constraintLayout.horizontalChainCount;
            chainInfos = constraintLayout.horizontalChains;
            offset = 0;
        } else {
            count = constraintLayout.verticalChainCount;
            chainInfos = constraintLayout.verticalChains;
            offset = 2;
        }
        for (int c = 0; c < count; ++c) {
            final ChainInfo chainInfo = chainInfos[c];
            boolean resolved = chainInfo.resolved;
            w50 begin = chainInfo.widget;
            i50[] beginAnchors = begin.Q;
            // Resolution runs once per ChainInfo. Its results (visible ends, weights, counts, m0
            // and l0 links) stay cached, because resolved is set below and is never cleared here.
            // Later calls only add constraints again.
            if (!resolved) {
                // The resolve walk indexes the per-widget arrays by n, taken from reversed, and
                // uses anchor slots 2n and 2n + 1. The constraint phase below uses orientation and
                // offset instead.
                final int n = chainInfo.reversed ? 1 : 0;
                final int chainSize = n * 2;
                w50 widget = begin;
                w50 previousVisibleWidget = widget;
                boolean done = false;
                while (!done) {
                    ++chainInfo.pass;
                    i50[] anchors = widget.Q;
                    // Both links for index n are cleared before relinking. The last widget's m0[n]
                    // therefore stays null, and that null ends the m0 walks further down.
                    widget.m0[n] = null;
                    widget.l0[n] = null;
                    // Widgets whose g0 is 8 are still walked and linked. They never become first
                    // or last visible and add no weight.
                    if (widget.g0 != 8) {
                        widget.j(n);
                        anchors[chainSize].e();
                        anchors[chainSize + 1].e();
                        anchors[chainSize].e();
                        anchors[chainSize + 1].e();
                        // firstVisible and lastVisible are always set together, so they are either
                        // both null or both non-null.
                        if (chainInfo.firstVisible == null) {
                            chainInfo.firstVisible = widget;
                        }
                        chainInfo.lastVisible = widget;
                        int behavior = widget.p0[n];
                        if (behavior == 3) {
                            int matchConstraintsType = widget.t[n];
                            // Match types 0, 2 and 3 count toward visibleCount, and their positive
                            // weights count toward totalWeight. Only types 0 and 3 join
                            // weightedChains.
                            if (matchConstraintsType == 0 || matchConstraintsType == 3 || matchConstraintsType == 2) {
                                ++chainInfo.visibleCount;
                                final float weight = widget.k0[n];
                                if (weight > 0.0f) {
                                    chainInfo.totalWeight += weight;
                                }
                                if (widget.g0 != 8 && behavior == 3 && (matchConstraintsType == 0 || matchConstraintsType == 3)) {
                                    // A negative weight marks the widget's weight as undefined.
                                    if (weight < 0.0f) {
                                        chainInfo.hasUndefinedWeights = true;
                                    } else {
                                        chainInfo.hasDefinedWeights = true;
                                    }
                                    ArrayList weightedChains = chainInfo.weightedChains;
                                    if (weightedChains == null) {
                                        weightedChains = new ArrayList<>();
                                        chainInfo.weightedChains = weightedChains;
                                    }
                                    weightedChains.add(widget);
                                }
                                if (chainInfo.firstMatchConstraintWidget == null) {
                                    chainInfo.firstMatchConstraintWidget = widget;
                                }
                                final w50 lastMatchConstraintWidget = chainInfo.lastMatchConstraintWidget;
                                if (lastMatchConstraintWidget != null) {
                                    lastMatchConstraintWidget.l0[n] = widget;
                                }
                                chainInfo.lastMatchConstraintWidget = widget;
                            }
                            if (n == 0) {
                                if (widget.r == 0 && widget.u == 0) {
                                    int horizontalValue = widget.v;
                                }
                            } else if (widget.s == 0 && widget.x == 0) {
                                int verticalValue = widget.y;
                            }
                        }
                    }
                    if (previousVisibleWidget != widget) {
                        previousVisibleWidget.m0[n] = widget;
                    }
                    // A widget counts as the next chain member only if its begin anchor points
                    // back at the current widget. A one-way link ends the chain here.
                    i50 target = anchors[chainSize + 1].f;
                    w50 next;
                    if (target != null) {
                        next = target.d_2;
                        i50 backTarget = next.Q[chainSize].f;
                        if (backTarget == null || backTarget.d_2 != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // On the last member, widget stays put so that chainInfo.end receives it.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previousVisibleWidget = widget;
                    widget = next;
                }
                final w50 firstVisible = chainInfo.firstVisible;
                if (firstVisible != null) {
                    firstVisible.Q[chainSize].e();
                }
                final w50 lastVisible = chainInfo.lastVisible;
                if (lastVisible != null) {
                    lastVisible.Q[chainSize + 1].e();
                }
                chainInfo.end = widget;
                if (n == 0 && chainInfo.centered) {
                    chainInfo.tail = widget;
                } else {
                    chainInfo.tail = begin;
                }
                // isTwoSided holds only when the weighted widgets mix defined (>= 0) and undefined
                // (< 0) weights.
                chainInfo.isTwoSided = chainInfo.hasDefinedWeights && chainInfo.hasUndefinedWeights;
            }
            // resolved is set before the filter below, so skipped chains are not resolved again on
            // the next call. When constraintWidgets is non-null, only chains whose begin widget is
            // in it get constraints.
            chainInfo.resolved = true;
            if (constraintWidgets != null && !constraintWidgets.contains(begin)) {
                continue;
            }
            final w50 last = chainInfo.end;
            final w50 firstVisibleWidget = chainInfo.firstVisible;
            w50 lastVisibleWidget = chainInfo.lastVisible;
            final w50 head = chainInfo.tail;
            float totalWeight = chainInfo.totalWeight;
            final i50[] containerAnchors = constraintLayout.Q;
            boolean isWrapContent = constraintLayout.p0[orientation] == 2;
            int chainStyle = orientation == 0 ? head.i0 : head.j0;
            boolean isChainSpread = chainStyle == 0;
            boolean isChainSpreadInside = chainStyle == 1;
            boolean isChainPacked = chainStyle == 2;

            w50 widget = begin;
            boolean done = false;
            while (!done) {
                final i50[] anchors = widget.Q;
                final int[] dimensionBehaviors = widget.p0;
                final i50 beginAnchor = anchors[offset];
                // Packed chains start at strength 1 and raise every widget past the first
                // (visible) one to 8. The other styles start at 4.
                int strength = isChainPacked ? 1 : 4;
                int margin = beginAnchor.e();
                boolean isMatchSpread = dimensionBehaviors[orientation] == 3 && widget.t[orientation] == 0;
                if (beginAnchor.f != null && widget != begin) {
                    margin = beginAnchor.f.e() + margin;
                }
                if (isChainPacked && widget != begin && widget != firstVisibleWidget) {
                    strength = 8;
                }
                final i50 beginTarget = beginAnchor.f;
                if (beginTarget != null) {
                    if (widget == firstVisibleWidget) {
                        system.f(beginAnchor.i, beginTarget.i, margin, 6);
                    } else {
                        system.f(beginAnchor.i, beginTarget.i, margin, 8);
                    }
                    if (isMatchSpread && !isChainPacked) {
                        strength = 5;
                    }
                    // A packed chain's first visible widget uses 5 when its S flag for this
                    // orientation is set.
                    int finalStrength = widget == firstVisibleWidget && isChainPacked && widget.S[orientation] ? 5 : strength;
                    system.e(beginAnchor.i, beginAnchor.f.i, margin, finalStrength);
                }
                if (isWrapContent) {
                    if (widget.g0 != 8 && dimensionBehaviors[orientation] == 3) {
                        system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                    }
                    system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8);
                }
                // The same back-pointer rule as in the resolve walk decides chain membership.
                i50 endTarget = anchors[offset + 1].f;
                w50 next;
                if (endTarget != null) {
                    next = endTarget.d_2;
                    i50 backTarget = next.Q[offset].f;
                    if (backTarget == null || backTarget.d_2 != widget) {
                        next = null;
                    }
                } else {
                    next = null;
                }
                if (next != null) {
                    widget = next;
                } else {
                    done = true;
                }
            }
            if (lastVisibleWidget != null) {
                int endIndex = offset + 1;
                if (last.Q[endIndex].f != null) {
                    i50 endAnchor = lastVisibleWidget.Q[endIndex];
                    i50 endTarget;
                    // endTarget is assigned inside the condition, so it is set only when the
                    // earlier tests pass.
                    if (lastVisibleWidget.p0[orientation] == 3 && lastVisibleWidget.t[orientation] == 0 && !isChainPacked && (endTarget = endAnchor.f).d_2 == constraintLayout) {
                        system.e(endAnchor.i, endTarget.i, -endAnchor.e(), 5);
                    } else if (isChainPacked) {
                        i50 packedTarget = endAnchor.f;
                        if (packedTarget.d_2 == constraintLayout) {
                            system.e(endAnchor.i, packedTarget.i, -endAnchor.e(), 4);
                        }
                    }
                    system.g(endAnchor.i, last.Q[endIndex].f.i, -endAnchor.e(), 6);
                }
            }
            if (isWrapContent) {
                int endIndex = offset + 1;
                jh3 containerEnd = containerAnchors[endIndex].i;
                i50 lastEnd = last.Q[endIndex];
                system.f(containerEnd, lastEnd.i, lastEnd.e(), 8);
            }
            final ArrayList weightedChains = chainInfo.weightedChains;
            if (weightedChains != null) {
                final int size = weightedChains.size();
                if (size > 1) {
                    if (chainInfo.hasUndefinedWeights && !chainInfo.isTwoSided) {
                        // Without a mix of defined and undefined weights, each undefined weight
                        // counts as 1, so the total becomes visibleCount. Three undefined widgets
                        // give totalWeight 3.
                        totalWeight = chainInfo.visibleCount;
                    }
                    w50 lastMatch = null;
                    float lastWeight = 0.0f;
                    for (int k = 0; k < size; ++k) {
                        final w50 match = (w50) weightedChains.get(k);
                        final i50[] matchAnchors = match.Q;
                        float weight = match.k0[orientation];
                        // In a two-sided chain, undefined-weight widgets get their own
                        // end-to-begin constraint and are left out of the weight rows.
                        if (weight < 0.0f) {
                            if (chainInfo.isTwoSided) {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                continue;
                            }
                            weight = 1.0f;
                        }
                        int sign = weight > 0.0f ? 1 : weight == 0.0f ? 0 : -1;
                        // Zero-weight widgets get a strength-8 end-to-begin constraint. They never
                        // become lastMatch, so the next row pairs with the widget before them.
                        if (sign == 0) {
                            system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                        } else {
                            if (lastMatch != null) {
                                final i50[] lastAnchors = lastMatch.Q;
                                final jh3 lastBegin = lastAnchors[offset].i;
                                final jh3 lastEnd = lastAnchors[offset + 1].i;
                                final jh3 matchBegin = matchAnchors[offset].i;
                                final jh3 matchEnd = matchAnchors[offset + 1].i;
                                // Each row links the previous weighted widget to the current one,
                                // using coefficients on lastBegin, lastEnd, matchEnd and
                                // matchBegin with constant 0.
                                final ArrowRow row = system.l();
                                row.constant = 0.0f;
                                if (totalWeight != 0.0f && lastWeight != weight) {
                                    RowVariables rowVariables = row.variables;
                                    if (lastWeight == 0.0f) {
                                        rowVariables.put(lastBegin, 1.0f);
                                        row.variables.put(lastEnd, -1.0f);
                                    } else if (sign == 0) {
                                        rowVariables.put(matchBegin, 1.0f);
                                        row.variables.put(matchEnd, -1.0f);
                                    } else {
                                        // The totalWeight factors cancel, so this equals
                                        // lastWeight / weight. With weights 1 and 2 and a total of
                                        // 3: (1/3) / (2/3) = 0.5.
                                        final float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                        rowVariables.put(lastBegin, 1.0f);
                                        row.variables.put(lastEnd, -1.0f);
                                        row.variables.put(matchEnd, ratio);
                                        row.variables.put(matchBegin, -ratio);
                                    }
                                } else {
                                    // Equal weights, or a zero total, give coefficients of 1 and
                                    // -1 on both widgets.
                                    row.variables.put(lastBegin, 1.0f);
                                    row.variables.put(lastEnd, -1.0f);
                                    row.variables.put(matchEnd, 1.0f);
                                    row.variables.put(matchBegin, -1.0f);
                                }
                                system.c(row);
                            }
                            lastWeight = weight;
                            lastMatch = match;
                        }
                    }
                }
            }
            centering: {
                // With one visible widget, or a packed chain, the group sits between the chain's
                // outer targets. It is placed using the head's bias: d0 horizontally, e0
                // vertically.
                if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                    i50 beginAnchor = beginAnchors[offset];
                    int endIndex = offset + 1;
                    i50 endAnchor = last.Q[endIndex];
                    jh3 beginTarget;
                    if (beginAnchor.f != null) {
                        beginTarget = beginAnchor.f.i;
                    } else {
                        beginTarget = null;
                    }
                    jh3 endTarget;
                    if (endAnchor.f != null) {
                        endTarget = endAnchor.f.i;
                    } else {
                        endTarget = null;
                    }
                    i50 firstBegin = firstVisibleWidget.Q[offset];
                    // The end anchor switches to the last visible widget, so trailing widgets
                    // whose g0 is 8 do not shift the group.
                    if (lastVisibleWidget != null) {
                        endAnchor = lastVisibleWidget.Q[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.d0 : head.e0;
                        int beginMargin = firstBegin.e();
                        int endMargin = endAnchor.e();
                        system.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, endAnchor.i, endMargin, 7);
                    }
                } else {
                    if (isChainSpread && firstVisibleWidget != null) {
                        int matchCount = chainInfo.visibleCount;
                        // applyFixed is true only when every widget counted in pass was also
                        // counted in visibleCount.
                        boolean applyFixed = matchCount > 0 && chainInfo.pass == matchCount;
                        w50 current = firstVisibleWidget;
                        w50 previousVisible = current;
                        while (true) {
                            i50[] previousAnchors = previousVisible.Q;
                            if (current == null) {
                                // This break leaves the whole centering block. The chain styles
                                // exclude each other, so the spread-inside part does not apply
                                // here anyway.
                                break centering;
                            }
                            i50[] currentAnchors = current.Q;
                            w50 next;
                            // Skips forward along m0 past widgets whose g0 is 8.
                            for (next = current.m0[orientation]; next != null && next.g0 == 8; next = next.m0[orientation]) {}
                            if (next != null || current == lastVisibleWidget) {
                                i50 beginAnchor = currentAnchors[offset];
                                jh3 beginVariable = beginAnchor.i;
                                jh3 beginTarget;
                                if (beginAnchor.f != null) {
                                    beginTarget = beginAnchor.f.i;
                                } else {
                                    beginTarget = null;
                                }
                                // After the first widget, each widget's begin target is the end of
                                // the previous visible widget.
                                if (previousVisible != current) {
                                    beginTarget = previousAnchors[offset + 1].i;
                                } else if (current == firstVisibleWidget) {
                                    i50 firstTarget = beginAnchors[offset].f;
                                    if (firstTarget != null) {
                                        beginTarget = firstTarget.i;
                                    } else {
                                        beginTarget = null;
                                    }
                                }
                                int beginMargin = beginAnchor.e();
                                int endIndex = offset + 1;
                                int endMargin = currentAnchors[endIndex].e();
                                i50 nextAnchor;
                                jh3 nextVariable;
                                if (next != null) {
                                    nextAnchor = next.Q[offset];
                                    nextVariable = nextAnchor.i;
                                } else {
                                    nextAnchor = last.Q[endIndex].f;
                                    if (nextAnchor != null) {
                                        nextVariable = nextAnchor.i;
                                    } else {
                                        nextVariable = null;
                                    }
                                }
                                jh3 endVariable = currentAnchors[endIndex].i;
                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.e();
                                }
                                int margin = previousAnchors[endIndex].e() + beginMargin;
                                if (beginVariable != null && beginTarget != null && nextVariable != null && endVariable != null) {
                                    if (current == firstVisibleWidget) {
                                        margin = firstVisibleWidget.Q[offset].e();
                                    }
                                    if (current == lastVisibleWidget) {
                                        endMargin = lastVisibleWidget.Q[endIndex].e();
                                    }
                                    system.b(beginVariable, beginTarget, margin, 0.5F, nextVariable, endVariable, endMargin, applyFixed ? 8 : 5);
                                }
                            }
                            if (current.g0 != 8) {
                                previousVisible = current;
                            }
                            current = next;
                        }
                    }
                    if (isChainSpreadInside && firstVisibleWidget != null) {
                        int matchCount = chainInfo.visibleCount;
                        boolean applyFixed = matchCount > 0 && chainInfo.pass == matchCount;
                        w50 previousVisible = firstVisibleWidget;
                        w50 current = previousVisible;
                        while (true) {
                            i50[] previousAnchors = previousVisible.Q;
                            if (current == null) {
                                break;
                            }
                            i50[] currentAnchors = current.Q;
                            w50 next;
                            for (next = current.m0[orientation]; next != null && next.g0 == 8; next = next.m0[orientation]) {}
                            // The first and last visible widgets are left out of this loop. They
                            // are tied to the outer targets after it.
                            if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                                if (next == lastVisibleWidget) {
                                    next = null;
                                }
                                i50 beginAnchor = currentAnchors[offset];
                                jh3 beginVariable = beginAnchor.i;
                                int endIndex = offset + 1;
                                jh3 beginTarget = previousAnchors[endIndex].i;
                                int beginMargin = beginAnchor.e();
                                int endMargin = currentAnchors[endIndex].e();
                                i50 nextAnchor;
                                jh3 nextVariable;
                                jh3 endVariable;
                                if (next != null) {
                                    nextAnchor = next.Q[offset];
                                    nextVariable = nextAnchor.i;
                                    if (nextAnchor.f != null) {
                                        endVariable = nextAnchor.f.i;
                                    } else {
                                        endVariable = null;
                                    }
                                } else {
                                    nextAnchor = lastVisibleWidget.Q[offset];
                                    if (nextAnchor != null) {
                                        nextVariable = nextAnchor.i;
                                    } else {
                                        nextVariable = null;
                                    }
                                    endVariable = currentAnchors[endIndex].i;
                                }
                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.e();
                                }
                                int margin = previousAnchors[endIndex].e() + beginMargin;
                                int strength = applyFixed ? 8 : 4;
                                if (beginVariable != null && beginTarget != null && nextVariable != null && endVariable != null) {
                                    system.b(beginVariable, beginTarget, margin, 0.5F, nextVariable, endVariable, endMargin, strength);
                                }
                            }
                            if (current.g0 != 8) {
                                previousVisible = current;
                            }
                            current = next;
                        }
                        i50 firstBegin = firstVisibleWidget.Q[offset];
                        i50 beginTarget = beginAnchors[offset].f;
                        int endIndex = offset + 1;
                        // lastVisibleWidget is non-null here because firstVisibleWidget is
                        // non-null, and the two are set together during resolution.
                        i50 lastEnd = lastVisibleWidget.Q[endIndex];
                        i50 endTarget = last.Q[endIndex].f;
                        if (beginTarget != null) {
                            if (firstVisibleWidget != lastVisibleWidget) {
                                system.e(firstBegin.i, beginTarget.i, firstBegin.e(), 5);
                            } else if (endTarget != null) {
                                system.b(firstBegin.i, beginTarget.i, firstBegin.e(), 0.5F, lastEnd.i, endTarget.i, lastEnd.e(), 5);
                            }
                        }
                        if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                            system.e(lastEnd.i, endTarget.i, -lastEnd.e(), 5);
                        }
                    }
                }
            }
            // Spread and spread-inside chains with more than one visible widget are also placed
            // between the outer targets at a 0.5 bias.
            if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                i50[] firstAnchors = firstVisibleWidget.Q;
                i50 beginAnchor = firstAnchors[offset];
                if (lastVisibleWidget == null) {
                    lastVisibleWidget = firstVisibleWidget;
                }
                i50[] lastAnchors = lastVisibleWidget.Q;
                int endIndex = offset + 1;
                i50 endAnchor = lastAnchors[endIndex];
                jh3 beginTarget;
                if (beginAnchor.f != null) {
                    beginTarget = beginAnchor.f.i;
                } else {
                    beginTarget = null;
                }
                jh3 endTarget;
                if (endAnchor.f != null) {
                    endTarget = endAnchor.f.i;
                } else {
                    endTarget = null;
                }
                // When widgets follow the last visible one, the end target comes from the chain
                // end's own end target.
                if (last != lastVisibleWidget) {
                    jh3 lastEndVariable = null;
                    i50 lastEndTarget = last.Q[endIndex].f;
                    if (lastEndTarget != null) {
                        lastEndVariable = lastEndTarget.i;
                    }
                    endTarget = lastEndVariable;
                }
                if (firstVisibleWidget == lastVisibleWidget) {
                    endAnchor = firstAnchors[endIndex];
                }
                if (beginTarget != null && endTarget != null) {
                    int beginMargin = beginAnchor.e();
                    int endMargin = lastAnchors[endIndex].e();
                    system.b(beginAnchor.i, beginTarget, beginMargin, 0.5F, endTarget, endAnchor.i, endMargin, 5);
                }
            }
        }
    }

    public static CoroutineContext2 bufferFlow(CoroutineContext2 $this$bufferFlow, int capacity) {
        // Only -1 and -2 are accepted among negatives. -1 (CONFLATED) becomes capacity 0 with
        // DROP_OLDEST. -2 (BUFFERED) passes through with SUSPEND.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            CallbackDispatcher2.fail(CollectionRepositoryHelper.formatString(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        int bufferCapacity;
        so bufferOverflow;
        if (capacity == -1) {
            bufferCapacity = 0;
            bufferOverflow = so.DROP_OLDEST;
        } else {
            bufferCapacity = capacity;
            bufferOverflow = so.SUSPEND;
        }
        // a51 flows are fused with the new buffer settings; any other flow is wrapped.
        if ($this$bufferFlow instanceof a51) {
            return DrawableTinter.fuse((a51) $this$bufferFlow, (ContextSet) null, bufferCapacity, bufferOverflow, 1);
        } else {
            return new BufferedChannelFlow($this$bufferFlow, (ContextSet) null, bufferCapacity, bufferOverflow, 2);
        }

    }

    public static final CoroutineContext2 flowOn(CoroutineContext2 $this$flowOn, ContextSet context) {
        // The context must not hold an element under CodecRegistry.typeThree; otherwise it fails.
        // An empty context returns the same flow.
        if (context.get(CodecRegistry.typeThree) == null) {
            if (context.equals(EmptyContext.INSTANCE)) {
                return $this$flowOn;
            } else {
                if ($this$flowOn instanceof a51) {
                    return DrawableTinter.fuse((a51) $this$flowOn, context, (int) 0, (so) null, 6);
                } else {
                    return new BufferedChannelFlow($this$flowOn, context, 0, (so) null, 12);
                }
            }
        }
        ContextErrors.fail(context, "Flow context cannot contain job in it. Had ");
        return null;
    }

    public static Drawable loadDrawable(Context $this$inlineLoadDrawable, int drawableRes) {
        return DrawableLoader.getInstance().loadDrawable($this$inlineLoadDrawable, drawableRes);
    }

    public static long checkedAdd2(long a, long b) {
        long l0 = a + b;
        // Overflow is possible only when a and b have the same sign and the sum's sign differs
        // from them. Long.MAX_VALUE + 1 fails both tests and throws.
        if (((a ^ b) < 0) | ((a ^ l0) >= 0)) return l0;
        throw new ArithmeticException(DrawableTinter.concat(StringUtils2.format("overflow: checkedAdd(", ", ", a), b, ")"));
    }

    public static final Object executeInScope(SuspendFunction2 $this$executeInScope, Continuation2 continuation) {
        ContinuationFrame completion = new ContinuationFrame(continuation, continuation.getContext());
        return ExceptionUtils.startUndispatched(completion, true, completion, $this$executeInScope);
    }

    public static long divide(long p, long q, RoundingMode mode) {
        // A zero q makes this division throw ArithmeticException before any rounding mode is
        // looked at.
        long div = p / q;
        long rem = p - q * div;
        if (rem == 0L) {
            return div;
        }
        // 1 when p / q is positive, -1 when negative
        int signum = (int) ((p ^ q) >> 63) | 1;
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // A nonzero remainder is the only way to reach this case, so the check always
                // receives false here.
                RequireUtils.checkRoundingUnnecessary(rem == 0L);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case FLOOR:
                // divide(-7, 2, FLOOR): div is -3 (truncated) and signum is -1, so this returns
                // -4.
                increment = signum < 0;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                long absRem = Math.abs(rem);
                // This is 2 * |rem| - |q|, computed without doubling rem, so it cannot overflow.
                // Zero is an exact tie. divide(7, 2, HALF_EVEN) gives div 3, rem 1 and 1 - (2 - 1)
                // = 0; 3 is odd, so it rounds to 4.
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0L) {
                    increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L & div) != 0L);
                } else {
                    increment = cmpRemToHalfDivisor > 0L;
                }
                break;
            }
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    public static final boolean isActivityAlive(Context $this$isActivityAlive) {
        Activity unwrapActivity = unwrapActivity($this$isActivityAlive);
        // Returns true when no Activity is found in the wrapper chain; only a finishing or
        // destroyed Activity gives false.
        return unwrapActivity == null || !unwrapActivity.isDestroyed() && !unwrapActivity.isFinishing();
    }

    public static final void loadImageWithPlaceholder(ImageView $this$loadImageWithPlaceholder, String resource, GradientDrawable placeholder, ActionInvoker onComplete) {
        Context context = $this$loadImageWithPlaceholder.getContext();
        // Skips loading when the host Activity is finishing or destroyed.
        if (!isActivityAlive(context)) {
            return;
        }
        u33 request = (u33) com.bumptech.glide.a.e($this$loadImageWithPlaceholder.getContext()).l(resource).d(CacheStrategies.DEFAULT);
        TransformOptions options = new TransformOptions();
        options.transition = new MultiTypeHolder((byte) 7, false);
        ((u33) ((u33) ((u33) request.F(options).o(placeholder)).i(placeholder)).f(placeholder))
                .D(new ImageListener(onComplete, (byte) 1)).C($this$loadImageWithPlaceholder);
    }

    public static final void openMarket(Context $this$openMarket, String packageName) {
        // Tries the market: scheme first, then the web store page. Only ActivityNotFoundException
        // triggers the fallback; other failures of the first attempt propagate.
        try {
            $this$openMarket.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
        } catch (ActivityNotFoundException e) {
            try {
                $this$openMarket.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText($this$openMarket, R.string.cant_open_market, 1).show();
            }
        }
    }

    public static final void hideKeyboardFromFragment(Fragment $this$hideKeyboard) {
        // getView() is null before the view is created and after it is destroyed, and then nothing
        // happens.
        View currentFocus = $this$hideKeyboard.getView();
        if (currentFocus != null) {
            Object systemService = $this$hideKeyboard.requireActivity().getSystemService("input_method");
            ((InputMethodManager) systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static NameTag classNameOf(Object $this$className) {
        // Uses the simple name, so anonymous classes give an empty name.
        String canonicalName = $this$className.getClass().getSimpleName();
        return new NameTag(canonicalName);
    }

    // Binary GCD of two non-negative values.
    public static long gcd(long a, long b) {
        RequireUtils.requireValid(a, "a");
        RequireUtils.requireValid(b, "b");
        // A zero argument returns the other one, so gcd(0, 0) is 0.
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        // Shared factors of two are stripped here and put back by the final shift. gcd(12, 18): 3
        // with two twos and 9 with one two. The loop gives 3, and 3 << 1 = 6.
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        // Both values are odd inside the loop, so |a - b| is even and the shift always removes at
        // least one bit. a - b cannot overflow because both are non-negative.
        while (a != b) {
            long delta = a - b;
            // delta >> 63 is all ones when delta is negative, so minDeltaOrZero is min(delta, 0).
            // The next line sets a to |a - b|, and the line after sets b to min(a, b), all without
            // branches.
            long minDeltaOrZero = delta >> 63 & delta;
            a = delta - minDeltaOrZero - minDeltaOrZero;
            b += minDeltaOrZero;
            a >>= Long.numberOfTrailingZeros(a);
        }
        return a << Math.min(aTwos, bTwos);
    }

    public static final void fadeIn(View $this$fadeIn, long duration) {
        // Does nothing if the view is already visible, so repeated calls don't restart the
        // animation.
        if ($this$fadeIn.getVisibility() == 0) {
            return;
        }
        Animation fadeIn = new AlphaAnimation(0F, 1F);
        fadeIn.setDuration(duration);
        $this$fadeIn.startAnimation(fadeIn);
        $this$fadeIn.setVisibility(View.VISIBLE);
    }

    public static void fadeInDefault(View $this$fadeInDefault) {
        fadeIn($this$fadeInDefault, 250L);
    }

    /**
     * Throws ClassCastException if the host is another Activity type; returns null when the
     * fragment is not attached.
     */
    public static final PromotionsActivity getPromotionsActivity(Fragment $this$promotionsActivity) {
        return (PromotionsActivity) $this$promotionsActivity.getActivity();
    }

    public static final SubscriptionsActivity getSubscriptionsActivity(Fragment $this$subscriptionsActivity) {
        return (SubscriptionsActivity) $this$subscriptionsActivity.getActivity();
    }

    public static final MainActivity getMainActivity(Fragment $this$mainActivity) {
        return (MainActivity) $this$mainActivity.getActivity();
    }

    // Dispatches an app link (or a web URL) to the matching callback.
    public static final void handleDeepLink(FragmentActivity activity, String link, SuspendFunction2 onPlay,
            SuspendFunction2 onMedia, ValueInvoker onCollection, ValueInvoker onPlans, ActionInvoker onAuth,
            ValueInvoker onPromocode, ValueInvoker onPromotions, ValueInvoker onOffers, ValueInvoker onBonus,
            ActionInvoker onInvite, ValueInvoker onUrl, ObjectInvoker onPlaylistCollections) {
        Integer noId = -1;
        // Links starting with "http" go to onUrl unchanged and are never split.
        if (StringUtils.startsWith(link, "http", false)) {
            onUrl.invoke(link);
            return;
        }
        ArrayList splitPath = DensityUtil.splitPath(link);
        if (splitPath.isEmpty()) {
            return;
        }
        String command = (String) splitPath.get(0);
        long defaultId = 0L;
        // Segment counts decide the branch, and checks run in order. For example, "plans" with
        // exactly one segment must be tested before the general "plans" branch. Unmatched commands
        // or counts do nothing.
        if (Assertions.equal(command, "play") && splitPath.size() == 2) {
            // A two-segment play link starts at position 0. In a three-segment link, an unparsable
            // position also falls back to 0.
            onPlay.invoke(splitPath.get(1), 0L);
        } else if (Assertions.equal(command, "play") && splitPath.size() == 3) {
            Object channel = splitPath.get(1);
            Long position = NumberParsing.parseLongOrNull((String) splitPath.get(2));
            onPlay.invoke(channel, position != null ? position.longValue() : defaultId);
        } else if (Assertions.equal(command, "vod") && splitPath.size() == 2) {
            Long id = NumberParsing.parseLongOrNull((String) splitPath.get(1));
            onMedia.invoke(id != null ? id.longValue() : defaultId, "vod");
        } else if (Assertions.equal(command, "vod") && splitPath.size() == 3 && Assertions.equal(splitPath.get(1), "collection")) {
            onCollection.invoke(splitPath.get(2));
        } else if (Assertions.equal(command, "vod") && splitPath.size() == 3 && Assertions.equal(splitPath.get(1), "program")) {
            // Only the digits of the program segment are kept. "p-42" becomes 42.
            String program = (String) splitPath.get(2);
            StringBuilder sb = new StringBuilder();
            int length = program.length();
            for (int i = 0; i < length; i++) {
                char ch = program.charAt(i);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            Long id = NumberParsing.parseLongOrNull(sb.toString());
            onMedia.invoke(id != null ? id.longValue() : defaultId, "catchup");
        } else if (Assertions.equal(command, "catchup") && splitPath.size() > 1) {
            Long id = NumberParsing.parseLongOrNull((String) splitPath.get(1));
            onMedia.invoke(id != null ? id.longValue() : defaultId, "catchup");
        } else if (Assertions.equal(command, "collection") && splitPath.size() > 1) {
            onCollection.invoke(splitPath.get(1));
        } else if (Assertions.equal(command, "plans") && splitPath.size() == 1) {
            onPlans.invoke(0);
        } else if (Assertions.equal(command, "plans")) {
            Integer plan = NumberParsing.parseIntOrNull((String) splitPath.get(1));
            onPlans.invoke(plan != null ? plan.intValue() : 0);
        } else if (Assertions.equal(command, "auth")) {
            onAuth.invoke();
        } else if (Assertions.equal(command, "promocode")) {
            if (splitPath.size() == 2) {
                onPromocode.invoke(splitPath.get(1));
            } else {
                onPromocode.invoke("");
            }
        } else if (Assertions.equal(command, "promotions")) {
            if (splitPath.size() == 2) {
                Integer id = NumberParsing.parseIntOrNull((String) splitPath.get(1));
                onPromotions.invoke(id != null ? id.intValue() : -1);
            } else {
                onPromotions.invoke(noId);
            }
        } else if (Assertions.equal(command, "offers")) {
            if (splitPath.size() == 2) {
                Integer id = NumberParsing.parseIntOrNull((String) splitPath.get(1));
                onOffers.invoke(id != null ? id.intValue() : -1);
            } else {
                onOffers.invoke(noId);
            }
        } else if (Assertions.equal(command, "bonus")) {
            // With two segments the id segment is ignored and -1 is passed. With three, the id
            // comes from the third segment. Any other count does nothing.
            int size = splitPath.size();
            if (size == 2) {
                onBonus.invoke(noId);
            } else if (size == 3) {
                Integer id = NumberParsing.parseIntOrNull((String) splitPath.get(2));
                onBonus.invoke(id != null ? id.intValue() : -1);
            }
        } else if (Assertions.equal(command, "invite")) {
            onInvite.invoke();
        } else if (Assertions.equal(command, "playlist") && splitPath.size() == 3 && Assertions.equal(splitPath.get(1), "collections") && onPlaylistCollections != null) {
            onPlaylistCollections.invoke(splitPath.get(2));
        }
    }

    public static final void cancelScope(u70 $this$cancelScope, CancellationException cause) {
        Joinable joinable = (Joinable) $this$cancelScope.g().get(CodecRegistry.typeThree);
        if (joinable != null) {
            joinable.cancel(cause);
        } else {
            ErrorReporter.report($this$cancelScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    public static final void showApiError(Fragment $this$showApiError, ApiError error) {
        String errorMessage = "";
        if (error != null) {
            errorMessage = error.getErrorMessage();
        }
        // A null or empty message falls back to the generic error string.
        if (errorMessage == null || errorMessage.length() == 0) {
            errorMessage = $this$showApiError.getString(R.string.some_api_error);
        }
        Context context = $this$showApiError.requireContext();
        Objects.requireNonNull(context);
        AlertDialogBuilder3 builder = new AlertDialogBuilder3(context);
        builder.setTitle(R.string.an_error_occured);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(R.string.button_ok, null);
        builder.show();
    }

    public static final void showApiErrorDialog(Fragment $this$showApiErrorDialog, ApiError error) {
        // error must be non-null here, unlike in showApiError, which accepts null.
        String errorMessage = error.getErrorMessage();
        if (errorMessage == null || errorMessage.length() == 0) {
            errorMessage = $this$showApiErrorDialog.getString(R.string.some_api_error);
        }
        Context context = $this$showApiErrorDialog.requireContext();
        String title = $this$showApiErrorDialog.getString(R.string.an_error_occured);
        new InfoDialog(context, title, errorMessage, new ObjectSupplier((byte) 1), null, false, null).show();
    }

    public static final void hideKeyboard(View $this$hideKeyboard) {
        InputMethodManager manager = (InputMethodManager) $this$hideKeyboard.getContext().getSystemService("input_method");
        if (manager != null) {
            manager.hideSoftInputFromWindow($this$hideKeyboard.getWindowToken(), 0);
        }
    }

    public static final void setImmersiveMode(TvPlaybackActivity $this$immersiveMode) {
        int i = Build.VERSION.SDK_INT;
        // From API 30 the insets controller hides the bars; older releases use the legacy system
        // UI visibility flags.
        if (i >= 30) {
            final AppInfo controller = InsetsHelper.forView($this$immersiveMode.getWindow().getDecorView());
            if (controller == null) return;
            final BarsController impl = controller.impl;
            impl.hideBars();
            impl.applySticky();
        } else {
            $this$immersiveMode.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    public static final boolean isScopeActive(u70 $this$isScopeActive) {
        Joinable joinable = (Joinable) $this$isScopeActive.g().get(CodecRegistry.typeThree);
        // A scope without a job counts as active.
        return joinable == null || joinable.isActive();
    }

    public static final w60 newCoroutineScope(ContextSet context) {
        ContextSet newContext;
        // A job is added only when the context has none, so the scope always ends up with exactly
        // one.
        if (context.get(CodecRegistry.typeThree) == null) {
            newContext = context.plus(JobFactory.newJob());
        } else {
            newContext = context;
        }
        return new w60(newContext);
    }
    
    public static synchronized Executor getBackgroundExecutor() {
        ExecutorService $this$synchronized$iv$iv;
        synchronized (AppUtils2.class) {
            // Both locks use the same monitor, so only one thread ever creates the executor. Its
            // single thread runs tasks in submission order.
            if (backgroundExecutor == null) {
                int priority = Time.sdkInt;
                $this$synchronized$iv$iv = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:BackgroundExecutor", (byte) 1));
                backgroundExecutor = $this$synchronized$iv$iv;
            }
            return backgroundExecutor;
        }
    }

    /**
     * Follows ContextWrapper base contexts recursively. A chain that ends in a non-wrapper returns
     * null.
     */
    public static final Activity unwrapActivity(Context $this$unwrapActivity) {
        if ($this$unwrapActivity instanceof Activity) {
            return (Activity) $this$unwrapActivity;
        }
        if ($this$unwrapActivity instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) $this$unwrapActivity).getBaseContext();
            return unwrapActivity(baseContext);
        }
        return null;
    }

    public static final int getColumnIndexOrThrow(SqliteStatement $this$getColumnIndexOrThrow, String columnName) {
        int index = MediaUtils.findColumnIndex($this$getColumnIndexOrThrow, columnName);
        // A negative index means the column is missing. The exception lists every column name so
        // the mismatch can be seen.
        if (index < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Column '");
            sb.append(columnName);
            sb.append("' does not exist. Available columns: ");
            int columnCount = $this$getColumnIndexOrThrow.getColumnCount();
            ArrayList $this$mapTo$iv$iv = new ArrayList(columnCount);
            for (int i = 0; i < columnCount; ++i) {
                String it = $this$getColumnIndexOrThrow.getColumnName(i);
                $this$mapTo$iv$iv.add(it);
            }
            String joinToString$default = CollectionUtils.joinToString($this$mapTo$iv$iv, null, null, null, null, 63);
            sb.append("[" + joinToString$default + "]");
            throw new IllegalArgumentException(sb.toString());
        }
        return index;
    }

    public static final boolean isEllipsized(TextView $this$isEllipsized) {
        boolean result = false;
        Layout layout = $this$isEllipsized.getLayout();
        int lineCount = layout.getLineCount();
        // Only the last line is checked for ellipsis.
        if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
            result = true;
        }
        return result;
    }

    public static final void loadImage(ImageView $this$loadImage, String resource) {
        Context context = $this$loadImage.getContext();
        if (!isActivityAlive(context)) {
            return;
        }
        u33 request = com.bumptech.glide.a.e($this$loadImage.getContext()).i().E(resource);
        request.B(new ChannelLoadCallback($this$loadImage, (byte) 2), request);
    }

    public static final boolean isRetryableError(y10 $this$isRetryableError) {
        boolean depSt = true;
        LoadState2 append = $this$isRetryableError.c;
        LoadState2 refresh = $this$isRetryableError.a;
        // The HTTP status is parsed from the throwable's message. A null or non-numeric message
        // gives status 0. Either state being retryable is enough.
        if (append instanceof ThrowableState) {
            var append2 = ((ThrowableState) append).throwable;
            String message = append2.getMessage();
            Integer optInt = message != null ? NumberParsing.parseIntOrNull(message) : null;
            int status = optInt != null ? optInt.intValue() : 0;
            if (ApiErrorUtils.isRetryableStatus(status)) return depSt;
        }
        if (refresh instanceof ThrowableState) {
            var refresh2 = ((ThrowableState) refresh).throwable;
            String message = refresh2.getMessage();
            Integer optInt = message != null ? NumberParsing.parseIntOrNull(message) : null;
            int status = optInt != null ? optInt.intValue() : 0;
            if (ApiErrorUtils.isRetryableStatus(status)) return depSt;
        }
        return false;
    }

    public static final Uri resolveUri(String $this$toUri, String url) {
        Object result;
        Uri input = Uri.parse($this$toUri);
        // An absolute input is returned as it is. A relative one is resolved against url, and any
        // failure is logged and gives null.
        if (input.isAbsolute()) return input;
        try {
            result = Uri.parse(new URI(url).resolve($this$toUri).toString());
        } catch (Throwable t) {
            result = new FailureResult(t);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            Logger3.log(new Object[0]);
        }
        if (result instanceof FailureResult) result = null;
        return (Uri) result;
    }

    public static final boolean isFragmentAlive(Fragment $this$isFragmentAlive) {
        return ((cn1) $this$isFragmentAlive.getLifecycle()).h != LifecycleState.DESTROYED;
    }

    public static final String getViewTag(View $this$getViewTag) {
        Object tag = $this$getViewTag.getTag();
        // A null tag, or one that is not a String, gives an empty string.
        if (tag == null) return "";
        if (!($this$getViewTag.getTag() instanceof String)) return "";
        tag = $this$getViewTag.getTag();
        return (String) tag;
    }

    public static final ArrayList findHorizontalGridViews(final ViewGroup $this$findHorizontalGridViews) {
        final ArrayList propertyName1 = new ArrayList();
        final int childCount = $this$findHorizontalGridViews.getChildCount();
        // Depth-first: a child's descendants are added before the child itself, so nested grids
        // come before the grids that hold them.
        for (int i = 0; i < childCount; ++i) {
            final View child = $this$findHorizontalGridViews.getChildAt(i);
            ViewGroup viewGroup = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (viewGroup != null) {
                propertyName1.addAll(findHorizontalGridViews((ViewGroup) child));
            }
            if (HorizontalGridView.class.isInstance(child)) {
                propertyName1.add(HorizontalGridView.class.cast(child));
            }
        }
        return CollectionUtils.toImmutableList(propertyName1);
    }

    public static final int dpToPx(int $this$dpToPx) {
        float density = DensityUtil.density;
        boolean isEmpty = density == 0.0f;
        // Falls back to the system density when the cached density is 0. The result truncates
        // toward zero: 3 dp at 1.5 gives 4.
        if (isEmpty) {
            return (int) ($this$dpToPx * Resources.getSystem().getDisplayMetrics().density);
        }
        return (int) ($this$dpToPx * density);
    }

    public static final void fadeOutDefault(View $this$fadeOutDefault, ActionInvoker onEnd, int flags) {
        // Flag bit 1 selects 250 ms instead of 100 ms, and bit 2 drops onEnd. flags = 3 gives 250
        // ms with no callback.
        fadeOut($this$fadeOutDefault, ((flags & 1) != 0) ? 250L : 100L, (((flags & 2) != 0) ? null : onEnd));
    }

    public static final boolean isVisible(View $this$isVisible) {
        return $this$isVisible.getVisibility() == View.VISIBLE;
    }

    public static final void loadImageSimple(ImageView $this$loadImageSimple, String resource) {
        Context context = $this$loadImageSimple.getContext();
        if (!isActivityAlive(context)) {
            return;
        }
        u33 request = com.bumptech.glide.a.e($this$loadImageSimple.getContext()).l(resource);
        TransformOptions options = new TransformOptions();
        options.transition = new MultiTypeHolder((byte) 7, false);
        request.F(options).C($this$loadImageSimple);
    }

    public static final int computeTreeHash(CacheKey $this$computeTreeSpecificHash, CacheKey[] childrenHashes) {
        int result = $this$computeTreeSpecificHash.getName().hashCode();
        result = 31 * result + Arrays.hashCode(childrenHashes);
        int namesHash = 1;
        // idx counts down, so atPos walks forward from 0; order matters for the hash. Null names
        // add 0.
        for (int idx = $this$computeTreeSpecificHash.size(); idx > 0; idx--) {
            int atPos = $this$computeTreeSpecificHash.size() - idx;
            CacheKey keyItem = $this$computeTreeSpecificHash.get(atPos);
            String name = keyItem.getName();
            int nameHash = 0;
            if (name != null) {
                nameHash = name.hashCode();
            }
            namesHash = 31 * namesHash + nameHash;
        }
        int valuesHash = 1;
        for (int len = $this$computeTreeSpecificHash.size(); len > 0; len--) {
            int pos = $this$computeTreeSpecificHash.size() - len;
            ExceptionUtils criteria = $this$computeTreeSpecificHash.get(pos).getValue();
            int propHash = criteria != null ? criteria.hashCode() : 0;
            valuesHash = 31 * valuesHash + propHash;
        }
        // Same 31-multiplier scheme as List.hashCode, over the name, children, names and values.
        return (result * 31 + namesHash) * 31 + valuesHash;
    }

    public static void showDialog(Fragment $this$showDialog, String title, String text, boolean isError, ActionInvoker onHide, int flags) {
        // Flag bit 16 drops onHide.
        if ((flags & 16) != 0) {
            onHide = null;
        }
        Context context = $this$showDialog.requireContext();
        Objects.requireNonNull(context);
        new InfoDialog(context, title, text, onHide, null, isError, null).show();
    }

    public static final void fadeOut(final View $this$fadeOut, long duration, final ActionInvoker onEnd) {
        // Does nothing unless the view is visible. onEnd is run through the animation listener.
        if ($this$fadeOut.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(duration);
        fadeOut.setAnimationListener(new AnimationEndListener(onEnd, (byte) 0));
        $this$fadeOut.startAnimation(fadeOut);
        $this$fadeOut.setVisibility(View.GONE);
    }

    public static final void showKeyboard(View $this$showKeyboard) {
        InputMethodManager manager = (InputMethodManager) $this$showKeyboard.getContext().getSystemService("input_method");
        if (manager != null) {
            // toggleSoftInput flips the current state, so calling it while the keyboard is shown
            // may hide it.
            manager.toggleSoftInput(2, 0);
        }
    }

}
