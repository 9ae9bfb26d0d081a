package tracker

/** Told each time the screen it watches comes back to the foreground. */
interface ResumeTracker {
    fun onResumed()
}
