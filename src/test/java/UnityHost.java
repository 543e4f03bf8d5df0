/*
 * Finds a game's launcher activity in its manifest, hands back an unstarted controller for it, and
 * replays Unity's script calls into it by reflection. The zc and zl entries only run play, which
 * needs the calls property, while GameJobs uses launch and call directly in every test. Each call
 * is echoed with a "> " prefix before it runs, so its printed effects follow it in the output.
 */
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;

/**
 * The start of each game, in place of the Unity player: launches the game from its manifest with
 * both permissions granted, then calls MainActivity's public static methods by name, one line of
 * the file given as -Dcalls=FILE at a time ("onLogin {}", "onPay {...}"), running the main looper
 * after each. Run as: mvn -q test -Dtest=UnityHost#zc -Dcalls=calls.txt (or #zl).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    static final String ZC = "com/bellevio/zc/AndroidManifest.xml";
    static final String ZL = "com/privoro/zl/AndroidManifest.xml";

    @Test
    @Config(manifest = ZC)
    public void zc() throws Exception {
        play(ZC);
    }

    @Test
    @Config(manifest = ZL)
    public void zl() throws Exception {
        play(ZL);
    }

    private static void play(String manifest) throws Exception {
        String calls = System.getProperty("calls");
        if (calls == null) {
            throw new IllegalArgumentException("give the calls file as -Dcalls=FILE");
        }
        Activity game = launch(manifest, true).setup().get();
        // Blank lines are skipped and each line is trimmed, so stray spaces never join the method
        // name or the JSON.
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                call(game, line.trim());
            }
        }
    }

    /** The manifest's launcher activity, to start as Android does, with or without both permissions. */
    static ActivityController<? extends Activity> launch(String manifest, boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        }
        // Robolectric reads the application class from the manifest but registers no activity of
        // it, so the launcher activity is looked up here.
        AndroidManifest parsed = new AndroidManifest(Paths.get(UnityHost.class.getResource("/" + manifest).toURI()), null, null);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // If several activities carry a launcher filter, the last one visited wins; if none does,
        // the intent has no component and the lookup below throws.
        for (ActivityData activity : parsed.getActivityDatas().values()) {
            for (IntentFilterData filter : activity.getIntentFilters()) {
                if (filter.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
                    intent.setClassName(app, activity.getName());
                }
            }
        }
        // The class is loaded by name, so this code needs no compile-time reference to either
        // game; asSubclass throws if it is not an Activity.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // No lifecycle step has run yet; the caller chooses create or setup.
        return Robolectric.buildActivity(main, intent);
    }

    /** One call as Unity's scripts make it: "method json". */
    static void call(Activity game, String line) throws Exception {
        // At most two parts: "onLogin {}" gives onLogin and {}, while a bare "loginOut" is passed
        // an empty string.
        String[] parts = line.split(" ", 2);
        System.out.println("\n> " + line);
        game.getClass().getMethod(parts[0], String.class).invoke(null, parts.length > 1 ? parts[1] : "");
        // Runs whatever the call posted to the main thread, so its effects are visible when call
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
