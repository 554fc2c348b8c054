/*
 * GenericArrayType implementation around a non-null component type, which the constructor stores
 * after passing it through ActivityResult2.e. equals accepts any GenericArrayType and defers to
 * ActivityResult2.i. The hash is the component's hash, and toString is ActivityResult2.J of the
 * component followed by "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    Objects.requireNonNull(componentType);
    this.componentType = ActivityResult2.e(componentType);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof GenericArrayType && ActivityResult2.i(this, (GenericArrayType) obj));
  }

  @Override
  public Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public int hashCode() {
    return componentType.hashCode();
  }

  @Override
  public String toString() {
    return ActivityResult2.J(componentType) + "[]";
  }
}
