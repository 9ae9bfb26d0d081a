/*
 * Holds a single optional warning code and has no behaviour of its own.
 */
package com.renletix.obnetec.api.appointments.model

class SpecificWarning(val code: String?)
