package unnamed

/** What a screen shows of one load: LoadingState while it runs, then LoadSuccess or ErrorResult. */
abstract class ErrorBase
