/*
 * Continuation for VideoListRepository.loadVideos: invokeSuspend stores the incoming result, ORs
 * the sign bit into label and calls loadVideos again with 0 and this continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {

    public Object result;

    public int label;

    public final VideoListRepository owner;

    public ResumeContinuation2(VideoListRepository repo, ContinuationBase continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.loadVideos(0, this);
    }
}
