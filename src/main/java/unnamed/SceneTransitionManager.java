/*
 * Starts delayed transitions on view groups. beginTransition accepts only a laid-out group that is
 * not already pending, clones the given or default transition, and passes each running transition
 * for the group to z. It then registers a listener that holds the clone and the group for
 * attach-state and pre-draw events. Running transitions live in a per-thread map held weakly, and
 * pendingScenes blocks a second start for a group while it is listed.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitionManager {
	/**
	 * Used when beginTransition receives no transition; it is never attached directly, only
	 * cloned.
	 */
	public static final ii defaultTransition;
	public static final ThreadLocal<WeakReference<dc>> runningTransitions = new ThreadLocal<>();
	public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<>();

	static {
		ii transitionSet = new ii();
		transitionSet.P = false;
		transitionSet.O(new lv0(2));
		transitionSet.O(new nu());
		transitionSet.O(new lv0(1));
		defaultTransition = transitionSet;
	}

	/**
	 * If the weak reference is missing or has been cleared, a fresh empty map replaces it, so the
	 * map can lose its entries whenever nothing else holds it strongly.
	 */
	public static dc getRunningTransitions() {
		WeakReference<dc> weakReference = runningTransitions.get();
		if (weakReference != null) {
			dc runningMap = weakReference.get();
			if (runningMap != null) {
				return runningMap;
			}
		}
		dc newRunningMap = new dc(0);
		runningTransitions.set(new WeakReference<>(newRunningMap));
		return newRunningMap;
	}

	public static void setUpScene(ViewGroup viewGroup, gw3 transition) {
		ArrayList running = (ArrayList) getRunningTransitions().get(viewGroup);
		// Each running transition for this group gets the group through z before i is called on
		// the new transition with the group and true.
		if (running != null && running.size() > 0) {
			int size = running.size();
			int i = 0;
			while (i < size) {
				Object item = running.get(i);
				i++;
				((gw3) item).z(viewGroup);
			}
		}
		if (transition != null) {
			transition.i(viewGroup, true);
		}
		// A group still carrying a current-scene tag reaches CodecHelper.fail(). beginTransition
		// clears the tag only after this call, so the tag must be null on entry.
		if (viewGroup.getTag(R.id.transition_current_scene) == null) {
			return;
		}
		CodecHelper.fail();
	}

	public static void beginTransition(ViewGroup viewGroup, gw3 transition) {
		ArrayList<ViewGroup> arrayList = pendingScenes;
		// isLaidOut() excludes groups that have no layout yet, and the contains check ignores
		// repeat calls for a group that is already pending.
		if (!arrayList.contains(viewGroup) && viewGroup.isLaidOut()) {
			arrayList.add(viewGroup);
			if (transition == null) {
				transition = defaultTransition;
			}
			// Only the clone is set up and attached, so neither the caller's transition object nor
			// the shared default is the one the listener holds.
			gw3 transitionClone = transition.clone();
			setUpScene(viewGroup, transitionClone);
			viewGroup.setTag(R.id.transition_current_scene, null);
			kw3 listener = new kw3();
			listener.a = transitionClone;
			listener.b = viewGroup;
			viewGroup.addOnAttachStateChangeListener(listener);
			viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
		}
	}
}
