package app.storage

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * Gives a file path, or at least a file name, for a uri: the path of a file uri, else the DATA
 * column of a content uri, else its DISPLAY_NAME, else the uri's last path segment. Callers use
 * only the extension.
 */
object UriPathResolver {
    fun resolve(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            @Suppress("DEPRECATION")
            for (column in arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME)) {
                try {
                    context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
                        if (c.moveToFirst()) {
                            val index = c.getColumnIndex(column)
                            if (index >= 0 && !c.isNull(index)) return c.getString(index)
                        }
                    }
                } catch (_: Exception) {
                    // A provider without this column: try the next one.
                }
            }
        }
        return uri.lastPathSegment ?: ""
    }
}
