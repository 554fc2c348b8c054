/*
 * Loads the user's purchased videos from the VOD API on the IO dispatcher and shows them in the
 * fragment. Private extensions reach the API and the HistoryViewModel through the fragment's view
 * model, and loadVideos unwraps a successful response to its bare list. load hides the progress
 * bar, then either shows the list, toggles the empty layout and records hasContent, or shows the
 * error text.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.CoroutineScope
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.viewmodels.HistoryViewModel
import ua.lormelor.common.network.VodApi

/** The purchased videos come from the app's VOD API (it sends the session token); whether the tab has content is kept on its view model. */
private val MyVideoPurchasedFragment.remoteTvodProvider get() = pageState.startup.videoListRepository.api.vodApi
/**
 * The cast is unchecked, so the fragment's view model must be a HistoryViewModel or this throws
 * ClassCastException.
 */
private val MyVideoPurchasedFragment.pageState get() = viewModelLazy.value as HistoryViewModel
private suspend fun VodApi.loadVideos(): ApiResult<*> = when (val r = ApiResult.safeCall { getPurchased() }) {
	is ApiSuccess -> ApiSuccess(r.data.data.list)
	is ApiFailure -> r
}

/** Kind 1 (MyVideoPurchasedFragment): loads the purchased videos into the fragment. */
class TvodPurchasedLoader(private val fragment: MyVideoPurchasedFragment, completion: Any? = null, kind: Byte = 1) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = load()

	private suspend fun loadRemote(): Any? {
		val provider = fragment.remoteTvodProvider
		return provider.loadVideos()
	}

	suspend fun load() {
		val result = withContext(Dispatchers.IO) {
			TvodPurchasedLoader(fragment).loadRemote()
		}
		val binding = fragment.binding
		binding.progress.visibility = ProgressBar.GONE
		when (result) {
			is ApiSuccess<*> -> {
				// showVideos is called even for an empty list, before the empty layout is shown.
				val list = result.data as List<ua.lormelor.common.models.vod.Video>
				fragment.showVideos(list)
				if (list.isEmpty()) {
					fragment.binding.emptyText.setText(R.string.tvod_purchased_empty)
					fragment.binding.emptyLayout.visibility = View.VISIBLE
					// Only a successful load writes hasContent; a failure leaves the previous
					// value.
					fragment.pageState.hasContent = false
				} else {
					fragment.binding.emptyLayout.visibility = View.GONE
					fragment.pageState.hasContent = true
				}
			}
			is ApiFailure -> {
				// showVideos is not called on failure, so the empty layout carries the error
				// message instead.
				fragment.binding.emptyLayout.visibility = View.VISIBLE
				fragment.binding.emptyText.text = result.error.message
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
