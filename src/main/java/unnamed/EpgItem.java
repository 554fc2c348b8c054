package unnamed;

import java.util.Objects;

import ua.lormelor.common.models.Program;

/**
 * A row of the programme guide: type 0 is a day header with its title, type 1 a programme.
 * Rows are equal when their type, programme and title are.
 */
public final class EpgItem {
    public final int type;
    public final boolean isProgram;
    public final Program program;
    public final String title;

    public EpgItem(int type, Program program, String title) {
        this.type = type;
        this.isProgram = type == 1;
        this.program = program;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EpgItem && ((EpgItem) other).type == type
                && Objects.equals(((EpgItem) other).program, program) && Objects.equals(((EpgItem) other).title, title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, program, title);
    }
}
