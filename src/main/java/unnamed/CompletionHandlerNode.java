/*
 * Completion node that passes the completion cause to a one-argument function; returning false
 * from isInvokeOnCancel marks it as not run on cancellation.
 */
package unnamed;

public final class CompletionHandlerNode extends CompletionNode
{
	public final UnaryFunction handler;

	public CompletionHandlerNode(UnaryFunction handler)
	{
		this.handler = handler;
	}

	@Override
	public final boolean isInvokeOnCancel()
	{
		return false;
	}

	@Override
	public final void invoke(Throwable e)
	{
		handler.invoke(e);
	}
}
