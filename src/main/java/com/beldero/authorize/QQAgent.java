/*
 * Runs QQ login through the Tencent SDK. initialize creates one static Tencent instance, and login
 * opens authorization with scope "all". On a non-empty reply, the listener stores the access token
 * and openid first and then calls updateUserInfo. That fetches the profile and hands the avatar
 * URL and the full response to the native setUserLogoSource and setLoginStatus.
 */
package com.beldero.authorize;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQAgent
{
    public void initialize(Activity activity)
    {
        m_activity = activity;
        // m_tencent is static, so the instance built with the first Activity is reused by every
        // QQAgent afterward.
        if (m_tencent == null)
            m_tencent = Tencent.createInstance(s_appID, activity);
    }

    public void login(String userName)
    {
        Log.v(FILTER, "login( )函数被调用。");
        m_tencent.login(m_activity, "all", m_loginListener);
    }

    IUiListener m_loginListener = new IUiListener()
    {
        @Override
        public void onError(UiError uiError)
        {
            Log.v(FILTER, "系统或者网络错误。原因："+uiError.errorDetail);
        }

        @Override
        public void onComplete(Object o)
        {
            if (o == null)
                Log.v(FILTER, "登录失败，因为返回为空。");
            else
            {
                JSONObject jsonResponse = (JSONObject) o;
                // An empty JSON object counts as failure; any non-empty object is treated as
                // success.
                if (null != jsonResponse && jsonResponse.length() == 0)
                {
                    Log.v(FILTER, "登录失败，因为返回报文为空。");
                }
                else
                {
                    Log.v(FILTER, "登录成功。");

                    // Token and openid must be set first, because updateUserInfo only proceeds
                    // when isSessionValid passes.
                    initOpenidAndToken(jsonResponse);
                    updateUserInfo();

                }
            }
        }

        @Override
        public void onCancel()
        {
            Log.v(FILTER, "已取消。");
        }
    };// end IUiListener

    public static void initOpenidAndToken(JSONObject jsonObject)
    {
        try
        {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // All three values must be non-empty or the session stays unchanged; a missing key
            // throws JSONException, which is caught and only logged.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId))
            {
                m_tencent.setAccessToken(token, expires);
                m_tencent.setOpenId(openId);

            }
        }
        catch(Exception e)
        {
            Log.v(FILTER, "在initOpenidAndToken()函数处发生了异常。");
        }
    }

    public void updateUserInfo()
    {

        // Without a valid session no request is sent and native code receives no callback at all.
        if (m_tencent != null && m_tencent.isSessionValid())
        {
            IUiListener listener = new IUiListener()
            {
                @Override
                public void onError(UiError e)
                {
                }

                @Override
                public void onComplete(final Object response)
                {
                    JSONObject json = (JSONObject) response;
                    try
                    {
                        Log.v(FILTER, json.getString("figureurl_qq_2"));
                        // If figureurl_qq_2 is missing, the exception skips both native calls with
                        // no log; the logo is sent before the status.
                        setUserLogoSource(json.getString("figureurl_qq_2"));
                        setLoginStatus(response.toString());
                    }
                    catch(Exception e)
                    {
                    }

                }

                @Override
                public void onCancel()
                {
                }
            };
            // A new UserInfo is built from the token currently held by the shared Tencent
            // instance.
            m_info = new UserInfo(m_activity, m_tencent.getQQToken());
            m_info.getUserInfo(listener);
        }
        else
        {
            Log.v(FILTER, "会话可能无效。");
        }
    }

    public native void setLoginStatus(String loginStatus);
    public native void setUserLogoSource(String logoSource);



    public static Tencent m_tencent = null;
    private Activity m_activity;
    private UserInfo m_info;
    private final static String FILTER = "QQAgent";
    private final static String s_appID = "YOUR_QQ_APP_ID";
}
