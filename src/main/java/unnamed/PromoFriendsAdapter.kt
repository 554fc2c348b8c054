package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.promotions.PromoReferral

/** The friends who joined with the user's code (PromoFriendsStateObserver kind 1): one 32 dp row of the server's text each. */
class PromoFriendsAdapter(private val friends: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = friends.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = AppUtils2.dpToPx(32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = (friends[position] as PromoReferral).text
    }
}
