/*
 * Continuation state for a suspending call of FlowOwner.run. Resuming stores the result, sets the
 * top bit of label to mark a resumed call, and re-enters run with this object.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase
{
	public final FlowOwner owner;
	public String key;
	public UnaryFunction block;
	public Object result;
	public int label;

	public OwnerContinuation(FlowOwner owner, ContinuationBase completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object c)
	{
		result = c;
		label |= Integer.MIN_VALUE;
		return owner.run(null, null, this);
	}
}
