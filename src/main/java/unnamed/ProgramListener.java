package unnamed;

import ua.lormelor.common.models.Program;

/**
 * A programme row of the guide was shown or clicked.
 */
public interface ProgramListener {
    void logProgramTitle(Program program);

    void onRecordClicked(Program program);
}
