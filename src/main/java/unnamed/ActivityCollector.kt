package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity
import ua.lormelor.common.models.vod.Collection

/**
 * Opens the collection a slug named on VideoCategoryActivity (ActionSuspendLambda kind 10): the
 * loaded collection's id becomes the category, as an intent's category_id does in loadCategory.
 */
class ActivityCollector(private val activity: VideoCategoryActivity, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.showLoading(value is LoadingState)
        if (value is LoadSuccess) {
            activity.categoryId = (value.data as Collection).id
            activity.setupViews()
        }
    }
}
