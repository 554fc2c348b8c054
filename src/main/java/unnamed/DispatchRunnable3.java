/*
 * Runs one deferred action, chosen by kind, on a single untyped target. The actions include
 * activity recreation, a spring-animation frame step, countdown completion, receiver and listener
 * teardown, focus requests and lifecycle-filtered event delivery. Each branch casts target to the
 * type it needs, so the kind and target given to the constructor must agree or run throws
 * ClassCastException. The frame step schedules itself: it reposts a frame callback while
 * animations remain and stops once its list is empty. Kind values above 28 fall to the default
 * branch, which delivers an AppEvent to subscribers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.widget.EditText;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.util.AsyncQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class DispatchRunnable3 implements Runnable {
   public final byte kind;
   public final Object target;

   public DispatchRunnable3(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         Activity activity = (Activity) target;
         // A finishing activity is not recreated by any path.
         if (!activity.isFinishing()) {
            Handler mainHandler = ActivityRecreatorCompat.mainHandler;
            Method relaunchMethod = ActivityRecreatorCompat.relaunchMethod;
            int sdk = Build.VERSION.SDK_INT;
            // From API 28 the platform recreate is used directly; the reflective path below serves
            // only older releases.
            if (sdk >= 28) {
               activity.recreate();
            } else {
               // The reflective path runs only when a stop method resolved and, on API 26 and 27,
               // the relaunch method too. Otherwise control drops to the plain recreate at the
               // end.
               if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (ActivityRecreatorCompat.stopMethod != null || ActivityRecreatorCompat.legacyStopMethod != null)) {
                  try {
                     // A null token or activity thread also falls through to the plain recreate,
                     // as does any exception thrown inside this block.
                     Object token = ActivityRecreatorCompat.tokenField.get(activity);
                     if (token != null) {
                        Object activityThread = ActivityRecreatorCompat.mainThreadField.get(activity);
                        if (activityThread != null) {
                           Application application = activity.getApplication();
                           RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                           // The callbacks are registered before the relaunch so they receive
                           // lifecycle events it raises; the posted action carries the token to
                           // them.
                           application.registerActivityLifecycleCallbacks(callbacks);
                           mainHandler.post(new PostedAction(callbacks, token, (byte) 1, false));
                           boolean needsRelaunch = sdk == 26 || sdk == 27;
                           try {
                              if (needsRelaunch) {
                                 Boolean no = Boolean.FALSE;
                                 // Arguments are positional: the token first, then nulls, zero and
                                 // false flags. Their count and order must match the reflected
                                 // method's parameters, or invoke throws and the catch falls back
                                 // to recreate.
                                 Object[] args = new Object[] {token, null, null, 0, no, null, null, no, no};
                                 relaunchMethod.invoke(activityThread, args);
                              } else {
                                 activity.recreate();
                              }
                           } finally {
                              // This is posted from finally, so the follow-up action holding the
                              // application and callbacks is queued even when the relaunch throws.
                              mainHandler.post(new PostedAction(application, callbacks, (byte) 2, false));
                           }
                           // Returning here skips the fallback, so the activity is recreated only
                           // once.
                           return;
                        }
                     }
                  } catch (Throwable ignored) {
                     // fall back to a plain recreate below
                  }
               }

               activity.recreate();
            }
         }

         return;
      }
      case 1:
         ((ListenerRegistration) target).remove();
         return;
      case 2: {
         // The handler is reached through the target's owner holder. Its callbacks list holds the
         // running animations, with null slots for those that finished.
         FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) target).owner.value;
         long frameTime = SystemClock.uptimeMillis();
         ArrayList callbacks = handler.callbacks;
         // frameTime is stamped on the animations, while currentTime decides whether delayed
         // starts are due; both read the same uptime clock.
         long currentTime = SystemClock.uptimeMillis();
         // An index loop is used because finished animations are nulled rather than removed, so
         // indices stay stable during the pass.
         for (int i = 0; i < callbacks.size(); i++) {
            PhysicsAnimation animation = (PhysicsAnimation) callbacks.get(i);
            if (animation != null) {
               LightArrayMap delayedStartTimes = handler.delayedStartTimes;
               Long startTime = (Long) delayedStartTimes.get(animation);
               // An animation with a pending start time is skipped until that time has passed. Its
               // entry is then dropped, so the check happens only once.
               if (startTime != null) {
                  if (startTime >= currentTime) {
                     continue;
                  }

                  delayedStartTimes.remove(animation);
               }

               long lastFrameTime = animation.lastFrameTime;
               // A zero lastFrameTime marks the first frame: the time is recorded and the current
               // value applied without a physics step.
               if (lastFrameTime == 0L) {
                  animation.lastFrameTime = frameTime;
                  animation.setPropertyValue(animation.value);
               } else {
                  animation.lastFrameTime = frameTime;
                  float durationScale = FrameAnimationHandler.getInstance().durationScale;
                  // Elapsed time is divided by the duration scale: 16 ms at scale 0.5 gives 32 ms.
                  // A scale of 0 uses Integer.MAX_VALUE ms as one unbounded step.
                  long deltaT = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                  boolean endRequested = animation.endRequested;
                  // Float.MAX_VALUE in pendingPosition means no pending final position.
                  float pendingPosition = animation.pendingPosition;
                  boolean finished;
                  // An end request snaps the value to the final position, adopting any pending one
                  // first, and finishes without integrating.
                  if (endRequested) {
                     if (pendingPosition != Float.MAX_VALUE) {
                        animation.spring.finalPosition = pendingPosition;
                        animation.pendingPosition = Float.MAX_VALUE;
                     }

                     animation.value = (float) animation.spring.finalPosition;
                     animation.velocity = 0.0F;
                     animation.endRequested = false;
                     finished = true;
                  } else {
                     SpringModel spring = animation.spring;
                     float value = animation.value;
                     float velocity = animation.velocity;
                     float newValue;
                     if (pendingPosition != Float.MAX_VALUE) {
                        // split the step to move to the pending end position halfway
                        long halfDeltaT = deltaT / 2L;
                        SpringState state = spring.updateValues(value, velocity, halfDeltaT);
                        SpringModel updatedSpring = animation.spring;
                        updatedSpring.finalPosition = animation.pendingPosition;
                        animation.pendingPosition = Float.MAX_VALUE;
                        // The second half integrates from the mid-step state toward the new final
                        // position. With deltaT 33, each half is 16 ms and the odd millisecond is
                        // dropped.
                        SpringState nextState = updatedSpring.updateValues(state.value, state.velocity, halfDeltaT);
                        newValue = nextState.value;
                        animation.value = newValue;
                        animation.velocity = nextState.velocity;
                     } else {
                        SpringState state = spring.updateValues(value, velocity, deltaT);
                        newValue = state.value;
                        animation.value = newValue;
                        animation.velocity = state.velocity;
                     }

                     // Clamps the value into minValue..maxValue, so 1.3 with a max of 1.0 becomes
                     // 1.0.
                     float clamped = animation.value = Math.min(animation.value = Math.max(newValue, animation.minValue), animation.maxValue);
                     float currentVelocity = animation.velocity;
                     SpringModel currentSpring = animation.spring;
                     // Rest requires both the speed and the distance from the final position to
                     // fall under their thresholds; only then does the value snap to the final
                     // position.
                     if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(clamped - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                        finished = false;
                     } else {
                        animation.value = (float) animation.spring.finalPosition;
                        animation.velocity = 0.0F;
                        finished = true;
                     }
                  }

                  // The value is clamped again, which also covers the end-request path, before it
                  // is pushed to the animated property.
                  animation.setPropertyValue(animation.value = Math.max(animation.value = Math.min(animation.value, animation.maxValue), animation.minValue));
                  // Finishing unschedules the animation: its slot in the shared list is nulled and
                  // marked dirty instead of removed. lastFrameTime is reset, so a restart begins
                  // as a first frame.
                  if (finished) {
                     ArrayList endListeners = animation.endListeners;
                     animation.running = false;
                     FrameAnimationHandler instance = FrameAnimationHandler.getInstance();
                     instance.delayedStartTimes.remove(animation);
                     ArrayList instanceCallbacks = instance.callbacks;
                     int indexOf = instanceCallbacks.indexOf(animation);
                     if (indexOf >= 0) {
                        instanceCallbacks.set(indexOf, null);
                        instance.listDirty = true;
                     }

                     animation.lastFrameTime = 0L;
                     animation.startValueSet = false;
                     // End listeners are called by index and null entries are skipped. Nulls are
                     // compacted afterwards in reverse, so removals never shift indices still to
                     // be visited.
                     for (int j = 0; j < endListeners.size(); j++) {
                        if (endListeners.get(j) != null) {
                           EndListenerAdapter listener = (EndListenerAdapter) endListeners.get(j);
                           float endValue = animation.value;
                           switch (listener.kind) {
                           case 0: {
                              com.google.android.material.progressindicator.a indicator = (com.google.android.material.progressindicator.a) listener.target;
                              // Acts only when the progress drawable is at level 10000, the
                              // maximum drawable level.
                              if (indicator.getProgressDrawable() != null
                                    && indicator.getProgressDrawable().getLevel() == 10000) {
                                 DelayedHideRunnable hideRunnable = indicator.v;
                                 // When the indicator is not visible, only runnable u is unposted
                                 // and the hide runnable is not run.
                                 if (indicator.getVisibility() != 0) {
                                    indicator.removeCallbacks(indicator.u);
                                    break;
                                 }

                                 indicator.removeCallbacks(hideRunnable);
                                 long elapsed = SystemClock.uptimeMillis() - indicator.e;
                                 long minShowTime = indicator.d_2;
                                 // The hide waits out the minimum show time. If shown 300 ms ago
                                 // with minShowTime 500, it is posted 200 ms later; at or past the
                                 // minimum it runs at once.
                                 if (elapsed >= minShowTime) {
                                    hideRunnable.run();
                                    break;
                                 }

                                 indicator.postDelayed(hideRunnable, minShowTime - elapsed);
                              }
                              break;
                           }
                           default: {
                              SeekController controller = (SeekController) listener.target;
                              TransitionEvent endEvent = TransitionEvent.ON_END;
                              TransitionGroup transition = controller.transition;
                              // An end value below 1 means the seek stopped short. The play time
                              // is set to the full duration, the reset action runs, the animators
                              // are cleared, and ON_END goes to the clone parent that was detached
                              // from the first child.
                              if (endValue < 1.0F) {
                                 long duration = transition.totalDuration;
                                 TransitionNode child = transition.getChildAt(0);
                                 TransitionNode cloneParent = child.cloneParent;
                                 child.cloneParent = null;
                                 transition.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                 transition.setCurrentPlayTime(duration, -1L);
                                 controller.currentPlayTime = duration;
                                 ResetAction resetAction = controller.resetAction;
                                 if (resetAction != null) {
                                    resetAction.run();
                                 }

                                 transition.animators.clear();
                                 if (cloneParent != null) {
                                    cloneParent.notifyListeners(cloneParent, endEvent, true);
                                 }
                                 break;
                              }

                              // An end value of 1 or more notifies the transition itself of
                              // ON_END.
                              transition.notifyListeners(transition, endEvent, false);
                              break;
                           }
                           }
                        }
                     }

                     for (int j = endListeners.size() - 1; j >= 0; j--) {
                        if (endListeners.get(j) == null) {
                           endListeners.remove(j);
                        }
                     }
                  }
               }
            }
         }

         // Slots nulled during the pass are removed only now, in reverse order so the remaining
         // indices stay valid.
         if (handler.listDirty) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
               if (callbacks.get(i) == null) {
                  callbacks.remove(i);
               }
            }

            // With no animations left on API 33 and up, the duration-scale listener is
            // unregistered and its holder cleared.
            if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
               ValueHolder listenerHolder = handler.durationScaleListenerHolder;
               ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) listenerHolder.value);
               listenerHolder.value = null;
            }

            handler.listDirty = false;
         }

         // A new frame callback is posted only while animations remain, so an empty list ends the
         // frame loop.
         if (callbacks.size() > 0) {
            ValueHolder choreographerHolder = handler.choreographerHolder;
            DispatchRunnable3 frameCallback = handler.frameCallback;
            ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(frameCallback));
         }

         return;
      }
      case 3:
         AsyncQueue.f((Throwable) target);
         return;
      case 4:
         AsyncQueue.DelayedTask.a((AsyncQueue.DelayedTask) target);
         return;
      case 5: {
         PendingCounter counter = (PendingCounter) target;
         Object lock = counter.lock;
         synchronized (lock) {
            if (!counter.cancelled) {
               // Decrements under the lock unless cancelled. A remaining count of 1 reaches 0 and
               // completes; a further call reaches -1 and records an IllegalStateException.
               long remaining = counter.remaining -= 1L;
               if (remaining <= 0L) {
                  if (remaining < 0L) {
                     counter.setError(new IllegalStateException());
                  } else {
                     counter.complete();
                  }
               }
            }
         }

         return;
      }
      case 6: {
         ReceiverRegistration registration = (ReceiverRegistration) target;
         ((Context) registration.context).unregisterReceiver((DeviceEventReceiver) registration.receiver);
         return;
      }
      case 7: {
         DeviceEventReceiver receiver = (DeviceEventReceiver) target;
         // The state update runs only while the receiver's registration is still registered, so a
         // post that arrives after unregistering does nothing.
         if (receiver.registration.registered) {
            receiver.listener.player.updatePlayState(3, false);
         }
         return;
      }
      case 8:
         ((DeferredTask) target).execute();
         return;
      case 9: {
         LooperEventQueue queue = (LooperEventQueue) target;
         // Dispatch happens only on the queue's owner thread; from any other thread this run does
         // nothing.
         if (Thread.currentThread() == queue.ownerThread) {
            queue.dispatch(-1, new Logger2((byte) 4));
         }
         return;
      }
      case 10: {
         PendingCall call = (PendingCall) target;
         CallHandle handle = call.handle;
         if (handle != null) {
            CallState state = (CallState) handle.state;
            // Only a handle that is neither completed nor cancelled is cancelled, while
            // pendingTask is cleared in every case.
            if (!state.completed && !state.cancelled) {
               handle.cancel();
            }
         }

         call.pendingTask = null;
         return;
      }
      case 11: {
         LoadingController controller = (LoadingController) target;
         controller.binding.progressView.setVisibility(8);
         controller.onLoaded();
         return;
      }
      case 12:
         ((CarouselLayoutManager) target).E0();
         return;
      case 13: {
         FocusableItem item = (FocusableItem) ((FocusRequest) target).target;
         item.view.requestFocus();
         return;
      }
      case 14:
         ((StateToggle) target).setState(true);
         return;
      case 15: {
         OneShotRunnable oneShot = (OneShotRunnable) target;
         Runnable action = oneShot.action;
         // The action runs at most once per assignment: it is nulled after it returns, so a
         // repeated run does nothing.
         if (action != null) {
            action.run();
            oneShot.action = null;
         }
         return;
      }
      case 16:
         QueueWorker.process((QueueWorker) target);
         return;
      case 17: {
         AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) target;
         EventSnapshot snapshot = dispatcher.currentEventSnapshot();
         dispatcher.sendEvent(snapshot, 1028, new EventCallback(snapshot, (byte) 5));
         dispatcher.listeners.release();
         return;
      }
      case 18: {
         PlaybackMonitor monitor = (PlaybackMonitor) target;
         // after five minutes the playback state has to be refreshed
         if (monitor.elapsedMs >= 300000L) {
            ((PlaybackState) monitor.stateHolder.value).refreshNeeded = true;
            // Resetting to zero makes the next refresh wait a full interval again.
            monitor.elapsedMs = 0L;
         }
         return;
      }
      case 19: {
         ScheduledCallback scheduled = (ScheduledCallback) target;
         // The done flag makes delivery one-shot. The entry leaves its owner's pending list even
         // when it has no callback.
         if (!scheduled.done) {
            ValueCallback callback = scheduled.callback;
            if (callback != null) {
               callback.onValue(scheduled.value);
            }

            scheduled.owner.pendingCallbacks.remove(scheduled);
            scheduled.done = true;
         }
         return;
      }
      case 20:
         ((Completer) target).complete(null);
         return;
      case 21: {
         Invokable action = (Invokable) ((DeferredAction) target).action;
         if (action != null) {
            action.invoke();
         }
         return;
      }
      case 22: {
         androidx.fragment.app.g controller = (androidx.fragment.app.g) target;
         if (androidx.fragment.app.a0.L(2)) {
            Log.v("FragmentManager", "Transition for all operations has completed");
         }

         ArrayList entries = controller.c;
         int size = entries.size();
         int i = 0;
         while (i < size) {
            Object entry = entries.get(i);
            i++;
            ((EffectEntry) entry).operation.completeEffect(controller);
         }
         return;
      }
      case 23:
         BatchNotifier.dispatch(4, (ArrayList) target);
         return;
      case 24: {
         PlaybackCoordinator coordinator = (PlaybackCoordinator) target;
         // The message is sent only when the feature is enabled, on API 32 and up, with a
         // registered receiver and a non-null player.
         if (coordinator.config.enabled && Build.VERSION.SDK_INT >= 32) {
            ReceiverRegistration registration = coordinator.receiverRegistration;
            if (registration != null && registration.registered) {
               PlayerCore player = coordinator.player;
               if (player != null) {
                  player.handler.obtainMessage(10, null).sendToTarget();
               }
            }
         }
         return;
      }
      case 25:
         ((ViewController) target).delegate.invalidate();
         return;
      case 26:
         ((VerticalGridView) ((FocusRequest) target).target).requestFocus();
         return;
      case 27: {
         DropdownIconController controller = (DropdownIconController) target;
         boolean popupShowing = controller.textView.isPopupShowing();
         controller.updateIcon(popupShowing);
         controller.popupShowing = popupShowing;
         return;
      }
      case 28:
         ((EditText) ((TextFocusRequest) target).view).requestFocus();
         return;
      default: {
         AppEvent event = (AppEvent) target;
         ArrayList subscriptions = EventBus.subscriptions;
         // The size is read once, so subscriptions appended during delivery are not visited in
         // this pass.
         int size = subscriptions.size();
         int position = 0;
         int i = 0;
         while (i < size) {
            Object item = subscriptions.get(i);
            i++;
            int nextPosition = position + 1;
            // position counts the items visited; a negative value means the int counter wrapped,
            // which throws.
            if (position < 0) {
               Lists.throwIndexOverflow();
               throw null;
            }

            Subscription subscription = (Subscription) item;
            LifecycleSource owner = subscription.owner;
            LifecycleStage state = ((LifecycleStateRegistry) owner.getLifecycle()).state;
            // The event and the state are converted to strings, and an empty argument array is
            // passed to debug logging before the state check.
            event.toString();
            state.toString();
            Object[] args = new Object[0];
            LogTree.debug(args);
            // only deliver to owners that are at least created
            if (((LifecycleStateRegistry) owner.getLifecycle()).state == LifecycleStage.CREATED || ((LifecycleStateRegistry) owner.getLifecycle()).state == LifecycleStage.RESUMED
                  || ((LifecycleStateRegistry) owner.getLifecycle()).state == LifecycleStage.STARTED) {
               subscription.handler.invoke(event);
            }

            position = nextPosition;
         }
         return;
      }
      }
   }
}
