/*
 * Wraps the iFlytek speech recognizer so native C++ code can run dictation and get the recognized
 * text back. The static staticSetAppID must run first, once, after onApplicationCreated has stored
 * the Application, so that the SDK utility gets created. Each instance is then given a native
 * pointer and an Activity, recognize starts listening, and each result string goes to the native
 * setSpeech. Every status message from the listeners goes through showTip, which stores the text
 * in a shared field and posts one reused Runnable to the UI thread.
 */
package com.beldero.ai.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

@SuppressLint("UseSparseArrays")
public class IFlyTekSpeechRecognizer
{
    // SpeechRecognizer:语音识别核心类
    private SpeechRecognizer m_recognizer;

    // 该Runnable子类用于传递给m_activity，以显示提示信息
    private class ShowTipRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Reads m_toastString when it runs on the UI thread, not when it was posted, so it
            // shows whatever text showTip stored last.
            Toast.makeText(m_activity, m_toastString, Toast.LENGTH_SHORT).show();
        }
    }
    private ShowTipRunnable m_showTipRunnable;


    /**
     * Leaves the recognizer and activity unset, so initialize must be called before recognize or
     * any showTip call.
     */
    public IFlyTekSpeechRecognizer()
    {
        m_nativePointer = 0;
    }
    public IFlyTekSpeechRecognizer(long nativePointer, Activity activity)
    {
        initialize(nativePointer, activity);
        Log.v(TAG, "IFlyTekSpeechRecognizer 类已经被建立。");
    }

    public void initialize(long nativePointer, Activity activity)
    {
        m_nativePointer = nativePointer;
        m_activity = activity;
        // The result of SDK initialization is reported through m_initListener, not returned here.
        m_recognizer = SpeechRecognizer.createRecognizer(activity, m_initListener);
        m_showTipRunnable = new ShowTipRunnable();
    }

    public void recognize()
    {
        // s_appID is only set by staticSetAppID; until that runs, recognize shows a tip and never
        // starts listening.
        if (TextUtils.isEmpty(s_appID) )
        {
            showTip("检测到未设置appID，请设置appID。");
            return;
        }

        Log.v(TAG, "开始听写。");
        // A return of 0 means listening started; any other value is shown to the user as an error
        // code.
        int ret = m_recognizer.startListening(m_recognizerListener);
        if (ret != 0)
            showTip("听写失败，错误码：" + ret);
        else
            showTip("请开始说话……");

    }

    public void stopRecognize()
    {
        m_recognizer.stopListening();
    }

    public void startRecordAndRecognize()
    {
        // Same as recognize; recording and recognition start together in startListening.
        recognize();
    }

    public void stopRecordAndRecognize()
    {
        m_recognizer.stopListening();
    }

    // 初始化监听器。
    private InitListener m_initListener = new InitListener()
    {

        @Override
        public void onInit(int code)
        {
            // Only a nonzero code produces a message; a successful init stays silent.
            if (code != 0)
            {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    // 语音识别回调。
    private RecognizerListener m_recognizerListener = new RecognizerListener() {

        // 听写结果回调接口
        @Override
        public void onResult(final RecognizerResult results, boolean isLast)
        {
            // isLast is not checked, so every result piece, partial or final, is forwarded to the
            // native side separately and in arrival order.
            processResult(results.getResultString());
        }

        // 音量变化
        @Override
        public void onVolumeChanged(int volume)
        {
            showTip("当前正在说话，音量大小：" + volume);
        }

        // 开始录音
        public void onBeginOfSpeech()
        {
            showTip("开始说话");
        }

        // 结束录音
        @Override
        public void onEndOfSpeech()
        {
            showTip("结束说话");
        }

        // 会话发生错误回调接口
        public void onError(SpeechError error)
        {
            showTip(error.getPlainDescription(true));
        }

        // 扩展用接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj)
        {
        }

    };

    private void showTip(final String str)
    {
        m_toastString = str;
        // runOnUiThread lets this be called from any thread, since Toast must be shown on the UI
        // thread.
        m_activity.runOnUiThread(m_showTipRunnable);
    }


    private void processResult(String result)
    {
        // The SDK's raw result string is passed to C++ unparsed.
        setSpeech(result);
    }

    //---------------------------------------------------------------------------------------------
    //----------------------------------接口---------------------------------
    private static Application s_application = null;
    private static String s_appID;

    public static void onApplicationCreated(Application application)
    {
        s_application = application;
    }

    private static boolean s_utilityCreated = false;

    public static void staticSetAppID(String appID)
    {
        // Only the first call takes effect, so a later call with a different appID is ignored;
        // s_application must already be set by onApplicationCreated, or null is passed to
        // createUtility.
        if ( ! s_utilityCreated)
        {
            s_appID = appID;
            Log.v(TAG, "AppID为：" + appID);
            Log.v(TAG, "Application为：" + s_application);


            // 设置应用的appid
            SpeechUtility.createUtility(s_application, "appid=" + appID);

            // Set only after createUtility returns, so an exception there leaves the flag false
            // and a later call can retry.
            s_utilityCreated = true;
        }
    }

    //----------------------------------接口---------------------------------
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //----------------------------------回调C++---------------------------------
    private native void setSpeech(String speechContent);
    //----------------------------------回调C++---------------------------------
    //---------------------------------------------------------------------------------------------

    private long m_nativePointer = 0;
    private Activity m_activity = null;
    /**
     * Shared between showTip and ShowTipRunnable; it holds the last tip text.
     */
    private String m_toastString = null;
    public final static String TAG = "IFlyTekSpeechRecognizer";
}
