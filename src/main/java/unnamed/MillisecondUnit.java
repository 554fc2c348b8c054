/*
 * y43 subtype whose a() returns the name "Millisecond".
 */
package unnamed;

public final class MillisecondUnit extends y43
{
    @Override
    public final String a()
    {
        return "Millisecond";
    }
}
