package app.answers

import com.renletix.obnetec.R

/** The drawable id of an answer's icon name, or null when the app has no drawable of that name. */
fun iconRes(name: String?): Int? {
    if (name.isNullOrEmpty()) return null
    return try {
        R.drawable::class.java.getField(name).getInt(null)
    } catch (e: ReflectiveOperationException) {
        null
    }
}
