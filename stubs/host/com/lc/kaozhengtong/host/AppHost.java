/*
 * Stand-in for the phone (see README): runs the app's launcher activity under Robolectric against
 * the replacement server on 127.0.0.1, advances the main looper as time passes on a device, and
 * prints every screen it reaches (a rotating ticker left out). Lines read from the standard input
 * act on the screen once it has stood still for four seconds of the app's time:
 *   tap <text>        taps the view that shows the text (or the row that holds it)
 *   type <n> <text>   types into the screen's n-th input field
 *   back              presses back
 *   quit              stops
 */
package com.lc.kaozhengtong.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.lc.kaozhengtong.activity.SplashActivity;
import com.lc.kaozhengtong.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    private static final String EOF = "\u0000";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Phone.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {

        private final List<Activity> stack = new ArrayList<>();
        private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
        private String shown = "";

        @Test
        public void run() throws Exception {
            ReplacementServer server = new ReplacementServer(Integer.getInteger("kaozhengtong.port", 0), new File("stubs/server/data.json"));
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
            stack.add(Robolectric.buildActivity(SplashActivity.class).setup().get());
            String state = "";
            int still = 0;
            boolean ended = false;
            while (!stack.isEmpty()) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
                print();
                String now = stack.isEmpty() ? "" : top() + " " + dialog();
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

        private Activity top() {
            return stack.get(stack.size() - 1);
        }

        /** Starts the screens the app asked for and drops the ones it finished. */
        private void follow() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Intent next = shadowOf(stack.get(i)).getNextStartedActivity();
                while (next != null) {
                    String[] permissions = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    if (permissions != null) {
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                        System.out.println("(permissions allowed: " + String.join(", ", permissions) + ")");
                    } else if (next.getComponent() == null) {
                        System.out.println("(the app asks the phone for " + next.getAction() + ")");
                    }
                    if (next.getComponent() == null) {
                        next = shadowOf(stack.get(i)).getNextStartedActivity();
                        continue;
                    }
                    try {
                        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        stack.add(Robolectric.buildActivity(type, next).setup().get());
                    } catch (Exception e) {
                        System.out.println("(could not open " + next + ": " + e + ")");
                    }
                    next = shadowOf(stack.get(i)).getNextStartedActivity();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).isFinishing()) {
                    stack.remove(i);
                }
            }
        }

        private Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }

        private View root() {
            Dialog dialog = dialog();
            return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        }

        private void print() {
            if (stack.isEmpty()) {
                return;
            }
            StringBuilder screen = new StringBuilder("== " + top().getClass().getSimpleName());
            Dialog dialog = dialog();
            if (dialog != null) {
                screen.append(" + dialog");
            }
            List<String> texts = new ArrayList<>();
            collect(root(), texts);
            for (String text : texts) {
                screen.append("\n   ").append(text);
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

        private void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE || view instanceof ViewAnimator) {
                return;
            }
            if (view instanceof EditText) {
                texts.add("[" + fields(root()).indexOf(view) + "] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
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

        private View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

        private void act(String command) {
            String[] words = command.split(" ", 3);
            View root = root();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 6000);
            if (words[0].equals("back")) {
                top().onBackPressed();
            } else if (words[0].equals("tap") && words.length > 1) {
                View view = find(root, command.substring(4));
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view == null) {
                    System.out.println("(nothing shows " + command.substring(4) + ")");
                } else {
                    view.performClick();
                }
            } else if (words[0].equals("type") && words.length == 3) {
                List<EditText> fields = fields(root);
                int n = Integer.parseInt(words[1]);
                if (n < fields.size()) {
                    fields.get(n).setText(words[2]);
                } else {
                    System.out.println("(no field " + n + ")");
                }
            } else {
                System.out.println("(commands: tap <text>, type <n> <text>, back, quit)");
            }
            shown = "";
        }
    }
}
