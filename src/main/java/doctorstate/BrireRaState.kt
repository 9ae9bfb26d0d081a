package doctorstate

import app.doctordetails.model.Doctor

/** What the associated-doctor screen shows: nothing yet, or the loaded doctor. */
sealed class BrireRaState {
    object Empty : BrireRaState()

    class Loaded(@JvmField val data: Doctor) : BrireRaState()
}
