/*
 * Inflates each file under src/main/res/layout in a plain Activity given the app theme. A layout
 * that throws during inflation fails the test with that layout's name attached.
 */
package com.lc.kaozhengtong;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends AppTestCase {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // The path is resolved against the working directory. If the directory is not there,
        // listFiles returns null.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // The file name is looked up as an R.layout field by reflection. A file without a
            // matching field throws NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                View view = inflater.inflate(id, parent, false);
                assertNotNull(name, view);
            } catch (RuntimeException e) {
                // Rethrows so that the failure message names the layout that broke.
                throw new AssertionError(name, e);
            }
        }
    }
}
