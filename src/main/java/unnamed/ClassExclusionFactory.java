/*
 * Gson adapter factory that decides, per raw class, whether serialization or deserialization is
 * excluded, and when either is, wraps the type in a GsonTypeAdapter carrying both flags. Both
 * exclusion lists start empty, so the shared DEFAULT instance excludes classes only by the
 * class-shape test in excludesClass.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ClassExclusionFactory implements AdapterFactory, Cloneable {

    public static final ClassExclusionFactory DEFAULT = new ClassExclusionFactory();

    public final List serializationExclusions;

    public final List deserializationExclusions;

    public ClassExclusionFactory() {
        List excludeStrategies = Collections.EMPTY_LIST;
        this.serializationExclusions = excludeStrategies;
        this.deserializationExclusions = excludeStrategies;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class clazz = typeToken.rawType;
        boolean excludeClass = excludesClass(clazz, true);
        boolean excludeClass2 = excludesClass(clazz, false);
        // Returning null means this factory does not handle the type. The adapter receives the
        // deserialization flag before the serialization flag.
        if (excludeClass || excludeClass2) {
            return new GsonTypeAdapter(this, excludeClass2, excludeClass, gson, typeToken);
        }
        return null;
    }

    public final boolean excludesClass(Class clazz, boolean serialize) {
        // Only the deserialization check tests class shape, and enums skip it: for a non-static
        // anonymous class, e.g. new Object(){}, this returns true, while the serialize check
        // returns false.
        if (!serialize && !Enum.class.isAssignableFrom(clazz)) {
            Intrinsics intrinsics = ReflectionSupport.intrinsics;
            // Anonymous and non-static local classes are excluded
            if (!Modifier.isStatic(clazz.getModifiers())
                    && (clazz.isAnonymousClass() || clazz.isLocalClass())) {
                return true;
            }
        }
        Iterator it = (serialize ? this.serializationExclusions : this.deserializationExclusions).iterator();
        if (it.hasNext()) {
            throw DrawableTinter.unsupportedElement(it);
        }
        return false;
    }

    @Override
    public final Object clone() {
        try {
            return (ClassExclusionFactory) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.d(e);
            return null;
        }
    }
}
