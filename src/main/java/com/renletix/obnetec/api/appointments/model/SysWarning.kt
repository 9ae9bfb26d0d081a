/*
 * Wraps one optional system warning code and has no behaviour of its own.
 */
package com.renletix.obnetec.api.appointments.model

internal class SysWarning(val sysWarningCode: String?)
