package events

import app.doctordetails.model.ContactAction
import kotlinx.coroutines.flow.MutableSharedFlow

/** The doctor screen's user actions (call, dial, ...), emitted into the view model's flow. */
typealias ScreenEvents = MutableSharedFlow<ContactAction>
