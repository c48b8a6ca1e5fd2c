/*
 * Hosts the wodebanjichengyuan fragment for one class in a single-page ViewPager and decides which
 * of two actions to show. The intent extras classid, classtype, cjzuserid and ifgz drive the whole
 * screen. ifgz hides or shows the yaoqingtaren button. cjzuserid is compared with the userid saved
 * under token_model to decide whether the guanli entry appears. guanli opens banjirenyuanguanli
 * and the yaoqingtaren button opens the yaoqingtaren activity, each forwarding the class
 * identifiers. Back sends the app to the home screen.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.suoyoufragment.wodebanjichengyuan;

import java.util.ArrayList;
import java.util.List;

public class banjiviewpager extends AppCompatActivity {
    ViewPager vp;
    ImageView fanhui;
    TextView guanli;
    Button yaoqingtaren;
    List<Fragment> list = new ArrayList<>();
    @Override
    public void onBackPressed(){
        Intent intent =new Intent (Intent.ACTION_MAIN);
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory (Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only a warning; setup continues even when the network check fails.
        if(!(NetworkUtils.isAvailable(this))){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banjiviewpager);
        Intent intent =getIntent();
        String classid =intent.getStringExtra("classid");
        String classtype = intent.getStringExtra("classtype");
        String cjzuserid=intent.getStringExtra("cjzuserid");
        // ifgz must be present, because the equals call below would throw a NullPointerException
        // on null; buxingbanxiangqing sends "是" or "否" here.
        String ifgz = intent.getStringExtra("ifgz");
        yaoqingtaren=findViewById(R.id.yaoqingtaren);
        // With "是" the yaoqingtaren button is hidden; any other value, e.g. "否", makes it visible.
        if(ifgz.equals("是")){
            yaoqingtaren.setVisibility(View.GONE);
        }else{
            yaoqingtaren.setVisibility(View.VISIBLE);
        }
        vp=findViewById(R.id.banjichengyuanviewpager);
        fanhui=findViewById(R.id.fanhui);
        list.add(wodebanjichengyuan.newInstance(classid,classtype));
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
        guanli=findViewById(R.id.guanli);
        // The current user's id comes from the token_model preferences; when it differs from
        // cjzuserid, the guanli entry is hidden, so it stays available only to the cjzuserid user.
        SharedPreferences sharedPreferences = getSharedPreferences("token_model",MODE_PRIVATE);
        String userid = sharedPreferences.getString("userid","");
        if(!userid.equals(cjzuserid)){
            guanli.setVisibility(View.GONE);
        }
        guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Forwards the same class identifiers so banjirenyuanguanli builds its
                    // fragment for this class.
                    Intent intent =new Intent(banjiviewpager.this,banjirenyuanguanli.class);
                    intent.putExtra("classid",classid);
                    intent.putExtra("classtype",classtype);
                    intent.putExtra("cjzuserid",cjzuserid);
                    startActivity(intent);
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yaoqingtaren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(banjiviewpager.this,yaoqingtaren.class);
                intent.putExtra("classid",classid);
                intent.putExtra("classtype",classtype);
                startActivity(intent);
            }
        });


    }
    /**
     * Serves pages from the activity's list field rather than from the constructor argument, so
     * any fragment added to that list before setAdapter becomes a page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
}
