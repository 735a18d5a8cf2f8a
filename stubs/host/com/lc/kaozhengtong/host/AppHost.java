/*
 * Stand-in for the phone (see README): runs the app's launcher activity under Robolectric against
 * the replacement server on 127.0.0.1, advances the main looper as time passes on a device, and
 * prints every screen it reaches, with every row of its lists (a rotating ticker left out). It
 * keeps a back stack as a phone does: a covered screen pauses and resumes when it shows again, a
 * finished screen hands its result to the one that started it for one, CLEAR_TOP and SINGLE_TOP
 * bring back a screen already open. The camera and the album answer with stubs/host/picture.png.
 * Lines read from the standard input act on the screen (or on its dialog or popup window) once it
 * has stood still for four seconds of the app's time; the README lists the commands.
 */
package com.lc.kaozhengtong.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.activity.SplashActivity;
import com.lc.kaozhengtong.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    private static final String EOF = "\u0000";

    private static final File PICTURE = new File("stubs/host/picture.png");

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Phone.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A screen on the back stack, with the one that started it and the request code it waits for. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Screen caller;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {

        private final List<Screen> stack = new ArrayList<>();
        private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
        private String shown = "";

        @Test
        public void run() throws Exception {
            ReplacementServer server = new ReplacementServer(0, new File("stubs/server/data.json"));
            System.setProperty("kaozhengtong.server", server.apiUrl());
            System.out.println("Replacement server: " + server.apiUrl());
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
                        for (String line; (line = in.readLine()) != null; ) {
                            input.put(line.trim());
                        }
                        input.put(EOF);
                    } catch (Exception e) {
                        input.add(EOF);
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
            launch();
            Object state = "";
            int still = 0;
            boolean ended = false;
            while (true) {
                if (stack.isEmpty()) {
                    System.out.println("(the app has ended)");
                    String command = ended ? EOF : input.take();
                    if (!command.equals("relaunch")) {
                        break;
                    }
                    System.out.println("> " + command);
                    launch();
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
                if (stack.isEmpty()) {
                    continue;
                }
                print();
                Object now = root();
                still = now.equals(state) ? still + 1 : 0;
                state = now;
                if (still < 40) {
                    continue;
                }
                String command = ended ? null : input.poll();
                if (EOF.equals(command)) {
                    ended = true;
                } else if (command != null && !command.isEmpty()) {
                    if (command.equals("quit")) {
                        break;
                    }
                    System.out.println("> " + command);
                    act(command);
                    still = 0;
                } else if (ended && still > 100) {
                    break;
                }
            }
            server.stop();
        }

        private void launch() {
            ShadowToast.reset();
            stack.add(new Screen(Robolectric.buildActivity(SplashActivity.class).setup(), null, -1));
        }

        private Screen top() {
            return stack.get(stack.size() - 1);
        }

        /** Opens the screens the app asked for, in the order it asked, and closes the ones it finished. */
        private void follow() {
            if (stack.isEmpty()) {
                return;
            }
            ShadowActivity phone = shadowOf(stack.get(0).activity);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = phone.getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            Intent drained;
            do {
                drained = phone.getNextStartedActivity();
            } while (drained != null);
            for (ShadowActivity.IntentForResult next : started) {
                open(next.intent, next.requestCode);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.isFinishing()) {
                    close(i, true);
                }
            }
        }

        private void open(Intent intent, int requestCode) {
            Screen caller = top();
            if (intent.getComponent() == null) {
                answer(caller, intent, requestCode);
                return;
            }
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
                for (int i = stack.size() - 1; i >= 0; i--) {
                    Screen open = stack.get(i);
                    if (open.activity.getClass() != type || open.activity.isFinishing() || !clearTop && (!singleTop || open != caller)) {
                        continue;
                    }
                    while (top() != open) {
                        top().activity.finish();
                        close(stack.size() - 1, false);
                    }
                    if (singleTop) {
                        if (open.resumed) {
                            open.controller.pause();
                        } else {
                            open.controller.restart();
                        }
                        open.controller.newIntent(intent).resume();
                        open.resumed = true;
                        return;
                    }
                    open.activity.finish();
                    close(i, false);
                    caller = top();
                    break;
                }
                boolean shown = caller.resumed;
                pause(caller);
                stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
                if (shown) {
                    caller.controller.stop();
                }
            } catch (Exception e) {
                System.out.println("(could not open " + intent + ": " + e + ")");
            }
        }

        private void pause(Screen screen) {
            if (screen.resumed) {
                screen.controller.pause();
                screen.resumed = false;
            }
        }

        /**
         * Takes a screen off the stack with its result to the one that waited for it; when show is
         * set, the screen below shows again.
         */
        private void close(int i, boolean show) {
            Screen screen = stack.remove(i);
            pause(screen);
            if (screen.caller != null && screen.requestCode >= 0 && stack.contains(screen.caller)) {
                shadowOf(screen.caller.activity).callOnActivityResult(screen.requestCode,
                        shadowOf(screen.activity).getResultCode(), shadowOf(screen.activity).getResultIntent());
            }
            if (show && i == stack.size() && !stack.isEmpty() && !top().resumed) {
                top().controller.restart().resume();
                top().resumed = true;
            }
            screen.controller.stop().destroy();
        }

        /** The phone's part: permissions are allowed, the camera and the album hand over a picture. */
        private void answer(Screen caller, Intent intent, int requestCode) {
            String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (permissions != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                System.out.println("(permissions allowed: " + String.join(", ", permissions) + ")");
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0) {
                try {
                    OutputStream out = caller.activity.getContentResolver().openOutputStream((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
                    out.write(Files.readAllBytes(PICTURE.toPath()));
                    out.close();
                    System.out.println("(the camera takes a picture)");
                    shadowOf(caller.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
                } catch (Exception e) {
                    System.out.println("(the camera could not save its picture: " + e + ")");
                }
            } else if (Intent.ACTION_PICK.equals(intent.getAction()) && requestCode >= 0) {
                System.out.println("(the album hands over a picture)");
                shadowOf(caller.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE.getAbsoluteFile())));
            } else {
                System.out.println("(the app asks the phone for " + intent.getAction() + ")");
            }
        }

        private static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        /** The top screen's popup window that shows, if any. */
        private PopupWindow popup() {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && activityOf(popup.getContentView().getContext()) == top().activity ? popup : null;
        }

        /** The top screen's newest dialog that shows, if any. */
        private Dialog dialog() {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && activityOf(dialogs.get(i).getContext()) == top().activity) {
                    return dialogs.get(i);
                }
            }
            return null;
        }

        private View root() {
            PopupWindow popup = popup();
            Dialog dialog = dialog();
            return popup != null ? popup.getContentView().getRootView()
                    : dialog != null ? dialog.getWindow().getDecorView() : top().activity.getWindow().getDecorView();
        }

        /** Lays the screen out tall enough that every row of its lists exists, as scrolling shows them. */
        private View laidOut() {
            View root = root();
            for (int i = 0; i < 2; i++) {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 6000);
            }
            return root;
        }

        private void print() {
            StringBuilder screen = new StringBuilder("== " + top().activity.getClass().getSimpleName());
            screen.append(popup() != null ? " + popup" : dialog() != null ? " + dialog" : "");
            List<String> texts = new ArrayList<>();
            View root = laidOut();
            collect(fields(root), root, texts);
            for (String text : texts) {
                screen.append("\n   ").append(text.replace("\n", "\n   "));
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                screen.append("\n   (toast: ").append(toast).append(")");
            }
            if (!screen.toString().equals(shown)) {
                shown = screen.toString();
                System.out.println(shown);
            }
        }

        private void collect(List<EditText> fields, View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE || view instanceof ViewAnimator) {
                return;
            }
            if (view instanceof EditText) {
                texts.add("[" + fields.indexOf(view) + "] " + (((EditText) view).getHint() == null ? "" : ((EditText) view).getHint() + ": ") + ((EditText) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof TextView && ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0) {
                texts.add(((TextView) view).getHint() + ": ");
            } else if (!(view instanceof TextView) && view.getContentDescription() != null && view.getContentDescription().length() > 0) {
                texts.add("<" + view.getContentDescription() + ">");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(fields, ((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }

        private List<EditText> fields(View view) {
            List<EditText> fields = new ArrayList<>();
            if (view instanceof EditText && view.isShown()) {
                fields.add((EditText) view);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    fields.addAll(fields(((ViewGroup) view).getChildAt(i)));
                }
            }
            return fields;
        }

        /** The view that shows the text or a line of it, the hint of an empty field, or the description of an image. */
        private View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (text.equals(textView.getText().toString()) || Arrays.asList(textView.getText().toString().split("\n")).contains(text)
                        || textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString())) {
                    return view;
                }
            } else if (view.getContentDescription() != null && text.equals(view.getContentDescription().toString())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** Taps the link inside a text that reads the words. */
        private boolean tapLink(View view, String words) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) view).getText();
                for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    if (words.equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())) {
                        link.onClick(view);
                        return true;
                    }
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (tapLink(((ViewGroup) view).getChildAt(i), words)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private void tap(View root, String text) {
            View view = find(root, text);
            if (view == null) {
                if (!tapLink(root, text)) {
                    System.out.println("(nothing shows " + text + ")");
                }
                return;
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                View parent = (View) view.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = parent;
            }
            view.performClick();
        }

        /** The list on the screen that takes a pull. */
        private View pullable(View view) {
            if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
                return null;
            }
            if (view instanceof PullToRefreshBase || view instanceof XRecyclerView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = pullable(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private void pull(View root, boolean down) throws Exception {
            View list = pullable(root);
            if (list instanceof XRecyclerView) {
                if (down) {
                    long now = SystemClock.uptimeMillis();
                    list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
                    list.onTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 300, 0));
                } else {
                    ((XRecyclerView) list).onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
                }
            } else if (list instanceof PullToRefreshBase) {
                PullToRefreshBase<View> refresh = (PullToRefreshBase<View>) list;
                String mode = refresh.getMode().name();
                if (!mode.equals("BOTH") && !mode.equals(down ? "PULL_FROM_START" : "PULL_FROM_END")) {
                    System.out.println("(the list does not take that pull)");
                    return;
                }
                PullToRefreshBase.OnRefreshListener<View> listener = (PullToRefreshBase.OnRefreshListener<View>) listener(refresh, "mOnRefreshListener");
                PullToRefreshBase.OnRefreshListener2<View> listener2 = (PullToRefreshBase.OnRefreshListener2<View>) listener(refresh, "mOnRefreshListener2");
                if (listener != null) {
                    listener.onRefresh(refresh);
                } else if (listener2 != null && down) {
                    listener2.onPullDownToRefresh(refresh);
                } else if (listener2 != null) {
                    listener2.onPullUpToRefresh(refresh);
                }
            } else {
                System.out.println("(no list to pull)");
            }
        }

        private static Object listener(PullToRefreshBase<?> list, String name) throws Exception {
            Field field = PullToRefreshBase.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(list);
        }

        private void back() {
            PopupWindow popup = popup();
            Dialog dialog = dialog();
            if (popup != null) {
                popup.dismiss();
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().activity.onBackPressed();
            }
        }

        private void act(String command) throws Exception {
            String[] words = command.split(" ", 3);
            View root = laidOut();
            ShadowToast.reset();
            if (command.equals("back")) {
                back();
            } else if (command.equals("back 2")) {
                back();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                follow();
                if (!stack.isEmpty()) {
                    back();
                }
            } else if (command.equals("relaunch")) {
                while (!stack.isEmpty()) {
                    pause(top());
                    stack.remove(stack.size() - 1).controller.stop().destroy();
                }
                launch();
            } else if (command.equals("pull down") || command.equals("pull up")) {
                pull(root, command.equals("pull down"));
            } else if (words[0].equals("tap") && words.length > 1) {
                tap(root, command.substring(4));
            } else if (words[0].equals("type") && words.length == 3) {
                List<EditText> fields = fields(root);
                int n = Integer.parseInt(words[1]);
                if (n < fields.size()) {
                    fields.get(n).requestFocus();
                    fields.get(n).setText(words[2]);
                } else {
                    System.out.println("(no field " + n + ")");
                }
            } else {
                System.out.println("(commands: tap <text>, type <n> <text>, pull down, pull up, back, back 2, relaunch, quit)");
            }
            shown = "";
        }
    }
}
