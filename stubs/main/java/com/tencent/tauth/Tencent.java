// Stand-in for the QQ Connect SDK's Tencent, a sign-in service that is not rebuilt here: no QQ app
// runs, so login answers with the reply a caller handed it (the person's answer on QQ's page).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent
{
    private static JSONObject s_loginReply;
    private final QQToken m_token = new QQToken();

    public static Tencent createInstance(String appId, Context context)
    {
        return new Tencent();
    }

    /** The reply the next login answers with; without one it is cancelled. */
    public static void setLoginReply(JSONObject reply)
    {
        s_loginReply = reply;
    }

    public void login(Activity activity, String scope, IUiListener listener)
    {
        JSONObject reply = s_loginReply;
        s_loginReply = null;
        if (reply == null)
            listener.onCancel();
        else
            listener.onComplete(reply);
    }

    public void setAccessToken(String token, String expiresIn)
    {
        m_token.accessToken = token;
        m_token.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId)
    {
        m_token.openId = openId;
    }

    public boolean isSessionValid()
    {
        return m_token.isSessionValid();
    }

    public QQToken getQQToken()
    {
        return m_token;
    }
}
