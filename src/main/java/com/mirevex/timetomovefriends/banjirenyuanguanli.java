/*
 * Hosts a one-page ViewPager showing the banjichengyuantable fragment for the class whose classid
 * and classtype arrive as intent extras. onCreate fills the activity-level fragment list before
 * setAdapter, and the inner adapter serves pages straight from that list. The back key sends the
 * app to the home screen, while the fanhui icon finishes the activity.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.suoyoufragment.banjichengyuantable;

import java.util.ArrayList;
import java.util.List;

public class banjirenyuanguanli extends AppCompatActivity {

    ViewPager vp;
    ImageView fanhui;
    List<Fragment> list = new ArrayList<>();
    @Override
    public void onBackPressed(){
        // Back does not finish this activity: it starts the home screen as a new task, so the app
        // moves to the background instead of returning to the previous page.
        Intent intent =new Intent (Intent.ACTION_MAIN);
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory (Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The connectivity check only warns; the dialog is shown and onCreate goes on to build the
        // page regardless.
        if(!(NetworkUtils.isAvailable(this))){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banjirenyuanguanli);
        vp=findViewById(R.id.banjiguanliviewpager);
        fanhui=findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        String classid = intent.getStringExtra("classid");
        String classtype =intent.getStringExtra("classtype");
        list.add(banjichengyuantable.newInstance(classid,classtype));
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * getItem and getCount read the enclosing activity's list field directly, so with the
         * single fragment added in onCreate getCount returns 1.
         */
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
