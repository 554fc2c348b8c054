/*
 * No-argument callback whose kind picks one of four jobs: dropping a file's path from the shared
 * active-file registry, releasing a target, emitting Unit into a paging channel, or producing a
 * Preferences file and checking its extension.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.File;

public final class DataStoreCallback extends LambdaBase implements Function0 {
    public final byte kind;
    public final Object target;

    public DataStoreCallback(Object obj, byte b) {
        super(0);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                File file = (File) this.target;
                Object obj = DataStoreFiles.lock;
                // activeFiles is shared state, so the removal is done while holding
                // DataStoreFiles.lock.
                synchronized (obj) {
                    DataStoreFiles.activeFiles.remove(file.getAbsolutePath());
                }
                return VoidResult.INSTANCE;
            case 1:
                ((Releasable) this.target).release();
                return VoidResult.INSTANCE;
            case 2:
                SharedFlowBuilder sharedFlowBuilder = ((PagingDiffer) this.target).channel;
                VoidResult unit = VoidResult.INSTANCE;
                // The same Unit value that is emitted is also returned.
                sharedFlowBuilder.emit(unit);
                return unit;
            default:
                File prefsFile = (File) ((PrefsFactory) this.target).invoke();
                String name = prefsFile.getName();
                String extension = "";
                // With no dot the extension stays empty and the check below fails;
                // settings.preferences_pb yields preferences_pb and passes, while settings.json
                // fails.
                int index = StringUtils.indexOfChar(name, '.', 0, 6);
                if (index != -1) {
                    extension = name.substring(index + 1, name.length());
                }
                File absoluteFile;
                if (extension.equals("preferences_pb")) {
                    // A matching file is returned in its absolute form.
                    absoluteFile = prefsFile.getAbsoluteFile();
                } else {
                    CodecHelper.throwIllegalStateWithPair(prefsFile, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                    absoluteFile = null;
                }
                return absoluteFile;
        }
    }
}
