/*
 * Declares an empty class with no properties, so it carries no fields.
 */
package com.renletix.obnetec.api.model.zaldaro

class ZaldaRoCheckAvailabilityBody
