package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import ua.lormelor.androidtv.widget.SeekBar

/** The views of card_video that VideoCardView keeps. */
class VideoCardBinding(
    val card: CardView,
    val container: FrameLayout,
    val content: LinearLayout,
    val delivery: TextView,
    val genre: TextView,
    val image: ImageView,
    val inRecord: TextView,
    val logoPlaceholder: ImageView,
    val number: TextView,
    val numberContainer: FrameLayout,
    val placeholder: FrameLayout,
    val seekbar: SeekBar,
    val shimmerLayout: ShimmerFrameLayout,
    val title: TextView,
    val videoLabel: TextView,
)
