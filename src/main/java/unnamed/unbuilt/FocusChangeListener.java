/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.FocusChangeListener that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class FocusChangeListener { void run(int kind) { switch (kind) {
            case 21:
                PromoFragment promoFragment = (PromoFragment) this.target;
                if (hasFocus) {
                    color = ColorPalette.accentColor;
                } else {
                    color = promoFragment.getResources().getColor(R.color.colorTextSecondary);
                }
                var binding = promoFragment.binding;
                binding.getClass();
                binding.icon.setColorFilter(color);
                var binding2 = promoFragment.binding;
                binding2.getClass();
                ((TextView) binding2.label).setTextColor(color);
                return;
            // Any other mode lands here, so its target must be a PlaybackBrowseFragment.
            default:
                PlaybackBrowseFragment playbackBrowseFragment = (PlaybackBrowseFragment) this.target;
                if (hasFocus) {
                    var lazyViewModel3 = playbackBrowseFragment.binding;
                    if (lazyViewModel3 != null) {
                        ((MyVerticalbGridView) lazyViewModel3.thirdView).requestFocus();
                        return;
                    }
                    return;
                }
                return;
} } }
