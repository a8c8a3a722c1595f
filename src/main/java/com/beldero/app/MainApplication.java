package com.beldero.app;

import org.qtproject.qt5.android.bindings.QtApplication;

public class MainApplication extends QtApplication
{
    /**
     * This adds nothing to QtApplication's startup.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
