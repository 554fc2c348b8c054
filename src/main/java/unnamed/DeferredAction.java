/*
 * Runnable that later performs one action on an EventHolder, chosen by actionId. Value 0 begins
 * the holder's delegate, 1 refreshes the holder itself, 2 flushes the delegate, and any other
 * value ends it.
 */
package unnamed;

public final class DeferredAction implements Runnable
{
	public final EventHolder target;
	public final byte actionId;

	public DeferredAction(EventHolder holder, byte action)
	{
		actionId = action;
		target = holder;
	}

	@Override
	public final void run()
	{
		switch(actionId)
		{
			case 0:
			{
				EventHolder ei = target;
				ei.delegate.begin();
				return;
			}
			case 1:
			EventHolder ei1 = target;
			ei1.refresh();
			return;
			case 2:
			EventHolder ei2 = target;
			ei2.delegate.flush();
			return;
			default:
			EventHolder ei3 = target;
			ei3.delegate.end();
		}
	}
}
