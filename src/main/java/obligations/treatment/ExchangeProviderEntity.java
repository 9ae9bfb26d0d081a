/*
 * Immutable value pairing a nullable obligation number with a nullable Messages2, with value-based
 * equality, hashing and a readable string.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeProviderEntity {

    public final Integer obligationNumberNew;
    public final Messages2 message;

    public ExchangeProviderEntity(Integer obligationNumberNew, Messages2 message) {
        this.obligationNumberNew = obligationNumberNew;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ExchangeProviderEntity(obligationNumberNew=");
        sb2.append(this.obligationNumberNew);
        sb2.append(", message=");
        sb2.append(this.message);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExchangeProviderEntity)) {
            return false;
        }
        ExchangeProviderEntity entity = (ExchangeProviderEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so message
        // compares field by field through Messages2.
        if (!Intrinsics.areEqual(this.obligationNumberNew, entity.obligationNumberNew)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, entity.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer obligationNumberNew = this.obligationNumberNew;
        int i = 0;
        // Null fields count as 0: with obligationNumberNew 5 and no message the result is 5 * 31 +
        // 0 = 155.
        int hashCode = (obligationNumberNew != null ? obligationNumberNew.hashCode() : 0) * 31;
        Messages2 messages = this.message;
        if (messages != null) {
            i = messages.hashCode();
        }
        return hashCode + i;
    }
}
