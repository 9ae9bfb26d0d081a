package channelfactory

import app.flutter.handlers.FlutterMessageHandler
import com.google.gson.Gson
import errordialog.ErrorManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * What a Flutter host needs to open its channels: the Gson for the payloads, a fresh core channel
 * handler per engine, and the error manager whose errors the core channel reports.
 */
class FlutterChannelFactory @Inject constructor(
    val gson: Gson,
    val coreChannelMethodCallHandlerProvider: Provider<FlutterMessageHandler>,
    val errorManager: ErrorManager
)
