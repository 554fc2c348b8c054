package unnamed

import android.app.Dialog
import android.content.Context

/** A dialog that hands the video, channel or person picked in it to [listener] (CallbackAdapter's item clicks). */
open class ModalDialog(context: Context) : Dialog(context) {
    lateinit var listener: ContentClickListener
}
