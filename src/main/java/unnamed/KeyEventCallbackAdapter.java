/*
 * Adapts a KeyEventHandler to the KeyEventDispatcher interface: superDispatchKeyEvent forwards
 * each key event to handleKeyEvent and returns its answer unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventCallbackAdapter extends Object implements KeyEventDispatcher {
   public final KeyEventHandler dispatcher;

   public KeyEventCallbackAdapter(KeyEventHandler dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final boolean superDispatchKeyEvent(KeyEvent event) {
      return this.dispatcher.handleKeyEvent(event);
   }
}
