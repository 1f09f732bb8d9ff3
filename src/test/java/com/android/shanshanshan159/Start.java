/*
 * A single Robolectric run that reports what the app shows at launch. The custom runner sets the
 * graphics mode before Robolectric starts, and the two empty shadows keep the real TabHost
 * behaviour, so the tab icons are real views that can be listed and drawn. start() builds
 * MainActivity, lets posted work run, prints each tab's icon name and the current fragment, prints
 * the visible texts, and in native mode also saves the decor view as a PNG.
 */
package com.android.shanshanshan159;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The start, not part of the test run: runs the app in Robolectric as Android starts it (myApplication, then
 * MainActivity through create, start and resume), prints the tabs and the visible texts and, where Robolectric's
 * native graphics load (x86_64), writes target/screen.png. See README for the command.
 */
@RunWith(Start.Runner.class)
@Config(shadows = {Start.RealTabHost.class, Start.RealTabSpec.class}, qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    // The static block runs when the class loads, before the constructor, so the property is set
    // before Robolectric reads it.
    public static class Runner extends RobolectricTestRunner {
        static {
            System.setProperty("robolectric.graphicsMode",
                    "amd64".equals(System.getProperty("os.arch")) ? "NATIVE" : "LEGACY");
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    /** Lets the real TabHost code run, so that the tab indicators stand in the view tree and draw. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Empty like RealTabHost, so TabSpec's real methods run as well.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of simulated time runs the fragment transactions and other posted work
        // before the tabs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // Prints (none) when no config path is set, meaning the app runs in audit mode.
        System.out.println("Config: " + System.getProperty("currency.config", "(none)"));
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            ImageView icon = tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.img_indicator);
            // Prints the icon's resource entry name, such as indicator_home, and for the current
            // tab only, the class name of the fragment shown under that tab's tag.
            System.out.println("Tab " + i + ": " + activity.getResources().getResourceEntryName(
                    shadowOf(icon.getDrawable()).getCreatedFromResId())
                    + (i == tabHost.getCurrentTab() ? " (shown: " + activity.getSupportFragmentManager()
                    .findFragmentByTag(tabHost.getCurrentTabTag()).getClass().getSimpleName() + ")" : ""));
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The bitmap is sized to the decor view as it was laid out under the
            // w360dp-h640dp-xhdpi qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target does not exist,
            // FileOutputStream throws and the run fails.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too and are printed; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
