/*
 * Groups a Module with its watched Video list, which can be reassigned, and optional digest and
 * banner lists.
 */
package ua.lormelor.common.models.vod

import ua.lormelor.common.models.TopBanner

data class ModulePage (
    val module: Module,
    var watched: List<Video>,
    val digest: List<Video>?,
    val banner: List<TopBanner>?
) {

}
