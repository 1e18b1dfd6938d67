/*
 * Runnable walkthrough of the app that prints results instead of asserting them. startCollector
 * serves EventdCollector over TLS on local port 443 before the app starts. start drives the app
 * from first launch through profile entry to every tab of MainActivity and then a second launch,
 * while show prints each screen's visible texts and saves a picture of it. At the end, the events
 * the app sent are read from the collector's received list after a one second wait. The fixed 360
 * by 720 dp size and native graphics mode make the pictures real renderings at a stable size.
 */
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

import app.event.proto.FireEventRequest;

import io.grpc.Server;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyServerBuilder;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;

import javax.net.ssl.KeyManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import protocol.EventdCollector;

/**
 * The README's start command: starts the stand-in collector, then the app in Robolectric, prints
 * each screen it reaches with the texts it shows, saves a picture of it under target/screens/, and
 * prints the events the collector received from the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    private static final EventdCollector collector = new EventdCollector();
    private static Server server;

    /**
     * Serves the stand-in collector where the test JVM's settings point collector.example: this
     * machine's port 443, over TLS with the certificate the app trusts. Runs before the app starts.
     */
    @BeforeClass
    public static void startCollector() throws Exception {
        // The PKCS12 file path is relative to the working directory the test runs in.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("../stubs/collector/collector-key.p12")) {
            keys.load(in, "collector".toCharArray());
        }
        // The key manager presents the loaded certificate in the TLS handshake.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "collector".toCharArray());
        // Binds the loopback address only, so the collector is reachable from this machine alone;
        // it stays up for the whole class until stopCollector.
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 443))
                .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(keyManagers), SslProvider.JDK).build())
                .addService(collector).build().start();
    }

    @AfterClass
    public static void stopCollector() {
        server.shutdownNow();
    }

    @Test
    public void start() throws Exception {
        // On a fresh install, Screens.start opens the profile screen; show returns the activity so
        // it can be clicked.
        Activity enterInfo = show(Screens.start(), "");
        enterInfo.findViewById(R.id.btn_confirm).performClick();
        // A zero wait opens the screen that confirm starts; the following two second wait reaches
        // MainActivity.
        show(Screens.follow(Duration.ZERO), "");
        MainActivity main = (MainActivity) Screens.follow(Duration.ofSeconds(2));
        showTabs(main);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(0, false);
        // With the first tab shown again, clicking the drink layout logs a drink.
        main.findViewById(R.id.layout_drink).performClick();
        System.out.println("-- a drink is logged and the app is started again --");
        // The second start skips the profile, because one now exists, and opens MainActivity
        // directly.
        showTabs((MainActivity) Screens.start());
        // the app sends in the background: its last events arrive within a second
        Thread.sleep(1000);
        System.out.println("== the collector received");
        for (FireEventRequest request : collector.received) {
            // Events with an empty value print as their name alone.
            System.out.println("   " + request.details_.name_ + (request.details_.value_.isEmpty() ? "" : " = " + request.details_.value_));
        }
    }

    private static void showTabs(MainActivity main) throws IOException {
        // Switches tabs without animation and shows each one with its tab label added to the name.
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(i, false);
            show(main, main.tabLayout.getTabAt(i).getText().toString());
        }
    }

    private static Activity show(Activity activity, String tab) throws IOException {
        // lets the pending layout passes and animations run before the screen is read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The decor view is used so the whole window is read and drawn.
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (tab.isEmpty() ? "" : " / " + tab);
        System.out.println("== " + name);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
        // The bitmap takes the root's laid-out size; createBitmap throws on a zero size, so layout
        // must have run first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The tab separator becomes a hyphen, so "MainActivity / History" is saved as
        // MainActivity-History.png.
        File file = new File(dir, name.replace(" / ", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Skips views hidden themselves or through a parent, and views with no on-screen area,
        // such as pages scrolled out of sight, so only visible text is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Subclasses of TextView, such as buttons, are printed too; empty texts are skipped.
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
