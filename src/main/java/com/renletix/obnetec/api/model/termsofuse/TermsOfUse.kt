/*
 * Holds a terms-of-use status as a plain non-null integer.
 */
package com.renletix.obnetec.api.model.termsofuse

data class TermsOfUse(val status: Int)
