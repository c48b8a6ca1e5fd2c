/*
 * Shows the username, zongkilometre total and avatar returned for one class. onCreate reads the
 * saved token and the classid and classtype extras, picks one of two endpoints by classtype, and
 * starts an AccessNetwork request on a background thread. The reply comes back as a message to
 * handler h on the main thread, which parses it with Gson into the userinfo field and fills the
 * views. The bushu label text is chosen in the same branch as the endpoint, so label and request
 * always match.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;

public class banzhang extends AppCompatActivity {

    private ImageView fanhui;
    private ImageView touxiang;
    private TextView username;
    private TextView gonglishu;
    private TextView bushu;


    private String token;
    Urlclass urlclass = new Urlclass();
    Userinfo userinfo=new Userinfo();

    @Override
    public void onBackPressed(){
        // Back moves the app to the home screen instead of closing this page; the fanhui icon is
        // what finishes it.
        Intent intent =new Intent (Intent.ACTION_MAIN);
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory (Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Warns only; the request below is still started without a network.
        if(!(NetworkUtils.isAvailable(this))){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banzhang);
        fanhui=findViewById(R.id.fanhui);
        touxiang=findViewById(R.id.touxiang);
        username=findViewById(R.id.username);
        gonglishu=findViewById(R.id.gonglishu);
        bushu=findViewById(R.id.bushu);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("token_model", MODE_PRIVATE);
        token=sharedPreferences.getString("token","");

        Intent intent = getIntent();
        String classid = intent.getStringExtra("classid");
        String classtype = intent.getStringExtra("classtype");
        // Only "qixing" and "buxing" start a request, and any other classtype leaves the views as
        // laid out; a missing extra makes equals throw. E.g. classid 12 with "qixing" posts
        // "classid=12" to GetuserinfoByClassidByQx.
        if(classtype.equals("qixing")){
            GetuserinfoByClassidByQx("classid="+classid,token);
            bushu.setText("公里数:");
        }
        if(classtype.equals("buxing")){
            GetuserinfoByClassid("classid="+classid,token);
            bushu.setText("步数:");
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views; only messages with what 291 are parsed, and all others are ignored.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson = new Gson();
                userinfo = gson.fromJson(result, Userinfo.class);
                // Views change only when code is 0 and the reply holds the leader, and then only
                // for non-null values. Any missing field keeps what the layout already shows.
                if (userinfo.getCode() == 0 && userinfo.getData().getData() != null) {
                    Userinfo.DataDTOX.DataDTO dataDTO = userinfo.getData().getData();
                    if(dataDTO.getUsername()!=null){
                        username.setText(dataDTO.getUsername());
                    }
                    if(dataDTO.getZongkilometre()!=null){
                        gonglishu.setText(dataDTO.getZongkilometre().toString());
                    }
                    if(dataDTO.getDocaddress()!=null&&!dataDTO.getDocaddress().isEmpty()){
                        // Loads the avatar through the base context with a circular crop; a null
                        // or empty address skips the load, and the layout's image stays.
                        Glide.with(banzhang.this.getBaseContext()).load(dataDTO.getDocaddress())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(touxiang);
                    }
                }
            }
        }
    };



    /**
     * formData is the form body, e.g. "classid=12" for class id 12.
     */
    private void GetuserinfoByClassid(String formData,String token) {
        // Each call starts a new thread, and both endpoints report to the same handler h, so
        // either reply must parse as Userinfo.
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoByClassid, formData, h,token)).start();
    }

    private void GetuserinfoByClassidByQx(String formData,String token) {
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoByClassidByQx, formData, h,token)).start();
    }
}
