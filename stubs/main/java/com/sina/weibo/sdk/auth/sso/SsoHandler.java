// Stand-in for the Weibo SDK's SsoHandler, a sign-in service that is not rebuilt here: it starts
// Weibo's SSO activity for a result, and hands the result it gets back to the listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler
{
    public static final int REQUEST_CODE = 0x5EB0;
    private final Activity m_activity;
    private final AuthInfo m_authInfo;
    private WeiboAuthListener m_listener;

    public SsoHandler(Activity activity, AuthInfo authInfo)
    {
        m_activity = activity;
        m_authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener)
    {
        m_listener = listener;
        Intent intent = new Intent().setPackage("com.sina.weibo")
                .putExtra("appKey", m_authInfo.appKey)
                .putExtra("redirectUri", m_authInfo.redirectUrl)
                .putExtra("scope", m_authInfo.scope);
        // This stub always starts an activity in package com.sina.weibo for the result, unlike the
        // Weibo SDK, which falls back to signing in on a web page when the Weibo app is not
        // installed.
        m_activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != REQUEST_CODE || m_listener == null)
            return;
        if (resultCode == Activity.RESULT_CANCELED)
            m_listener.onCancel();
        else if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null)
        {
            Bundle values = data.getExtras();
            String error = values.getString("error");
            if (error != null)
                m_listener.onWeiboException(new WeiboException(error));
            else
                m_listener.onComplete(values);
        }
    }
}
