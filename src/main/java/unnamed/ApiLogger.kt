package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/** The QR client's HTTP log: each line goes to Logger3. */
class ApiLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = Logger3.log(message)
}
