/*
 * Runs Weibo single sign-on. initialize builds AuthInfo from the app key, redirect URL and SCOPE,
 * and wraps it in an SsoHandler. login calls authorize, and the outcome arrives in m_weiboListener
 * only after onActivityResult passes the data to authorizeCallBack. The listener reports one
 * AuthStatus code to native setAuthStatus and saves a valid token with AccessTokenKeeper.
 */
package com.beldero.authorize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboAgent
{

    /**
     * 微博访问令牌
     */
    private Oauth2AccessToken m_accessToken;

    // 微博接入需要的重要参数
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY"; // 应用的APP_KEY
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html"; // 授权回调页
    /**
     * Comma-separated permission list sent with the authorization request; each entry needs a
     * trailing comma except the last.
     */
    public static final String SCOPE =  // 应用申请的高级权限
            "email," +  // 获取用户邮箱。
            "direct_messages_read," +   // 获取用户的私信列表。
            "direct_messages_write," +  // 发送私信。
            "friendships_groups_read," +    // 获取好友分组列表及分组成员。
            "friendships_groups_write," +   // 创建、修改或删除好友分组。
            "statuses_to_me_read," +    // 获取定向微博。
            "follow_app_official_microblog," + // 关注应用官方微博
            "invitation_write"; // 邀请好友使用应用

    private AuthInfo m_authInfo;
    private SsoHandler m_ssoHandler;
    private Activity m_activity;

    /**
     * Status codes passed to native setAuthStatus; this class never sends NotStarted.
     */
    private static final int AuthStatus_NotStarted = 0;
    private static final int AuthStatus_Complete = 1;
    private static final int AuthStatus_Failed = 2;
    private static final int AuthStatus_Cancel = 3;
    private static final int AuthStatus_Exception = 4;

    public void initialize(Activity activity)
    {
        m_activity = activity;
        m_authInfo = new AuthInfo(m_activity, APP_KEY, REDIRECT_URL, SCOPE);
        m_ssoHandler = new SsoHandler(activity, m_authInfo);
    }

    public void login(String userName)
    {
        Log.v(FILTER, "login( )函数被调用，用户名是：" + userName);
        // The result reaches m_weiboListener only after MainActivity forwards onActivityResult to
        // this agent.
        m_ssoHandler.authorize(m_weiboListener);
    }

    private WeiboAuthListener m_weiboListener = new WeiboAuthListener()
    {

        @Override
        public void onCancel()
        {
            Log.v(FILTER, "onCancel 函数被调用。");

            setAuthStatus(AuthStatus_Cancel);
        }

        @Override
        public void onComplete(Bundle values)
        {
            Log.v(FILTER, "onComplete 函数被调用。");

            // 从 Bundle 中解析 Token
            m_accessToken = Oauth2AccessToken.parseAccessToken(values);
            // Validity of the parsed token decides between Complete and Failed; the token is only
            // saved when valid.
            if (m_accessToken.isSessionValid())
            {
                // 保存 Token
                AccessTokenKeeper.writeAccessToken(m_activity, m_accessToken);

                setAuthStatus(AuthStatus_Complete);
            }
            else
            {
                // 授权失败时会返回 code
                String code = values.getString("code");

                setAuthStatus(AuthStatus_Failed);
            }
        }

        @Override
        public void onWeiboException(WeiboException exception)
        {
            Log.v(FILTER, "onWeiboException 函数被调用。");

            setAuthStatus(AuthStatus_Exception);
        }
    };

    // 接口
    public native void setAuthStatus(int status);

    // 当通过调用startActivityForResult启动一个Activity，在执行完后会需要回调来完成一些操作。
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // SSO 授权回调
        if (m_ssoHandler != null)
        {
            // A null m_ssoHandler means initialize was never called, and the result is dropped.
            m_ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private final static String FILTER = "WeiboAgent";


}
