// Stand-in for the QQ Connect SDK's UserInfo: answers with the profile a caller handed it for the
// token's openid.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo
{
    private static final Map<String, JSONObject> s_profiles = new HashMap<>();
    private final QQToken m_token;

    public UserInfo(Context context, QQToken token)
    {
        m_token = token;
    }

    public static void setProfile(String openId, JSONObject profile)
    {
        s_profiles.put(openId, profile);
    }

    public void getUserInfo(IUiListener listener)
    {
        JSONObject profile = s_profiles.get(m_token.openId);
        if (profile == null)
            listener.onError(new UiError("no profile for openid " + m_token.openId));
        else
            listener.onComplete(profile);
    }
}
