/*
 * Creates objects of a class by invoking a static Method with the class and a stored integer. This
 * happens only after SupportDatabase.findInstantiationIssue reports no problem with that class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionAllocator extends InstanceAllocator {
    public final int constructorId;
    public final Method method;

    public ReflectionAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override // unnamed.InstanceAllocator
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A non-null result describes why the class cannot be created; in that case a fatal log is
        // written and null is returned.
        String issue = SupportDatabase.findInstantiationIssue(cls);
        if (issue == null) {
            // The null receiver means the Method is called as a static method.
            return this.method.invoke(null, cls, Integer.valueOf(this.constructorId));
        }
        Logger2.fatal("UnsafeAllocator is used for non-instantiable type: " + issue);
        return null;
    }
}
