/*
 * Continuation for a suspended DownloadRepository.getDownload call. Resuming stores the result,
 * sets the label's sign bit to mark a resume, and re-enters getDownload with zero arguments and
 * this continuation.
 */
package unnamed;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DownloadRepository owner;

    public FetchContinuation(DownloadRepository repository, ContinuationBase completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        DownloadRepository repository = this.owner;
        return repository.getDownload(0, 0L, this);
    }
}
