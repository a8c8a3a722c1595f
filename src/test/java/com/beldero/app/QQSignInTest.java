/*
 * Drives MainActivity.loginQQ against the Tencent and UserInfo stubs and checks what reaches the
 * C++ side through CppSide.received. Tencent.setLoginReply picks the answer the next login gets,
 * and UserInfo.setProfile sets the profile returned for an openid. A successful login must send
 * the logo URL first and then the whole profile JSON, while cancelled, expiry-less or logo-less
 * logins must send nothing.
 */
package com.beldero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldero.authorize.QQAgent;
import com.beldero.cpp.CppSide;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QQSignInTest
{
    private MainActivity m_activity;

    @Before
    public void setUp()
    {
        // QQAgent.m_tencent and CppSide.received are static and outlive a single test, so both are
        // reset before the activity starts.
        QQAgent.m_tencent = null;
        CppSide.received.clear();
        m_activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Builds a login reply lasting 90 days (7776000 seconds) whose token follows its openid, e.g.
     * openid-alice gives token-openid-alice.
     */
    private static JSONObject reply(String openId) throws Exception
    {
        return new JSONObject().put("access_token", "token-" + openId).put("expires_in", "7776000")
                .put("openid", openId);
    }

    @Test
    public void loginSendsTheProfileToCpp() throws Exception
    {
        JSONObject profile = new JSONObject().put("nickname", "alice")
                .put("figureurl_qq_2", "https://q.example/alice.png");
        UserInfo.setProfile("openid-alice", profile);
        Tencent.setLoginReply(reply("openid-alice"));

        m_activity.loginQQ("alice");

        assertEquals(Arrays.asList("setUserLogoSource https://q.example/alice.png",
                "setLoginStatus " + profile), CppSide.received);
    }

    @Test
    public void failedLoginsSendNothing() throws Exception
    {
        UserInfo.setProfile("openid-bob", new JSONObject().put("figureurl_qq_2", "https://q.example/bob.png"));
        UserInfo.setProfile("openid-carol", new JSONObject().put("nickname", "carol"));

        // An empty reply, then no reply at all: the stub clears its reply after each login, so the
        // second call is cancelled.
        Tencent.setLoginReply(new JSONObject());
        m_activity.loginQQ("bob");
        m_activity.loginQQ("bob");
        // A reply without expires_in, after which the session must still be invalid.
        JSONObject noExpiry = reply("openid-bob");
        noExpiry.remove("expires_in");
        Tencent.setLoginReply(noExpiry);
        m_activity.loginQQ("bob");
        assertFalse(QQAgent.m_tencent.isSessionValid());

        // Carol's login succeeds and the session becomes valid, but her profile has no
        // figureurl_qq_2, and nothing may reach the C++ side.
        Tencent.setLoginReply(reply("openid-carol"));
        m_activity.loginQQ("carol");
        assertTrue(QQAgent.m_tencent.isSessionValid());
        assertTrue(CppSide.received.isEmpty());
    }
}
