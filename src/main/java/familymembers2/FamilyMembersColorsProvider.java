/*
 * Supplies the colours of the signed-in user's family members and draws colour circles for them.
 * getFamilyMembersColors asks the repository for the family and zips it with the integer palette
 * from resources through the FamilyColorsMapper. The result is a String-keyed colour map, which
 * FamilyMembersColorsCombiner reads by member id number. getCircleDrawable2 reads the same palette
 * for its fallback colour.
 */
package familymembers2;

import com.renletix.obnetec.R;
import customerinfo.FamilyColorsMapper;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import app.profile2.ProfileHolder;

import java.util.Map;
import io.reactivex.Single;

public final class FamilyMembersColorsProvider {
    public final FamilyMembersRepository userRepository;
    public final ProfileHolder familyMembersColorsLocalDataSource;
    public final FamilyColorsMapper familyMembersColorsZipper;
    public final JuniperSessionStore sessionHolder;

    public FamilyMembersColorsProvider(FamilyMembersRepository userRepository, ProfileHolder familyMembersColorsLocalDataSource, FamilyColorsMapper familyMembersColorsZipper, JuniperSessionStore sessionHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsLocalDataSource, "familyMembersColorsLocalDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsZipper, "familyMembersColorsZipper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionHolder, "sessionHolder");
        this.userRepository = userRepository;
        this.familyMembersColorsLocalDataSource = familyMembersColorsLocalDataSource;
        this.familyMembersColorsZipper = familyMembersColorsZipper;
        this.sessionHolder = sessionHolder;
    }

    public final Single<Map<String, Integer>> getFamilyMembersColors() {
        // The session state is read when this method is called, not when the Single is subscribed.
        // A session that becomes active later does not change an error already returned. Only
        // ACTIVE and FAKE sessions go on to the zip.
        if (this.sessionHolder.getSession().state == JuniperSession.SessionState.ACTIVE || this.sessionHolder.getSession().state == JuniperSession.SessionState.FAKE) {
            int authenticatedUserIDCodeNullable = this.sessionHolder.getSession().idCode;
            String authenticatedUserIdNullable = this.sessionHolder.getSession().idNumber;
            // Zips the family members with the color palette from the array resource
            return Single.zip(this.userRepository.getFamilyMember(authenticatedUserIdNullable), Single.just(this.familyMembersColorsLocalDataSource.resourceProvider.resources.getIntArray(R.array.family_members_colors_provider_int_array)), this.familyMembersColorsZipper);
        }
        // The inactive case reaches the subscriber as an error signal rather than being thrown
        // here.
        return Single.error(new NullPointerException("Cannot get family members colors when session isn't active"));
    }

    /**
     * A filled circle in the member's colour; 0 (no colour known yet) takes the palette's first
     * colour.
     */
    public final android.graphics.drawable.Drawable getCircleDrawable2(int color) {
        // Index 0 of the palette is read, so the palette array needs at least one entry.
        if (color == 0) {
            color = this.familyMembersColorsLocalDataSource.resourceProvider.resources.getIntArray(R.array.family_members_colors_provider_int_array)[0];
        }
        // A new GradientDrawable is made on every call, so one caller's changes to it do not reach
        // another caller's circle.
        android.graphics.drawable.GradientDrawable circle = new android.graphics.drawable.GradientDrawable();
        circle.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        circle.setColor(color);
        return circle;
    }
}
