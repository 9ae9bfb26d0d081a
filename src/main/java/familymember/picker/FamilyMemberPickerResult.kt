package familymember.picker

import app.family4.FamilyMember

/**
 * The loaded family members with each member's tab colour, keyed by member id.
 */
data class FamilyMemberPickerResult(
    @JvmField val members: List<FamilyMember>,
    @JvmField val memberIndexes: Map<String, Int>
)
