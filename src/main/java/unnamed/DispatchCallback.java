/*
 * Holds a target, a code and two arguments, and forwards them to a listener as one of two event
 * calls. The first constructor fixes kind 0 for position changes with two snapshots; the second
 * takes kind explicitly for load events. accept always forwards a load event, whatever the kind.
 */
package unnamed;

public final class DispatchCallback implements ObjectConsumer, Invokable {
  public final byte kind;
  public final Object target;
  public final int code;
  public final Object arg1;
  public final Object arg2;

  public DispatchCallback(int code, PlaybackPositionKey target, PositionSnapshot arg1, PositionSnapshot arg2) {
    kind = 0;
    this.target = target;
    this.code = code;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public void accept(Object listener) {
    // The casts require a DispatchTarget target and load-event arguments; objects from the first
    // constructor throw ClassCastException here.
    DispatchTarget src = (DispatchTarget)target;
    LoadEventRecord loadInfo = (LoadEventRecord)arg1;
    TrackSample sample = (TrackSample)arg2;
    ((LoadEventCallback)listener).onLoadEvent(src.windowIndex, (PeriodKey)src.periodId, loadInfo, sample, code);
  }

  @Override
  public void invoke(Object object) {
    byte kind = this.kind;
    int code = this.code;
    Object second = this.arg2;
    Object first = this.arg1;
    PlaybackPositionKey target = (PlaybackPositionKey)this.target;
    // Kind 0 goes to onPositionChanged and any other kind to onLoadEvent; both paths need a
    // PlaybackPositionKey target.
    switch (kind) {
      default: {
        LoadEventRecord loadInfo = (LoadEventRecord)first;
        TrackSample sample = (TrackSample)second;
        PlaybackEventListener listener = (PlaybackEventListener)object;
        listener.onLoadEvent(target, loadInfo, sample, code);
        break;
      }
      case 0: {
        PositionSnapshot oldPosition = (PositionSnapshot)first;
        PositionSnapshot newPosition = (PositionSnapshot)second;
        PlaybackEventListener listener = (PlaybackEventListener)object;
        listener.onPositionChanged(code, target, oldPosition, newPosition);
      }
    }
  }

  /**
   * The code comes after the two arguments here, unlike in the first constructor.
   */
  public DispatchCallback(Object target, LoadEventRecord arg1, TrackSample arg2, int code, byte kind) {
    this.kind = kind;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.code = code;
  }
}
