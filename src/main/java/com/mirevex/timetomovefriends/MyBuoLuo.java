/*
 * Shows the user's two possible tribes, a cycling one and a walking one, and decides whether they
 * may create another. onCreate hides both cards and disables the create button, then requests the
 * tribe list. classListHandler fills whichever cards match, records the type flags, IDs and
 * markers, and enables the button. A tap on the button requests the user's profile.
 * userInfoHandler combines membership and per-type permissions from that profile with the type
 * flags and either opens the create screen or shows a reason. The button stays disabled until the
 * list arrives, so that decision never reads flags from before it.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassList;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;

public class MyBuoLuo extends AppCompatActivity {

    private ImageView fanhui;
    private String token;
    Urlclass urlclass = new Urlclass();

    /**
     * Tribe cards, shown only by classListHandler once a tribe of that type is in the list.
     */
    private LinearLayout qixingban,buxingban;

    private TextView createclass;

    //骑行班展示信息
    private ImageView qixingtouxiang;
    private TextView qixingbanclassname;
    private TextView qixingbanrenshu;
    private TextView qixingbanID;
    private TextView qixingbuluo;

    ClassList classList = new ClassList();

    Userinfo userinfo = new Userinfo();

    //步行班展示信息
    private ImageView buxingbantouxiang;
    private TextView buxingbanname;
    private TextView buxingbanrenshu;
    private TextView buxingbanbianhao;
    private TextView buxingbuluo;

    /**
     * An empty string means no tribe of that type was found. classListHandler sets it to the type
     * name, and userInfoHandler branches on it.
     */
    private String qixingbantype = "";
    private String buxingbantype = "";


    /**
     * Set by classListHandler and sent as the "classid" extra when a card is tapped. A card only
     * becomes visible in the same handler call that sets its id.
     */
    private String buxingbanid;
    private String qixingbanid;

    /**
     * Stay null unless a tribe of that type exists, and are passed to the create screen either
     * way.
     */
    private String bxcttype;
    private String qxcttype;


    //定义一个接受子线程发送过来的消息的Handler
    final Handler classListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 291 are parsed; any other message is ignored.
            if (msg.what == 291) {
                String str = msg.obj.toString();
                Gson gson = new Gson();
                classList = gson.fromJson(str, ClassList.class);

                String classbuluoname = "";

                // A non-zero code leaves both cards hidden and the create button disabled.
                if (classList.getCode() == 0) {
                    // The type flags are known from here on, so creating may be offered.
                    createclass.setEnabled(true);
                    // Entries are matched by type name. A later entry of the same type overwrites
                    // the texts and id of an earlier one, and any other type name is ignored.
                    for (int i = 0; i < classList.getData().getData().size(); i++) {
                        if(classList.getData().getData().get(i).getCttypename().equals("骑行部落"))
                        {
                            qixingbantype = "骑行部落";
                            qxcttype = "已存在骑行部落";
                            // The card caption joins the tribe name and type, so a blname of
                            // "Hill" gives "Hill-骑行部落".
                            classbuluoname = classList.getData().getData().get(i).getBlname() + "-骑行部落";

                            qixingbuluo.setText(classbuluoname);
                            qixingban.setVisibility(View.VISIBLE);

                            // Each field is checked for null first; a missing field leaves that
                            // view as the layout defines it.
                            if(classList.getData().getData().get(i).getDocaddress() != null)
                            {
                                Glide.with(MyBuoLuo.this.getBaseContext()).load(classList.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(qixingtouxiang);
                            }

                            if(classList.getData().getData().get(i).getCtname() != null)
                            {
                                qixingbanclassname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if(classList.getData().getData().get(i).getUsercount() != null)
                            {
                                qixingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if(classList.getData().getData().get(i).getClasscode() != null)
                            {
                                qixingbanID.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            // Set after the card is made visible, but within the same main-thread
                            // call, so no tap can see the card without its id.
                            qixingbanid = classList.getData().getData().get(i).getCtcid();

                        }else if(classList.getData().getData().get(i).getCttypename().equals("步行部落")){
                            buxingbantype = "步行部落";
                            bxcttype = "已存在步行部落";

                            classbuluoname = classList.getData().getData().get(i).getBlname() + "-步行部落";

                            buxingbuluo.setText(classbuluoname);

                            buxingban.setVisibility(View.VISIBLE);


                            if(classList.getData().getData().get(i).getDocaddress() != null)
                            {
                                Glide.with(MyBuoLuo.this.getBaseContext()).load(classList.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(buxingbantouxiang);
                            }

                            if(classList.getData().getData().get(i).getCtname() != null) {
                                buxingbanname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if(classList.getData().getData().get(i).getUsercount() != null) {
                                buxingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if(classList.getData().getData().get(i).getClasscode() != null) {
                                buxingbanbianhao.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            buxingbanid = classList.getData().getData().get(i).getCtcid();

                        }
                    }
                }
            }
        }
    };

    //定义一个接受子线程发送过来的消息的Handler
    final Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same what 291 filter as the list handler.
            if (msg.what == 291) {
                String str = msg.obj.toString();
                Gson gson = new Gson();
                userinfo = gson.fromJson(str, Userinfo.class);

                // The decision below reads the type flags set by classListHandler. The create
                // button is enabled only once that list has arrived.
                if (userinfo.getCode() == 0)
                {
                    Userinfo.DataDTOX.DataDTO data = userinfo.getData().getData();

                    // A null ifmember counts as not a member and leads to the notice in the else
                    // branch.
                    if(data.getIfmember() != null && data.getIfmember()) {
                        // With both types present, no further tribe can be created.
                        if (qixingbantype.equals("骑行部落") && buxingbantype.equals("步行部落")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyBuoLuo.this);
                            builder.setIcon(R.mipmap.tubiao);  //图标
                            builder.setTitle("温馨提示");//标题
                            builder.setMessage("您已创建相关部落无法在创建其它部落");
                            builder.show();

                        } else if (qixingbantype.equals("骑行部落") && (data.isBlcyctype() || !data.isBlcyctype()) && buxingbantype.equals("") && data.isBlwalktype()) {
                            // Reached when only the cycling tribe exists and blwalktype is true.
                            // The test on blcyctype holds for either value, so it does not affect
                            // the choice.
                            Intent createbuluo = new Intent(MyBuoLuo.this, createclass.class);

                            createbuluo.putExtra("bxcttype", bxcttype);
                            createbuluo.putExtra("qxcttype", qxcttype);
                            createbuluo.putExtra("createtype", "createbuluo");
                            startActivity(createbuluo);

                        } else if (buxingbantype.equals("步行部落") && (data.isBlwalktype() || !data.isBlwalktype()) && qixingbantype.equals("") && data.isBlcyctype()) {
                            // The mirror case: only the walking tribe exists and blcyctype is
                            // true, with the blwalktype test holding for either value.
                            Intent createbuluo = new Intent(MyBuoLuo.this, createclass.class);

                            createbuluo.putExtra("bxcttype", bxcttype);
                            createbuluo.putExtra("qxcttype", qxcttype);
                            createbuluo.putExtra("createtype", "createbuluo");
                            startActivity(createbuluo);

                        } else if (qixingbantype.equals("") && buxingbantype.equals("") && (data.isBlwalktype() || data.isBlcyctype())) {
                            // With no tribe yet, either permission is enough to open the create
                            // screen.
                            Intent createbuluo = new Intent(MyBuoLuo.this, createclass.class);
                            createbuluo.putExtra("bxcttype", bxcttype);
                            createbuluo.putExtra("qxcttype", qxcttype);
                            createbuluo.putExtra("createtype", "createbuluo");
                            startActivity(createbuluo);
                        } else {
                            // Covers the remaining member cases. For example, a cycling tribe, no
                            // walking tribe and blwalktype false land here.
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyBuoLuo.this);
                            builder.setIcon(R.mipmap.tubiao);  //图标
                            builder.setTitle("温馨提示");//标题
                            builder.setMessage("您已创建或加入相关部落或没有开通部落权限，请先开通创建部落权限，或从其它部落中退出以后在创建部落");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyBuoLuo.this);
                        builder.setIcon(R.mipmap.tubiao);  //图标
                        builder.setTitle("温馨提示");//标题
                        builder.setMessage("您尚未开通会员，无法创建部落");
                        builder.show();
                    }
                }
            }
        }
    };

    //重写回退键事件，回到系统桌面
    @Override
    public void onBackPressed() {
        // As in Home, back sends the user to the launcher and keeps this screen in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buo_luo);

        // Only warns; the list request at the end of onCreate still starts.
        if (!NetworkUtils.isAvailable(MyBuoLuo.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyBuoLuo.this);
            builder.setIcon(R.mipmap.tubiao);  //图标
            builder.setTitle("温馨提示");//标题
            builder.setMessage("当前网络不可用");
            builder.show();
        }

        fanhui = findViewById(R.id.fanhui);

        qixingban = findViewById(R.id.qixingban);
        buxingban = findViewById(R.id.buxingban);

        // Hidden until classListHandler finds a tribe of the matching type.
        qixingban.setVisibility(View.GONE);
        buxingban.setVisibility(View.GONE);

        createclass = findViewById(R.id.createclass);
        // Disabled until classListHandler has the user's tribes and so knows the type flags.
        createclass.setEnabled(false);

        qixingtouxiang = findViewById(R.id.qixingtouxiang);
        qixingbanclassname = findViewById(R.id.qixingbanclassname);
        qixingbanrenshu = findViewById(R.id.qixingbanrenshu);
        qixingbanID = findViewById(R.id.qixingbanID);

        buxingbantouxiang = findViewById(R.id.buxingbantouxiang);
        buxingbanname = findViewById(R.id.buxingbanname);
        buxingbanrenshu = findViewById(R.id.buxingbanrenshu);
        buxingbanbianhao = findViewById(R.id.buxingbanbianhao);

        buxingbuluo = findViewById(R.id.buxingbuluo);
        qixingbuluo = findViewById(R.id.qixingbuluo);

        // Opens the cycling tribe's detail screen for the id stored by classListHandler.
        qixingban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyBuoLuo.this, qixingbanxiangqing.class);
                intent.putExtra("classid", qixingbanid);
                startActivity(intent);
            }
        });

        // The on-screen back arrow finishes this screen, unlike the system back key, which goes to
        // the launcher.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buxingban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyBuoLuo.this, buxingbanxiangqing.class);
                intent.putExtra("classid", buxingbanid);
                startActivity(intent);
            }
        });

        createclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads userid from the same preferences as the token; when none is stored the
                // body becomes "userid=".
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String userid = sharedPreferences.getString("userid", "");// 读出数据

                String formData = "userid=" + userid;

                // Each tap sends a fresh profile request, and userInfoHandler makes the decision
                // when the reply arrives.
                GetuserinfoDetilByuserid(formData);



            }
        }); //创建部落
        SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        //添加网络请求
        GetBuLuotableList(token);
    }

    /**
     * The list request sends the saved token and an empty body.
     */
    private void GetBuLuotableList(String token) {
        new Thread(new AccessNetwork("POST", urlclass.GetBuLuotableList, "",
                classListHandler, token)).start();
    }
    /**
     * The profile request identifies the user by the form body and passes an empty token.
     */
    private void GetuserinfoDetilByuserid(String formData) {
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoDetilByuserid, formData,
                userInfoHandler, "")).start();
    }
}
