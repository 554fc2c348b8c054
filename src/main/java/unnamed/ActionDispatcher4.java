/*
 * Maps a byte code fixed at construction onto one call on the pipe's output: 0 flushes, 1 commits.
 */
package unnamed;

public final class ActionDispatcher4 implements ActionHandler {
    public final byte actionType;

    public ActionDispatcher4(byte type) {
        this.actionType = type;
    }

    @Override
    public final void dispatch(OutputPipe outputPipeLine) {
        switch (this.actionType) {
            case 0:
                outputPipeLine.output.flush();
                break;
            case 1:
                outputPipeLine.output.commit();
                break;
            // Every other value, negative bytes included, releases the output.
            default:
                outputPipeLine.output.release();
                break;
        }
    }
}
