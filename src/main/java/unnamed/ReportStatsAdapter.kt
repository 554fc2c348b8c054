package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.androidtv.R

/** One figure of the bonus report: its caption and its value. */
data class ReportStat(val title: String, val value: String)

/** Shows the bonus report's figures in the given order, each as its value over its caption. */
class ReportStatsAdapter(private val items: List<ReportStat>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_report_stat, parent, false)) {}

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view: View = holder.itemView
        view.requireViewById<TextView>(R.id.stat_title).text = items[position].title
        view.requireViewById<TextView>(R.id.stat_value).text = items[position].value
    }
}
