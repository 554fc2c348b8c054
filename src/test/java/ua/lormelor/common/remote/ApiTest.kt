/*
 * Serves one fixed JSON body from a JDK HttpServer on a free loopback port and calls the Retrofit
 * Api's getChannels through the Gson converter. It checks that snake_case keys such as
 * image_square and archive_duration arrive in the Channel fields, with the list and Long types
 * intact.
 */
package ua.lormelor.common.remote

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Test
    fun channelListParsesIntoModels() {
        // Port 0 lets the system pick a free port. The real port is read back from server.address
        // when the base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/channels") { exchange ->
            val body = """{"data":[{"id":7,"name":"One","number":1,"slug":"one","image":"//img/7.png",
                "image_square":"//img/7s.png","banner":"//img/7b.png","splash":"","adult":false,"search_help":"1",
                "categories":[3,5],"archive_duration":86400,"is_live":true,"adaptech_banners_enabled":false}]}""".toByteArray()
            // The content length is the byte count of the encoded body, which matches exactly what
            // is written next.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The finally block stops the server at once, even when an assertion fails, so its port
        // and thread do not outlive the test.
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
            val channel = runBlocking { api.getChannels() }.body()!!.data.single()
            assertEquals(7, channel.id)
            assertEquals("//img/7s.png", channel.imageSquare)
            assertEquals(listOf(3, 5), channel.categories)
            assertEquals(86400L, channel.archiveDuration)
            assertEquals(true, channel.isLive)
        } finally {
            server.stop(0)
        }
    }
}
