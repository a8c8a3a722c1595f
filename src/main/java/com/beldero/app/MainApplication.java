package com.beldero.app;

import com.beldero.ai.speech.IFlyTekSpeechRecognizer;

import org.qtproject.qt5.android.bindings.QtApplication;

public class MainApplication extends QtApplication
{
    /**
     * This hands the application to IFlyTekSpeechRecognizer, whose staticSetAppID needs it.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        IFlyTekSpeechRecognizer.onApplicationCreated(this);
    }
}
