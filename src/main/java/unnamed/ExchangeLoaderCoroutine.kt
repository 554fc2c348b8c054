/*
 * Feeds a flow built from one index and a set of filter values into a collector bound to a
 * HistoryController, as a coroutine step chosen by kind. Kind 0 builds an ExchangeLoaderFlow from
 * all stored fields, passes it through ah2 and hg2 together with a new rq1, and hands the
 * resulting e to we.e with an ExchangeCollector. Kind 1 builds a kind 0 copy with a null
 * completion and passes it to v61.K with kf0.c. Both kinds share the started handshake and return
 * Unit once their work completes, whether directly or on resume.
 */
package unnamed

// kind 0 collects the paged exchange flow, kind 1 runs kind 0 on the IO dispatcher
class ExchangeLoaderCoroutine(
    val repository: ExchangeRepository,
    val index: Int,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val category: String?,
    val region: String?,
    val language: String?,
    val firstNumber: Int?,
    val secondNumber: Int?,
    val controller: HistoryController,
    completion: y60?,
    val kind: Byte
) : dq3(2, completion), m41 {
    /**
     * Becomes true just before the suspending call, so the resumed invokeSuspend only passes the
     * incoming value to bh4.F and returns Unit.
     */
    var started = false

    /**
     * Each branch forwards controller and every filter field unchanged. Only kind and completion
     * differ, and any non-zero kind is copied as kind 1.
     */
    override fun create(value: Any?, completion: y60?): y60 {
        when (kind.toInt()) {
            0 -> {
                val flow = controller
                return ExchangeLoaderCoroutine(
                    repository, index, title, subtitle, description, imageUrl, category, region, language,
                    firstNumber, secondNumber, flow, completion, 0
                )
            }
            else -> {
                val flow = controller
                return ExchangeLoaderCoroutine(
                    repository, index, title, subtitle, description, imageUrl, category, region, language,
                    firstNumber, secondNumber, flow, completion, 1
                )
            }
        }
    }

    /**
     * This instance is never run directly: create makes a copy bound to the continuation, and that
     * copy starts with Unit as its first result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as u70?
        val completion = continuation as y60?
        when (kind.toInt()) {
            0 -> return (create(coroutineScope, completion) as ExchangeLoaderCoroutine).invokeSuspend(unit)
            else -> return (create(coroutineScope, completion) as ExchangeLoaderCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = v70.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bh4.F(result)
                } else {
                    bh4.F(result)
                    val repositoryFlow = rq1(20, 0, 62)
                    // Nullable filters such as category, firstNumber and secondNumber reach
                    // ExchangeLoaderFlow as they are, including null.
                    val exchangeFlow = ExchangeLoaderFlow(
                        repository,
                        index,
                        title,
                        subtitle,
                        description,
                        imageUrl,
                        category,
                        region,
                        language,
                        firstNumber,
                        secondNumber,
                        0
                    )
                    // ah2 gets a null second argument, and only the e member of the hg2 result is
                    // collected.
                    val collector = hg2(ah2(exchangeFlow, null), repositoryFlow).e
                    val exchangeCollector = ExchangeCollector(controller, null, 0)
                    started = true
                    // Returns Unit at once when we.e finishes without suspending. Otherwise the
                    // later resume also returns Unit, so the collection result itself is never
                    // passed on.
                    if (we.e(collector, exchangeCollector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bh4.F(result)
                } else {
                    bh4.F(result)
                    val dispatcher = kf0.c
                    val loader = ExchangeLoaderCoroutine(
                        repository, index, title, subtitle, description, imageUrl, category, region, language,
                        firstNumber, secondNumber, controller, null, 0
                    )
                    started = true
                    if (v61.K(dispatcher, loader, this) === suspended) {
                        return suspended
                    }
                }
                // Kind 1 returns Unit whatever v61.K produced, so any value from the kind 0 run is
                // dropped here.
                return unit
            }
        }
    }
}
