/*
 * Suspension state for ProgramRepository.pollOnce: on resume it stores the result, sets the sign
 * bit of label and calls pollOnce again, passing itself.
 */
package unnamed;

public final class PollContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ProgramRepository owner;

    public PollContinuation(ProgramRepository programRepository, ContinuationBase completion) {
        super(completion);
        this.owner = programRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollOnce(0, 0L, this);
    }
}
