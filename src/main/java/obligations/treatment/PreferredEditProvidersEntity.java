/*
 * Immutable holder of possible institutes, current institutes and raw messages, with value
 * equality and hashing over all three, any of which may be null.
 */
package obligations.treatment;

import com.renletix.obnetec.api.obligations.model.CurrentInstitute;
import com.renletix.obnetec.api.obligations.model.MessagesRaw;
import com.renletix.obnetec.api.obligations.model.PossibleInstitute;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PreferredEditProvidersEntity {

    /**
     * The lists are stored as passed, not copied, and may be null.
     */
    public final List<CurrentInstitute> currentInstitutes;

    public final MessagesRaw messages;

    public final List<PossibleInstitute> possibleInstitutes;

    /**
     * Parameter order is possible, current, messages, which toString, equals and hashCode follow;
     * the field declarations list current first.
     */
    public PreferredEditProvidersEntity(List<PossibleInstitute> possibleInstitutes, List<CurrentInstitute> currentInstitutes, MessagesRaw messages) {
        this.possibleInstitutes = possibleInstitutes;
        this.currentInstitutes = currentInstitutes;
        this.messages = messages;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PreferredEditProvidersEntity(possibleInstitutes=");
        sb2.append(this.possibleInstitutes);
        sb2.append(", currentInstitutes=");
        sb2.append(this.currentInstitutes);
        sb2.append(", messages=");
        sb2.append(this.messages);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredEditProvidersEntity)) {
            return false;
        }
        PreferredEditProvidersEntity preferredEditProvidersEntity = (PreferredEditProvidersEntity) obj;
        // List equality is positional, so the same institutes in another order make two entities
        // unequal, and null matches only null.
        if (!Intrinsics.areEqual(this.possibleInstitutes, preferredEditProvidersEntity.possibleInstitutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentInstitutes, preferredEditProvidersEntity.currentInstitutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, preferredEditProvidersEntity.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<PossibleInstitute> list = this.possibleInstitutes;
        int i = 0;
        // Nulls count as 0, so an entity with all three fields null hashes to 0; an empty possible
        // list alone gives 1 * 31 * 31 = 961.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<CurrentInstitute> currentInstitutes = this.currentInstitutes;
        int hashCode2 = (hashCode + (currentInstitutes != null ? currentInstitutes.hashCode() : 0)) * 31;
        MessagesRaw messagesRaw = this.messages;
        if (messagesRaw != null) {
            i = messagesRaw.hashCode();
        }
        return hashCode2 + i;
    }
}
