/*
 * Continuation frame for CountedEmitter.emit. On resumption it stores the result, sets the sign
 * bit of label to mark a resumed call, and re-enters emit with a null value and this frame.
 */
package unnamed;

public final class EmitContinuation2 extends z60 {
	public final CountedEmitter flow;
	public int label;
	public Object result;

	public EmitContinuation2(CountedEmitter countedEmitter, y60 continuation) {
		super(continuation);
		this.flow = countedEmitter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return flow.emit(null, this);
	}
}
