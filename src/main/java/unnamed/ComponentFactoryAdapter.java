/*
 * Adapts one target object into a Firebase ComponentFactory. The kind byte given at construction
 * chooses which of five static Component helpers builds the instance from the target and the
 * container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryAdapter implements ComponentFactory {
  public final byte kind;
  public final Object target;

  public ComponentFactoryAdapter(Object component, byte kind) {
    this.kind = kind;
    this.target = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
     // Kinds 0 to 3 pick c, e, d and b. Any other byte, such as 7 or -1, falls through to a.
     switch (kind){
       case 0:
         return Component.c(target,container);
       case 1:
         return Component.e(target,container);
       case 2:
         return Component.d(target,container);
       case 3:
         return Component.b(target,container);
       default:
         return Component.a(target,container);
     }
  }
}
