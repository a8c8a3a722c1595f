// Stand-in for Qt's QtActivity: a plain Activity; the Qt app it loads is not here.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

public class QtActivity extends Activity
{
}
