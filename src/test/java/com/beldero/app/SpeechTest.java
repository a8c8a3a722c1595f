/*
 * Checks IFlyTekSpeechRecognizer against the iFlyTek stubs: words passed to SpeechRecognizer.hear
 * while a recognizer listens must reach the C++ side tagged with that recognizer's native pointer,
 * and failures must only show toasts. The static app id and utility flag persist between tests, so
 * they are reset before each activity starts.
 */
package com.beldero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldero.ai.speech.IFlyTekSpeechRecognizer;
import com.beldero.cpp.CppSide;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest
{
    private MainActivity m_activity;

    @Before
    public void setUp()
    {
        ReflectionHelpers.setStaticField(IFlyTekSpeechRecognizer.class, "s_appID", null);
        ReflectionHelpers.setStaticField(IFlyTekSpeechRecognizer.class, "s_utilityCreated", false);
        CppSide.received.clear();
        m_activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Creates a recognizer for the given native pointer and idles the main looper, because the
     * stub SpeechRecognizer posts the init callback there rather than calling it at once.
     */
    private IFlyTekSpeechRecognizer recognizer(long pointer)
    {
        IFlyTekSpeechRecognizer recognizer = new IFlyTekSpeechRecognizer(pointer, m_activity);
        shadowOf(Looper.getMainLooper()).idle();
        return recognizer;
    }

    @Test
    public void eachRecognizerSendsItsOwnWords()
    {
        // The app id is set before the recognizers are made; without it recognize() shows the
        // missing-appID tip instead, as the second test checks.
        IFlyTekSpeechRecognizer.staticSetAppID("speech-app");
        IFlyTekSpeechRecognizer first = recognizer(11);
        IFlyTekSpeechRecognizer second = recognizer(22);

        first.recognize();
        assertEquals("请开始说话……", ShadowToast.getTextOfLatestToast());
        // The stub delivers words only to the listener that last started listening, so 你好 goes to
        // first, and after stopRecognize 再见 goes to second.
        SpeechRecognizer.hear("你好");
        first.stopRecognize();
        second.startRecordAndRecognize();
        SpeechRecognizer.hear("再见");
        second.stopRecordAndRecognize();

        assertEquals(Arrays.asList("setSpeech 11 你好", "setSpeech 22 再见"), CppSide.received);
    }

    @Test
    public void failuresShowTipsAndSendNothing()
    {
        // No app id is set yet, so recognize() shows the tip, and the hear() after it must send
        // nothing.
        IFlyTekSpeechRecognizer recognizer = recognizer(11);
        recognizer.recognize();
        assertEquals("检测到未设置appID，请设置appID。", ShadowToast.getTextOfLatestToast());
        SpeechRecognizer.hear("unheard");

        // With s_application cleared the stub engine has no context, so creating recognizer 22
        // must report ERROR_NO_UTILITY through its init callback as a toast.
        ReflectionHelpers.setStaticField(IFlyTekSpeechRecognizer.class, "s_application", null);
        IFlyTekSpeechRecognizer.staticSetAppID("speech-app");
        recognizer(22);
        assertEquals("初始化失败，错误码：" + SpeechRecognizer.ERROR_NO_UTILITY,
                ShadowToast.getTextOfLatestToast());

        // Empty words make the stub call onError with ERROR_NO_SPEECH, and the toast shows the
        // plain description followed by the code in parentheses.
        recognizer.recognize();
        SpeechRecognizer.hear("");
        assertEquals("no speech was heard (" + SpeechRecognizer.ERROR_NO_SPEECH + ")",
                ShadowToast.getTextOfLatestToast());
        // After stopRecognize the stub has no listener, so these words go nowhere.
        recognizer.stopRecognize();
        SpeechRecognizer.hear("unheard");

        assertTrue(CppSide.received.isEmpty());
    }
}
