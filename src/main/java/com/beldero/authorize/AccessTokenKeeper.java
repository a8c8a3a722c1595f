/*
 * Saves a Weibo token's uid, access token, refresh token and expiry time under fixed keys in one
 * private SharedPreferences file.
 */
package com.beldero.authorize;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in the app's SharedPreferences.
 */
public class AccessTokenKeeper
{
    public static final String PREFERENCES_NAME = "weibo_access_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token)
    {
        // apply() updates the in-memory preferences at once and writes to disk later, so reads in
        // this process see the values immediately.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }
}
