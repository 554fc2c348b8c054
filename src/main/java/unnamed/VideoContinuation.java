/*
 * Suspension state for LocalVodRepository.insertVideo, which also keeps an iterator and a current
 * video between suspensions; on resume it stores the result, sets the sign bit of label and calls
 * insertVideo again, passing itself.
 */
package unnamed;

import java.util.Iterator;

import ua.lormelor.common.models.vod.Video;

public final class VideoContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Iterator iterator;
    public Video video;
    public final LocalVodRepository owner;

    public VideoContinuation(LocalVodRepository localVodRepository, ContinuationBase completion) {
        super(completion);
        this.owner = localVodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertVideo(null, this);
    }
}
