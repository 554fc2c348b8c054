/*
 * Runs the given continuation through CoroutineLauncher.runWithContext, using
 * DispatcherProvider.context and a new ConnectionCheckCoroutine of kind 1.
 */
package unnamed;

public abstract class ContextRunner {

    public static final int ZERO = 0;

    static {
        // Runs once, when the class is initialized, before runInContext can execute.
        PresenterHelper.init();
    }

    public static Object runInContext(ContinuationBase continuation) {
        Dispatcher dispatcher = Dispatchers.dispatcher;
        return CoroutineLauncher.runWithContext(DispatcherProvider.context, new ConnectionCheckCoroutine(2, null, (byte) 1), continuation);
    }

}
