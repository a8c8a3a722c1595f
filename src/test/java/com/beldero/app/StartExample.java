package com.beldero.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beldero.ai.speech.IFlyTekSpeechRecognizer;
import com.iflytek.cloud.SpeechRecognizer;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, then plays the C++ side once for each job with the user named by
 * -Dlogin.user, printing what comes back to it (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void start() throws Exception
    {
        String user = System.getProperty("login.user", "alice");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("MainActivity started under " + activity.getApplication().getClass().getSimpleName()
                + " in package " + activity.getPackageName() + ", user " + user);

        // QQ: the person's answer on QQ's login page, and the profile QQ keeps for them.
        Tencent.setLoginReply(new JSONObject().put("access_token", "qq-token").put("expires_in", "3600")
                .put("openid", "openid-" + user));
        UserInfo.setProfile("openid-" + user, new JSONObject().put("nickname", user)
                .put("figureurl_qq_2", "https://q.example/" + user + ".png"));
        activity.loginQQ(user);

        // Weibo: Weibo's SSO activity answers with a token.
        activity.loginWeibo(user);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("uid", user)
                        .putExtra("access_token", "weibo-token").putExtra("expires_in", "3600"));

        // Weixin: the request goes to the WeChat app, and nothing comes back to the C++ side here.
        activity.loginWeixin(user);
        System.out.println("WeChat app got " + shadowOf(activity).getNextStartedActivity().getExtras());

        // Speech: the C++ side sets the app id, makes a recognizer and listens while the user speaks.
        IFlyTekSpeechRecognizer.staticSetAppID("speech-app");
        IFlyTekSpeechRecognizer recognizer = new IFlyTekSpeechRecognizer(1, activity);
        recognizer.recognize();
        SpeechRecognizer.hear("hello from " + user);
        recognizer.stopRecognize();
    }
}
