/*
 * Unchecked exception with an optional message; callers need not declare it.
 */
package com.renletix.obnetec.utils.calendar.exception

class CalendarNotFound : RuntimeException {
	constructor() : super()
	constructor(message: String) : super(message)
}
