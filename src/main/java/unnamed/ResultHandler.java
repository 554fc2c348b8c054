package unnamed;

/**
 * Handles a result object and reports through the given ResultCallback.
 */
public abstract class ResultHandler {
    public abstract void handle(Object obj, ResultCallback resultCallback);
}
