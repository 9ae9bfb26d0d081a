package profile.mapper;

import com.renletix.obnetec.R;

/**
 * A dependency of the personal-details form, handed to its view model by the factory. It picks
 * the picture shown while a member has no profile photo.
 */
public final class ProfileMapper {
    /**
     * The member avatars the app has: the default one for a female member (sex code "\u05e0"),
     * the boy avatar otherwise. The app has no avatars by age.
     */
    public final int getDefaultImageRes(int age, String sex) {
        return "\u05e0".equals(sex) ? R.drawable.avatar : R.drawable.boy_avatar;
    }
}
