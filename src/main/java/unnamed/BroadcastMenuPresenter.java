/*
 * Base presenter whose untyped payload and context fields hold different objects depending on the
 * constructor: a b9 for receiver work, a Context and Class for m, a list seeded with one jm0, or
 * an ff3 menu-item cache. register first calls unregister, which clears context, so it always
 * builds a fresh x8 and registers it on the b9's u with the subclass's filter, unless that filter
 * has no actions. wrapMenuItem returns one cached v22 per vp3 item, creating it on first use, and
 * returns other items unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;
import java.util.ArrayList;

public abstract class BroadcastMenuPresenter implements v42 {
  public Object payload;
  public Object context;

  /**
   * Returns how far value is past maxValue, as a fraction of viewSize, clamped to [0, 1]. For
   * example, value 150, maxValue 100 and viewSize 200 give 0.25; any value at or below maxValue
   * gives 0.
   */
  public static float computeFraction(int value, int maxValue, int viewSize) {
    return SharedHelpers.clampFloat((float) (value - maxValue) / (float) viewSize, 0.0f, 1.0f);
  }

  public BroadcastMenuPresenter(b9 factory) {
    this.payload = factory;
  }

  public BroadcastMenuPresenter(Context context, Class type) {
    this.context = context;
    this.payload = type;
  }

  public BroadcastMenuPresenter() {
    ArrayList list = new ArrayList();
    this.payload = list;
    list.add(new jm0());
  }

  public BroadcastMenuPresenter(Context context) {
    this.context = context;
  }

  @Override
  public u42 m(va multiFactory) {
    Class type = (Class) this.payload;
    return new ky2((Context) this.context, multiFactory.f(File.class, type), multiFactory.f(Uri.class, type), type);
  }


  public void register() {
    unregister();
    IntentFilter createIntentFilter = createIntentFilter();
    if (createIntentFilter.countActions() == 0) {
      return;
    }
    if (((x8) this.context) == null) {
      context = new x8(this, (byte) 0);
    }
    x8 receiver = (x8) context;
    b9 delegate = (b9) this.payload;
    delegate.u.registerReceiver(receiver, createIntentFilter);
  }

  public abstract IntentFilter createIntentFilter();


  public void unregister() {
    x8 receiver = (x8) context;
    if (receiver != null) {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // it is swallowed so context is still cleared.
      try {
        b9 delegate = (b9) this.payload;
        delegate.u.unregisterReceiver(receiver);
      } catch (IllegalArgumentException e) {
      }
      this.context = null;
    }
  }

  public abstract void onChanged(kl ez3);

  public abstract void onPause();

  public abstract void onStart();

  public abstract void onDestroy();

  public abstract void onHide();

  public abstract void onResume();

  public abstract void onShow();

  public abstract int getMode();

  public MenuItem wrapMenuItem(MenuItem menuItem) {
    if ((menuItem instanceof vp3)) {
      vp3 supportItem = (vp3) menuItem;
      ff3 map = (ff3) this.payload;
      if (map == null) {
        map = new ff3(0);
        this.payload = map;
      }
      MenuItem orig = (MenuItem) map.get(supportItem);
      if (orig == null) {
        orig = new v22((Context) this.context, (vp3) supportItem);
        ((ff3) this.payload).put((vp3) supportItem, orig);
      }
      return orig;
    }
    return menuItem;
  }
}
