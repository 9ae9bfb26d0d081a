package app.vector;

import app.documents.list.SectionKind;
import app.documents3.EntityType;

/**
 * The document type a documents tab lists: the reverse of DocumentAdapter's type-to-section
 * mapping, one to one in declaration order.
 */
public final class SectionMapper {

    private SectionMapper() {
    }

    public static EntityType toEntityType(SectionKind sectionKind) {
        switch (sectionKind) {
            case REFERRALS:
                return EntityType.REFERRALS;
            case APPROVALS:
                return EntityType.APPROVALS;
            default:
                return EntityType.TUTORIALS;
        }
    }
}
