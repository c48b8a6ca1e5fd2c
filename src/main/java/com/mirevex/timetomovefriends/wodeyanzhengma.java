/*
 * Shows the signed-in user's classes and tribes as up to four cards and lets the user join a class
 * by entering a code. onCreate binds the views, hides every card, reads the saved token and starts
 * a background POST for the class list; classListHandler then fills and reveals one card per
 * matching entry and marks whether a ride or walk class was found. The join dialog sends the
 * entered code to a lookup request, and its handler sends a second join request with the stored
 * token if the class may be joined; joinByYzmHandler reports the result. The handlers and the
 * dialog share state through the fields dialog, yanzhengma, token, qiclassname and buclassname.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassDetail;
import com.mirevex.timetomovefriends.shiti.ClassList;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Publicclass;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;

public class wodeyanzhengma extends AppCompatActivity {


    /**
     * Card containers for the four class types; onCreate hides them and classListHandler shows one
     * only when the list has an entry of that type.
     */
    private LinearLayout qixingban,qixingbuluo;
    private LinearLayout buxingban,buxingbuluo;
    private TextView qixingbanclassname;
    private TextView qixingbanrenshu;
    private TextView qixingbanID;
    private TextView qixingbuluobanclassname;
    private TextView qixingbuluobanrenshu;
    private TextView qixingbanbuluoID;

    private TextView buxingbanname;
    private TextView buxingbanrenshu;
    private TextView buxingbanbianhao;
    private TextView buxingbuluobanname;
    private TextView buxingbuluobanrenshu;
    private TextView buxingbuluobanbianhao;
    private ImageView qixingtouxiang;
    private ImageView qixingbuluotouxiang;
    private ImageView buxingbantouxiang;
    private ImageView buxingbuluobantouxiang;



    private TextView jiarubanji;
    private TextView createclass;


    private Button yaoqingtaren;

    /**
     * Supplies the endpoint URLs passed to AccessNetwork by the three request methods.
     */
    Urlclass urlclass = new Urlclass();
    Userinfo userinfo = new Userinfo();
    /**
     * Replaced by a freshly parsed object on each list reply, so it holds only the latest
     * response.
     */
    ClassList classList = new ClassList();
    Publicclass publicclass = new Publicclass();
    ClassDetail classDetail = new ClassDetail();
    /**
     * A new dialog is built each time the join dialog opens; both join handlers call dismiss on
     * it, and they only run after a click inside that dialog, so it is set by then.
     */
    Dialog dialog = null;
    String yanzhengma = "";//输入的加入班级的验证码
    /**
     * Each id is taken from getCtcid of the matching list entry; if the list holds two entries of
     * one type, the later one overwrites the earlier.
     */
    private String qixingbanid;
    private String buxingblbanid;
    private String qixingblbanid;
    private String buxingbanid;
    /**
     * Read from the "token_model" preferences in onCreate and read again before the join request,
     * so the join uses whatever value is stored at that moment.
     */
    private String token;
    private ImageView fanhui;



    @Override
    public void onBackPressed() {

        // System back sends the user to the home screen instead of finishing, so this activity
        // stays in its task; only the on-screen back icon finishes it.
        Intent i = new Intent(Intent.ACTION_MAIN);

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        i.addCategory(Intent.CATEGORY_HOME);

        startActivity(i);

    }
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        // The warning does not stop creation: the layout is still set and the list request is
        // still sent.
        if (!NetworkUtils.isAvailable(this)){//网络不可用
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyanzhengma);

        fanhui = findViewById(R.id.fanhui);
        jiarubanji = findViewById(R.id.jiarubanji);




        qixingban = findViewById(R.id.qixingban);
        buxingban = findViewById(R.id.buxingban);
        // Cards start hidden, so a user whose list is empty or fails to load sees no cards.
        qixingban.setVisibility(LinearLayout.GONE);
        buxingban.setVisibility(LinearLayout.GONE);
        createclass = findViewById(R.id.createclass);

        qixingtouxiang = findViewById(R.id.qixingtouxiang);
        qixingbanclassname = findViewById(R.id.qixingbanclassname);
        qixingbanrenshu = findViewById(R.id.qixingbanrenshu);
        qixingbanID = findViewById(R.id.qixingbanID);

        buxingbantouxiang = findViewById(R.id.buxingbantouxiang);
        buxingbanname = findViewById(R.id.buxingbanname);
        buxingbanrenshu = findViewById(R.id.buxingbanrenshu);
        buxingbanbianhao = findViewById(R.id.buxingbanbianhao);

        qixingbuluotouxiang =findViewById(R.id.qixingbuluotouxiang);
        qixingbuluobanclassname = findViewById(R.id.qixingbuluobanclassname);
        qixingbuluobanrenshu = findViewById(R.id.qixingbuluobanrenshu);
        qixingbanbuluoID = findViewById(R.id.qixingbanbuluoID);

        buxingbuluobantouxiang = findViewById(R.id.buxingbuluobantouxiang);
        buxingbuluobanname = findViewById(R.id.buxingbuluobanname);
        buxingbuluobanrenshu = findViewById(R.id.buxingbuluobanrenshu);
        buxingbuluobanbianhao = findViewById(R.id.buxingbuluobanbianhao);
        qixingbuluo = findViewById(R.id.qixingbuluo );
        buxingbuluo = findViewById(R.id.buxingbuluo);
        qixingbuluo.setVisibility(LinearLayout.GONE);
        buxingbuluo.setVisibility(LinearLayout.GONE);

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike system back, this closes the activity.
                finish();
            }
        });

        jiarubanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banjigonggaoDialog();
            }
        });



        // If no token is saved the default "" is used and the list request is sent with it anyway.
        SharedPreferences sharedPreferences = getSharedPreferences("token_model",
                MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        GetclasstableList(token);
    }
    //获取当前用户的班级列表
    private void  GetclasstableList(String token) {
        // The request runs on a new thread to keep network work off the UI thread;
        // classListHandler is the handler given for the reply.
        new Thread(
                new AccessNetwork("POST",urlclass.GetclasstableList,"",classListHandler,token)
        ).start();
    }
    /**
     * Built with the no-argument constructor during activity construction on the main thread, so
     * it uses that thread's looper and handleMessage may update views directly.
     */
    final Handler classListHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages whose what is not 291 are ignored, and so are replies whose code is not 0,
            // leaving every card hidden without any message to the user.
            if (msg.what == 291 ){
                String data = msg.obj.toString();
                Gson gson = new Gson();
                classList = gson.fromJson(data,ClassList.class);
                if(classList.getCode() == 0){
                    // Each entry is matched on its type name against four fixed strings and fills
                    // only that card. Example: a list with one "步行班" entry and one "骑行部落" entry
                    // shows the walk class card and the ride tribe card, while the ride class card
                    // stays hidden and qiclassname stays "".
                    for (int i = 0; i < classList.getData().getData().size(); i++) {
                        if (classList.getData().getData().get(i).getCttypename().equals("骑行班")) {
                            // Marks that the user has a ride class; the join dialog reads this
                            // marker to refuse joining.
                            qiclassname = "骑行班";
                            qixingban.setVisibility(LinearLayout.VISIBLE);
                            // Each field is checked for null first; a null value leaves that view
                            // with its layout default instead of overwriting it.
                            if (classList.getData().getData().get(i).getDocaddress() != null) {
                                Glide.with(getBaseContext())
                                        .load(classList.getData().getData().get(i).getDocaddress())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(qixingtouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname() != null) {
                                qixingbanclassname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount() != null) {
                                qixingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode() != null) {
                                qixingbanID.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            qixingbanid = classList.getData().getData().get(i).getCtcid();
                        }
                        else if (classList.getData().getData().get(i).getCttypename().equals("步行班")) {
                            // Marks that the user has a walk class, the second marker checked by
                            // the join dialog.
                            buclassname="步行班";

                            buxingban.setVisibility(LinearLayout.VISIBLE);
                            if (classList.getData().getData().get(i).getDocaddress() != null) {
                                Glide.with(getBaseContext())
                                        .load(classList.getData().getData().get(i).getDocaddress())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(buxingbantouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname() != null) {
                                buxingbanname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount() != null) {

                                buxingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode() != null) {
                                buxingbanbianhao.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            buxingbanid = classList.getData().getData().get(i).getCtcid();

                        }
                        else if (classList.getData().getData().get(i).getCttypename().equals("骑行部落")) {
                            qixingbuluo.setVisibility(LinearLayout.VISIBLE);
                            if (classList.getData().getData().get(i).getDocaddress() != null) {
                                Glide.with(getBaseContext())
                                        .load(classList.getData().getData().get(i).getDocaddress())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(qixingbuluotouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname() != null) {
                                qixingbuluobanclassname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount() != null) {
                                qixingbuluobanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode() != null) {
                                qixingbanbuluoID.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            qixingblbanid = classList.getData().getData().get(i).getCtcid();
                        }
                        else if (classList.getData().getData().get(i).getCttypename().equals("步行部落")) {
                            buxingbuluo.setVisibility(LinearLayout.VISIBLE);

                            if (classList.getData().getData().get(i).getDocaddress() != null) {
                                Glide.with(getBaseContext())
                                        .load(classList.getData().getData().get(i).getDocaddress())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(buxingbuluobantouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname() != null) {
                                buxingbuluobanname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount() != null) {
                                buxingbuluobanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode() != null) {
                                buxingbuluobanbianhao.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            buxingblbanid = classList.getData().getData().get(i).getCtcid();
                        }
                    }
                }
            }
        }
    };
    /**
     * Both markers start empty and are only set by classListHandler, so before the list reply
     * arrives the join dialog treats the user as having neither class.
     */
    private String qiclassname ="";
    private String buclassname ="";
    //加入班级对话框
    private void banjigonggaoDialog() {
        // A new dialog and view are inflated on every tap of the join label, so the code field
        // always starts empty.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.activity_jiarubanji, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽度充满屏幕
        dialog.show();
        dialog.findViewById(R.id.jiarubanjiqueding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userid = getSharedPreferences("token_model", MODE_PRIVATE).getString("userid","");
                EditText yzm = dialog.findViewById(R.id.yanzhengma);
                // An empty code shows a prompt and sends no request; the dialog stays open for
                // input.
                if (!(yzm.getText().toString()==null||yzm.getText().toString().equals(""))){
                    // Joining continues only while neither marker has been set; a user whose list
                    // contained a ride or walk class gets the creator message and no request is
                    // sent.
                    if (qiclassname!="骑行班" && buclassname!= "步行班") {
                        // The code is kept in yanzhengma because the second request, sent from
                        // joinByClassIdHandler, needs it after this click returns.
                        yanzhengma = yzm.getText().toString();
                        String formData = "classcode=" + yanzhengma;
                        // The lookup request is sent with an empty token and only the code as form
                        // data.
                        GetclasstableDetiailByyzmByClassID(formData, "");
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                        builder.setIcon(R.mipmap.tubiao);
                        builder.setTitle("温馨提示");
                        builder.setMessage("班级创建者无法加入其它班级");
                        builder.show();

                    }

                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                    builder.setIcon(R.mipmap.tubiao);
                    builder.setTitle("温馨提示");
                    builder.setMessage("请输入要加入的班级验证码");
                    builder.show();
                }


            }
        });
        // Cancel only dismisses; nothing typed is kept because the next open builds a new dialog.
        dialog.findViewById(R.id.jiarubanjiquxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }


    /**
     * Second step of the join flow: checks the class found by the code before the actual join
     * request is made.
     */
    final Handler joinByClassIdHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 291 ){
                String data = msg.obj.toString();
                Gson gson = new Gson();
                classDetail = gson.fromJson(data,ClassDetail.class);
                // A non-zero code shows the failure message but leaves the dialog open so the user
                // can correct the code.
                if(classDetail.getCode() == 0){
                    //冲刺班级不能通过验证码主动加入
                    if (classDetail.getData().getData().isIfgz() == false) {
                        SharedPreferences sharedPreferences = getSharedPreferences("token_model",
                                MODE_PRIVATE);
                        // 使用getString方法获得value，注意第2个参数是value的默认值
                        String formData = "yzm=" + yanzhengma;
                        // The token is re-read here, and stored in the field, because the first
                        // request was sent without one and the join endpoint receives this value.
                        token = sharedPreferences.getString("token", "");

                        // The join request uses the code saved by the click handler, sent under
                        // the form key "yzm" rather than "classcode".
                        GetclasstableDetiailByyzm(formData, token);
                    }
                    else  {
                        AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                        builder.setIcon(R.mipmap.tubiao);
                        builder.setTitle("温馨提示");
                        builder.setMessage("不能主动加入冲刺班级");
                        builder.show();
                        dialog.dismiss();
                    }

                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                    builder.setIcon(R.mipmap.tubiao);
                    builder.setTitle("温馨提示");
                    builder.setMessage("很遗憾！加入失败,请检查您输入的验证码是否正确");
                    builder.show();
                }
            }
        }
    };
    /**
     * Final step: parses the join reply as a Publicclass and shows the outcome.
     */
    final Handler joinByYzmHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 291 ){
                String data = msg.obj.toString();
                Gson gson = new Gson();
                publicclass = gson.fromJson(data,Publicclass.class);
                // Success closes the dialog; failure leaves it open. The card list is not reloaded
                // here, because GetclasstableList is only called from onCreate.
                if(publicclass.getCode() == 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                    builder.setIcon(R.mipmap.tubiao);
                    builder.setTitle("温馨提示");
                    builder.setMessage("恭喜你，已成功加入该班级");
                    builder.show();
                    dialog.dismiss();
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(wodeyanzhengma.this);
                    builder.setIcon(R.mipmap.tubiao);
                    builder.setTitle("温馨提示");
                    builder.setMessage("很遗憾！加入失败");
                    builder.show();
                }
            }
        }
    };


    //加入班级
    private void  GetclasstableDetiailByyzm(String data,String token) {
        // Join request; its reply goes to joinByYzmHandler.
        new Thread(
                new AccessNetwork("POST",urlclass.GetclasstableDetiailByyzm,data,joinByYzmHandler,token)
        ).start();
    }
    /**
     * Lookup request for the class matching the code; its reply goes to joinByClassIdHandler,
     * which decides whether the join request is sent.
     */
    private void  GetclasstableDetiailByyzmByClassID(String data,String token) {
        new Thread(
                new AccessNetwork("POST",urlclass.GetclasstableDetiailByyzmByClassID,data,joinByClassIdHandler,token)
        ).start();
    }

}
