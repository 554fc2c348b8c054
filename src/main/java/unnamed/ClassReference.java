/*
 * Wraps a java.lang.Class and answers name, equality and instance questions about it in Kotlin
 * terms. Names come from o61.g and o61.F where those return a value, and from the Class's own
 * names otherwise. Anonymous classes get no names and local classes get no qualified name. equals
 * and hashCode both go through q61.f, so they agree. isInstanceOf first consults
 * wrapperByPrimitive, which the static initializer builds once from a fixed class list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference
        implements jy, tk1, rk1 {

    public final Class jClass;
    /**
     * Keys are the listed classes and values their zero-based positions in the list; isInstanceOf
     * reads it.
     */
    public static final Map wrapperByPrimitive;

    public ClassReference(Class jClass) {
        // Calling getClass on a null argument throws NullPointerException, so a ClassReference
        // never holds null.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    /**
     * Anonymous and local classes yield null. For arrays, only a primitive component type gets its
     * own name: the o61.g result plus "Array". Any other array, including object arrays, gives
     * "kotlin.Array". For other classes, a null from o61.g falls back to getCanonicalName.
     */
    public final String getQualifiedName() {
        String qualifiedName;
        Class jClass = this.jClass;
        jClass.getClass();
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (!jClass.isLocalClass()) {
            if (jClass.isArray()) {
                Class<?> componentType = jClass.getComponentType();
                String replaced = null;
                if (componentType.isPrimitive()) {
                    String primitiveTypeName = componentType.getName();
                    primitiveTypeName.getClass();
                    String primitiveQualifiedName = o61.g(primitiveTypeName);
                    replaced = primitiveQualifiedName == null ? null : primitiveQualifiedName.concat("Array");
                }
                if (replaced == null) {
                    return "kotlin.Array";
                }
                return replaced;
            }
            String name = jClass.getName();
            name.getClass();
            qualifiedName = o61.g(name);
            if (qualifiedName == null) {
                return jClass.getCanonicalName();
            }
            return qualifiedName;
        }
        return null;
    }

    /**
     * Has the same shape as getQualifiedName, using o61.F and "Array" and falling back to
     * Class.getSimpleName; unlike that method, local classes get a name here.
     */
    public final String getSimpleName() {
        Class jClass = this.jClass;
        jClass.getClass();
        boolean isAnonymousClass = jClass.isAnonymousClass();
        String simpleName2;
        if (isAnonymousClass) {
            return null;
        }
        if (!jClass.isLocalClass()) {
            if (jClass.isArray()) {
                Class<?> componentType = jClass.getComponentType();
                String replaced = null;
                if (componentType.isPrimitive()) {
                    String primitiveTypeName = componentType.getName();
                    primitiveTypeName.getClass();
                    String primitiveSimpleName = o61.F(primitiveTypeName);
                    replaced = primitiveSimpleName == null ? null : primitiveSimpleName.concat("Array");
                }
                if (replaced == null) {
                    return "Array";
                }
                return replaced;
            }
            String name = jClass.getName();
            name.getClass();
            simpleName2 = o61.F(name);
            if (simpleName2 == null) {
                return jClass.getSimpleName();
            }
            return simpleName2;
        }
        // For a local class, the enclosing method or constructor name plus '$' is handed to yl3.a0
        // with the simple name. With neither enclosing member, the text after the position yl3.M
        // reports for '$' is kept, or the whole name when it reports -1.
        simpleName2 = jClass.getSimpleName();
        Method enclosingMethod = jClass.getEnclosingMethod();
        if (enclosingMethod != null) {
            String delimiter = enclosingMethod.getName() + "$";
            delimiter.getClass();
            simpleName2 = yl3.a0(simpleName2, delimiter, simpleName2);
        } else {
            Constructor<?> enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                String delimiter = enclosingConstructor.getName() + "$";
                delimiter.getClass();
                simpleName2 = yl3.a0(simpleName2, delimiter, simpleName2);
            } else {
                simpleName2.getClass();
                int dollarIndex = yl3.M(simpleName2, '$', 0, 6);
                if (dollarIndex == -1) {
                    return simpleName2;
                }
                // Example: if yl3.M returns 3 for "Abc$Def", substring(4) leaves "Def".
                String substring = simpleName2.substring(dollarIndex + 1, simpleName2.length());
                substring.getClass();
                simpleName2 = substring;
            }
        }
        return simpleName2;
    }

    /**
     * Only another ClassReference can be equal, and the comparison is of q61.f results rather than
     * of the Class objects; hashCode uses the same value.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference &&
                q61.f(this).equals(
                        q61.f((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return q61.f(this).hashCode();
    }

    /**
     * A class found in wrapperByPrimitive is checked by z04.p with its list position. Primitive
     * classes are first mapped through m03.a and q61.f, because Class.isInstance on a primitive
     * class is false for every value.
     */
    public final boolean isInstanceOf(Object value) {
        Class jClass = this.jClass;
        jClass.getClass();
        Map map = ClassReference.wrapperByPrimitive;
        map.getClass();
        Integer wrapperKey = (Integer) map.get(jClass);
        if (wrapperKey != null) {
            int intValue = wrapperKey.intValue();
            return z04.p(intValue, value);
        }
        if (jClass.isPrimitive()) {
            jClass = q61.f(m03.a(jClass));
        }
        return jClass.isInstance(value);
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }

    static {
        // Maps each listed class to its position in the list
        Iterable listedClasses = h10.w(new Class[]{w31.class,
                Function1.class,
                m41.class, o41.class,
                i31.class, p41.class, q41.class,
                r41.class, s41.class,
                t41.class, x31.class, z31.class,
                a41.class, b41.class, c41.class,
                d41.class, e41.class, f41.class, g41.class,
                h41.class, j41.class, k41.class, l41.class});
        ArrayList indexedClasses = new ArrayList(i10.y(listedClasses, 10));
        int index = 0;
        for (Object typeItem : listedClasses) {
            int nextIndex = index + 1;
            // index only goes negative after int overflow, in which case the loop ends by
            // throwing.
            if (index < 0) {
                h10.x();
                throw null;
            }
            Class listedClass = (Class) typeItem;
            Integer indexValue = index;
            indexedClasses.add(new rh2(listedClass, indexValue));
            index = nextIndex;
        }
        // Built through MapsKt.toMap, so with more than one listed class the result is a
        // LinkedHashMap in list order.
        wrapperByPrimitive = MapsKt.toMap(indexedClasses);
    }
}
