/*
 * Holds five load states as a value type, with equality, hash and text built from all five fields;
 * only mediator may be null.
 */
package unnamed

public class CombinedLoadStates(
    public val refresh: LoadState2,
    public val prepend: LoadState2,
    public val append: LoadState2,
    public val source: LoadStates,
    public val mediator: LoadStates?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of a subclass never equals a
        // CombinedLoadStates even when every field matches.
        if (javaClass != other?.javaClass) return false
        other as CombinedLoadStates
        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // Uses the usual multiply-by-31 chain, with a null mediator adding 0, so equal objects
        // always get equal hashes.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }
}
