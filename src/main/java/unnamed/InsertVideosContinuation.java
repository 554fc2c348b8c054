/*
 * Suspension state for LocalVodRepository.insertVideos, with fields that keep a list, name, index
 * and the last result between resumptions.
 */
package unnamed;

import java.util.List;

public final class InsertVideosContinuation extends ContinuationBase {
    public List items;
    public String name;
    public int index;
    public Object result;
    public int resultState;
    public final LocalVodRepository owner;

    public InsertVideosContinuation(LocalVodRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of resultState, then re-enters insertVideos with
        // this continuation and null or 0 for the other arguments.
        resultState |= Integer.MIN_VALUE;
        return owner.insertVideos(null, 0, null, this);
    }
}
