/*
 * Bridges a Unity game to the QuickSDK channel SDK for login, logout, role reporting, payment and
 * exit. Static entry points take JSON strings and reach the activity through the static instance
 * set in onCreate. They hand the work to User, Payment and Sdk. Results come back through the
 * notifiers registered in initQkNotifiers and go to the Unity object "main" as JSON whose
 * "callback" field names the event. Notifiers must be registered before Sdk init, which only runs
 * once the runtime permissions are granted. Each overridden lifecycle callback is passed on to Sdk
 * after the superclass call.
 */
package com.bellevio.zc;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    private final static String TAG = MainActivity.class.getSimpleName();
    /**
     * Set in onCreate; every static entry point dereferences it, so none may be called before the
     * activity is created.
     */
    private static MainActivity instance;
    /**
     * Level seen in the last role report; 0 means no report since login, so the next report cannot
     * count as a level-up.
     */
    private static int lastLevel = 0;

    //联运参数定义
    private static String ProductCode = "96347904733105205611858177636075";
    private static String ProductKey = "60040088";

    /**
     * Holds the login payload so the UI-thread runnable can read it after the notifier returns.
     */
    private static JSONObject jsonObj;
    private static String loginCallback;

    //支付金额
    private static  double CallBackMoney;

    private static String mOAID;  //adid 码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Sdk receives onCreate before init, which may happen here or later in
        // onRequestPermissionsResult.
        Sdk.getInstance().onCreate(this);
        try {
            CrashReport.initCrashReport(this);
        } catch (Exception e) {
            System.out.print("CrashReport.initCrashReport fail:" + e.toString());
        }



        // Orientation is set before any init path runs.
        QuickSDK.getInstance().setIsLandScape(true);

        //初始化权限
        try {
            // Init needs both permissions already granted; otherwise they are requested with code
            // 1 and init waits for the result callback.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 初始化 QuickSDK
                initQkNotifiers();
                Sdk.getInstance().init(this, ProductCode, ProductKey);
            }else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }catch(Exception e){
            e.printStackTrace();
            // If the permission check itself throws, the code falls back to requesting the
            // permissions so init can still happen via the result callback.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }

    }

    /**
     * Finds the current process's name by matching its pid among running processes; returns null
     * when nothing matches or the lookup throws.
     */
    public static String getProcessName(Context cxt) {
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) cxt
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1){
            // Only the first result, READ_PHONE_STATE, decides whether init runs; the storage
            // result is not checked.
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 初始化 QuickSDK
                initQkNotifiers();
                Sdk.getInstance().init(this, ProductCode, ProductKey);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Runs on every resume from API 23 up and asks again for the phone-state permission if it is
     * missing; it uses the same request code 1, so a grant here also reaches the init path in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }
    }

    /**
     * This and the following lifecycle overrides call the superclass first and then pass the same
     * event to Sdk.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
        requestPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The JSON argument is ignored; the login UI is opened on the UI thread and the result arrives
     * in the LoginNotifier.
     */
    public static void onLogin(String jsonStr){
        System.out.println("begin login");
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(instance);
            }
        });
    }



    /**
     * Classifies the report from upType and level, builds a GameRoleInfo and submits it on the UI
     * thread. Example: after login lastLevel is 0, so a report at level 5 is "enterServer". A
     * later report at level 6 is "levelUp", and another at level 6 is "enterServer" again. A
     * missing key throws JSONException, which is caught and logged, and then nothing is submitted.
     */
    public static void onUpdateRole(final String jsonStr){
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String upType = "";
                try {
                    JSONObject dataJson = new JSONObject(jsonStr);
                    if(dataJson.getString("upType").equals("createRole")){
                        upType = "createRole";
                        Log.i("roleName", "_________________");
                    } else if (lastLevel != 0 && lastLevel != dataJson.getInt("level")) {
                        upType = "levelUp";
                        Log.i("level", "_________________");
                    } else {
                        upType = "enterServer";
                    }
                    // Updated before the remaining fields are read, so a missing later key still
                    // moves lastLevel even though no report is sent.
                    lastLevel = dataJson.getInt("level");

                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(dataJson.getInt("zoneid") + "");//int转String
                    roleInfo.setServerName(dataJson.getString("zonename"));
                    roleInfo.setGameRoleName(dataJson.getString("roleName"));
                    roleInfo.setGameRoleID(dataJson.getString("roleId"));
                    roleInfo.setGameUserLevel(dataJson.getInt("level") + "");
                    roleInfo.setVipLevel(dataJson.getString("vipLv"));
                    roleInfo.setGameBalance(dataJson.getInt("roleBalance") + "");
                    roleInfo.setGameUserLevel(dataJson.getInt("level") + "");
                    roleInfo.setPartyName("无");
                    roleInfo.setRoleCreateTime(dataJson.getLong("createTime") + "");
                    roleInfo.setPartyId("1100");
                    roleInfo.setGameRoleGender(dataJson.getString("gender"));
                    roleInfo.setGameRolePower("10000");
                    roleInfo.setPartyRoleId("11");
                    roleInfo.setPartyRoleName("无");
                    roleInfo.setProfessionId(dataJson.getString("professionid"));
                    roleInfo.setProfession(dataJson.getString("profession"));
                    roleInfo.setFriendlist("无");

                    // The last argument is true only when the createRole branch was taken.
                    User.getInstance().setGameRoleInfo(instance, roleInfo, upType == "createRole");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The argument is unused; Unity always receives {"callback":"loginOutCallBack"} on the UI
     * thread.
     */
    private void doLoginOut(JSONObject json){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("callback","loginOutCallBack");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                UnityPlayer.UnitySendMessage("main", "onExternalInterface", jobj.toString());
            }
        });
    }

    private void showStartLoginView(){
        JSONObject jobj = new JSONObject();
        doLoginOut(jobj);
    }

    /**
     * Tells the game first and then asks the SDK to log out; a successful logout triggers the
     * LogoutNotifier, which tells the game again and reopens login.
     */
    public static void loginOut(String jsonStr){
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showStartLoginView();
                User.getInstance().logout(instance);
            }
        });
    }

    /**
     * Relaunches the app through its launcher intent, with CLEAR_TOP removing activities above the
     * target.
     */
    private  void restartApplication() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Runs on the caller's thread, unlike the other entry points. Any missing key throws before
     * pay is called, so no payment starts and CallBackMoney keeps its old value.
     */
    public static void onPay(String jsonStr){
        try {
            JSONObject dataJson = new JSONObject(jsonStr);

            System.out.println("onPay");

            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(dataJson.getInt("zoneid") + "");
            roleInfo.setServerName(dataJson.getString("zonename"));
            roleInfo.setGameRoleName(dataJson.getString("roleName"));
            roleInfo.setGameRoleID(dataJson.getString("roleId"));
            roleInfo.setGameUserLevel(dataJson.getInt("level") + "");
            roleInfo.setVipLevel(dataJson.getString("vipLv"));
            roleInfo.setGameBalance(dataJson.getInt("roleBalance") + "");
            roleInfo.setPartyName("无");
            // The role creation time here is the current time, not a value read from the JSON as
            // in onUpdateRole.
            roleInfo.setRoleCreateTime(System.currentTimeMillis() + "");

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(dataJson.getString("orderId"));
            orderInfo.setGoodsName(dataJson.getString("productName"));
            orderInfo.setGoodsDesc(dataJson.getString("desc"));
            orderInfo.setCount(dataJson.getInt("count"));
            // Price is read as an int for the order amount; a fractional price raises no error
            // here.
            orderInfo.setAmount(dataJson.getInt("price"));
            orderInfo.setGoodsID(dataJson.getString("productId"));
            orderInfo.setExtrasParams(getOrderExtraParams(dataJson));

            Payment.getInstance().pay(instance, orderInfo, roleInfo);
            CallBackMoney = dataJson.getDouble("price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order's extras JSON from the request fields. A missing key ends the copy at that
     * point and the partial object is still returned; for example, a missing "url" yields the
     * first six keys only.
     */
    private static String getOrderExtraParams(JSONObject dataJson) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("zoneid",dataJson.getInt("zoneid"));
            jobj.put("price",dataJson.getInt("price"));
            jobj.put("channel",dataJson.getInt("channel"));
            jobj.put("roleId",dataJson.getString("roleId"));
            jobj.put("productId",dataJson.getString("productId"));
            jobj.put("orderId",dataJson.getString("orderId"));
            jobj.put("url",dataJson.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobj.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by the exit flow and not passed on; all other keys go to the Unity
        // player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doExit();
            return false;
        } else {
            return mUnityPlayer.injectEvent(event);
        }
    }

    private void doExit(){
        // When the SDK shows its own exit dialog, exit is requested directly. Otherwise a local
        // confirm dialog guards it, and "cancel" just closes the dialog. The activity finishes
        // only in ExitNotifier.onSuccess.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            new AlertDialog.Builder(MainActivity.this).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(MainActivity.this);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Registers one notifier per SDK event on the chained QuickSDK setters. Both init call sites
     * run this immediately before Sdk init.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                System.out.print("初始化成功");
            }
            public void onFailed(String message, String trace) {
                System.out.print("初始化失败:" + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo is ignored, so Unity hears nothing in that case.
                if(userInfo != null){
                    System.out.print(
                            "登陆成功" +
                                    "\n\r"     +
                                    "UserID:  " + userInfo.getUID() + "\n\r" +
                                    "UserName:  " + userInfo.getUserName()
                                    );

                    // Reset so the first role report after a new login is treated as entering a
                    // server, never as a level-up.
                    lastLevel = 0;

                    JSONObject jobj = new JSONObject();
                    try {
                        jobj.put("userId",userInfo.getUID());
                        jobj.put("token",userInfo.getToken());
                        jobj.put("callback","loginCallBack");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsonObj = jobj;
                    // The message to Unity is sent from the UI thread, reading the payload stored
                    // in jsonObj.
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
                        }
                    });
                }
            }

            public void onCancel() {
                System.out.print("取消登陆");
            }

            public void onFailed(String message, String trace) {
                System.out.print("登陆失败:" + message);
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            public void onSuccess() {
                System.out.print("注销成功");
                // After a logout the game gets the logout callback and login is opened again
                // straight away.
                showStartLoginView();
                MainActivity.onLogin("");
            }

            public void onFailed(String message, String trace) {
                System.out.print("注销失败:" + message);
            }

        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            public void onSuccess(UserInfo userInfo) {
                if(userInfo != null ){
                    // A successful account switch is handled like a logout: the game is told, then
                    // login reopens.
                    showStartLoginView();
                    MainActivity.onLogin("");
                    System.out.print(
                            "切换账号成功" +
                                    "\n\r"     +
                                    "UserID:  " + userInfo.getUID() + "\n\r" +
                                    "UserName:  " + userInfo.getUserName()
                    );
                }
            }

            public void onFailed(String message, String trace) {
                System.out.print("切换账号失败:" + message);
            }

            public void onCancel() {
                System.out.print("取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                if(CallBackMoney != 0){

                }
                System.out.print("支付成功" + "，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                System.out.print("支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            }

            public void onCancel(String cpOrderID) {
                System.out.print("支付取消" + "，cpOrderID:" + cpOrderID);

            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                // Finishing the activity is the only shutdown step taken after the SDK confirms
                // exit.
                MainActivity.this.finish();
            }

            public void onFailed(String message, String trace) {
                System.out.print("退出失败：" + message);
            }

        });
    }
}
