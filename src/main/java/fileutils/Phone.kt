@file:JvmName("PhoneKt")

package fileutils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The size in bytes of the file behind a content uri, as its provider reports it. Throws when
 * the provider does not report one.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getLong(index)
            }
        }
    }
    throw IllegalStateException("Size of $uri is unknown")
}
