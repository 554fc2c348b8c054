/*
 * Declares four callbacks for implementations to provide; no call order is set here.
 */
package unnamed;

public interface StreamBase {

  void onStateChanged(cl3 status, hz continuation, y32 methodDescriptor);

  void onError(y32 methodType);

  void onRequest(if0 reader);

  void onStop();

}
