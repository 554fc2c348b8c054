package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's state: searchResults holds the last query; SearchTask pages its videos into the result row. */
class SearchViewModel : ViewModel() {
    @JvmField val searchResults: Lazy<MutableLiveData<String>> = lazy { MutableLiveData<String>() }
}
