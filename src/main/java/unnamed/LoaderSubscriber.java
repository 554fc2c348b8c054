/*
 * Connects one loader to its base class. It registers as the loader's listener under id 0, and
 * starts or stops the loader from the base class's start and stop callbacks. It delivers a result
 * only when both an owner and a result have been stored. reset clears both, so nothing is
 * delivered until they are set again.
 */
package unnamed;

public final class LoaderSubscriber extends g82 implements LoaderListener {

  public HasLifecycle pendingData;
  public final Loader loader;
  public LoaderResult pendingResult;

  public LoaderSubscriber(Loader loader) {
    this.loader = loader;
    loader.registerListener(0, this);
  }

  @Override
  public final void onStart() {
    this.loader.startLoading();
  }

  @Override
  public final void onStop() {
    this.loader.stopLoading();
  }

  @Override
  public final void reset(EventType cd) {
    super.reset(cd);
    this.pendingData = null;
    this.pendingResult = null;
  }

  public final void deliverIfReady() {
    HasLifecycle owner = this.pendingData;
    LoaderResult result = this.pendingResult;
    // If either value is still missing, the call does nothing.
    if (owner != null && result != null) {
      // The base class reset receives the result before deliver passes it to the owner.
      super.reset(result);
      deliver(owner, result);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    sb.append("LoaderInfo{");
    // The output looks like "LoaderInfo{1a2b #0 : MyLoader{3c4d}}", using identity hashes in hex.
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" #");
    sb.append(0);
    sb.append(" : ");
    Class loaderClass = this.loader.getClass();
    sb.append(loaderClass.getSimpleName());
    sb.append("{");
    sb.append(Integer.toHexString(System.identityHashCode(loaderClass)));
    sb.append("}}");
    return sb.toString();
  }
}
