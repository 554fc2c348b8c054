/*
 * Firebase component factory that chooses between two creation routines using a type byte fixed at
 * construction. It passes the stored argument and the component container on to the chosen
 * routine.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class FirebaseComponentFactory implements ComponentFactory {

  public final byte type;

  public final Object argument;

  public FirebaseComponentFactory(Object argument, byte type) {
    this.type = type;
    this.argument = argument;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Type 0 casts the argument to CrashlyticsRegistrar, and any other type casts it to Qualified.
    // An argument of the wrong class for its type throws ClassCastException here.
    switch (this.type) {
      case 0:
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.argument, componentContainer);
      default:
        return DefaultHeartBeatController.c((Qualified) this.argument, componentContainer);
    }
  }
}
