/*
 * Drives each game's MainActivity under Robolectric and judges it by two outputs: the lines the
 * SDK stubs and the game print to System.out, captured per test, and the messages collected in
 * UnityPlayer.messages. Before every test, capture empties the message list and swaps System.out.
 * After it, release restores System.out and turns off the switches tests set on the shared SDK
 * singletons, so no test depends on another's order. A subclass picks the game through its @Config
 * manifest, which launch reads, and answers creationsOfTwoCreateRoles, the one job the games do
 * differently.
 */
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The jobs both games share, run through each game's own manifest, GameApplication and
 * MainActivity (ZcTest, ZlTest). Unity's calls go through UnityHost.call; what reaches the SDK's
 * stand-ins is read from what they print.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameJobs {
    /**
     * Counts role ids handed out across every test and both games in the JVM, so newRoleId never
     * repeats one that a game may still remember from an earlier test.
     */
    private static int roles;
    /**
     * Collects everything printed during one test; JUnit makes a new instance per test, so each
     * starts with an empty buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void capture() {
        // messages is static and would otherwise still hold the previous test's callbacks.
        UnityPlayer.messages.clear();
        console = System.out;
        // From here on, all output of the stubs and the game lands in out, which printed reads.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void release() {
        System.setOut(console);
        // The SDK singletons outlive a test, so these switches are turned off here; otherwise
        // later tests would see a channel exit dialog or paid orders.
        QuickSDK.getInstance().setShowExitDialog(false);
        Payment.getInstance().answerPaid(false);
    }

    ActivityController<? extends Activity> launch(boolean granted) throws Exception {
        return UnityHost.launch(getClass().getAnnotation(Config.class).manifest(), granted);
    }

    Activity started() throws Exception {
        return launch(true).setup().get();
    }

    String printed() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The callback names of all messages sent to Unity, in order, after asserting that each went
     * to main.onExternalInterface; the JSON starts after the first space, so
     * main.onExternalInterface {"callback":"loginCallBack"} gives loginCallBack.
     */
    static List<String> callbacks() throws Exception {
        List<String> names = new ArrayList<String>();
        for (String message : UnityPlayer.messages) {
            assertTrue(message, message.startsWith("main.onExternalInterface {"));
            names.add(new JSONObject(message.substring(message.indexOf(' ') + 1)).getString("callback"));
        }
        return names;
    }

    static String newRoleId() {
        return "r" + ++roles;
    }

    /**
     * The onUpdateRole line for one role; only upType and roleId change, and tests edit the text
     * to drop or rename a key.
     */
    static String role(String upType, String roleId) {
        return "onUpdateRole {\"upType\":\"" + upType + "\",\"roleId\":\"" + roleId + "\",\"roleName\":\"Hero\",\"level\":3,"
                + "\"zoneid\":1,\"zonename\":\"S1\",\"vipLv\":\"0\",\"roleBalance\":5,\"createTime\":1765790000,"
                + "\"gender\":\"male\",\"professionid\":\"2\",\"profession\":\"mage\"}";
    }

    /**
     * The onPay line for order ord1001 with the named keys removed, e.g. order("desc") lacks desc;
     * its roleId is the fixed r1, not one from newRoleId.
     */
    static String order(String... missing) throws Exception {
        JSONObject order = new JSONObject("{\"orderId\":\"ord1001\",\"productName\":\"60 gems\",\"desc\":\"60 gems\",\"count\":1,"
                + "\"price\":600,\"productId\":\"gem60\",\"channel\":3,\"url\":\"u\",\"zoneid\":1,\"zonename\":\"S1\","
                + "\"roleName\":\"Hero\",\"roleId\":\"r1\",\"level\":3,\"vipLv\":\"0\",\"roleBalance\":5}");
        for (String key : missing) {
            order.remove(key);
        }
        return "onPay " + order;
    }

    /**
     * Only the down event of the back key is sent, and the activity's answer is returned.
     */
    static boolean back(Activity game) {
        return game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchShowsUnityAndInitsTheSdk() throws Exception {
        Activity game = started();
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertNull(shadowOf(game).getLastRequestedPermission());
        assertTrue(printed().contains("Sdk.onCreate"));
        assertTrue(printed().contains("Sdk.init\n初始化成功"));
    }

    @Test
    public void firstLaunchAsksAndInitsOnlyWhenPhoneStateIsAllowed() throws Exception {
        // create alone already asks, with request code 1, for both permissions.
        ActivityController<? extends Activity> launch = launch(false).create();
        Activity game = launch.get();
        PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        launch.start().resume();
        assertArrayEquals(new String[]{READ_PHONE_STATE}, shadowOf(game).getLastRequestedPermission().requestedPermissions);

        // Login before init sends Unity nothing, since the stub User refuses an activity that init
        // has not run for.
        UnityHost.call(game, "onLogin {}");
        // Phone state denied with storage granted, then an empty result as Android gives for an
        // interrupted request: neither may start init.
        game.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        game.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(printed().contains("Sdk.init"));
        assertEquals(0, UnityPlayer.messages.size());

        game.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertTrue(printed().contains("Sdk.init"));
        UnityHost.call(game, "onLogin {}");
        assertEquals(Arrays.asList("loginCallBack"), callbacks());
    }

    @Test
    public void lifecycleReachesTheSdk() throws Exception {
        ActivityController<? extends Activity> launch = launch(true).setup();
        launch.pause().stop().restart().resume().newIntent(new Intent("again"));
        launch.get().startActivityForResult(new Intent("pick"), 7);
        // receiveResult matches the earlier startActivityForResult by its intent and delivers
        // request code 7 with RESULT_OK.
        shadowOf(launch.get()).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        launch.pause().stop().destroy();
        // Each name is searched from where the previous one was found, which checks the order; the
        // trailing newline stops a name from matching a longer one, and at need not move past a
        // match because no name repeats back to back.
        int at = 0;
        for (String call : "onCreate onStart onResume onPause onStop onRestart onStart onResume onNewIntent onActivityResult onPause onStop onDestroy".split(" ")) {
            at = printed().indexOf("Sdk." + call + "\n", at);
            assertTrue(call, at >= 0);
        }
    }

    @Test
    public void loginSendsTheUserToUnity() throws Exception {
        UnityHost.call(started(), "onLogin {}");
        assertEquals(1, UnityPlayer.messages.size());
        JSONObject login = new JSONObject(UnityPlayer.messages.get(0).substring("main.onExternalInterface ".length()));
        assertEquals("loginCallBack", login.getString("callback"));
        assertFalse(login.getString("userId").isEmpty());
        assertFalse(login.getString("token").isEmpty());
    }

    /** Of two createRole reports for one roleId, how many the game reports as creations. */
    abstract int creationsOfTwoCreateRoles();

    @Test
    public void roleReportsTellTheSdkWhetherTheRoleIsNew() throws Exception {
        Activity game = started();
        String roleId = newRoleId();
        UnityHost.call(game, role("createRole", roleId));
        UnityHost.call(game, role("createRole", roleId));
        UnityHost.call(game, role("enterServer", roleId));
        String report = "setGameRoleInfo isCreate=%s serverID=1 serverName=S1 gameRoleName=Hero gameRoleID=" + roleId + " ";
        // split(...).length - 1 counts matches; the pattern holds no regex metacharacters and
        // always has more fields after it, so no trailing match is dropped. There are three
        // reports in all: zc gives 2 true and 1 false, zl gives 1 true and 2 false.
        assertEquals(creationsOfTwoCreateRoles(), printed().split(String.format(report, true)).length - 1);
        assertEquals(3 - creationsOfTwoCreateRoles(), printed().split(String.format(report, false)).length - 1);
    }

    @Test
    public void roleReportWithAKeyMissingSendsNothing() throws Exception {
        UnityHost.call(started(), role("enterServer", newRoleId()).replace("\"zonename\"", "\"zone\""));
        assertFalse(printed().contains("setGameRoleInfo"));
    }

    @Test
    public void logoutSendsUnityBackAndLogsInAgain() throws Exception {
        Activity game = started();
        UnityHost.call(game, "loginOut {}");
        assertEquals(Arrays.asList("loginOutCallBack", "loginOutCallBack", "loginCallBack"), callbacks());
    }

    @Test
    public void accountSwitchLogsInAgainUnlessNoUser() throws Exception {
        started();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertEquals(0, UnityPlayer.messages.size());
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo());
        // Runs anything the game posted to the main thread before the callbacks are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loginOutCallBack", "loginCallBack"), callbacks());
    }

    @Test
    public void payPlacesTheOrderAndReportsItUnpaid() throws Exception {
        UnityHost.call(started(), order());
        // Payment prints OrderInfo's fields in declaration order; extrasParams holds only seven of
        // the order's keys, in this order.
        assertTrue(printed().contains("pay cpOrderID=ord1001 goodsName=60 gems goodsDesc=60 gems count=1 amount=600 goodsID=gem60 "
                + "extrasParams={\"zoneid\":1,\"price\":600,\"channel\":3,\"roleId\":\"r1\",\"productId\":\"gem60\",\"orderId\":\"ord1001\",\"url\":\"u\"}"));
        // Payment answers unpaid unless answerPaid(true) was called, so the game's failure line is
        // expected.
        assertTrue(printed().contains("支付失败:pay failed,cpOrderID:ord1001"));
    }

    @Test
    public void orderRules() throws Exception {
        Activity game = started();
        UnityHost.call(game, order("desc"));
        // With desc missing, pay is never called; the leading newline matches only Payment's own
        // pay line.
        assertFalse(printed().contains("\npay "));
        UnityHost.call(game, order("channel"));
        // With channel missing, the order is still placed, but extrasParams stops after zoneid and
        // price, and the newline shows it is the last field.
        assertTrue(printed().contains("extrasParams={\"zoneid\":1,\"price\":600}\n"));
        Payment.getInstance().answerPaid(true);
        UnityHost.call(game, order());
        // The stub numbers sdkOrderIDs from a counter that outlives each test, so only the fixed
        // parts of the success line are checked.
        assertTrue(printed().contains("支付成功，sdkOrderID:"));
        assertTrue(printed().contains(",cpOrderID:ord1001"));
    }

    @Test
    public void backKeyAsksBeforeExitingAndOtherKeysGoToUnity() throws Exception {
        Activity game = started();
        // Any key but back comes back handled, matching the stub player's injectEvent, which
        // answers true for every key.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(back(game));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listeners through the main looper, so it is idled
        // before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(game.isFinishing());
        assertFalse(printed().contains("Sdk.exit"));

        back(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(printed().contains("Sdk.exit"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void channelWithItsOwnExitDialogExitsDirectly() throws Exception {
        Activity game = started();
        // The channel now claims its own exit dialog, so back must finish the game without showing
        // the game's dialog.
        QuickSDK.getInstance().setShowExitDialog(true);
        back(game);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(game.isFinishing());
    }

    @Test
    public void processNameIsTheRunningProcess() throws Exception {
        Activity game = started();
        // The activity's public static getProcessName(Context) is called by reflection and must
        // match what Android reports for this process.
        assertEquals(Application.getProcessName(), game.getClass().getMethod("getProcessName", Context.class).invoke(null, game));
    }
}
