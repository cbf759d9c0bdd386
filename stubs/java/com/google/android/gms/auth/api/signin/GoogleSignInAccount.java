// Stand-in for Google Sign-In (play-services-auth): the signed-in Google account.
package com.google.android.gms.auth.api.signin;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getId() {
        byte[] key = email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        // Google issues real account IDs; this one is derived from the lowercased email.
        return String.valueOf(UUID.nameUUIDFromBytes(key).getMostSignificantBits() & Long.MAX_VALUE);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    public String getPhotoUrl() {
        return null;
    }
}
