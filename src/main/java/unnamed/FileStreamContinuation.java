/*
 * Continuation state for FileStreamWriter.writeTo. It stores the resumed result and the streams
 * kept across suspension. On resume it sets the sign bit of label and calls writeTo again with
 * itself, passing null as the first argument.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileStreamContinuation extends ContinuationBase {

    public int label;
    public Object result;
    public final FileStreamWriter owner;
    public FileOutputStream backupStream;
    public FileOutputStream stream;

    public FileStreamContinuation(FileStreamWriter writer, ContinuationBase continuation) {
        super(continuation);
        this.owner = writer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeTo(null, this);
    }
}
