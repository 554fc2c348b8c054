/*
 * Inflates the VOD info layout into this ConstraintLayout and exposes two setters. One shows or
 * removes a focus border around the watch button. The other passes a brand color to the branded
 * view and tints that border with it.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.VodInfoBinding
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.viewmodels.MainViewModel
import utils.goneView
import utils.showView
import utils.unwrapSafe

class VodInfo(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = VodInfoBinding.inflate(LayoutInflater.from(context), this)

    private val mainViewModel: MainViewModel
        get() {
            val activity = context.unwrapSafe()
            // Casting fails with ClassCastException unless the unwrapped context is a
            // MainActivity.
            return (activity as MainActivity).mainViewModel
        }

    fun setInFocus(value: Boolean) {
        if (value) {
            binding.watchBorder.showView()
        } else {
            binding.watchBorder.goneView()
        }
    }

    fun setBrandColor(color: Int) {
        binding.brandedView.setBrandColor(color)
        // Tints the border image with the same color as the branded view.
        binding.watchBorder.setColorFilter(color)
    }
}
