package unnamed

import android.view.View

/** Kind 1: the programme detail's back button closes the dialog. */
class ViewClickListener(val fragment: ProgramDetailDialogFragment, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
