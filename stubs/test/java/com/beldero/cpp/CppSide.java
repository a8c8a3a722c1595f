// Stand-in for the Qt app's C++ side: Robolectric shadows of the classes with native methods,
// which record and print what each native method receives.
package com.beldero.cpp;

import com.beldero.ai.speech.IFlyTekSpeechRecognizer;
import com.beldero.authorize.QQAgent;
import com.beldero.authorize.WeiboAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each shadowed method only appends its call as text to received and prints it, where the real
 * native methods would hand the value to C++ code through JNI.
 */
public class CppSide
{
    public static final List<String> received = new ArrayList<>();

    static void receive(String call)
    {
        received.add(call);
        System.out.println("C++ side received " + call);
    }

    @Implements(QQAgent.class)
    public static class ShadowQQAgent
    {
        @Implementation
        protected void setLoginStatus(String loginStatus)
        {
            receive("setLoginStatus " + loginStatus);
        }

        @Implementation
        protected void setUserLogoSource(String logoSource)
        {
            receive("setUserLogoSource " + logoSource);
        }
    }

    @Implements(WeiboAgent.class)
    public static class ShadowWeiboAgent
    {
        @Implementation
        protected void setAuthStatus(int status)
        {
            receive("setAuthStatus " + status);
        }
    }

    @Implements(IFlyTekSpeechRecognizer.class)
    public static class ShadowIFlyTekSpeechRecognizer
    {
        @RealObject
        private IFlyTekSpeechRecognizer m_recognizer;

        @Implementation
        protected void setSpeech(String speechContent)
        {
            long pointer = ReflectionHelpers.getField(m_recognizer, "m_nativePointer");
            receive("setSpeech " + pointer + " " + speechContent);
        }
    }
}
