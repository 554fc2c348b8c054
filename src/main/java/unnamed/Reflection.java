/*
 * The class initializer tries to create a reflection factory by class name; a missing,
 * inaccessible, uninstantiable or wrongly typed class leaves it null, and a plain
 * ReflectionFactory is used instead. newReflection only checks that the factory is present, then
 * wraps the class in a ClassReference.
 */
package unnamed;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default factory below
        }
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static ClassReference newReflection(Class jClass) {
        factory.getClass();
        return new ClassReference(jClass);
    }
}
