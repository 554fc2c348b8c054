package unnamed

import ua.lormelor.common.network.VodApi

/** The VodApi that VodRepository3 reads filters, search and category videos through. */
class CategorySource(val vodApi: VodApi)
