/*
 * Stands in for the app's three HTTP APIs (holiday, weather, sports), which can't be had here: one small
 * local HTTP server speaking their envelope, {"data": MCrypt cipher text (hex)} both ways. Each module's
 * endpoints live in its own file (HolidayEndpoints.kt, WeatherEndpoints.kt, SportsEndpoints.kt); adding
 * one is one call of endpoint(path) { request -> reply }. Run: main(port), then point the app at it with
 * -Dcalendar.api.base.url=http://127.0.0.1:<port>/ (com.tools.holiday.helper.controller.ApiBaseUrl).
 */
package standin.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.tools.holiday.helper.encryption.MCrypt
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiStandInServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val crypt = MCrypt()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        holidayEndpoints()
        weatherEndpoints()
        sportsEndpoints()
    }

    /** Serves POST [path]: [answer] gets the decrypted request JSON and returns the reply, sent as encrypted Gson JSON. */
    fun endpoint(path: String, answer: (request: JsonObject) -> Any) {
        server.createContext(path) { exchange ->
            val (code, reply) = try {
                val envelope = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                val request = JsonParser.parseString(String(crypt.decrypt(envelope["data"].asString), Charsets.UTF_8))
                200 to mapOf("data" to MCrypt.bytesToString(crypt.encrypt(gson.toJson(answer(request.asJsonObject)))))
            } catch (e: Exception) {
                400 to mapOf("code" to 400, "msz" to e.toString())
            }
            val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** Serves GET [path] and everything below it with fixed [bytes] of content [type] (an icon, say). */
    fun file(path: String, type: String, bytes: ByteArray) {
        server.createContext(path) { exchange ->
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** Reads a data file shipped beside this class in stubs/standin/api. */
    fun dataFile(name: String): JsonObject =
        JsonParser.parseString(javaClass.getResource(name)!!.readText()).asJsonObject

    fun start(): ApiStandInServer = apply { server.start() }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val server = ApiStandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("API stand-in at ${server.baseUrl}: run the app with -D${com.tools.holiday.helper.controller.ApiBaseUrl.PROPERTY}=${server.baseUrl}")
}
