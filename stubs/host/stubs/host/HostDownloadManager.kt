// A stand-in for Android's DownloadManager under Robolectric: a shadow of android.app.DownloadManager
// (registered in src/test/resources/robolectric.properties) that really transfers. Robolectric's own
// ShadowDownloadManager only records requests (and numbers them from 0, an id the app treats as none).
// enqueue performs the request's HTTP GET at once, into the request's destination file (the app sets
// it with setDestinationInExternalPublicDir, which Robolectric's ShadowRequest maps to a real temp
// folder), records SUCCESSFUL or FAILED (the status column is all that query() shows), and broadcasts
// ACTION_DOWNLOAD_COMPLETE with EXTRA_DOWNLOAD_ID to the app's package; the broadcast reaches the app's
// receiver when the main looper next runs. The catalogue's https://ringtones.example prefix is
// rewritten to the stub file server's URL (system property `ringtones.server`, set by
// RingtoneServer.start()); with no server running, or for any host other than this machine, the
// download fails without connecting, as it does offline.
package stubs.host

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Implements(DownloadManager::class)
class HostDownloadManager {

    /** One enqueued download, as the app's query() cursor shows it. */
    class Download(
        val id: Long,
        val url: String,
        val file: File,
        var status: Int = DownloadManager.STATUS_PENDING,
    )

    @Implementation
    protected fun enqueue(request: DownloadManager.Request): Long {
        val shadowRequest = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        val url = shadowRequest.uri.toString()
        val app = RuntimeEnvironment.getApplication()
        val file = shadowRequest.destination?.path?.let(::File)
            ?: File(app.cacheDir, Uri.parse(url).lastPathSegment ?: "download")
        val table = downloads
        val d = Download(nextId++, url, file)
        table[d.id] = d
        transfer(d)
        app.sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.packageName)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, d.id)
        )
        return d.id
    }

    @Implementation
    protected fun query(query: DownloadManager.Query): Cursor {
        // Only an id filter is honoured; a status filter set on the Query is ignored here, while
        // the real DownloadManager applies it.
        val ids = Shadow.extract<ShadowDownloadManager.ShadowQuery>(query).ids
        val cursor = MatrixCursor(COLUMNS)
        for (d in downloads.values) {
            if (ids != null && d.id !in ids) continue
            cursor.addRow(arrayOf<Any?>(d.id, d.status))
        }
        return cursor
    }

    /** Removes the downloads and deletes their files, as the real one does. */
    @Implementation
    protected fun remove(vararg ids: Long): Int {
        var removed = 0
        for (id in ids) {
            downloads.remove(id)?.let { it.file.delete(); removed++ }
        }
        return removed
    }

    /** The downloaded file's file:// URI (the real one gives a downloads content URI). */
    @Implementation
    protected fun getUriForDownloadedFile(id: Long): Uri? =
        downloads[id]?.takeIf { it.status == DownloadManager.STATUS_SUCCESSFUL }?.let { Uri.fromFile(it.file) }

    companion object {
        private val COLUMNS = arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS)

        private val table = linkedMapOf<Long, Download>()
        private var nextId = 1L
        private var owner: Any? = null

        /**
         * The downloads of the running test's application, by id. Robolectric calls @Resetter only on
         * its own shadows, so a new application (a new test) starts a new table, ids from 1 again.
         */
        private val downloads: MutableMap<Long, Download>
            get() {
                val app = RuntimeEnvironment.getApplication()
                if (owner !== app) {
                    table.clear()
                    nextId = 1L
                    owner = app
                }
                return table
            }

        /** The downloads enqueued in this test, by id. */
        @JvmStatic
        fun downloads(): Map<Long, Download> = downloads

        /** The URL actually fetched: the catalogue's host rewritten to the stub file server. */
        @JvmStatic
        fun rewrite(url: String): String {
            val server = System.getProperty(RingtoneServer.PROPERTY) ?: return url
            return if (url.startsWith(RingtoneServer.CATALOGUE_HOST + "/")) server + url.removePrefix(RingtoneServer.CATALOGUE_HOST) else url
        }

        private fun transfer(d: Download) {
            val target = URL(rewrite(d.url))
            if (target.host != "127.0.0.1" && target.host != "localhost") {
                // This machine has no network beyond itself: like a device offline.
                d.status = DownloadManager.STATUS_FAILED
                return
            }
            d.status = DownloadManager.STATUS_RUNNING
            try {
                val conn = target.openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                try {
                    val code = conn.responseCode
                    if (code != 200) {
                        d.status = DownloadManager.STATUS_FAILED
                        return
                    }
                    d.file.parentFile?.mkdirs()
                    conn.inputStream.use { input -> d.file.outputStream().use { input.copyTo(it) } }
                    d.status = DownloadManager.STATUS_SUCCESSFUL
                } finally {
                    conn.disconnect()
                }
            } catch (e: IOException) {
                d.status = DownloadManager.STATUS_FAILED
            }
        }
    }
}
