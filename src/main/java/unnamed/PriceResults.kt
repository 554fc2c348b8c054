package unnamed

// What a purchase on the subscription dialog gave: the data of priceState's PlanLoadedState, shown by
// PlanDetailsAction kind 1.

/** The payment went on in the progress dialog, which is to be closed. */
object ProgressState

/** An order to pay on its web page, opened in a browser; link is the order id. */
class MessageState(@JvmField val link: Int)

/** An order to pay on another device: its web page is shown as a QR code; link is the order id. */
class OrderCreatedState(@JvmField val link: Int)

/** The purchase is done. */
object PurchaseDoneState

/** The subscription changed: the dialogs close and the purchase shows as done. */
object ResetState

/** The dialogs close with nothing more to show. */
object DialogsClosedState

/** The payment link went out by e-mail. */
object EmailSentState

/** The card payment needs the one-time code: code is the order id, message the payment token. */
class ErrorWithCodeState(@JvmField val code: Int, @JvmField val message: String)

/** A page (3-D Secure) to finish the payment in a browser. */
class UrlState(@JvmField val url: String) {
    /** CardPaymentFlow's iPay answer: the order and its 3-D Secure page. */
    constructor(orderId: Int, url: String) : this(url)
}
