/*
 * Composite encoder factory. b reports whether any contained factory supports a class, and a
 * returns the encoder from the first supporting factory in array order.
 */
package unnamed;

public final class MessageEncoderRegistry implements o32 {

	public o32[] factories;

	@Override
	public final ty2 a(Class cls) {
		ty2 encoder;
		o32[] factories = this.factories;
		int length = factories.length;
		int i = 0;
		while (true) {
			if (i >= length) {
				// When no factory matches, the class name goes into the message passed to
				// CodecHelper.throwUnsupported.
				CodecHelper.throwUnsupported("No factory is available for message type: ".concat(cls.getName()));
				encoder = null;
				break;
			}
			o32 factory = factories[i];
			if (factory.b(cls)) {
				encoder = factory.a(cls);
				break;
			}
			i++;
		}
		return encoder;
	}

	@Override
	public final boolean b(Class cls) {
		for (o32 factory : this.factories) {
			if (factory.b(cls)) {
				return true;
			}
		}
		return false;
	}
}
