/*
 * Adds no behaviour: the constructor passes the future, the class and the object straight to l.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCallbackHolder extends l {

  public FutureCallbackHolder(ListenableFuture listenableFuture, Class cls, Object obj) {
    super(listenableFuture, cls, obj);
  }
}
