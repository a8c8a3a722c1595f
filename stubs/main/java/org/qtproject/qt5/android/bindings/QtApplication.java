// Stand-in for Qt's QtApplication: a plain Application.
package org.qtproject.qt5.android.bindings;

import android.app.Application;

public class QtApplication extends Application
{
}
