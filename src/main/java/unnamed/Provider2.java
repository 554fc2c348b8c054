/*
 * Single-method source whose provide returns an untyped Object.
 */
package unnamed;

public interface Provider2
{
	Object provide();
}
