package viewmodel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The text entered in the free-text input step, kept for the steps of the flow that come after it
 * and restored when the step is opened again.
 */
@Singleton
class TextInputHolder @Inject constructor() {

    @JvmField var text: String = ""

    fun post(text: String) {
        this.text = text
    }
}
