/*
 * Hosts the app's five-tab main screen and, on start, warns about classes the user created that
 * are due to be dissolved. onCreate reads the saved token and starts a background request for
 * class head-counts. It then builds the tab bar and a ViewPager of five fragments and keeps the
 * two in step through paired listeners. The head-count reply reaches classPeopleCountHandler on
 * the main thread. That handler shows a notice for each class that qualifies and fires a delete
 * request, whose reply goes to deleteClassHandler.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.MyPagerAdapter;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;
import com.mirevex.timetomovefriends.shiti.classpeoplecounttable;
import com.mirevex.timetomovefriends.suoyoufragment.classFragment;
import com.mirevex.timetomovefriends.suoyoufragment.homeFragment;
import com.mirevex.timetomovefriends.suoyoufragment.myFragment;
import com.mirevex.timetomovefriends.suoyoufragment.newsFragment;
import com.mirevex.timetomovefriends.suoyoufragment.sportFragment;

import java.util.ArrayList;

public class Home extends AppCompatActivity {

    /**
     * Replaced by the parsed body of each delete-request reply; nothing else in this class reads
     * it.
     */
    BoolUntil until = new BoolUntil();

    /**
     * Filled in onCreate from the "token_model" preferences (empty when none is stored) and passed
     * as the token to both requests.
     */
    private String token = "";

    classpeoplecounttable classPeopleCount = new classpeoplecounttable();

    Urlclass urlclass = new Urlclass();

    Userinfo userinfo = new Userinfo();

    //定义一个接受子线程发送过来的消息的Handler
    final Handler deleteClassHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 291 are parsed; any other message is ignored.
            if (msg.what == 291) {
                String str = msg.obj.toString();
                Gson gson = new Gson();
                until = gson.fromJson(str, BoolUntil.class);

                until.getCode().intValue();

            }
        }
    };


    //定义一个接受子线程发送过来的消息的Handler
    final Handler classPeopleCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after this screen was finished or destroyed (e.g. recreated on
            // rotation) is dropped; the screen that replaced it sends its own request.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // As in deleteClassHandler, only what 291 carries a reply body in obj; other messages
            // are dropped.
            if (msg.what == 291) {
                String str = msg.obj.toString();
                Gson gson = new Gson();
                classPeopleCount = gson.fromJson(str, classpeoplecounttable.class);
                // Requires code 0 and a non-empty list, so a failed or empty reply shows nothing
                // and deletes nothing.
                if (classPeopleCount.getCode() == 0 && classPeopleCount.getData().getData().size() > 0) {
                    for (int i = 0; i < classPeopleCount.getData().getData().size(); i++) {
                        // The threshold is inclusive: an entry with ctcount 3 is dissolved and one
                        // with 2 is kept. Each qualifying entry gets its own dialog and its own
                        // delete request, so two such entries stack two dialogs.
                        if (classPeopleCount.getData().getData().get(i).getCtcount() >= 3) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                            builder.setIcon(R.mipmap.tubiao);  //图标
                            builder.setTitle("温馨提示");//标题
                            builder.setMessage("您创建的："
                                    + "“" + classPeopleCount.getData().getData().get(i).getCtname() + "”班级由于三天内没有人员参加，按照平台规定今天将被解散，请知悉！");
                            builder.show();


                            // The form body takes the entry's cttid under the key ctcid; a cttid
                            // of 15 gives "ctcid=15".
                            String ctcid = "ctcid=" + classPeopleCount.getData().getData().get(i).getCttid();

                            // Runs on its own thread, and the dialog above is already shown
                            // without waiting for the delete reply.
                            Deletedclasstable(token, ctcid);

                        }
                    }
                }

            }
        }
    };


    private CommonTabLayout commonTabLayout;
    private ViewPager viewPager;

    /**
     * The titles and both icon arrays are read in parallel by index in onCreate, so all three need
     * the same length. Tab i also selects page i, which is the i-th fragment added.
     */
    private String[] mTitles = {"首页", "活动", "运动", "消息", "我的"};

    //首页点选的显示图片
    private int[] mIconSelectIds = {
            R.mipmap.shouye, R.mipmap.banji,
            R.mipmap.bushu, R.mipmap.xiaoxia,
            R.mipmap.woa};

    //首页没点选的显示图片
    private int[] mIconUnselectIds = {
            R.mipmap.shouye1, R.mipmap.banjia,
            R.mipmap.buxing, R.mipmap.xiaoxi,
            R.mipmap.wo};

    /**
     * Page order is the order of the adds in onCreate, matching mTitles: home, activity, sport,
     * messages, me.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//定义一个存放底部导航内容的list


    //重写回退键事件，回到系统桌面
    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing, so this screen stays in its
        // task and comes back on return.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only warns; the request below is still started.
        if (!NetworkUtils.isAvailable(Home.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            builder.setIcon(R.mipmap.tubiao);  //图标
            builder.setTitle("温馨提示");//标题
            builder.setMessage("当前网络不可用");
            builder.show();
        }

        // The same "token_model" file also holds the userid that MyBuoLuo reads.
        SharedPreferences sharedPreferences = this.getSharedPreferences("token_model", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");// 读出数据

        // The request runs on a background thread, and its reply is handled later by
        // classPeopleCountHandler.
        GetclasspeoplecounttableDetiailByClassID(token);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        viewPager = findViewById(R.id.viewpager);
        commonTabLayout = findViewById(R.id.commontablayout);

        //添加fragment
        mFragments.add(homeFragment.newInstance("", ""));//首页面
        mFragments.add(classFragment.newInstance("", ""));//活动页面
        mFragments.add(sportFragment.newInstance("", ""));//运动页面
        mFragments.add(newsFragment.newInstance("", ""));//消息页面
        mFragments.add(myFragment.newInstance("", ""));//我的页面


        //添加底部导航栏数据源
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //为CommonTabLayout绑定界面数据源
        commonTabLayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager, and onPageSelected moves the tab back after a swipe, so
        // either control keeps the other in step. The offscreen limit set below equals the
        // fragment count, so all five pages stay loaded.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //同时加载N个页面到内存，此处N=mFragments的size
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is attached last, after both listeners are in place.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
    }


    //执行网络请求
    private void GetclasspeoplecounttableDetiailByClassID(String token) {
        // The arguments are method, URL, form body (empty here), the handler that receives the
        // reply, and the token.
        new Thread(new AccessNetwork("POST", urlclass.GetclasspeoplecounttableDetiailByClassID, "",
                classPeopleCountHandler, token)).start();
    }

    private void Deletedclasstable(String token, String ctcid) {
        new Thread(new AccessNetwork("POST", urlclass.Deletedclasstable, ctcid,
                deleteClassHandler, token)).start();
    }
}
