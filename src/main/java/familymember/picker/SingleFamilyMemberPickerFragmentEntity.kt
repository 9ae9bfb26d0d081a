/*
 * Holds what a single family member picker is given: the members, an int array of colors, and
 * whether adult members should be disabled. equals and hashCode are overridden together so that
 * two entities with the same color values count as equal.
 */
package familymember.picker

import app.family4.FamilyMember

data class SingleFamilyMemberPickerFragmentEntity(
    @JvmField val familyMembers: List<FamilyMember>,
    @JvmField val colors: IntArray,
    @JvmField val shouldDisableAdultMembers: Boolean
) {

    // Colors are compared by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null, or any other runtime class including a subclass, fails here, so the cast below
        // cannot throw.
        if (javaClass != other?.javaClass) return false

        other as SingleFamilyMemberPickerFragmentEntity

        if (familyMembers != other.familyMembers) return false
        if (!colors.contentEquals(other.colors)) return false
        return shouldDisableAdultMembers == other.shouldDisableAdultMembers
    }

    override fun hashCode(): Int {
        var result = familyMembers.hashCode()
        // contentHashCode matches contentEquals, so entities that are equal by color values also
        // get the same hash.
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + shouldDisableAdultMembers.hashCode()
        return result
    }
}
