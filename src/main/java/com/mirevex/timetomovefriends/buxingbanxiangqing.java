/*
 * Detail page for one class. onCreate posts two requests, one for the classrytable entries and one
 * for the class details, and each is answered on its own main-thread handler. The detail reply
 * fills the views and also sets cjzuserid, ifgz and classid, which later taps read, so taps made
 * before it arrives see the initial values. Taps on gonggao or jianjie open a bottom editing
 * dialog only when the stored userid equals cjzuserid. Confirming posts the edited text and
 * updates the page at once, and boolHandler reports the server's answer as a toast. The banzhang
 * and member rows open banzhang and banjiviewpager with leixing as the class type.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.ClassDetail;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.classrytable;

import java.util.List;

public class buxingbanxiangqing extends AppCompatActivity {

    private ImageView fanhui;
    private ImageView touxiang;
    private TextView classname;
    private TextView renshu;
    private TextView classcode;
    private TextView jianjie;
    private TextView gonggao;
    private TextView gonglishu;
    private TextView rongyu;

    /**
     * Read from token_model in onCreate and passed to the two load requests; the edit dialogs read
     * the token again themselves.
     */
    private String token;
    /**
     * Built by classryHandler and reset to empty before each build; e.g. contents "A" and "B" give
     * "A,B," with a trailing comma.
     */
    private String rongyulist;

    LinearLayout banzhang;
    LinearLayout buxingbanji;

    Urlclass urlclass = new Urlclass();
    ClassDetail classDetail = new ClassDetail();
    /**
     * Set from the detail reply. It starts as an empty string so the equals calls in the tap
     * handlers have an object to call before the reply arrives.
     */
    private String cjzuserid = "";
    /**
     * Filled only by the detail reply (ctcid) and used by the gonggao and jianjie updates;
     * onCreate declares a local classid that shadows it.
     */
    private String classid;
    /**
     * Stays false until a detail response with code 0 sets the class's value, so the member panel
     * passes "否" when tapped before then.
     */
    private Boolean ifgz = false;
    /**
     * The class type passed on to banzhang and banjiviewpager; qixingbanxiangqing sets "qixing".
     */
    String leixing = "buxing";

    classrytable classry= new classrytable();
    BoolUntil boolUntil = new BoolUntil();
    @Override
    public void onBackPressed(){
        // Back sends the app to the home screen rather than closing this page; the fanhui icon
        // finishes it.
        Intent intent =new Intent (Intent.ACTION_MAIN);
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory (Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(!(NetworkUtils.isAvailable(this))){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buxingbanxiangqing);
        Intent intent =getIntent();
        // This local shadows the field, so the banzhang and member listeners below capture the
        // intent's value, not the one from the reply.
        String classid=intent.getStringExtra("classid");
        fanhui=findViewById(R.id.fanhui);
        touxiang=findViewById(R.id.touxiang);
        classname=findViewById(R.id.classname);
        renshu=findViewById(R.id.renshu);
        classcode=findViewById(R.id.classcode);
        jianjie=findViewById(R.id.jianjie);
        gonggao=findViewById(R.id.gonggao);
        gonglishu= findViewById(R.id.gonglishu);
        rongyu=findViewById(R.id.rongyu);
        SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
        token=sharedPreferences.getString("token","");
        // The classrytable request goes out first, but the two replies may arrive in either order,
        // since each has its own handler and views.
        GetclassrytableListByUserID("classid="+classid,token);
        gonggao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Edit rights are checked at tap time against cjzuserid, so the result depends on
                // whether the detail reply has already arrived.
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String userid=sharedPreferences.getString("userid","");
                if(cjzuserid.equals(userid)){
                    showBottomDialog();
                }
            }
        });
        jianjie.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String userid=sharedPreferences.getString("userid","");
                if(cjzuserid.equals(userid)){
                    jianjietanchuang();
                }
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banzhang=findViewById(R.id.banzhang);
        banzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(buxingbanxiangqing.this,banzhang.class);
                    intent.putExtra("classid",classid);
                    // leixing tells banzhang which endpoint and bushu label to use.
                    intent.putExtra("classtype",leixing);
                    startActivity(intent);
            }
        });
        buxingbanji=findViewById(R.id.banjichengyuan);
        buxingbanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(buxingbanxiangqing.this,banjiviewpager.class);
                intent.putExtra("classid",classid);
                intent.putExtra("classtype",leixing);
                intent.putExtra("cjzuserid",cjzuserid);
                // The Boolean becomes the "是"/"否" text that banjiviewpager compares to decide on
                // its yaoqingtaren button.
                intent.putExtra("ifgz",ifgz?"是":"否");
                startActivity(intent);
            }
        });

        token=sharedPreferences.getString("token","");
        // Detail request; its reply in h also sets the fields the tap handlers above depend on.
        GetuserinfoDetilByuserid("classid="+classid,token);
    }
    final Handler classryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson = new Gson();
                // Replaces the classry field with each parsed reply; when code is not 0, the
                // rongyu text stays as it was.
                classry = gson.fromJson(result, classrytable.class);
                if (classry.getCode() == 0) {
                    List<classrytable.DataDTO.DataDTOtile> tile =classry.getData().getData();
                    // An empty list shows the fixed placeholder text instead of an empty string.
                    if(tile.size()>0){
                        rongyulist="";
                        for(int i=0;i<tile.size();i++){
                            rongyulist+=tile.get(i).getContent()+",";
                        }
                        rongyu.setText(rongyulist);
                    }else{
                        rongyu.setText("暂无荣誉");
                    }

                }
            }
        }
    };
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson = new Gson();
                classDetail = gson.fromJson(result, ClassDetail.class);
                if (classDetail.getCode() == 0) {
                    // Every view is set under its own null check: a null ctname, zongrenshu,
                    // classcode, ctremarks, ctnotice or zongkilometre leaves that view unchanged,
                    // and the avatar also needs a non-empty address.
                    ClassDetail.DataDTO.DataDTOTaile dataDTOTaile = classDetail.getData().getData();
                    if(dataDTOTaile.getCtname()!=null){
                        classname.setText(dataDTOTaile.getCtname().toString());
                    }
                    if(dataDTOTaile.getDocaddress()!=null&&!dataDTOTaile.getDocaddress().toString().isEmpty()){
                        Glide.with(buxingbanxiangqing.this.getBaseContext()).load(dataDTOTaile.getDocaddress())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(touxiang);
                    }
                    if(dataDTOTaile.getZongrenshu()!=null){
                        renshu.setText(dataDTOTaile.getZongrenshu().toString());
                    }
                    if(dataDTOTaile.getClasscode()!=null){
                        classcode.setText(dataDTOTaile.getClasscode().toString());
                    }
                    if(dataDTOTaile.getCtremarks()!=null){
                        jianjie.setText(dataDTOTaile.getCtremarks().toString());
                    }
                    if(dataDTOTaile.getCtnotice()!=null){
                        gonggao.setText(dataDTOTaile.getCtnotice().toString());
                    }
                    if(dataDTOTaile.getZongkilometre()!=null){
                        gonglishu.setText(dataDTOTaile.getZongkilometre().toString());
                    }
                    // The dialogs and the member tap read these values afterwards; cjzuserid and
                    // classid take the reply's values as given.
                    ifgz=dataDTOTaile.isIfgz();
                    cjzuserid = dataDTOTaile.getUserid();
                    classid = dataDTOTaile.getCtcid();
                }
            }
        }
    };
    /**
     * Shared by both update calls, so the toast reports success or failure from the code alone,
     * without naming which text changed.
     */
    final Handler boolHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson = new Gson();
                boolUntil = gson.fromJson(result, BoolUntil.class);
                if (boolUntil.getCode() == 0) {
                    Toast.makeText(buxingbanxiangqing.this.getBaseContext(), "修改成功", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(buxingbanxiangqing.this.getBaseContext(), "修改失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    private void GetuserinfoDetilByuserid(String formData,String token) {
        new Thread(new AccessNetwork("POST", urlclass.GetclasstableDetiail, formData, h,token)).start();
    }

    /**
     * Posts the class id as form data, e.g. "classid=12", and classryHandler receives the reply.
     */
    private void GetclassrytableListByUserID(String formData,String token) {
        new Thread(new AccessNetwork("POST", urlclass.GetclassrytableListByUserID, formData, classryHandler,token)).start();
    }
    private void showBottomDialog() {
        // Opens a full-width dialog anchored at the bottom, with the menu slide animation,
        // prefilled with the gonggao text now on the page.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.activity_class_gonggao, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final TextView tanchuanggonggao = dialog.findViewById(R.id.banjigonggao);
        tanchuanggonggao.setText(gonggao.getText());
        dialog.findViewById(R.id.gonggaoqueding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String token=sharedPreferences.getString("token","");
                // Uses the classid field from the detail response, e.g. "ctcid=12&ctnotice=hello".
                // The text is URL-encoded, so an "&" or "=" in it reaches the server as typed.
                String formData = "ctcid="+classid+"&ctnotice="+Uri.encode(tanchuanggonggao.getText().toString());
                UpdateclasstableBygonggao(formData,token);
                // The page shows the new text right away. A failed update is reported only by
                // boolHandler's toast, and the edited text stays on screen.
                gonggao.setText(tanchuanggonggao.getText());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.gonggaoquxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the edit; nothing is sent and the page keeps its text.
                dialog.dismiss();
            }
        });
    }
    private void jianjietanchuang() {
        // Same bottom dialog as the gonggao editor, but for the jianjie text and its own layout.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.activity_selectbanjianjie, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final TextView tanchuangjianjie = dialog.findViewById(R.id.banjijianjie);
        tanchuangjianjie.setText(jianjie.getText());
        dialog.findViewById(R.id.jianjiequeding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String token=sharedPreferences.getString("token","");
                // Same form shape as the gonggao update with ctremarks in place of ctnotice, e.g.
                // "ctcid=12&ctremarks=hi".
                String formData = "ctcid="+classid+"&ctremarks="+Uri.encode(tanchuangjianjie.getText().toString());
                UpdateclasstableByjianjie(formData,token);
                // As with gonggao, the page text changes before the server answers.
                jianjie.setText(tanchuangjianjie.getText());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.jianjiequxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each update starts a fresh thread, and boolHandler receives the reply.
     */
    private void UpdateclasstableBygonggao(String formData,String token) {
        new Thread(new AccessNetwork("POST", urlclass.UpdateclasstableBygonggao, formData, boolHandler,token)).start();
    }
    private void UpdateclasstableByjianjie(String formData,String token) {
        new Thread(new AccessNetwork("POST", urlclass.UpdateclasstableByjianjie, formData, boolHandler,token)).start();
    }
}
