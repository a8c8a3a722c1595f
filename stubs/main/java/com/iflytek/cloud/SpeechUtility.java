// Stand-in for the iFlyTek SDK's SpeechUtility: keeps the context and app id the engine runs with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility
{
    static SpeechUtility s_utility;
    final Context m_context;
    final String m_appId;

    private SpeechUtility(Context context, String appId)
    {
        m_context = context;
        m_appId = appId;
    }

    /** params is "appid=..." */
    public static SpeechUtility createUtility(Context context, String params)
    {
        s_utility = new SpeechUtility(context, params.substring(params.indexOf('=') + 1));
        return s_utility;
    }
}
