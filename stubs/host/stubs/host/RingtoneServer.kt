// A stand-in for the catalogue's ringtone server (https://ringtones.example), which is not here: a small
// file server for Robolectric runs (tests and the launcher). It serves /files/Ringtone_NNN.mp3 from
// stubs/files/ (short tones made by tools/make-server-files.sh) on 127.0.0.1 at an ephemeral port,
// 404 for any other name. Starting it sets the system property `ringtones.server` to its base URL
// (http://127.0.0.1:PORT); the DownloadManager stand-in (HostDownloadManager) rewrites the catalogue's
// `https://ringtones.example` prefix to it. The catalogue's URLs stay as they are.
package stubs.host

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object RingtoneServer {
    /** The system property holding the server's base URL while it runs. */
    const val PROPERTY = "ringtones.server"

    /** The catalogue's host, as the app's data names it. */
    const val CATALOGUE_HOST = "https://ringtones.example"

    private val NAME = Regex("Ringtone_\\d+\\.mp3")

    private var server: HttpServer? = null

    /** The folder served: `-Dringtones.files=...`, else <basedir>/stubs/files. */
    val folder: File
        get() = File(System.getProperty("ringtones.files")
            ?: File(System.getProperty("basedir", "."), "stubs/files").path)

    /** Starts the server once (later calls return the same URL) and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        val dir = folder
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            ex.use {
                val path = ex.requestURI.path
                val name = path.removePrefix("/files/")
                val file = File(dir, name)
                if (ex.requestMethod == "GET" && path.startsWith("/files/") && NAME.matches(name) && file.isFile) {
                    val bytes = file.readBytes()
                    ex.responseHeaders.add("Content-Type", "audio/mpeg")
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.write(bytes)
                } else {
                    ex.sendResponseHeaders(404, -1)
                }
            }
        }
        s.start()
        server = s
        return baseUrl(s).also { System.setProperty(PROPERTY, it) }
    }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}"
}
