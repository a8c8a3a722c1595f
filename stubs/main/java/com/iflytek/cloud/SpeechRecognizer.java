// Stand-in for the iFlyTek SDK's SpeechRecognizer and the microphone, a device not rebuilt here:
// while it listens, the words a caller hands hear() are what it hears, and they are recognized as
// they are.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class SpeechRecognizer
{
    public static final int ERROR_NO_UTILITY = 1;
    public static final int ERROR_NO_SPEECH = 2;
    private static RecognizerListener s_listener;

    /** The engine reports to initListener on the main thread once it has started. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener)
    {
        SpeechUtility utility = SpeechUtility.s_utility;
        int code = utility != null && utility.m_context != null ? 0 : ERROR_NO_UTILITY;
        new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(code));
        return new SpeechRecognizer();
    }

    public int startListening(RecognizerListener listener)
    {
        if (SpeechUtility.s_utility == null)
            return ERROR_NO_UTILITY;
        s_listener = listener;
        return 0;
    }

    public void stopListening()
    {
        s_listener = null;
    }

    /** The microphone: words spoken while a recognizer listens; empty words are no speech. */
    public static void hear(String words)
    {
        RecognizerListener listener = s_listener;
        if (listener == null)
            return;
        if (TextUtils.isEmpty(words))
        {
            listener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech was heard"));
            return;
        }
        listener.onBeginOfSpeech();
        listener.onResult(new RecognizerResult(words), true);
        listener.onEndOfSpeech();
    }
}
