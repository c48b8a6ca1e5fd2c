/*
 * Hosts one invitation fragment in a ViewPager, built from the "classid" and "classtype" intent
 * extras. The back icon finishes the activity, while the system Back press sends the task to the
 * home screen.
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
import com.mirevex.timetomovefriends.suoyoufragment.yaoqiangtaren;

import java.util.ArrayList;
import java.util.List;

public class yaoqingtaren extends AppCompatActivity {
    @Override
    public void onBackPressed()
    {

        // super is not called, so Back leaves this activity alive behind the launched home screen.
        Intent intent= new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addCategory(Intent.CATEGORY_HOME);

        startActivity(intent);

    }
    ViewPager vp;
    ImageView fanhui;
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The warning is informational only, and setup continues.
        if (!NetworkUtils.isAvailable(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingtaren);

        vp = findViewById(R.id.yaoqingtarenviewpager);
        fanhui = findViewById(R.id.fanhui);

        // Both extras are forwarded unchecked, so each is null if the caller did not supply it.
        Intent intent = getIntent();
        String classid = intent.getStringExtra("classid");
        String classtype = intent.getStringExtra("classtype");
        list.add(yaoqiangtaren.newInstance(classid,classtype));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The adapter ignores its list argument and serves the activity's list field, so whatever that
     * field holds is what the pager shows. Here that is one page.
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
