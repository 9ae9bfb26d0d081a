/*
 * Extends Section with optional start and end dates. The secondary constructors either copy
 * another CalendarSection field by field, or take a Section's id, type and name with new text and
 * dates and ignore that section's own text.
 */
package app.requests

import java.util.Date
import java.util.UUID

class CalendarSection @JvmOverloads constructor(
    id: String = UUID.randomUUID().toString(),
    sectionType: Int,
    name: String?,
    text: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null
) : Section(id, sectionType, name, text) {

    /**
     * The same Date objects are passed on rather than cloned, so the copy and the source share
     * mutable dates.
     */
    constructor(calendarSection: CalendarSection) : this(
        calendarSection.id,
        calendarSection.sectionType,
        calendarSection.name,
        calendarSection.text,
        calendarSection.startDate,
        calendarSection.endDate
    )

    constructor(section: Section, text: String, startDate: Date, endDate: Date) : this(
        section.id,
        section.sectionType,
        section.name,
        text,
        startDate,
        endDate,
    )

}
