/*
 * Holds the state of a suspended VodRepository3.searchVods call. On resume it stores the result,
 * sets the sign bit of label, and calls searchVods again with a null first argument and itself as
 * the continuation.
 */
package unnamed;

import ua.lormelor.common.models.vod.VodSearch;

public final class SearchContinuation extends ContinuationBase {

    public VodSearch vodSearch;

    public final VodRepository3 outer;
    public String query;
    public Object result;
    public int label;

    public SearchContinuation(final VodRepository3 vodRepository, ContinuationBase continuation) {
        super(continuation);
        this.outer = vodRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.searchVods(null, this);
    }
}
