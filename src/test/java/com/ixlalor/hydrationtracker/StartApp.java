package com.ixlalor.hydrationtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app in Robolectric, prints each screen it reaches with
 * the texts it shows, and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity enterInfo = show(Screens.start(), "");
        enterInfo.findViewById(R.id.btn_confirm).performClick();
        show(Screens.follow(Duration.ZERO), "");
        MainActivity main = (MainActivity) Screens.follow(Duration.ofSeconds(2));
        showTabs(main);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(0, false);
        main.findViewById(R.id.layout_drink).performClick();
        System.out.println("-- a drink is logged and the app is started again --");
        showTabs((MainActivity) Screens.start());
    }

    private static void showTabs(MainActivity main) throws IOException {
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(i, false);
            show(main, main.tabLayout.getTabAt(i).getText().toString());
        }
    }

    private static Activity show(Activity activity, String tab) throws IOException {
        // lets the pending layout passes and animations run before the screen is read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (tab.isEmpty() ? "" : " / " + tab);
        System.out.println("== " + name);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name.replace(" / ", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
