/*
 * Runs the one test method through JUnitCore and turns its result into an exit status.
 * showLauncher starts MainActivity through MainActivityTest.start, prints the title and the text
 * of every shown TextView by walking the decor view depth-first, then draws that same view into a
 * bitmap and writes it out as PNG. The native graphics mode is what makes draw produce real
 * pixels.
 */
package com.fenrelin.serious.darsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher under Robolectric, prints what its screen shows and saves it as
 * target/launcher.png. Run by the README's start command; surefire does not count it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Exit status is 0 only when the test passed, so a calling script can check it.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showLauncher() throws Exception {
        MainActivity main = MainActivityTest.start(MainActivity.class, null);
        System.out.println("== " + main.getTitle());
        View screen = main.getWindow().getDecorView();
        print(screen);
        // createBitmap throws if the decor view has zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launcher.png");
    }

    private static void print(View view) {
        // A hidden ViewGroup is still walked, but isShown is then false for everything below it,
        // so nothing there prints.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
