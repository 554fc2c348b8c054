/*
 * Snaps a RecyclerView so the child nearest the centre of its scrollable area lines up with that
 * centre. attachToRecyclerView registers a scroll listener and this object as fling listener, then
 * snaps once. snapToTargetView finds the centre child with findSnapView, measures its offset with
 * calculateDistanceToFinalSnap and scrolls by that offset. Axis helpers are cached per orientation
 * and rebuilt when the layout controller changes.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends FlingHandler
{
	public OrientedAxisHelper verticalHelper;
	public OrientedAxisHelper horizontalHelper;
	public RecyclerView recyclerView;
	public final FocusListener scrollListener = new FocusListener(this);

	/**
	 * Returns null when there are no children. Because the comparison is strict, a tie keeps the
	 * earlier child.
	 */
	public static View findCenterView(LayoutController layout, AxisHelper helper)
	{
		int x = layout.childCount();
		if(x == 0)
			return null;
		int m = helper.startAfterPadding();
		// With start padding 20 and total space 1000 the centre is 520; a child starting at 450
		// with size 100 has centre 500, so its distance is 20.
		int i = helper.totalSpace() / 2 + m;
		int i1 = Integer.MAX_VALUE;
		View view = null;
		for(int i2 = 0; i2 < x; i2++)
		{
			View view1 = layout.childAt(i2);
			int g = helper.decoratedStart(view1);
			int e = helper.decoratedSize(view1) / 2 + g;
			int abs = Math.abs(e - i);
			if(abs < i1)
			{
				i1 = abs;
				view = view1;
			}
		}
		return view;
	}

	public final void attachToRecyclerView(RecyclerView target)
	{
		RecyclerView current = recyclerView;
		// Attaching the same view again is a no-op, so the listener is never added twice.
		if(current == target)
			return;
		FocusListener b = scrollListener;
		// The old view's scroll listener and fling listener are removed before switching views.
		if(current != null)
		{
			ArrayList u0 = current.u0;
			if(u0 != null)
				u0.remove(b);
			recyclerView.setOnFlingListener(null);
		}
		recyclerView = target;
		if(target == null)
			return;
		// If another fling listener is already set, this logs and returns with the field pointing
		// at the new view but neither listener registered.
		if(target.getOnFlingListener() != null)
		{
			Logger2.stateError("An instance of OnFlingListener already set.");
			return;
		}
		recyclerView.j(b);
		recyclerView.setOnFlingListener(this);
		new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
		snapToTargetView();
	}

	/**
	 * Each axis gets the signed offset of the target's centre from the layout centre; an axis that
	 * cannot scroll gets 0.
	 */
	public final int[] calculateDistanceToFinalSnap(LayoutController layout, View targetView)
	{
		int[] is = new int[2];
		if(layout.canScrollHorizontally())
			is[0] = distanceToCenter(targetView, getHorizontalHelper(layout));
		else
			is[0] = 0;
		if(layout.canScrollVertically())
			is[1] = distanceToCenter(targetView, getVerticalHelper(layout));
		else
			is[1] = 0;
		return is;
	}

	public View findSnapView(LayoutController layout)
	{
		// Vertical wins when both axes can scroll; the result is null when neither can.
		if(layout.canScrollVertically())
			return findCenterView(layout, getVerticalHelper(layout));
		else
			if(layout.canScrollHorizontally())
				return findCenterView(layout, getHorizontalHelper(layout));
		return null;
	}

	public final AxisHelper getHorizontalHelper(LayoutController layout)
	{
		OrientedAxisHelper helper = horizontalHelper;
		// A helper built for another layout controller is replaced, so it never measures a stale
		// layout.
		if(helper == null || (LayoutController) helper.layout != layout)
			horizontalHelper = new OrientedAxisHelper(layout, (byte) 0);
		return horizontalHelper;
	}

	public final AxisHelper getVerticalHelper(LayoutController layout)
	{
		OrientedAxisHelper helper = verticalHelper;
		if(helper == null || (LayoutController) helper.layout != layout)
			verticalHelper = new OrientedAxisHelper(layout, (byte) 1);
		return verticalHelper;
	}

	/**
	 * A positive result means the child sits past the centre. For example, start 600 and size 200
	 * give centre 700; with padding 0 and space 1000 the centre is 500, so the result is 200.
	 */
	public static int distanceToCenter(View targetView, AxisHelper helper)
	{
		int g = helper.decoratedStart(targetView);
		int e = helper.decoratedSize(targetView);
		int i = e / 2;
		int i1 = g + i;
		int m = helper.startAfterPadding();
		int n = helper.totalSpace();
		int i2 = n / 2;
		int i3 = m + i2;
		return i1 - i3;
	}

	public final void snapToTargetView()
	{
		RecyclerView view = recyclerView;
		if(view == null)
			return;
		LayoutController layoutManager = view.getLayoutManager();
		if(layoutManager != null)
		{
			View targetView = findSnapView(layoutManager);
			if(targetView != null)
			{
				int[] iArr = calculateDistanceToFinalSnap(layoutManager, targetView);
				int i = iArr[0];
				// Scrolls only when the target is off-centre on at least one axis.
				if(i != 0 || iArr[1] != 0)
					recyclerView.k0(i, iArr[1]);
			}
		}
	}
}
