package uievents

import app.doctordetails.model.ContactAction
import kotlinx.coroutines.flow.MutableSharedFlow

/** The doctor details screen's contact clicks (call, navigate, ...), as StatusScreen.Content takes them. */
typealias UiEvents = MutableSharedFlow<ContactAction>
