/*
 * Fetches one program's details for the detail dialog off the main thread, then fills the dialog's
 * views or closes it. load() reads channel, program and binding from the fragment and
 * force-unwraps them, so all must be set before it runs, along with program start and stop. Only
 * the backdrop comes from the fetched response; title, description, period and duration come from
 * the fragment's own program object.
 */
package unnamed

import android.widget.Toast

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.lormelor.androidtv.R

class ProgramInfoLoader(private val fragment: ProgramDetailDialogFragment) {
    suspend fun load() {
        // The fetch runs on the IO dispatcher; withContext then resumes on the caller's
        // dispatcher, so load should be started from one that may touch views.
        val r = withContext(Dispatchers.IO) {
            fragment.programsRepo.fetchProgramAt(fragment.channel!!.id, fragment.program!!.id)
        }

        // The loading indicator is hidden for both success and failure.
        fragment.binding!!.loading.hide()

        when (r) {
            is ApiSuccess -> {
                with(fragment.binding!!) {
                    // A null backdrop is passed on as an empty string.
                    AppUtils2.loadImage(backdrop, r.data.data.backdrop ?: "")

                    title.text = fragment.program!!.title
                    description.text = fragment.program!!.description
                    val dateFormat = SimpleDateFormat("dd.MM.yyyy")
                    val timeFormat = SimpleDateFormat("HH:mm")
                    period.text = String.format(
                        fragment.getString(R.string.program_detail_period),
                        dateFormat.format(fragment.program!!.start!!),
                        timeFormat.format(fragment.program!!.start!!),
                        timeFormat.format(fragment.program!!.stop!!)
                    )

                    // Duration is divided by 1000, so it is read as milliseconds; 5,400,000 gives
                    // 5400 s, hours 1 and min 30, shown as the hour string, a space, then the
                    // minute string.
                    val bigSecs = fragment.program!!.duration / 1000
                    val hours = (bigSecs / (60 * 60)).toInt()
                    val min = (bigSecs % (60 * 60) / 60).toInt()
                    val hoursStr = fragment.resources.getQuantityString(R.plurals.vod_video_duration_hour, hours, hours)
                    val minutesStr = fragment.resources.getQuantityString(R.plurals.vod_video_duration_minute, min, min)
                    // Under an hour only minutes are shown; an exact 2 hours still appends the
                    // plural for 0 minutes.
                    val durationStr = if (hours > 0)
                        hoursStr + " " + minutesStr
                    else
                        minutesStr

                    duration.text = durationStr
                }
            }

            is ApiFailure -> {
                // On failure a short toast is shown and the dialog closes.
                Toast.makeText(fragment.requireContext(), R.string.some_api_error, Toast.LENGTH_SHORT).show()
                fragment.dismiss()
            }
        }
    }
}
