/*
 * Stands in for many small adapter and callback types. Each constructor sets a type byte and a
 * target object, and each interface method casts target to the one class it needs, so calling a
 * method that does not match the held object throws ClassCastException. The grid methods lay out,
 * fill, measure and recycle children of a GridLayoutManager, shifting item indices by the
 * manager's w field. The MergedPeriod methods count down pending child preparations and then merge
 * the children's track groups. Other methods wrap a ContentInfo, a rewindable input stream, a
 * filters fragment's focus and selection handling, or a coordinator layout's inset handling.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.VerticalGridView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;
import ua.lormelor.common.models.vod.Image;
import ua.lormelor.common.models.vod.Video;

public final class MultiTypeHolder implements ContentInfoCompatImpl,
    InsetsListener, CodecFactory, StateProvider, BufferFactory, FocusListener, Provider3,
    CallbackTarget, StreamRewinder {
    /**
     * Only the byte constructor, build, createDelegate and toString branch on this; every other
     * method assumes target's class from the method being called.
     */
    public final byte type;
    /**
     * Not final: getStateFor fills it in lazily.
     */
    public Object target;

    public MultiTypeHolder(ContentInfo info) {
        type = 0;
        // getClass makes a null info throw NullPointerException here, at construction.
        info.getClass();
        target = (ContentInfo)info;
    }

    /**
     * Types 6, 17, 22 and 25 get their own targets, and any other value gets an ImageKind. For
     * example, type 3 yields an ImageKind, which is what createDelegate's case 3 casts to.
     */
    public MultiTypeHolder(byte i) {
        type = i;
        switch (type) {
            case 6 -> target = new ConcurrentHashMap(16);
            case 17 -> target = new MatcherCache(5, 1.0F, false, (byte) 0);
            case 22 -> target = new SourceHolder(this);
            case 25 -> target = new ScreenSizeCalculator((byte) 15);
            default -> target = new ImageKind((byte) 19);
        }
    }

    public MultiTypeHolder(InputStream stream, BufferPool bufferPool) {
        type = 27;
        RewindableStream reader = new RewindableStream(stream, bufferPool);
        target = reader;
        // The stream is marked at its start with a read limit of 5242880 bytes (5 MiB), so fetch
        // can reset back to it.
        reader.mark(5242880);
    }

    public MultiTypeHolder(OptionsBuilder builder) {
        type = 18;
        // The cache is copied into a new map before it is wrapped, so later changes to the
        // builder's cache do not show through.
        target = Collections.unmodifiableMap(new HashMap(builder.cache));
    }

    public MultiTypeHolder(Context context) {
        type = 28;
        target = new ContextHolder(context, (byte) 8);
    }

    public MultiTypeHolder(SubtitleReader reader) {
        type = 20;
        ArrayList itemList = reader.items;
        // The items are kept as a flat array that toString reads as name/value pairs.
        target = (Object)((String[])itemList.toArray(new String[itemList.size()]));
    }

    public MultiTypeHolder(TextView view) {
        type = 9;
        target = new TextViewHelper(view);
    }

    public MultiTypeHolder(EditText text) {
        type = 8;
        target = new EditTextHelper(text);
    }

    /**
     * Target stays null; getStateFor creates its SelectableState on the first call.
     */
    public MultiTypeHolder(byte type, boolean b) {
        this.type = type;
    }

    public MultiTypeHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 26;
        if (Build.VERSION.SDK_INT >= 25) {
            target = (Object) new InputContentWrapper(contentUri, description, linkUri);
        } else {
            target = new CardIconsBinding(contentUri, description, linkUri, (byte)9);
        }
    }

    public MultiTypeHolder(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public MultiTypeHolder(AppComponent component, HiltComponentImpl impl) {
        type = 2;
        target = (Object)component;
    }

    /**
     * This method, getFlags2, getClip2 and toContentInfo need a holder built from a ContentInfo
     * (type 0).
     */
    @Override
    public final int getSource2() {
        return ((ContentInfo)target).getSource();
    }

    @Override
    public final ApplyTarget apply() {
        return (ApplyTarget)target;
    }

    @Override
    public Object build() {
        // Type 10 builds from a PairModule, and every other type treats target as a
        // ProviderBundle.
        switch (type) {
            case 10: {
                PairModule module = (PairModule) target;
                return new OptionsComponent((SourceConfig) module.source, (DecodeOptions) module.options);
            }
            default: {
                ProviderBundle bundle = (ProviderBundle) target;
                return new CompositeComponent((LazyValue) bundle.primary, (LazyValue) bundle.secondary,
                        (LazyValue) bundle.tertiary, (LazyValue) bundle.quaternary, (ConfigSource) bundle.firstSource,
                        (ConfigSource) bundle.secondSource, (DecodeOptions) bundle.options);
            }
        }
    }

    @Override
    public final boolean requestFocus2(int direction, Rect rect) {
        FiltersFragment fragment = ((FiltersFragment)target);
        boolean filtersHidden = fragment.filtersHidden;
        // Hidden filters in ALL_FILTERS mode send focus to PortalLayout, hidden filters in any
        // other mode send it to the hint grid, and visible filters send it to the footer grid.
        // Each path throws if the binding is gone.
        if (filtersHidden && fragment.filterMode == FilterMode.ALL_FILTERS) {
            FiltersBinding filtersBinding = fragment.binding;
            if (filtersBinding == null) {
                throw new NullPointerException();
            }
            return ((LinearLayout) filtersBinding.PortalLayout).requestFocus(direction, rect);
        } else {
            FiltersBinding filtersBinding = fragment.binding;
            if (filtersHidden) {
                if (filtersBinding == null) {
                    throw new NullPointerException();
                }
                return ((VerticalGridView) filtersBinding.hint).requestFocus(direction, rect);
            } else if (filtersBinding == null) {
                throw new NullPointerException();
            }
            return ((VerticalGridView) filtersBinding.footer).requestFocus(direction, rect);
        }
    }

    @Override
    public final void onVideoSelected(View view) {
        FiltersFragment fragment = ((FiltersFragment)target);
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            // The background is reset first, so focusing a non-card view, or a card with no video,
            // leaves the default background.
            mainActivity.resetBackground();
        }

        if (view == null || !(view instanceof VideoCardView)) {
            return;
        }

        Video video = ((VideoCardView) view).getVideo();
        if (video != null) {
            mainActivity = fragment.getMainActivity();
            if (mainActivity != null) {
                Image image = video.getImage();
                String fullscreen;
                // A missing image or fullscreen URL falls back to an empty string.
                if (image == null || (fullscreen = image.getFullscreen()) == null) {
                    fullscreen = "";
                }
                mainActivity.setBackground(fullscreen);
            }
            FiltersBinding binding = fragment.binding;
            if (binding == null) {
                throw new NullPointerException();
            }
            ((WidgetVideoDescription) binding.squareButton).setVisibility(View.VISIBLE);
            binding = fragment.binding;
            if (binding == null) {
                throw new NullPointerException();
            }
            ((WidgetVideoDescription) binding.squareButton).setVideo(video);
            mainActivity = fragment.getMainActivity();
            if (mainActivity != null) {
                mainActivity.graphicBackground.update(video);
            }
        }
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo)target).getFlags();
    }

    @Override
    public final void cancel() {
        ((RewindableStream)target).release();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo)target).getClip();
    }

    @Override
    public final Object fetch() {
        RewindableStream stream = (RewindableStream)target;
        // Each fetch rewinds to the mark and returns the same stream object, so every caller
        // shares one read position.
        stream.reset();
        return (Object)stream;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout)target;
        // Insets equal to the stored ones change nothing and skip the relayout.
        if (!Objects.equals(layout.x, insets)) {
            layout.x = insets;
            boolean drawBackground = insets.getSystemWindowInsetTop() > 0;
            layout.y = drawBackground;
            drawBackground = drawBackground || layout.getBackground() != null;
            // The layout draws only when there is a top inset or a background. For example, a top
            // inset of 24 turns drawing on, while 0 with no background turns it off.
            layout.setWillNotDraw(drawBackground ^ true);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    View child = layout.getChildAt(i);
                    WeakHashMap animatorMap = ViewCompatState.animatorMap;
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayou_Params params =
                            (CoordinatorLayou_Params)child.getLayoutParams();
                        if (params.behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }

            // A relayout is requested only when the insets changed; the insets are returned
            // unchanged either way.
            layout.requestLayout();
        }

        return insets;
    }

    @Override
    public final ContentInfo toContentInfo() {
        return (ContentInfo)target;
    }

    public void layoutChild(Object item, int position, int length, int rowIndex, int edge) {
        GridLayoutManager manager = (GridLayoutManager)this.target;
        DbHolder alignment = manager.Y;
        View view = (View)item;
        // An unset edge falls back to the padding of the main axis
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!manager.W.c) {
                edge = ((AlignmentAxis) alignment.mainAxis).paddingMin;
            } else {
                // For example, a main axis of size 1000 with maximum padding 50 gives edge 950.
                AlignmentAxis mainAxis = (AlignmentAxis) alignment.mainAxis;
                edge = mainAxis.size - mainAxis.paddingMax;
            }
        }

        int end;
        int start;
        // With edge 100 and length 40, W.c false gives 100..140 and W.c true gives 60..100.
        if (!manager.W.c) {
            end = length + edge;
            start = edge;
        } else {
            start = edge - length;
            end = edge;
        }

        // The secondary-axis position comes from the row offset c1 plus the second axis's minimum
        // padding, minus K.
        int secondaryStart = manager.c1(rowIndex) + ((AlignmentAxis) alignment.secondAxis).paddingMin - manager.K;
        ViewStateBundle states = manager.d0;
        if ((BufferBase) states.childStates != null) {
            String key = Integer.toString(position);
            // The saved state is removed as it is read, so a child's hierarchy state is restored
            // at most once.
            SparseArray savedState = (SparseArray) ((BufferBase) states.childStates).remove(key);
            if (savedState != null) {
                view.restoreHierarchyState(savedState);
            }
        }

        manager.j1(view, rowIndex, start, end, secondaryStart);
        if (!manager.v.g) {
            manager.E1();
        }

        // Pending-move handling is skipped when the low two bits of C equal 1.
        if ((manager.C & 3) != 1) {
            PendingMoveScroller scroller = manager.H;
            if (scroller != null) {
                GridLayoutManager owner = scroller.layoutManager;
                if (scroller.staggeredGrid) {
                    int moves = scroller.pendingMoves;
                    if (moves != 0) {
                        scroller.pendingMoves = owner.p1(moves, true);
                    }
                }

                int moves = scroller.pendingMoves;
                // The scroller stops, with its target set to the manager's F, when no moves remain
                // or when the check for the current move direction holds.
                if (moves == 0 || moves > 0 && owner.h1()
                        || scroller.pendingMoves < 0 && (owner.I() == 0 || owner.r.I(0) != null)) {
                    scroller.targetPosition = owner.F;
                    scroller.stop();
                }
            }
        }
    }

    @Override
    public DecodeDelegate createDelegate(DecodeOptions options) {
        switch(type) {
            case 3:
                return new KindDelegate((ImageKind)target, (byte)1);
            default:
                return new ScreenDelegate((ScreenSizeCalculator)target);
        }
    }

    @Override
    public final StateFilter getStateFor(int position) {
        // Position 5 gets the shared always-false filter. Every other position shares one
        // SelectableState, created on the first call.
        if (position == 5) {
            return AlwaysFalseFilter.instance;
        }
        SelectableState state = (SelectableState)this.target;
        if (state == null) {
            state = new SelectableState((byte) 25);
            this.target = state;
        }
        return state;
    }

    public int fillChild(int index, boolean isFirstTile, Object[] items, boolean hasPreviousItem) {
        GridLayoutManager manager = (GridLayoutManager)this.target;
        // Item indices are shifted by w before the view is looked up.
        View view = manager.g1(index - manager.w);
        // Views whose holder is removed skip adding, selection and layout, but are still returned
        // through items.
        if (!((LinearParams) view.getLayoutParams()).viewHolder.isRemoved()) {
            // Equivalent to b(view, isFirstTile ? -1 : 0, hasPreviousItem).
            if (hasPreviousItem) {
                if (isFirstTile) {
                    manager.b(view, -1, true);
                } else {
                    manager.b(view, 0, true);
                }
            } else if (isFirstTile) {
                manager.b(view, -1, false);
            } else {
                manager.b(view, 0, false);
            }

            int visibility = manager.J;
            // -1 means no override; any other value is applied as the view's visibility.
            if (visibility != -1) {
                view.setVisibility(visibility);
            }

            PendingMoveScroller itemHelper = manager.H;
            if (itemHelper != null) {
                GridLayoutManager owner = itemHelper.layoutManager;
                if (!itemHelper.staggeredGrid) {
                    int moves = itemHelper.pendingMoves;
                    if (moves != 0) {
                        int focusPosition = owner.F;
                        int nextPosition;
                        if (moves > 0) {
                            nextPosition = focusPosition + owner.U;
                        } else {
                            nextPosition = focusPosition - owner.U;
                        }

                        // For example, with pendingMoves 2, F 4 and U 1, if views 5 and 6 exist
                        // and qualify, F becomes 6 and the moves drop to 0.
                        View newSelected = null;
                        // Consume pending moves over views that are already laid out
                        while (itemHelper.pendingMoves != 0) {
                            View candidate = itemHelper.recyclerView.x.s(nextPosition);
                            if (candidate == null) {
                                break;
                            }

                            // A candidate counts only if it is visible and, when R() is true,
                            // focusable. Each counted candidate moves F and brings the pending
                            // moves one step toward zero.
                            if (candidate.getVisibility() == View.VISIBLE && (!owner.R() || candidate.hasFocusable())) {
                                owner.F = nextPosition;
                                if (itemHelper.pendingMoves > 0) {
                                    itemHelper.pendingMoves--;
                                } else {
                                    itemHelper.pendingMoves++;
                                }
                                newSelected = candidate;
                            }

                            // The walk continues in the direction of the moves still pending and
                            // stops at the first position with no view.
                            int step = owner.U;
                            if (itemHelper.pendingMoves > 0) {
                                nextPosition += step;
                                continue;
                            }
                            nextPosition -= step;
                        }

                        if (newSelected != null && owner.R()) {
                            // Bit 0x20 of C is set only for the duration of the focus request.
                            owner.C |= 0x20;
                            newSelected.requestFocus();
                            owner.C &= ~0x20;
                        }
                    }
                }
            }

            if (view.findFocus() != null) {
                ((LinearParams) view.getLayoutParams()).getClass();
            }

            // When the low bits of C are not 1, V0 runs for the item at F only when no
            // pending-move scroller exists. Otherwise V0 runs only while bit 4 is clear.
            int flags = manager.C;
            if ((flags & 3) != 1) {
                if (index == manager.F && manager.H == null) {
                    manager.V0();
                }
            } else if ((flags & 4) == 0) {
                // With bit 0x10 clear, only the item at F triggers V0. With it set, the first
                // focusable item at or after F takes F and clears the bit.
                int focusPending = flags & 0x10;
                if (focusPending == 0 && index == manager.F) {
                    manager.V0();
                } else if (focusPending != 0 && index >= manager.F && view.hasFocusable()) {
                    manager.F = index;
                    manager.C &= ~0x10;
                    manager.V0();
                }
            }

            manager.l1(view);
        }

        // items[0] is an out-parameter that always receives the view, even a removed one.
        items[0] = view;
        // s picks which measurement of the view is returned: Z0 when false, Y0 when true.
        if (!manager.s) {
            return GridLayoutManager.Z0(view);
        }
        return GridLayoutManager.Y0(view);
    }

    @Override
    public void dispatch(LoadableSource source) {
        // The loading request is reported for the merged period as a whole, whichever child raised
        // it.
        ChildPeriod period = (ChildPeriod)source;
        MergedPeriod player = (MergedPeriod)target;
        player.callback.onContinueLoadingRequested(player);
    }

    public final int getItemCount() {
        GridLayoutManager manager = (GridLayoutManager)target;
        int count = manager.v.b();
        // The count from v.b() plus the w offset, the same offset the child lookups subtract.
        return count + manager.w;
    }

    public final int getChildEnd(int index) {
        GridLayoutManager manager = (GridLayoutManager)target;
        View view = manager.s(index - manager.w);
        // Bit 0x40000 of C picks the decorated end over the decorated start.
        return (manager.C & 0x40000) != 0 ? manager.t.getDecoratedEnd(view) : manager.t.getDecoratedStart(view);
    }

    public final int getChildSize(int index) {
        GridLayoutManager manager = (GridLayoutManager)this.target;
        View view = manager.s(index - manager.w);
        // The shared static rect h0 is overwritten, so its contents are only valid until the next
        // call.
        Rect rect = GridLayoutManager.h0;
        manager.B(view, rect);
        return !manager.s ? rect.width() : rect.height();
    }

    public final void finishUpdate() {
        MergedPeriod transport = (MergedPeriod)this.target;
        // Each child's completion lowers the count, and only the call that brings it to zero or
        // below goes on. For example, with 3 children the third call merges.
        int oldCount = transport.pendingPrepareCount - 1;
        transport.pendingPrepareCount = oldCount;
        if (oldCount > 0) {
            return;
        }

        ChildPeriod[] renderers = transport.periods;
        // The first pass sums the group counts to size the array, and the second copies the groups
        // in child order.
        int count_sum = 0;
        int renderer_count = renderers.length;

        for(int i = 0; i < renderer_count; ++i) {
            ChildPeriod renderer = renderers[i];
            renderer.assertPrepared();
            count_sum += renderer.trackGroups.length;
        }

        TrackGroupEntry[] groups = new TrackGroupEntry[count_sum];
        renderers = transport.periods;
        int gc = 0;
        int group_idx = 0;

        for(renderer_count = renderers.length; group_idx < renderer_count; ++group_idx) {
            ChildPeriod renderer = renderers[group_idx];
            renderer.assertPrepared();
            count_sum = renderer.trackGroups.length;

            for(int i = 0; i < count_sum; ++i) {
                renderer.assertPrepared();
                groups[gc++] = renderer.trackGroups.get(i);
            }
        }

        transport.trackGroups = new TrackGroupList(groups);
        // onPrepared is called once, after the merged track group list is in place.
        transport.callback.onPrepared(transport);
    }

    public final void recycleChild(int index) {
        GridLayoutManager manager = (GridLayoutManager)this.target;
        View view = manager.s(index - manager.w);
        // Stage 1 of C's low bits recycles through F0 with the adapter-side value from a.j; any
        // other stage goes through z0.
        int stage = manager.C & 3;
        ViewRecycler recycler = manager.B;
        if (stage == 1) {
            manager.F0(recycler, manager.a.j(view), view);
        } else {
            manager.z0(view, recycler);
        }
    }

    @Override
    public final String toString() {
        switch(type) {
            case 0:
                return "ContentInfoCompat{" + ((ContentInfo)target) + "}";
            case 20: {
                StringBuilder builder = new StringBuilder();
                String[] values = (String[]) target;
                // Odd entries are read as names and the entries after them as values, so
                // ["A","1","B","2"] prints "A: 1" and "B: 2" on separate lines. With an odd
                // length, the last element is skipped.
                int pairs = values.length / 2;

                for(int pair = 0; pair < pairs; ++pair) {
                    int nameIndex = pair * 2;
                    String value = null;
                    builder.append(nameIndex >= 0 && nameIndex < values.length ? values[nameIndex] : null);
                    builder.append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0 && valueIndex < values.length) {
                        value = values[valueIndex];
                    }
                    builder.append(value);
                    builder.append("\n");
                }

                return builder.toString();
            }
            default:
                // Every other type gets the default Object string.
                return super.toString();
        }
    }
}
