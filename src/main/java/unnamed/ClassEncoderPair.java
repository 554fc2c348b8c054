/*
 * Holds a Class together with an Encoder in two final, publicly readable fields, set once by the
 * constructor.
 */
package unnamed;

public final class ClassEncoderPair
{
	public final Class dataClass;
	public final Encoder encoder;

	public ClassEncoderPair(Class dataClass, Encoder encoder)
	{
		this.dataClass = dataClass;
		this.encoder = encoder;
	}
}
