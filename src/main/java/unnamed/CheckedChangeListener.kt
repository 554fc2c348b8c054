package unnamed

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ua.lormelor.common.models.ColorScheme

/**
 * The colour-scheme radio group of profile settings (CallbackDispatcher2 kind 19): each button's id
 * is its scheme's id, and checking one applies that scheme through the start-up repository.
 */
class CheckedChangeListener(
    private val schemes: List<*>,
    private val fragment: ProfileSettingsFragment,
    private val colorHolder: Ref.ObjectRef<*>,
    private val buttons: ArrayList<*>,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val scheme = schemes.firstOrNull { (it as ColorScheme).id == checkedId } as ColorScheme? ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.getViewModel().repository.applyColorScheme(scheme) }
    }
}
