/*
 * Starts MainActivity under Robolectric and checks how it is wired: the package name, that the
 * application object is MainApplication, and that this same instance is stored in the recognizer's
 * static s_application field.
 */
package com.beldero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.beldero.ai.speech.IFlyTekSpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void activityStartsUnderMainApplicationAndHandsItToTheRecognizer()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("com.beldero.app", activity.getPackageName());
        assertEquals(MainApplication.class, activity.getApplication().getClass());
        assertSame(activity.getApplication(),
                ReflectionHelpers.getStaticField(IFlyTekSpeechRecognizer.class, "s_application"));
    }
}
