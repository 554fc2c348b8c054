/*
 * Matches characters against one fixed char: equality in mode 0, inequality in any other mode.
 * negate returns a new matcher for the same char with the opposite mode. toString prints the
 * matching is or isNot form with the char escaped.
 */
package unnamed;

public final class SingleCharMatcher extends CharacterMatcher {

    public final byte mode;
    public final char ch;

    public SingleCharMatcher(char c, byte b) {
        this.mode = b;
        this.ch = c;
    }

    @Override
    public final boolean matches(char c) {
        byte b = this.mode;
        char c2 = this.ch;
        switch (b) {
            case 0:
                return c == c2;
            case 1:
            default:
                // Mode 1 and any unknown mode both test for inequality, so negating an unknown
                // mode gives mode 0.
                return c != c2;
        }
    }

    @Override
    public final MatcherBase negate() {
        byte b = this.mode;
        char c = this.ch;
        switch (b) {
            case 0:
                return new SingleCharMatcher(c, (byte) 1);
            case 1:
            default:
                return new SingleCharMatcher(c, (byte) 0);
        }
    }

    @Override
    public final String toString() {
        byte b = this.mode;
        char c = this.ch;
        switch (b) {
            case 0:
                CharSequence escape = MatcherBase.escape(c);
                return "CharMatcher.is('" + escape + "')";
            case 1:
            default:
                CharSequence escape2 = MatcherBase.escape(c);
                return "CharMatcher.isNot('" + escape2 + "')";
        }
    }
}
