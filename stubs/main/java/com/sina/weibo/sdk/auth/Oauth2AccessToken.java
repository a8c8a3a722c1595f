// Stand-in for the Weibo SDK's Oauth2AccessToken, read from the values Weibo's SSO returns.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken
{
    private String m_uid;
    private String m_token;
    private String m_refreshToken;
    private long m_expiresTime;

    /** expires_in is in seconds from now. */
    public static Oauth2AccessToken parseAccessToken(Bundle values)
    {
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.m_uid = values.getString("uid");
        token.m_token = values.getString("access_token");
        token.m_refreshToken = values.getString("refresh_token");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn))
            token.m_expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        return token;
    }

    public boolean isSessionValid()
    {
        return !TextUtils.isEmpty(m_token) && m_expiresTime > System.currentTimeMillis();
    }

    public String getUid()
    {
        return m_uid;
    }

    public String getToken()
    {
        return m_token;
    }

    public String getRefreshToken()
    {
        return m_refreshToken;
    }

    public long getExpiresTime()
    {
        return m_expiresTime;
    }
}
