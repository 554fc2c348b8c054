/*
 * Continuation base that also carries a fixed arity given at construction. While no completion is
 * set, toString renders the object as a lambda; otherwise it uses the superclass text.
 */
package unnamed;

public abstract class LambdaContinuation extends ContinuationBase implements FunctionWithArity {
    private final int arity;

    public LambdaContinuation(int arity, Continuation2 continuation2) {
        super(continuation2);
        this.arity = arity;
    }

    @Override // unnamed.FunctionWithArity
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            // Fails fast with NullPointerException if the reflection factory is null, before
            // rendering.
            Reflection.factory.getClass();
            String rendered = LambdaRenderer.renderLambdaToString(this);
            return rendered;
        }
        return super.toString();
    }
}
