/*
 * Pager callback that ignores both scroll and state-change events.
 */
package unnamed;

public final class SimpleListener extends PagerCallback {
  @Override
  public final void onScrolled(int dx, float offset, int pos) {}

  @Override
  public final void onStateChanged(int state) {}
}
