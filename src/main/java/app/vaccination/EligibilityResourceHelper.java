package app.vaccination;

import javax.inject.Inject;

import app.common2.ResourceHelper;

/**
 * Gives the eligibility-restricted dialog its texts: the screen picks the string ids from the
 * vaccination category and the corona reason, and reads them through resourceProvider.
 */
public final class EligibilityResourceHelper {
    public final ResourceHelper resourceProvider;

    @Inject
    public EligibilityResourceHelper(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /** Case index (1 based) of each CoronaEligibilityReason in the screen's title/message choice. */
    public static final class EligibilityTypeMapping {
        public static final int[] $SwitchMap$app$vaccination$CoronaEligibilityReason = new int[CoronaEligibilityReason.values().length];

        static {
            for (CoronaEligibilityReason reason : CoronaEligibilityReason.values()) {
                $SwitchMap$app$vaccination$CoronaEligibilityReason[reason.ordinal()] = reason.ordinal() + 1;
            }
        }
    }
}
