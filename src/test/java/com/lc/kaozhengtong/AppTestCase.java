package com.lc.kaozhengtong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.server.ReplacementServer;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server once, points the app at it and resets its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ReplacementServer server;

    /** A server address nothing answers at, for the app's failed requests. */
    protected static final String UNREACHABLE_SERVER = "http://127.0.0.1:9/public/index.php/index/";

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ReplacementServer(0, new File("stubs/server/data.json"));
        }
        server.reset();
        System.setProperty("kaozhengtong.server", server.apiUrl());
    }

    /** Signs the user in to the chat service, as the app does after logging in. */
    protected static void signIn(String id) {
        TUIKit.login(id, "sig-" + id, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Runs the main looper as time passes until the condition holds, as the app's requests answer. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lays a screen out tall enough that every row of its lists exists. */
    protected static void layout(View root) {
        layout(root, 6000);
    }

    /** Lays a screen out at the given height, as a phone shows it. */
    protected static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /**
     * The view that shows the text, the hint of an empty field or the description of an image;
     * "~part" finds one whose text contains the part.
     */
    protected static View find(View root, String text) {
        layout(root);
        layout(root);
        View view = showing(root, text);
        if (view == null) {
            dump(root, "");
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

    private static void dump(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getVisibility() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    protected static boolean search(View root, String text) {
        layout(root);
        return showing(root, text) != null;
    }

    private static View showing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.startsWith("~") && ((TextView) view).getText().toString().contains(text.substring(1))
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))
                || !(view instanceof TextView) && text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = showing(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, or the row around it that takes the tap. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void click(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to ask for a screen, and takes it off its list. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    /** The class name of the screen the activity asked for, which is taken off its list. */
    protected static String next(Activity activity) {
        Intent intent = nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(activity.getWindow().getDecorView());
                layout(activity.getWindow().getDecorView());
                return showing(activity.getWindow().getDecorView(), text) != null;
            }
        };
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The next screen the activity asked for; a permission request is passed over. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }
}
