/*
 * Signs the device in with its ANDROID_ID, but only after the user accepts the privacy and user
 * agreements through the checkbox or a confirmation dialog. A login click posts "uuid=<id>" on a
 * background AccessNetwork thread, and the reply goes to userInfoHandler. That handler stores the
 * token and userid in two preference files, opens Home or Improveinformation depending on profile
 * completeness, and then requests class member counts. The counts reply goes to classCountHandler,
 * which warns about and requests deletion of each class whose ctcount is at least 3; the deletion
 * reply is parsed by deleteHandler. The handlers are built with the activity, so their messages
 * are handled on that thread and can safely share the phone, token and parsed-response fields.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.UserManage;
import com.mirevex.timetomovefriends.shiti.Userinfo;
import com.mirevex.timetomovefriends.shiti.classpeoplecounttable;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class MainActivity extends AppCompatActivity {
    Button btn;
    Button ycbtn;
    /**
     * Starts as the raw ANDROID_ID and, once login is clicked, becomes the "uuid=<id>" request
     * body; that same string is what UserManage saves after a successful login.
     */
    private String phone = "";
    BoolUntil until = new BoolUntil();
    private TextView yonghuxieyi, ysxy;

    @Override
    public void onBackPressed() {
        // Back launches the home screen instead of calling super, so this activity is not finished
        // by the back key.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    private CheckBox checkBox;

    /**
     * Holds the last result of getUniqueID; volatile so a value written on one thread is seen on
     * others.
     */
    protected static volatile String uniqueId = null;
    /**
     * Filled by userInfoHandler after a successful login and sent with every class-deletion
     * request.
     */
    private String token = "";
    classpeoplecounttable classPeopleCount = new classpeoplecounttable();

    /**
     * Only messages whose what is 291 are handled; any other value falls through the switch and is
     * ignored, as in the other two handlers.
     */
    final Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String repons = msg.obj.toString();
                    Gson gson = new Gson();
                    until = gson.fromJson(repons, BoolUntil.class);
                    int code = until.getCode();
                    break;
            }
        }
    };


    final Handler classCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String repons = msg.obj.toString();
                    Gson gson = new Gson();
                    // The response replaces the previous classPeopleCount, so only the latest
                    // request's data is used.
                    classPeopleCount = gson.fromJson(repons, classpeoplecounttable.class);
                    // Warnings are raised only when the reply's code is 0.
                    if (classPeopleCount.getCode() == 0) {
                        if (classPeopleCount.getData().getData().size() > 0) {
                            for (int i = 0; i < classPeopleCount.getData().getData().size(); i++) {
                                // Each qualifying class gets its own dialog and its own deletion
                                // request; for entries with counts 2, 3 and 5, the second and
                                // third produce two dialogs and two requests.
                                if (classPeopleCount.getData().getData().get(i).getCtcount() >= 3) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.setIcon(R.mipmap.tubiao);
                                    builder.setTitle("温馨提示");
                                    builder.setMessage("您创建的" + classPeopleCount.getData().getData().get(i).getCtname() + "班级由于三天内没有人员参加，按照平台规定今天将被解散，请知悉！");
                                    builder.show();


                                    // The request body is form-encoded as "ctcid=<cttid>", and the
                                    // token saved at login goes with it.
                                    String ctcid = "ctcid=" + classPeopleCount.getData().getData().get(i).getCttid();
                                    Deletedclasstable(token, ctcid);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    final Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String repons = msg.obj.toString();
                    Gson gson = new Gson();
                    userinfo = gson.fromJson(repons, Userinfo.class);
                    if (userinfo.getCode() == 0) {

                        // Any earlier login data in "userinfo" is wiped before the new values are
                        // written.
                        SharedPreferences userinfomodel = getSharedPreferences("userinfo", MODE_PRIVATE);

                        if (userinfomodel != null) {
                            userinfomodel.edit().clear().commit();
                        }

                        // user refers to the same "userinfo" file that was just cleared; token and
                        // userid are then written both here and into "token_model".
                        SharedPreferences user = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                        SharedPreferences token_model = getSharedPreferences("token_model", Context.MODE_PRIVATE);


                        user.edit().clear().commit();
                        SharedPreferences.Editor editor = user.edit();
                        editor.putString("token", userinfo.getData().getData().getToken());
                        editor.putString("userid", userinfo.getData().getData().getUserid());
                        editor.commit();

                        token_model.edit().clear().commit();
                        SharedPreferences.Editor editor1 = token_model.edit();
                        editor1.putString("token", userinfo.getData().getData().getToken());
                        editor1.putString("userid", userinfo.getData().getData().getUserid());
                        editor1.commit();


                        // At this point phone holds the prefixed "uuid=<ANDROID_ID>" body, not the
                        // bare id.
                        UserManage.getInstance().saveUserInfo(MainActivity.this, phone);

                        // Kept in the field so later Deletedclasstable calls from
                        // classCountHandler can send it.
                        token = userinfo.getData().getData().getToken();

                        // The isitperfect flag decides the next screen: Home for a complete
                        // profile, Improveinformation otherwise.
                        if (userinfo.getData().getData().isIsitperfect() == true) {
                            Intent intent = new Intent(MainActivity.this, Home.class);
                            MainActivity.this.startActivity(intent);

                        } else {
                            Intent intent = new Intent(MainActivity.this, Improveinformation.class);
                            MainActivity.this.startActivity(intent);

                        }

                        // Runs after the next screen is started, but the resulting dialogs are
                        // built on MainActivity.
                        GetclasspeoplecounttableDetiailByClassID(userinfo.getData().getData().getToken());


                    } else {
                        Toast.makeText(getBaseContext(), "登录失败", Toast.LENGTH_SHORT).show();
                    }

                    Log.e("TAG", userinfo.getData().getData().getLnvitecode().toString());
                    break;
            }
        }
    };


    Urlclass urlclass = new Urlclass();
    Userinfo userinfo = new Userinfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The network check only shows a warning; setup continues either way.
        if (!NetworkUtils.isAvailable(this)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setIcon(R.mipmap.tubiao);
            builder1.setTitle("温馨提示");
            builder1.setMessage("当前网络不可用");
            builder1.show();
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkBox = findViewById(R.id.check);
        btn = findViewById(R.id.btn_login);

        // ycbtn is never shown; it only supplies the "agreed" background and text colors for btn.
        ycbtn = findViewById(R.id.btn_login1);
        ycbtn.setVisibility(View.GONE);


        yonghuxieyi = findViewById(R.id.yonghuxieyi);
        ysxy = findViewById(R.id.ysxy);

        ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, YsXy.class);
                startActivity(intent);
            }
        });


        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, YongHuXieYi.class);
                startActivity(intent);
            }
        });

        // Both looks are captured before anything changes them, so toggling the checkbox can swap
        // btn between them.
        final Drawable ycdrawable = ycbtn.getBackground();
        final ColorStateList yccolors = ycbtn.getTextColors();
        final Drawable xsdrawable = btn.getBackground();
        final ColorStateList xscolors = btn.getTextColors();

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    btn.setBackground(ycdrawable);
                    btn.setTextColor(yccolors);

                } else {
                    btn.setBackground(xsdrawable);
                    btn.setTextColor(xscolors);
                }
            }
        });

        // These file names differ in case and underscore from "userinfo" and "token_model" written
        // at login. Either non-null result resets the box to unchecked and btn to its default
        // look.
        SharedPreferences userinfomodel = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences tokenmodel = getSharedPreferences("tokenmodel", Context.MODE_PRIVATE);
        if (userinfomodel != null) {
            checkBox.setChecked(false);
            btn.setBackground(xsdrawable);
            btn.setTextColor(xscolors);
        }
        if (tokenmodel != null) {
            checkBox.setChecked(false);
            btn.setBackground(xsdrawable);
            btn.setTextColor(xscolors);
        }

        btn.setOnClickListener(new View.OnClickListener() {
            final AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(MainActivity.this);

            @Override
            public void onClick(View v) {

                // Without agreement, a click opens the consent dialog instead of logging in.
                if (!checkBox.isChecked()) {
                    showMyDialog();
                } else {

                    // ANDROID_ID serves as the device identity; if it is empty or null, an error
                    // dialog is shown instead of a request.
                    phone = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    if ((!(phone == "")) && (phone != null)) {

                        // From here, phone holds the full form body rather than the bare id.
                        phone = "uuid=" + phone;
                        login(phone);

                    } else {
                        normalDialog.setIcon(R.mipmap.tubiao);
                        normalDialog.setTitle("温馨提示");
                        normalDialog.setMessage("无法获取您设备号");
                        normalDialog.show();
                    }
                }
            }
        });
    }


    /**
     * Posts the body to loginurl with an empty token on a new thread; the reply reaches
     * userInfoHandler.
     */
    private void login(String phone) {
        new Thread(new AccessNetwork("POST", urlclass.loginurl, phone, userInfoHandler, "")).start();
    }


    // 由设备号、SIM序列号和ANDROID_ID生成UUID
    public static String getUniqueID(Context ctx) {
        String m_szImei = "";
        TelephonyManager TelephonyMgr = (TelephonyManager) ctx.getSystemService(TELEPHONY_SERVICE);
        String m_szDevIDShort = "" + TelephonyMgr.getDeviceId();
        String m_szSubID = "" + TelephonyMgr.getSimSerialNumber();
        m_szImei = "" + Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The ANDROID_ID hash fills the high 64 bits. The device-id hash is shifted into the top
        // half of the low 64 bits and ORed with the SIM serial hash. String concatenation turns a
        // null value into the text "null", so it still hashes.
        UUID deviceUuid = new UUID(m_szImei.hashCode(), ((long) m_szDevIDShort.hashCode() << 32) | m_szSubID.hashCode());
        uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    /**
     * The ID is "35" followed by 13 digits, each a Build field's length mod 10; for example, a
     * BRAND of length 7 adds 7, and one of length 12 adds 2.
     */
    public static String getUniquePsuedoID() {
        // ID built from the lengths of Build fields, combined with the serial when it can be read
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        try {
            // SERIAL is read by reflection, and any exception, including a null value, falls back
            // to the fixed low bits.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            // fixed value when the serial is unavailable
            return new UUID(m_szDevIDShort.hashCode(), -905839116).toString();
        }
    }


    /**
     * Counts calendar days between two dates by truncating both to local midnight; for example,
     * 23:30 on one day to 00:10 two days later gives 2, and an end before the start gives a
     * negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        // The millisecond difference is divided by one day's milliseconds, and integer division
        // truncates toward zero.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }



    /**
     * Sends an empty body with the login token; the reply goes to classCountHandler.
     */
    private void GetclasspeoplecounttableDetiailByClassID(String token) {
        new Thread(new AccessNetwork("POST", urlclass.GetclasspeoplecounttableDetiailByClassID, "", classCountHandler, token)).start();
    }

    /**
     * str is the "ctcid=..." body built in classCountHandler; the reply goes to deleteHandler.
     */
    private void Deletedclasstable(String token, String str) {
        new Thread(new AccessNetwork("POST", urlclass.Deletedclasstable, str, deleteHandler, token)).start();
    }

    /**
     * Agreeing only checks the box and restyles btn, without logging in, so the user must click
     * login again.
     */
    private void showMyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否同意动友时刻的隐私协议与用户协议？");
        dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // setChecked does not fire the checkbox's click listener, so only the background
                // is switched here and the text color is left as it was.
                checkBox.setChecked(true);
                Drawable ycdrawable = ycbtn.getBackground();
                btn.setBackground(ycdrawable);
                // This raw id is replaced by the next login click, which reads ANDROID_ID again
                // and prefixes it.
                phone = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refusing leaves the box unchecked and btn in its current look.
                checkBox.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
