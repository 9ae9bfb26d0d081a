package com.renletix.obnetec.ui.navigation.exceptions

/**
 * Exception to be thrown when a specific module is in maintenance.
 */
class MaintenanceByModuleException : RuntimeException {
    constructor(message: String) : super(message)
    constructor() : super()
}
