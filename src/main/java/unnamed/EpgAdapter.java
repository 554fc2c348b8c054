/*
 * Adapter for a program guide list that shows two kinds of rows: divider cards with a title, and
 * program cards. getItemViewType turns each EpgItem's isProgram flag into a view type, and
 * onCreateViewHolder inflates the matching layout. For a program card, bind compares the start and
 * stop times with the current time and shows one of three states: ended, on air, or not yet
 * started. Only the on-air state shows the seek bar and posts a delayed SwitchRunnable on the
 * holder's handler. Both bind and recycle remove that runnable first, so a reused holder does not
 * keep work queued for its previous item.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.common.models.Program;

public final class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are cast to EpgItem wherever they are read, so every element must be an EpgItem.
     */
    public final ArrayList items;
    public final boolean program;
    public final int programType;
    public final Program scaleX;
    public final ProgramListener scaleY;

    /**
     * The program, listener, type and flag are not used by the adapter itself; they are passed
     * unchanged to each ProgramViewHolder created in onCreateViewHolder.
     */
    public EpgAdapter(ArrayList arrayList, Program program, ProgramListener programListener, int i, boolean z) {
        super();
        this.items = arrayList;
        this.scaleX = program;
        this.scaleY = programListener;
        this.programType = i;
        this.program = z;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Program items get type 1 and dividers get type 0; onCreateViewHolder treats 0 as the
        // divider, so the two methods must stay in step.
        return ((EpgItem) this.items.get(i)).isProgram ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // view type 0 is a divider, anything else a program
        if (i == 0) {
            return new SimpleViewHolder((View) Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.epg_divider_card, viewGroup, false)));
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.epg_program_card, viewGroup, false);
        return new ProgramViewHolder(inflate, this.scaleX, this.scaleY, this.programType, this.program);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Logger3.d(new Object[0]);
        if (holder instanceof ProgramViewHolder) {
            ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
            // Removes the pending progress runnable and anything else queued on this holder's
            // handler before the view is reused for another position.
            Handler handler = programViewHolder.handler;
            SwitchRunnable progressUpdater = programViewHolder.tooltip;
            if (progressUpdater != null) {
                handler.removeCallbacks(progressUpdater);
            }
            programViewHolder.tooltip = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ProgramViewHolder) {
            ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
            Handler handler = programViewHolder.handler;
            Program program = ((EpgItem) this.items.get(i)).program;
            SwitchRunnable progressUpdater = programViewHolder.tooltip;
            if (progressUpdater != null) {
                handler.removeCallbacks(progressUpdater);
            }
            programViewHolder.tooltip = null;
            // Clears callbacks left from an earlier bind, so an old item's progress runnable
            // cannot reach this holder's views.
            handler.removeCallbacksAndMessages(null);
            View itemView = programViewHolder.itemView;
            Program selectedProgram = programViewHolder.program;
            // A card counts as selected only if the holder has a program and the ids match; with a
            // null holder program, no card is selected.
            itemView.setSelected(selectedProgram != null && program.getId() == selectedProgram.getId());
            programViewHolder.applyFocusBackground(itemView);
            ImageView playbackIcon = (ImageView) itemView.findViewById(R.id.playback_icon);
            TextView timeView = (TextView) itemView.findViewById(R.id.time);
            TextView nameView = (TextView) itemView.findViewById(R.id.name);
            SeekBar seekBar = (SeekBar) itemView.findViewById(R.id.seekbar);
            seekBar.setProgressColor(-1);
            timeView.setText(DateFormat.getTimeFormat(itemView.getContext()).format(program.getStart()));
            nameView.setText(program.getTitle());
            int archiveIcon;
            // Archive entries show a stop icon when the holder is enabled and a play icon
            // otherwise.
            if (programViewHolder.enabled) {
                archiveIcon = R.drawable.stop_square;
            } else {
                archiveIcon = R.drawable.play_triangle;
            }
            // A single snapshot of the current time is used for every comparison below, so the
            // three branches cannot disagree within one bind.
            Date date = new Date();
            if (program.getStop().before(date)) {
                if (program.isHasArchive()) {
                    // Visibility 4 (INVISIBLE) keeps the icon's space in the layout, while 8
                    // (GONE) on the seek bar removes it.
                    playbackIcon.setVisibility(0);
                    playbackIcon.setImageResource(archiveIcon);
                } else {
                    playbackIcon.setVisibility(4);
                }
                seekBar.setVisibility(8);
            } else if (program.getStart().before(date) && program.getStop().after(date)) {
                program.getTitle();
                Date start = program.getStart();
                Date stop = program.getStop();
                date.toString();
                Objects.toString(start);
                Objects.toString(stop);
                Logger3.d(new Object[0]);
                playbackIcon.setVisibility(0);
                playbackIcon.setImageResource(R.drawable.ic_on_air);
                seekBar.setMax((int) program.getDuration());
                // Progress is the number of milliseconds since the start, e.g. started 15 minutes
                // ago gives 900000.
                seekBar.setProgress((int) (date.getTime() - program.getStart().getTime()));
                seekBar.setVisibility(0);
                // keeps the on-air progress moving while the program runs
                handler.postDelayed(programViewHolder.tooltip = new SwitchRunnable(seekBar, program, programViewHolder, (byte) 2, false), 2000L);
            } else {
                // Reached for programs that have not ended and are not on air, meaning those
                // starting at or after the current time.
                if (program.isHasArchive()) {
                    playbackIcon.setImageResource(archiveIcon);
                    playbackIcon.setVisibility(0);
                } else {
                    playbackIcon.setVisibility(4);
                }
                seekBar.setVisibility(8);
            }
            // Typeface style 1 is bold and 0 is normal, so the selected card's name and time
            // appear bold.
            if (itemView.isSelected()) {
                nameView.setTypeface(null, 1);
                timeView.setTypeface(null, 1);
            } else {
                nameView.setTypeface(null, 0);
                timeView.setTypeface(null, 0);
            }
            // Listeners are set again on every bind so they capture the program at this position
            // rather than one bound earlier.
            itemView.setOnFocusChangeListener(new FocusChangeHandler3(programViewHolder, program, (byte) 6));
            itemView.setOnClickListener(new ClickHandler(programViewHolder, program, (byte) 4));
            return;
        }
        // Divider cards only take the item's title; they have no handler or listeners to clean up.
        if (holder instanceof SimpleViewHolder) {
            RecyclerView.ViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            String title = ((EpgItem) this.items.get(i)).title;
            ((TextView) simpleViewHolder.itemView.findViewById(R.id.name)).setText(title);
        }
    }
}
