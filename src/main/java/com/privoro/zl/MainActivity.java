/*
 * Hosts the Unity player and links it to the QuickSDK channel SDK. onCreate registers the activity
 * with the SDK and checks the phone-state and storage permissions. Only once phone state is
 * granted does it install the notifier callbacks and initialise the SDK with the product code and
 * key. Every lifecycle callback is passed on to the SDK after the superclass call. Unity calls the
 * public static methods (onLogin, onUpdateRole, loginOut, onPay) through the static instance,
 * which onCreate must set first. SDK results go back to Unity as JSON strings sent to the main
 * object's onExternalInterface method, and static fields such as lastLevel, hasCreated and
 * CallBackMoney carry state between calls.
 */
package com.privoro.zl;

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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Holds the price of the last order handed to onPay; the pay notifier reads it when a payment
     * succeeds.
     */
    private static double CallBackMoney = 0.00f;
    private final static String TAG = MainActivity.class.getSimpleName();
    private static String loginCallback;
    /**
     * Level from the previous onUpdateRole call, used to tell a level-up from a plain server
     * entry; 0 means no report since the last login, because the login notifier resets it.
     */
    private static int lastLevel = 0;
    private static String ProductCode = "YOUR_PRODUCT_CODE";//这里请填写您的产品码
    private static String ProductKey = "YOUR_PRODUCT_KEY";//这里请填写您的产品秘钥
    /**
     * Role IDs already reported as created in this process; a second createRole for the same ID is
     * sent as enterServer instead. It is kept only in memory, so it starts empty on each launch.
     */
    private static HashMap<String,Boolean> hasCreated = new HashMap<String, Boolean>();
    /**
     * Set in onCreate and dereferenced by every static bridge method, so Unity must not call them
     * before the activity has been created.
     */
    private static MainActivity instance;
    private static String mOAID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before anything else so the notifiers and Unity's static calls can reach this
        // activity.
        instance = this;

        //开启SDK时传入Activity
        Sdk.getInstance().onCreate(this);

        // A crash-reporting setup failure is printed and ignored so that the rest of startup still
        // runs.
        try {
            CrashReport.initCrashReport(this);
       }catch (Exception e){
           System.out.print("CrashReport.initCrashReport fail:"+e.toString());
       }

        //游戏是否横屏 true-横屏; false-竖屏
        QuickSDK.getInstance().setIsLandScape(true);

        /**
         * 6.0及以上分配权限
         *
         */
        try {
            // If either permission is missing, both are requested together under code 1, and SDK
            // init moves to onRequestPermissionsResult. For example, phone state granted but
            // storage denied still takes the request path.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                //设置并初始化监听器
                initQkNotifiers();
                // Notifiers are installed before init so that the init result and later login, pay
                // and exit events have listeners.
                Sdk.getInstance().init(this, ProductCode, ProductKey); //ProductCode商品编码, ProductKey商户key
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the check falls back to requesting the permissions, so init
            // again waits for the permission result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Walks the running app processes and keeps the name of the one whose pid matches this
     * process. It returns null if none matches or if the lookup throws, and if several match, the
     * last one wins.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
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

        // Only code 1 is handled, and only grantResults[0] is checked. That entry is
        // READ_PHONE_STATE because both request arrays list it first, so a storage denial does not
        // block init. An empty result array skips init, and a grant from the onResume request also
        // reaches here because it uses the same code.
        if (requestCode == 1) {
            if (grantResults.length >= 1) {
                int readPhoneState = grantResults[0];
                //读取电话状态权限
                if (readPhoneState == PackageManager.PERMISSION_GRANTED) {
                    //设置并初始化监听器
                    initQkNotifiers();
                    Sdk.getInstance().init(this, ProductCode, ProductKey); //ProductCode商品编码, ProductKey商户key
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 6.0以上获取手机信息权限判断
     */
    private void requestPermission() {
        // Runs on every resume on API 23 and above and asks again for phone state alone while it
        // is missing, reusing code 1 so that a grant leads into the same init path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }
    }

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
        //检查手机是否版本6.0以上需要获取手机信息的权限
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


    /**************************************** 以下是与Unity进行交互的方法 ****************************************/
    /**
     * 让游戏中的按钮执行登录方法
     *
     * @param jsonStr
     */
    public static void onLogin(String jsonStr) {
        System.out.println("begin login");

        // The SDK login is posted to the UI thread and jsonStr is ignored; the outcome arrives
        // through the LoginNotifier set in initQkNotifiers.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //登录的时候调用该方法
                User.getInstance().login(instance);

            }
        });

    }

    /**
     * 用于上传用户角色信息
     * @param jsonStr
     */
    public static void onUpdateRole(final String jsonStr) {

        // Parsing and the SDK call run on the UI thread; the static hasCreated and lastLevel are
        // read and written there.
        instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            try {
                    JSONObject dataJson = new JSONObject(jsonStr);
                    String type;
                    // A createRole report counts as a creation only the first time its roleId is
                    // seen. Any other report is enterServer when lastLevel is 0 or unchanged, and
                    // levelUp when it differs. For example, after login a report at level 5 gives
                    // enterServer, the next at level 6 gives levelUp, and another at level 6 gives
                    // enterServer.
                    if(dataJson.getString("upType").equals("createRole")){
                        if(!hasCreated.containsKey(dataJson.getString("roleId"))){

                            hasCreated.put(dataJson.getString("roleId"),true);
                            type = "createRole";

                        }
                        else{
                            type = "enterServer";
                        }


                    }
                    else{
                        if(lastLevel == 0||lastLevel == dataJson.getInt("level"))
                            type = "enterServer";
                        else
                            type = "levelUp";
                    }

                    // Recorded after the decision so that the next call compares against this
                    // report; every report, createRole included, updates it.
                    lastLevel = dataJson.getInt("level");

                    //游戏角色信息
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    // Numbers are read with getInt and turned into strings; a missing key or
                    // non-numeric value throws JSONException and aborts the whole report before
                    // the SDK is called.
                    roleInfo.setServerID(dataJson.getInt("zoneid") + ""); //【必填】游戏服ID(必须为数字)
                    roleInfo.setServerName(dataJson.getString("zonename"));//【必填】游戏服名称
                    roleInfo.setGameRoleName(dataJson.getString("roleName")); //【必填】角色名称(不能含有中文字符,否则可能会创建角色失败
                    roleInfo.setGameRoleID(dataJson.getString("roleId"));  //【必填】角色ID(传入后不可以改变,必须为字符串)
                    roleInfo.setGameUserLevel(dataJson.getInt("level") + "");//【必填】角色等级
                    roleInfo.setVipLevel(dataJson.getString("vipLv"));//【必填】角色VIP
                    roleInfo.setGameBalance(dataJson.getInt("roleBalance") + "");//【必填】游戏币余额
                    roleInfo.setGameUserLevel(dataJson.getInt("level") + ""); //【可选】角色等级
                    // The party, power, party-role and friend fields are fixed values here, not
                    // taken from the JSON.
                    roleInfo.setPartyName("无");//【可选】所在帮派（如无，必须填无）
                    roleInfo.setRoleCreateTime(dataJson.getLong("createTime") + "");//【选填】角色创建时间
                    roleInfo.setPartyId("1100");//【可选】所在帮派id
                    roleInfo.setGameRoleGender(dataJson.getString("gender"));//【可选】角色性别
                    roleInfo.setGameRolePower("10000");//【可选】角色战力
                    roleInfo.setPartyRoleId("11"); //【可选】角色在帮派中的id
                    roleInfo.setPartyRoleName("无"); //【可选】角色在帮派中的名称
                    roleInfo.setProfessionId(dataJson.getString("professionid")); //【可选】角色职业id
                    roleInfo.setProfession(dataJson.getString("profession")); //【可选】角色职业名称
                    roleInfo.setFriendlist("无");//【可选】游戏好友关系列表（如无，必须填无）

                //instance:上下文对象
                User.getInstance().setGameRoleInfo(instance, roleInfo, type == "createRole");
                } catch (JSONException e) {
                    // On a parse error the stack trace is printed and the SDK gets no role info
                    // for this call.
                    e.printStackTrace();
                }
            }
        });

    }

    
    /**
     * Last login message built by the login notifier; the posted Runnable reads this shared field
     * when it runs, not a local copy.
     */
    private static JSONObject jsonObj;
    /**
     * Ignores its argument and posts to the UI thread a message telling Unity that the user is
     * logged out, tagged with callback loginOutCallBack.
     */
    private void doLoginOut(JSONObject json){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jobj = new JSONObject();
                try {

                    jobj.put("callback", "loginOutCallBack");

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // Same target object and method as the login message; the two are told apart by
                // the callback field.
                UnityPlayer.UnitySendMessage("main", "onExternalInterface", jobj.toString());
            }
        });
    }

    /**
     * Used before an SDK logout, after a logout succeeds, and after an account switch succeeds.
     */
    private void showStartLoginView() {
        JSONObject jobj = new JSONObject();
        doLoginOut(jobj);
    }


    /**
     * 用于账号登出，切换账号
     *
     * @param jsonStr
     */
    public static void loginOut(String jsonStr) {

        //如果没有自定义登出按钮，接入SDK时需要注销用户并显示双SDK的登入界面
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Unity is told about the logout before the SDK logout starts; on success the
                // LogoutNotifier sends the message again and reopens the SDK login.
                instance.showStartLoginView();
                //需要调用注销方法,SwitchAccountLister中执行切换账号流程
                User.getInstance().logout(instance);
            }
        });
    }

    /**
     * 重启应用
     */
    private void restartApplication() {
        // Relaunches the package's own launch intent with CLEAR_TOP, which brings the existing
        // launch activity back to the top.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 充值数据上传
     *
     * @param jsonStr
     */
    public static void onPay(String jsonStr) {
        // Unlike the other bridge methods, this runs on the caller's thread. A missing or
        // malformed field throws before Payment.pay is reached, so no order is placed.
        try {
            //传进来的json
            JSONObject dataJson = new JSONObject(jsonStr);

                  //游戏角色信息
                System.out.println("onPay");
                GameRoleInfo roleInfo = new GameRoleInfo();
                roleInfo.setServerID(dataJson.getInt("zoneid") + ""); //【必填】游戏服ID(必须为数字)
                roleInfo.setServerName(dataJson.getString("zonename"));//【必填】游戏服名称
                roleInfo.setGameRoleName(dataJson.getString("roleName")); //【必填】角色名称(不能含有中文字符,否则可能会创建角色失败
                roleInfo.setGameRoleID(dataJson.getString("roleId"));  //【必填】角色ID(传入后不可以改变,必须为字符串)
                roleInfo.setGameUserLevel(dataJson.getInt("level") + ""); //【必填】角色等级
                roleInfo.setVipLevel(dataJson.getString("vipLv")); //【必填】角色vip等级
                roleInfo.setGameBalance(dataJson.getInt("roleBalance") + ""); //【必填】游戏币余额
                roleInfo.setPartyName("无"); //【可选】所在帮派(如无,传入-无),此字段必须有要不然无法提单
                // The create time here is the current time, whereas onUpdateRole takes it from the
                // JSON's createTime.
                roleInfo.setRoleCreateTime(System.currentTimeMillis() + "");//【选填】角色创建时间

                //商品订单信息
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(dataJson.getString("orderId")); //【必填】游戏订单号(要保证每个订单号唯一,否则容易出现"超过订单金额"的问题) 【特别注意】不能小于6位,不能大于22位,订单中尽量不要包含汉字
                orderInfo.setGoodsName(dataJson.getString("productName"));  //【必填】商品名称
                orderInfo.setGoodsDesc(dataJson.getString("desc")); //【必填】商品描述(如果为空可能会导致支付失败)
                orderInfo.setCount(dataJson.getInt("count"));   //【选填】商品数量
                // The amount comes from price as an int, the same value that is copied into the
                // extra params.
                orderInfo.setAmount(dataJson.getInt("price"));  //【必填】交易金额 精确到分 【特别注意】必须为数字
                orderInfo.setGoodsID(dataJson.getString("productId"));   //【必填】商品ID
                orderInfo.setExtrasParams(getOrderExtraParams(dataJson)); //【必填】附加参数

                Payment.getInstance().pay(instance,orderInfo,roleInfo);
                // Set only after pay has been started; the same price is read as a double, so a
                // price of 600 is stored as 600.0.
                CallBackMoney = dataJson.getDouble("price");

        } catch (JSONException e) {
            e.printStackTrace();
        }
      
    }

    /**
     * Copies seven fields from the order JSON into a new JSON string. A missing field stops the
     * copying there, but the partial object is still returned: if channel is absent, the result
     * holds only zoneid and price. Channel and url are read only here, so they never abort onPay.
     */
    private static String getOrderExtraParams(JSONObject dataJson){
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

  /****************************************以上是与Unity进行交互的方法 ****************************************/




    /**
     * 返回键退出游戏
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit flow and is not passed to Unity; every other key goes to the Unity
        // player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doExit();
            return false;
        } else {
            return mUnityPlayer.injectEvent(event);
        }
    }

    private void doExit() {
        // When the channel shows its own exit dialog, exit goes straight to the SDK. Otherwise a
        // local dialog calls exit only on confirm, and cancel just closes it. In both cases the
        // activity finishes only when the ExitNotifier reports success.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            //显示渠道SDK的退出界面，等待退出回调
            Sdk.getInstance().exit(this);
        } else {
            //显示自定义的退出界面
            new AlertDialog.Builder(this)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //显示渠道SDK的退出界面，等待退出回调
                            Sdk.getInstance().exit(MainActivity.this);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }




    /**
     * 初始化监听器
     */
    private void initQkNotifiers() {

        //初始化SDK回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            // The setters are chained on the QuickSDK instance; init success and failure are only
            // logged, with no retry and no message to Unity.
            @Override
            public void onSuccess() {
                System.out.print("初始化成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                System.out.print("初始化失败:" + message);
            }
        })
                //设置登陆监听
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onCancel() {
                        System.out.print("取消登陆");
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null userInfo sends nothing to Unity, so the game keeps waiting for a
                        // login.
                        if(userInfo != null){
                            System.out.print("登陆成功\n\r" +
                                    "UserID:  " +
                                    userInfo.getUID() + "\n\r" +
                                    "UserName:  "
                                    + userInfo.getUserName());
                            // Reset so that the first role report after this login counts as
                            // enterServer, not levelUp.
                            lastLevel = 0;

                            JSONObject jobj = new JSONObject();
                            try {
                                jobj.put("userId", userInfo.getUID());
                                jobj.put("token", userInfo.getToken());
                                jobj.put("callback", "loginCallBack");

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            // Stored in the static field before posting; the Runnable then sends
                            // userId, token and callback loginCallBack to Unity.
                            jsonObj = jobj;
                            instance.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
                                }
                            });
                          }

                    }

                    @Override
                    public void onFailed(String message,String trace) {
                        System.out.print("登陆失败:" + message);
                    }
                })
                //登出监听
                .setLogoutNotifier(new LogoutNotifier() {


                    @Override
                    public void onSuccess() {
                        System.out.print("注销成功");
                        // After a logout succeeds, Unity is told and the SDK login is opened
                        // again; onLogin ignores its argument, so an empty string is enough.
                        showStartLoginView();
                        onLogin("");
                    }

                    @Override
                    public void onFailed(String message,String trace) {
                        System.out.print("注销失败:" + message);

                    }
                })
                //切换账号监听
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onCancel() {
                        System.out.print("取消切换账号");
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        if(userInfo != null) {
                            // The switched-to account is not sent to Unity here; Unity gets a
                            // loginCallBack only if the login started by onLogin succeeds.
                            showStartLoginView();
                            onLogin("");
                            System.out.print("切换账号成功\n\r" +
                                    "UserID:  " +
                                    userInfo.getUID() + "\n\r" +
                                    "UserName:  "
                                    + userInfo.getUserName());
                        }

                    }

                    @Override
                    public void onFailed(String message,String trace) {
                        System.out.print("切换账号失败:" + message);
                    }
                })
                //设置支付监听
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        if (CallBackMoney != 0) {
                        }
                        // Payment outcomes are only logged; Unity gets no message for success,
                        // failure or cancel.
                        System.out.print("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {
                        System.out.print("支付失败:pay failed,cpOrderID:" + cpOrderID + ","
                                + "message:" + message);
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        System.out.print("支付取消，cpOrderID:" + cpOrderID);
                    }
                })
                //退出游戏监听
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // The activity finishes only on SDK exit success; on failure the message
                        // is logged and the game keeps running.
                        MainActivity.this.finish();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        System.out.print("退出失败：" + message);
                    }
                });
    }
}
