// Stand-in for the QQ Connect SDK's QQToken: the session that Tencent keeps.
package com.tencent.connect.auth;

public class QQToken
{
    public String accessToken;
    public String openId;
    public long expiresAt;

    public boolean isSessionValid()
    {
        return accessToken != null && openId != null && expiresAt > System.currentTimeMillis();
    }
}
