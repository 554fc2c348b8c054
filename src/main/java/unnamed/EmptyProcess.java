/*
 * A ProcessHandler registered with id -1 whose execute ignores its name and range and always
 * returns ProcessRegistry.EMPTY_RESULT.
 */
package unnamed;

public final class EmptyProcess extends ProcessHandler {
    public final ProcessRegistry process;

    public EmptyProcess(ProcessRegistry process) {
        super(process, -1, "Empty Process");
        this.process = process;
    }

    @Override
    public final ProcessResult execute(String name, long start, long end) {
        // null check on the owning registry
        process.getClass();
        return ProcessRegistry.EMPTY_RESULT;
    }
}
