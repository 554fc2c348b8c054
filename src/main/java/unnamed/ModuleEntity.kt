package unnamed

/** One cached VOD module page (tbl_module): the module, its watched list, digest and banners, each as JSON. */
class ModuleEntity(val id: Int, val mod: String, val watched: String, val vid: String, val body: String)
