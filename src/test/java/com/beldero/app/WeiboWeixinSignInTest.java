/*
 * Checks Weibo and WeChat sign-in through MainActivity using the SDK stubs. For Weibo, the helper
 * starts a login, checks the scope on the SSO intent and feeds a chosen result back through
 * Robolectric's receiveResult, which calls the activity's onActivityResult; each outcome must
 * reach the C++ side as one setAuthStatus code. For WeChat, only the outgoing Intent to the WeChat
 * app is checked, since nothing answers it.
 */
package com.beldero.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beldero.authorize.AccessTokenKeeper;
import com.beldero.authorize.WeiboAgent;
import com.beldero.authorize.WeixinAgent;
import com.beldero.cpp.CppSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeiboWeixinSignInTest
{
    private MainActivity m_activity;

    @Before
    public void setUp()
    {
        CppSide.received.clear();
        m_activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Each call starts a new SSO request and takes its own started intent, so several calls in one
     * test don't answer the same request twice.
     */
    private void weiboAnswers(int resultCode, Intent result)
    {
        m_activity.loginWeibo("bob");
        Intent sso = shadowOf(m_activity).getNextStartedActivityForResult().intent;
        assertEquals(WeiboAgent.SCOPE, sso.getStringExtra("scope"));
        shadowOf(m_activity).receiveResult(sso, resultCode, result);
    }

    @Test
    public void weiboTokenIsSavedAndReported()
    {
        // A token lasting 3600 seconds must be saved through AccessTokenKeeper and reported as
        // status 1.
        weiboAnswers(Activity.RESULT_OK, new Intent().putExtra("uid", "42")
                .putExtra("access_token", "weibo-token").putExtra("expires_in", "3600"));

        SharedPreferences saved = m_activity.getSharedPreferences(AccessTokenKeeper.PREFERENCES_NAME, 0);
        assertEquals("42", saved.getString("uid", null));
        assertEquals("weibo-token", saved.getString("access_token", null));
        assertEquals(Collections.singletonList("setAuthStatus 1"), CppSide.received);
    }

    @Test
    public void weiboFailuresReportTheirStatus()
    {
        // Three outcomes map to codes in order: a result with a code but no token gives 2, a
        // cancel with no data gives 3, and an error extra gives 4.
        weiboAnswers(Activity.RESULT_OK, new Intent().putExtra("code", "21327"));
        weiboAnswers(Activity.RESULT_CANCELED, null);
        weiboAnswers(Activity.RESULT_OK, new Intent().putExtra("error", "access_denied"));

        assertEquals(Arrays.asList("setAuthStatus 2", "setAuthStatus 3", "setAuthStatus 4"),
                CppSide.received);
    }

    @Test
    public void weixinRequestGoesToWeChat()
    {
        m_activity.loginWeixin("bob");

        // The stub IWXAPI sends the request as an Intent to com.tencent.mm, with the app id, scope
        // and state as extras.
        Intent request = shadowOf(m_activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        assertEquals(WeixinAgent.APP_ID, request.getStringExtra("appId"));
        assertEquals("snsapi_userinfo", request.getStringExtra("scope"));
        assertEquals("none", request.getStringExtra("state"));
    }
}
