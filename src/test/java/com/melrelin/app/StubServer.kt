package com.melrelin.app

import java.net.HttpURLConnection
import java.net.URL

/**
 * The server stand-in (stubs/server.py) for tests: started once per test JVM on a free port and
 * stopped when the JVM exits. Starting it sets the JVM property app.server, the one server setting
 * the app reads, so it must be touched before the app's data layer.
 */
object StubServer {
    private var process: Process? = null

    /** Like http://127.0.0.1:PORT/. Reused when an earlier class loader already started the server. */
    val baseUrl: String by lazy { System.getProperty("app.server") ?: start() }

    private fun start(): String {
        val p = ProcessBuilder(listOf("python3", "stubs/server.py", "--port", "0") + System.getProperty("stub.args", "").split(" ").filter { it.isNotEmpty() })
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        process = p
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        val line = p.inputStream.bufferedReader().readLine() ?: error("stubs/server.py did not start")
        val url = "http://127.0.0.1:${line.removePrefix("PORT ").trim()}/"
        System.setProperty("app.server", url)
        return url
    }

    /** Sends a request to the stub (for its /_test paths) and returns the body. */
    fun call(path: String, method: String = "GET", json: String? = null): String {
        val c = URL(baseUrl + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
    }

    fun stop() {
        process?.destroy()
        process = null
    }
}
