/*
 * Static helpers that read the avatar URL or display name from a ProfileDetails, returning the
 * value only when it is the Ready subtype and null for any other subtype.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.ProfileDetails;

public abstract class ProfileDetailsUtils {
    public static final String avatarUrlOf(ProfileDetails profileDetails) {
        // getClass() throws NullPointerException on null input, so a null argument fails instead
        // of returning null.
        profileDetails.getClass();
        ProfileDetails.Ready ready = profileDetails instanceof ProfileDetails.Ready ? (ProfileDetails.Ready) profileDetails : null;
        if (ready != null) {
            return ready.getAvatarUrl();
        }
        return null;
    }

    public static final String displayNameOf(ProfileDetails profileDetails) {
        profileDetails.getClass();
        ProfileDetails.Ready ready = profileDetails instanceof ProfileDetails.Ready ? (ProfileDetails.Ready) profileDetails : null;
        if (ready != null) {
            return ready.getDisplayName();
        }
        return null;
    }
}
