/*
 * Shows a fixed layout of image rows and hides what the layout leaves empty. Each of three rows is
 * set to GONE when its image view has no drawable, and the wmid and peopleid text views are always
 * hidden. Tapping the pyqlint container opens Pyqxq. A network check shows a dialog first, and the
 * system back key goes to the home screen.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevex.timetomovefriends.shiti.NetworkUtils;

public class pengyouquanliebiao extends AppCompatActivity {
    /**
     * A LinearLayout, not a TextView; tapping it opens Pyqxq.
     */
    LinearLayout textView;//跳转页面
    LinearLayout dierhang;
    LinearLayout diyihang;
    ImageView diyi;
    ImageView dier;
    ImageView disan;
    LinearLayout disangang;
    TextView wmid;
    TextView peopleid;


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    protected void onCreate(Bundle savedInstanceState) {
        if (!NetworkUtils.isAvailable(this)) {
            //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //设置图标的，这里设置应用程序的logo
            builder.setIcon(R.mipmap.tubiao);
            //设置Title的内容
            builder.setTitle("温馨提示");
            //设置Content来显示一个信息
            builder.setMessage("当前网络不可用");
            //通过show方法来显示我们的这个提示框出来
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengyouquanliebiao);
        textView=findViewById(R.id.pyqlint);
        diyihang=findViewById(R.id.diyihang);
        dierhang=findViewById(R.id.dierhang);
        disangang=findViewById(R.id.disangang);
        diyi=findViewById(R.id.diyizhangtupian);
        dier=findViewById(R.id.dierzhangyupian);
        disan=findViewById(R.id.disanzhengtuopian);

        wmid=findViewById(R.id.wmid);
        peopleid=findViewById(R.id.peopleid);
        // Both text views are hidden as soon as the layout loads, whatever they contain.
        peopleid.setVisibility(View.GONE);
        wmid.setVisibility(View.GONE);

        Drawable db =diyi.getDrawable();


        // Nothing in this activity sets an image, so each drawable comes from the layout; a row
        // whose image has none collapses with GONE and takes no space.
        if (diyi.getDrawable()==null){
            diyihang.setVisibility(View.GONE);
        }

        if (dier.getDrawable()==null){
            dierhang.setVisibility(View.GONE);
        }

        if (disan.getDrawable()==null){
            disangang.setVisibility(View.GONE);
        }


        // Only this container has a click action; the rows and images have none.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(pengyouquanliebiao.this, Pyqxq.class);
                startActivity(intent);
            }
        });


    }
}
