package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.ModulePage

/** Starts the module's page load (ModulePageLoader) when the tab's view is made, and shows the page or its error. */
fun ModuleVodFragment.loadModulePage() {
    setLoaderVisible(true)
    val repository = (viewModel.value as PlaylistViewModel).source
    val hideAdult = getViewModel().channelStore.hideAdult
    viewLifecycleOwner.lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { ModulePageLoader(repository, moduleId, hideAdult)(this) }
        if (binding == null) return@launch
        setLoaderVisible(false)
        when (result) {
            is ApiSuccess<*> -> showModulePage(result.data as ModulePage)
            is ApiFailure -> showMessage(result.error.message, true)
        }
    }
}

/** The top banners and the digest turn in the banner area; below, the watched row, a row per category of the module and per collection. */
fun ModuleVodFragment.showModulePage(page: ModulePage) {
    module = page.module
    banners.clear()
    page.banner?.let { banners.addAll(it) }
    page.digest?.let { banners.addAll(it) }
    currentIndex = 0
    binding.dots.setDotCount(banners.size)
    val rows = ArrayList<Any>()
    if (page.watched.isNotEmpty())
        rows.add(toCollectionRow(Collection.createCollection(Collection.VIDEOS_TYPE, -1, getString(R.string.continue_watching), page.watched), getCollectionViewModel()))
    page.module.categories?.forEach { rows.add(toCollectionRow(it, getCollectionViewModel())) }
    // A collection that carries its videos is a row of them; a collection of collections pages its own.
    page.module.collections?.forEach { c ->
        val videos = c.videos?.list?.takeIf { !c.isCollection }
        rows.add(toCollectionRow(if (videos != null) Collection.createCollection(Collection.VIDEOS_TYPE, c.id, c.slug, c.title, videos) else c, getCollectionViewModel()))
    }
    entries = rows
    moduleLoader = createCollectionAdapter(focusSearchListener, ItemListener(1))
    binding.gridContent.setRowAdapter(moduleLoader)
    moduleLoader.submitData(viewLifecycleOwner.lifecycle, PagingData.from(rows))
    // Down from the banner moves into the rows once there are rows (MainGridFocusSearch).
    pending = rows.isNotEmpty()
    showCurrentItem()
}
