package com.bratezo.superwish.testutil;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.RefreshLoadMoreModel;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.network.RequestManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Runs a test against the app under Robolectric with the stand-in server on a free port, the way
 * the app starts: the screen a user opens, then each screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("superwish.base_url", server.baseUrl());
        AppConfig.switchBaseUrl(true);
        ApiUrls.reload();
        resetSingletons();
    }

    @After
    public void stopServer() {
        // Replies still on their way belong to this test: none reaches the next one.
        RequestManager.getRequestQueue().cancelAll(request -> true);
        server.stop();
        OpenHelperManager.setHelper(null);
        // Settings a test gave (a location, a sign-in account) end with it.
        System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("superwish."))
                .forEach(System::clearProperty);
    }

    /**
     * Robolectric keeps static state between tests: start each test with a new event bus, database
     * helper and user.
     */
    private static void resetSingletons() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        OpenHelperManager.setHelper(null);
        Constructor<SignInUser> create = SignInUser.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field instance = SignInUser.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, create.newInstance());
        // A list model whose request the last test's end cancelled would stay Refreshing and
        // skip the next refresh: each singleton holder gets a new model.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(
                java.nio.file.Paths.get("target/classes/com/bratezo/superwish/model"))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                String name = file.toString().replaceFirst("^target/classes/", "").replace('/', '.');
                if (name.endsWith(".class")) {
                    resetModels(Class.forName(name.substring(0, name.length() - 6)));
                }
            }
        }
    }

    private static void resetModels(Class<?> holder) throws Exception {
        for (Field field : holder.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                    && RefreshLoadMoreModel.class.isAssignableFrom(field.getType())) {
                Constructor<?> create = field.getType().getDeclaredConstructor();
                create.setAccessible(true);
                field.setAccessible(true);
                field.set(null, create.newInstance());
            }
        }
    }

    /** Runs the main looper until the reply to every request that the app sent has been handled. */
    public static void awaitReplies() {
        await(() -> {
            int[] pending = {0};
            RequestManager.getRequestQueue().cancelAll(request -> pending[0]++ < 0);
            return pending[0] == 0;
        });
    }

    /**
     * Signs mobile in on the server and keeps the reply as the signed-in profile, as the login
     * screen does; for tests of jobs behind sign-in (the login job has its own test).
     */
    protected void signIn(String mobile) {
        UserProfile profile = new Gson().fromJson(server.users.signIn(mobile), UserProfile.class);
        SignInUser.getInstance().setUserProfile(profile);
    }

    /** Runs the main looper, and time, until condition holds (replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (delayed posts run). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next activity the app started; fails when there is none. */
    public static <T extends Activity> T follow() {
        Intent next = nextStarted();
        if (next == null) {
            fail("no activity was started");
        }
        return open(next);
    }

    /** The activity's class and the text of each visible text view, one a line. */
    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + "\n" + texts(root(activity));
    }

    /** The text of each visible text view under view, one a line. */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        describe(view, text);
        return text.toString();
    }

    /** The texts of the last toast ("" when none was shown). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    /** An activity's whole window. */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first visible text view under root showing exactly text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows text: the nearest clickable view, or the list row holding it. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        idle(0);
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
