/*
 * Hosts a single CommontTable fragment inside a ViewPager, after first showing a dialog if
 * NetworkUtils reports no network. onCreate fills the fragment list, hands it to the inner adapter
 * and makes a tap on the fanhui image finish the activity. The system back key does not finish it:
 * it sends the user to the home screen and leaves this activity on its task.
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
import com.mirevex.timetomovefriends.suoyoufragment.CommontTable;

import java.util.ArrayList;
import java.util.List;

public class commentviewpagertable extends AppCompatActivity {
    ViewPager vp;
    /**
     * Page source read by the inner adapter; after onCreate it holds exactly one fragment, so the
     * pager has one page.
     */
    List<Fragment> list =new ArrayList<Fragment>();
    ImageView fanhui;

    @Override
    public void onBackPressed() {
        // Starting the home category as a new task moves the user to the launcher while this
        // activity stays alive underneath.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog only informs; the layout, pager and listener below are set up whether or not
        // the network is available.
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
        setContentView(R.layout.activity_commentviewpagertable);
        vp=findViewById(R.id.comtableviewpager);
        fanhui=findViewById(R.id.fanhui);


        list.add( CommontTable.newInstance());
        ViewPagerAdapter adapter =new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Non-static inner class, so getItem and getCount read the activity's list field directly; the
     * list passed to the constructor is not stored.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        //页面总数
        @Override
        public int getCount() {
            return list.size();
        }

    }
}
