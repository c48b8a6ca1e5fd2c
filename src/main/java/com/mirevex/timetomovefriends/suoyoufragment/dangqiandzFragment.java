/*
 * Shows today's tribe pairings in two categories chosen with a spinner. When the view is built, it
 * binds twelve image slots and their name and value text views, reads the saved token, and posts a
 * request for type 3. Each spinner selection posts again with type 3 or 4. Every request runs
 * AccessNetwork on a new thread, which passes the JSON reply to the handler h. The handler parses
 * the reply with Gson and, on code 0, writes up to six entries into the slots in pairs; it hides
 * the whole list when the code is not 0 or the list is empty.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.buluobattle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class dangqiandzFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are read from the arguments in onCreate. newInstance passes an empty Bundle, so
     * Bundle.getString finds no key and both fields stay null.
     */
    private String mParam1;
    private String mParam2;
    private Spinner buluospinner;
    /**
     * Spinner labels in position order. onItemSelected maps them to query types by comparing these
     * exact strings, so renaming an entry here must be matched there.
     */
    private List<String> data_list;  //类型部落集合

    /**
     * Boxed and null until the first spinner selection. It is read only after one of the two
     * branches in onItemSelected has set it.
     */
    private Integer classtype; //查询数据的类型

    /**
     * Twelve image slots in screen order, each with a name and a value text view below. All are
     * bound in onCreateView before any request starts.
     */
    private ImageView diyibuluo;
    private ImageView dierbuluo;
    private ImageView disanbuluo;
    private ImageView disibuluo;
    private ImageView diwubuluo;
    private ImageView diliubuluo;
    private ImageView diqibuluo;
    private ImageView dibabuluo;
    private ImageView dijiubuluo;
    private ImageView dishibuluo;
    private ImageView dishiyibuluo;
    private ImageView dishierbuluo;

    private TextView diyibuluomingcheng;
    private TextView diyibuluobushu;
    private TextView dierbuluomingcheng;
    private TextView dierbuluobushu;
    private TextView disanbuluomingcheng;
    private TextView disanbuluobushu;
    private TextView disibuluomingcheng;
    private TextView disibuluobushu;
    private TextView diwubuluomingcheng;
    private TextView diwubuluobushu;
    private TextView diliubuluomingcheng;
    private TextView diliubuluobushu;
    private TextView diqibuluomingcheng;
    private TextView diqibuluobushu;
    private TextView dibabuluomingcheng;
    private TextView dibabuluobushu;
    private TextView dijiubuluomingcheng;
    private TextView dijiubuluobushu;
    private TextView dishibuluomingcheng;
    private TextView dishibuluobushu;
    private TextView dishiyibuluomingcheng;
    private TextView dishiyibuluobushu;
    private TextView dishierbuluomingcheng;
    private TextView dishierbuluobushu;

    /**
     * Container for all slot groups. The handler shows or hides it as a whole and toggles its
     * children in runs of four.
     */
    LinearLayout zongde; //总得部落多个
    private TextView starttime;
    private TextView endtime;


    /**
     * Supplies the endpoint field handed to AccessNetwork.
     */
    Urlclass urlclass=new Urlclass();
    /**
     * Holds the most recently parsed reply; each handled message replaces it.
     */
    buluobattle budetile=new buluobattle();



    /**
     * Builds the fragment with an empty argument Bundle, so no parameters reach onCreate.
     */
    public static dangqiandzFragment newInstance() {
        dangqiandzFragment fragment = new dangqiandzFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public dangqiandzFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Binds every view, starts the first request, then installs the spinner, whose listener issues
     * further requests. The inflated view is returned only after all of this is done.
     */
    @SuppressLint({"ResourceType", "WrongViewCast"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_dangqiandz, container, false);
        // Every slot view is bound before the first request is started, because the handler writes
        // straight into these fields.
        buluospinner=view.findViewById(R.id.buluospinner);
        diyibuluo=view.findViewById(R.id.diyibuluo);
        diyibuluomingcheng=view.findViewById(R.id.diyibuluomingcheng);
        diyibuluobushu=view.findViewById(R.id.diyibuluobushu);
        dierbuluo=view.findViewById(R.id.dierbuluo);
        dierbuluomingcheng=view.findViewById(R.id.dierbuluomingcheng);
        dierbuluobushu=view.findViewById(R.id.dierbuluobushu);
        disanbuluo=view.findViewById(R.id.disanbuluo);
        disanbuluomingcheng=view.findViewById(R.id.disanbuluomingcheng);
        disanbuluobushu=view.findViewById(R.id.disanbuluobushu);
        disibuluo=view.findViewById(R.id.disibuluo);
        disibuluomingcheng=view.findViewById(R.id.disibuluomingcheng);
        disibuluobushu=view.findViewById(R.id.disibuluobushu);
        diwubuluo=view.findViewById(R.id.diwubuluo);
        diwubuluomingcheng=view.findViewById(R.id.diwubuluomingcheng);
        diwubuluobushu=view.findViewById(R.id.diwubuluobushu);
        diliubuluo=view.findViewById(R.id.diliubuluo);
        diliubuluomingcheng=view.findViewById(R.id.diliubuluomingcheng);
        diliubuluobushu=view.findViewById(R.id.diliubuluobushu);
        diqibuluo=view.findViewById(R.id.diqibuluo);
        diqibuluomingcheng=view.findViewById(R.id.diqibuluomingcheng);
        diqibuluobushu=view.findViewById(R.id.diqibuluobushu);
        dibabuluo=view.findViewById(R.id.dibabuluo);
        dibabuluomingcheng=view.findViewById(R.id.dibabuluomingcheng);
        dibabuluobushu=view.findViewById(R.id.dibabuluobushu);
        dijiubuluo=view.findViewById(R.id.dijiubuluo);
        dijiubuluomingcheng=view.findViewById(R.id.dijiubuluomingcheng);
        dijiubuluobushu=view.findViewById(R.id.dijiubuluobushu);
        dishibuluo=view.findViewById(R.id.dishibuluo);
        dishibuluomingcheng=view.findViewById(R.id.dishibuluomingcheng);
        dishibuluobushu=view.findViewById(R.id.dishibuluobushu);
        dishiyibuluo=view.findViewById(R.id.dishiyibuluo);
        dishiyibuluomingcheng=view.findViewById(R.id.dishiyibuluomingcheng);
        dishiyibuluobushu=view.findViewById(R.id.dishiyibuluobushu);
        dishierbuluo=view.findViewById(R.id.dishierbuluo);
        dishierbuluomingcheng=view.findViewById(R.id.dishierbuluomingcheng);
        dishierbuluobushu=view.findViewById(R.id.dishierbuluobushu);
        zongde=view.findViewById(R.id.zongde); //总得部落多个
        starttime=view.findViewById(R.id.starttime);
        endtime=view.findViewById(R.id.endtime);

        // The token is stored under key "token" in the private "token_model" preferences and is
        // passed to each request as read.
        SharedPreferences setting = getActivity().
                getSharedPreferences("token_model", Activity.MODE_PRIVATE);
        String token=setting.getString("token","");  //本地缓存的数据
        // The body is form-encoded, for example "day=2024-03-5&cttype=3", the type of spinner
        // position 0. The day comes from GetTodayDate in local time.
        String datastr="day="+GetTodayDate()+"&cttype="+"3";
        this.GetBuluobattleListByToday(datastr,token);  //查询数据请求


        data_list = new ArrayList<String>();
        data_list.add("骑行部落");
        data_list.add("步行部落");
        //适配器
        int size=data_list.size();
        // The list is copied into an array of exactly its size for SpinnerAdapter, so the
        // spinner's positions follow the order of data_list.
        ArrayAdapter<String> arr_adapter=new SpinnerAdapter(getContext(),data_list.toArray(new String[size]));
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        buluospinner.setAdapter(arr_adapter);
        // A Spinner usually reports its initial selection (position 0) once it is laid out. That
        // sends a second request for the same type 3.
        buluospinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //单击事件的切换
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // data_list holds only these two labels, so one branch always sets classtype
                // before the body string below is built.
                String leixing=data_list.get(position).toString();
                if (leixing.toString().equals("骑行部落")){
                    // Riding tribes query type 3 and walking tribes type 4. The request made in
                    // onCreateView uses 3 directly.
                    classtype=3;
                }else if(leixing.toString().equals("步行部落")){
                    classtype=4;
                }

                // The token is read again on every selection instead of reusing the one from
                // onCreateView, so a token saved in the meantime is used.
                SharedPreferences setting = getActivity().
                        getSharedPreferences("token_model", Activity.MODE_PRIVATE);
                String token=setting.getString("token","");  //本地缓存的数据
                // Example: choosing position 1 sets classtype to 4, and the body ends with
                // "&cttype=4".
                String datastr="day="+GetTodayDate()+"&cttype="+classtype.toString();
                GetBuluobattleListByToday(datastr,token);
            }

            // Clearing the selection sends no request and leaves the last reply on screen.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return  view;
    }

    /**
     * Each call starts a new thread. AccessNetwork delivers its result through h, so the response
     * is handled on h's thread, not on the worker thread.
     */
    private void GetBuluobattleListByToday(String datastr, String token) {
        // AccessNetwork receives the method, the endpoint from urlclass, the body, the handler and
        // the token. Threads are neither kept nor joined, so several requests can be in flight at
        // once.
        new Thread(
                new AccessNetwork("POST", urlclass.GetBuluobattleListByToday, datastr, h,token)
        ).start();
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment. Nothing ties a reply to the request that produced it, so when several requests are
     * in flight the screen shows whichever reply is handled last.
     */
    final Handler h = new Handler() {
        public void handleMessage(Message msg) {
            // Messages with any other what code are ignored.
            if (msg.what == 291) {
                String shoujuString =  msg.obj.toString();
                Gson gson=new Gson();
                // Gson maps the JSON onto buluobattle. A malformed body makes fromJson throw
                // JsonSyntaxException before anything on screen changes.
                budetile=gson.fromJson(shoujuString,buluobattle.class);
                // Any code other than 0 hides the whole container without touching the slot views,
                // which keep their previous contents.
                if (budetile.getCode()==0){
                    // The list sits inside the reply's data object, hence the two getData calls.
                    List<buluobattle.DataDTO.DataDTOTile> duizhan = budetile.getData().getData();
                    if(duizhan.size()>0){
                        zongde.setVisibility(View.VISIBLE);
                        // Each list entry fills two on-screen slots: its own tribe (classname,
                        // mypjbs) and its opposing tribe (dzclassname, dzpjbs). Entry i fills
                        // slots 2i+1 and 2i+2, so entry 2 fills the fifth and sixth slots. Only
                        // entries 0 to 5 are shown, and anything past index 5 is ignored. The
                        // four views of each pair past the list's length are hidden.
                        for (int j = 0; j < zongde.getChildCount(); j++) {
                            // Integer division groups the children in fours. With two entries, j/4
                            // is 0 for children 0 to 3 and 1 for children 4 to 7, so those eight
                            // stay visible and child 8 onward is hidden. This matches entries to
                            // groups only if the layout holds four children per entry, in order.
                            zongde.getChildAt(j).setVisibility(j / 4 < duizhan.size() ? View.VISIBLE : View.GONE);
                        }
                        for (int i=0;i<duizhan.size();i++) {
                            // Only the first entry sets the start and end times, so the period
                            // shown always comes from entry 0.
                            if(i==0){
                                // GetBuLuoImage returns an Object, so its resource id is cast to
                                // Integer before setImageResource.
                                diyibuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                diyibuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                // The value getters are turned into text with toString, so they
                                // return objects rather than primitives.
                                diyibuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                dierbuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                dierbuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                dierbuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                                //时间
                                starttime.setText(duizhan.get(i).getStatime());
                                endtime.setText(duizhan.get(i).getEntime());
                            }
                            if(i==1){
                                disanbuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                disanbuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                disanbuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                disibuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                disibuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                disibuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                            }
                            if(i==2){
                                diwubuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                diwubuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                diwubuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                diliubuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                diliubuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                diliubuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                            }
                            if(i==3){
                                diqibuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                diqibuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                diqibuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                dibabuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                dibabuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                dibabuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                            }
                            if(i==4){
                                dijiubuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                dijiubuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                dijiubuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                dishibuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                dishibuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                dishibuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                            }
                            if(i==5){
                                dishiyibuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getClassname()));
                                dishiyibuluomingcheng.setText(BuLuoName(duizhan.get(i).getClassname()).toString());
                                dishiyibuluobushu.setText(duizhan.get(i).getMypjbs().toString());
                                dishierbuluo.setImageResource((Integer) GetBuLuoImage(duizhan.get(i).getDzclassname()));
                                dishierbuluomingcheng.setText(BuLuoName(duizhan.get(i).getDzclassname()).toString());
                                dishierbuluobushu.setText(duizhan.get(i).getDzpjbs().toString());
                            }

                        }
                    }else{
                        // An empty list hides the container. The children's visibility from the
                        // previous reply is left as it was.
                        zongde.setVisibility(View.GONE);
                    }
                }else{
                    zongde.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Builds the day part of the request body from a Calendar in the default time zone.
     * Calendar.MONTH is zero-based, hence the +1. The month is padded to two digits but the day is
     * not, so a month index of 2 gives "03" while day 7 stays "7".
     */
    private String GetTodayDate() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//获取当前年份
        int month = c.get(Calendar.MONTH) + 1;//获取当前月份
        int date = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        int hour = c.get(Calendar.HOUR_OF_DAY);//小时
        int minute = c.get(Calendar.MINUTE);//分钟
        int second=c.get(Calendar.SECOND);//秒
        String yearst=""+year;
        String monthst=""+month;
        String datest=""+date;
        if(monthst.length()==1){
            monthst="0"+monthst;
        }
        return yearst+"-"+monthst+"-"+datest;
    }

    /**
     * Maps a tribe key to its display name with a case-sensitive String switch; for example "wuma"
     * becomes "午马部落". A key that matches none of the twelve cases returns the initial value
     * unchanged.
     */
    public String BuLuoName(String str){
        String name="";
        switch (str){
            case "wuma":
                name="午马部落";
                break;
            case "weiyang":
                name="未羊部落";
                break;
            case "shenhou":
                name="申猴部落";
                break;
            case "youji":
                name="酉鸡部落";
                break;
            case "xugou":
                name="戌狗部落";
                break;
            case "haizhu":
                name="亥猪部落";
                break;
            case "zishu":
                name="子鼠部落";
                break;
            case "chouniu":
                name="丑牛部落";
                break;
            case "yinhu":
                name="寅虎部落";
                break;
            case "maotu":
                name="卯兔部落";
                break;
            case "chenlong":
                name="辰龙部落";
                break;
            case "sishe":
                name="巳蛇部落";
                break;
        }
        return name;
    }

    /**
     * Uses the same twelve keys as BuLuoName and maps them to R.mipmap resource ids, which the
     * handler casts to Integer; "chenlong" maps to R.mipmap.shenlong. The return type is Object
     * because the local variable starts out holding a String.
     */
    private Object GetBuLuoImage(String buluoname) {
        Object image="";
        switch (buluoname){
            case "wuma":
                image=R.mipmap.ma;
                break;
            case "weiyang":
                image=R.mipmap.yang;
                break;
            case "shenhou":
                image=R.mipmap.hou;
                break;
            case "youji":
                image=R.mipmap.ji;
                break;
            case "xugou":
                image=R.mipmap.gou;
                break;
            case "haizhu":
                image=R.mipmap.zhu;
                break;
            case "zishu":
                image=R.mipmap.shu;
                break;
            case "chouniu":
                image=R.mipmap.niu;
                break;
            case "yinhu":
                image=R.mipmap.hu;
                break;
            case "maotu":
                image=R.mipmap.tu;
                break;
            case "chenlong":
                image=R.mipmap.shenlong;
                break;
            case "sishe":
                image=R.mipmap.she;
                break;
        }
        return image;
    }

}
