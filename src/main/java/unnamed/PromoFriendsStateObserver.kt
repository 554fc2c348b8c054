/*
 * Receives load states and writes them into the fragment's binding, with `kind` choosing which
 * part of the screen reacts. Input must be an `ErrorBase`, otherwise the cast throws, and only
 * `LoadSuccess`, `LoadingState` and `ErrorResult` change anything. Kind 0 turns referral bonuses
 * into cards added to a container. Kind 1 switches between an empty state and a height-capped
 * recycler of friends. Other kinds set the title text, or close the host activity on certain
 * errors. Every path returns Unit.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.lormelor.androidtv.R
import ua.lormelor.common.models.promotions.PromoBonusAction

/**
 * Renders load states into the fragment's views; [kind] picks referral bonuses (0),
 * joined friends (1) or the title (other).
 */
class PromoFriendsStateObserver(@JvmField val fragment: DefaultTabFragment, @JvmField val kind: Byte) : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? {
        val unit = Unit
        val state = p0 as ErrorBase
        // The binding is read on each call, so the observer always writes into the fragment's
        // current views.
        val binding = fragment.binding
        when (kind.toInt()) {
            0 -> {
                when (state) {
                    is LoadSuccess -> {
                        binding.statusLayout.setVisibility(View.GONE)
                        val bonuses = state.data as List<*>
                        val referrals: ArrayList<PromoBonusAction> = ArrayList()

                        // Only bonuses with `isReferral` equal to 1 get cards; every element must
                        // be a `PromoBonusAction`, or the cast throws.
                        for (element in bonuses) {
                            val bonus = element as PromoBonusAction
                            if (bonus.isReferral == 1) {
                                referrals.add(bonus)
                            }
                        }

                        for (bonus in referrals) {
                            val inflater = LayoutInflater.from(fragment.requireContext())
                            // Each card is inflated with `attachToRoot` false and then attached by
                            // `addView` below.
                            val view = inflater.inflate(R.layout.card_promo_bonus_referral, binding.container, false)
                            val title = view.findViewById<TextView>(R.id.bonus_title)
                            title!!.setText(bonus.note)
                            // The value gets a plus sign, so 50 shows as "+50".
                            view.findViewById<TextView>(R.id.bonus_value)!!.setText("+" + bonus.value)
                            view.findViewById<ImageView>(R.id.diamont_image)!!.setColorFilter(ColorPalette.accentColor)
                            binding.container.addView(view)
                        }
                    }
                    is LoadingState -> {
                        // Loading shows the status overlay with the spinner and hides any earlier
                        // error text.
                        binding.statusLayout.setVisibility(View.VISIBLE)
                        (binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                        binding.errorText.setVisibility(View.GONE)
                    }
                    is ErrorResult -> {
                        // An error swaps the spinner for the API message inside the same overlay.
                        binding.statusLayout.setVisibility(View.VISIBLE)
                        (binding.progressBar as ProgressBar).setVisibility(View.GONE)
                        binding.errorText.setVisibility(View.VISIBLE)
                        binding.errorText.setText(state.apiError.message)
                    }
                }
            }

            1 -> {
                when (state) {
                    is LoadSuccess -> {
                        val friends = state.data as List<*>
                        // An empty list shows the empty image and fixed text, hides the title,
                        // hint and recycler, and clears the recycler's click listener before
                        // returning.
                        if (friends.isEmpty()) {
                            (binding.emptyImage as ImageView).setVisibility(View.VISIBLE)
                            binding.recyclerContainer.setVisibility(View.GONE)
                            binding.emptyText.setVisibility(View.VISIBLE)
                            binding.emptyText.setText(R.string.promo_friend_join_empty)
                            binding.emptyTitle.setVisibility(View.GONE)
                            binding.emptyHint.setVisibility(View.GONE)
                            binding.emptyText.setVisibility(View.VISIBLE)
                            (binding.recycler as RecyclerView).setVisibility(View.GONE)
                            (binding.recycler as RecyclerView).setOnClickListener(null)
                            return unit
                        }
                        // A non-empty list reverses those visibilities and sets a new adapter on
                        // every success.
                        binding.recyclerContainer.setVisibility(View.VISIBLE)
                        binding.emptyText.setVisibility(View.GONE)
                        (binding.emptyImage as ImageView).setVisibility(View.GONE)
                        binding.emptyTitle.setVisibility(View.VISIBLE)
                        binding.emptyHint.setVisibility(View.VISIBLE)
                        (binding.recycler as RecyclerView).setVisibility(View.VISIBLE)
                        (binding.recycler as RecyclerView).setAdapter(PromoFriendsAdapter(friends, 1))

                        val target: View = binding.recycler as RecyclerView
                        val params = target.getLayoutParams() as ViewGroup.LayoutParams
                        // at most five rows are shown at once
                        var count = friends.size
                        if (count > 5) {
                            count = 5
                        }
                        // The height is 32dp per row, capped at five rows: 3 friends give 96dp,
                        // and 8 friends give 160dp.
                        params.height = AppUtils2.dpToPx(32) * count
                        target.setLayoutParams(params)
                        (binding.recycler as RecyclerView).setOnClickListener(ClickListener(friends, fragment, 19))
                        // Page dots appear only when there are at least two friends.
                        if (friends.size < 2) {
                            binding.dots.setVisibility(View.GONE)
                        } else {
                            binding.dots.setVisibility(View.VISIBLE)
                        }
                    }
                    is LoadingState -> {
                        // Loading hides every empty-state view and leaves the recycler as it was.
                        binding.emptyTitle.setVisibility(View.GONE)
                        binding.emptyHint.setVisibility(View.GONE)
                        (binding.emptyImage as ImageView).setVisibility(View.GONE)
                        binding.emptyText.setVisibility(View.GONE)
                    }
                    is ErrorResult -> {
                        // An error reuses the empty-state text and image to show the API message.
                        binding.emptyText.setText(state.apiError.message)
                        binding.emptyText.setVisibility(View.VISIBLE)
                        (binding.emptyImage as ImageView).setVisibility(View.VISIBLE)
                        binding.emptyTitle.setVisibility(View.GONE)
                        binding.emptyHint.setVisibility(View.GONE)
                    }
                }
            }

            else -> {
                when (state) {
                    is LoadSuccess -> {
                        (binding.title as TextView).setText(state.data as CharSequence)
                    }
                    is LoadingState -> {
                        (binding.title as TextView).setText("...")
                    }
                    is ErrorResult -> {
                        val apiError = state.apiError
                        // When `isRetryableStatus` accepts the status, the code logs and finishes
                        // the host activity if the fragment is still attached. Otherwise the title
                        // shows the message's first 20 characters, or all of it if shorter.
                        if (isRetryableStatus(apiError.status)) {
                            Logger3.log()
                            val activity: Activity? = fragment.getActivity()
                            if (activity != null) {
                                activity.finish()
                            }
                        } else {
                            (binding.title as TextView).setText(apiError.message.take(20))
                        }
                    }
                }
            }
        }
        // Unit is returned on every path, including the early return for an empty friends list.
        return unit
    }
}
