/*
 * Displays tribe-versus-tribe battle results for one chosen day and one of two tribe types,
 * fetched from a remote endpoint and drawn into fixed slots. onCreateView binds the views, has
 * timeInit build today's default date text, sends a first request for that date with type 3, and
 * then wires the date picker and the spinner so that each change sends a new request. Each request
 * runs on a background thread through AccessNetwork and comes back to Handler h as a message whose
 * obj is parsed as JSON into buluobattle. Up to six battles are drawn, each filling two groups of
 * image, name, value and result views. The fields time, riqi and classtype are the state every
 * request reads, so a listener must update them before it builds a request body.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.buluobattle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LisidzFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LisidzFragment extends Fragment {
    /**
     * Argument keys read in onCreate; newInstance puts nothing under them, so mParam1 and mParam2
     * stay null when the fragment is built that way.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Click target that opens the date picker pvTime.
     */
    private LinearLayout tvTime;
    /**
     * Created in timeInit and shared by both select listeners and the click handler in
     * onCreateView, so it must exist before any of them is registered.
     */
    private TimePickerView pvTime;
    /**
     * Shows the selected day in the same yyyy年MM月dd日 form that time holds.
     */
    private TextView dangqianriqi;
    private TextView shouru;
    private TextView zhichu;
    /**
     * year, month and day are filled by timeInit from the current calendar; month keeps Calendar's
     * zero-based value, so it runs from 0 to 11.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Display form of the selected date; riqi is derived from it for requests, so every place that
     * changes time also rebuilds riqi before sending.
     */
    private String time;

    private Spinner buluospinner;
    /**
     * Spinner labels in position order; onItemSelected reads its label back from this list by
     * position, so the list and the adapter's array must stay in the same order.
     */
    private List<String> data_list;
    /**
     * The cttype value sent with every request, 3 or 4; it is assigned before the first request,
     * so the toString() calls on it never see null.
     */
    private Integer classtype;

    /**
     * Supplies the endpoint field GetBuluobattleListByLish used by every request.
     */
    Urlclass urlclass = new Urlclass();
    /**
     * Holds the most recent parsed reply; handleMessage replaces it each time it processes a
     * message.
     */
    buluobattle budetile = new buluobattle();
    /**
     * The yyyy-MM-dd date sent in the date field of every request body.
     */
    String riqi;


    //第一个部落数据
    private ImageView diyizhangtupian;
    /**
     * Twelve groups of image, name, value and result views follow; battle k fills groups 2k+1 and
     * 2k+2, so battle 0 uses the first and second groups and battle 5 uses the eleventh and
     * twelfth.
     */
    private TextView diyigebuluomingcheng;
    private TextView diyigebushu;
    private TextView diyigeduizhanjieguo;
    //第二个部落数据
    private ImageView dierzhangtupian;
    private TextView diergebuluomingcheng;
    private TextView diergebushu;
    private TextView diergeduizhanjieguo;
    //第三个部落数据
    private ImageView disangetupian;
    private TextView disangebuluomingcheng;
    private TextView disangebushu;
    private TextView disangeduizhanjieguo;
    //第四个部落数据
    private ImageView disigetupian;
    private TextView disigebuluomingcheng;
    private TextView disigebushu;
    private TextView disigeduizhanjieguo;
    //第五根部落数据
    private ImageView diwuzhangtupian;
    private TextView diwugebuluomingcheng;
    private TextView diwugebushu;
    private TextView diwugeduizhanjieguo;
    //第六个部落数据
    private ImageView diliugetupian;
    private TextView diliugebuluomingcheng;
    private TextView diliugebushu;
    private TextView diliygeduizhanjieguo;
    //第7个部落数据
    private ImageView diqigetupian;
    private TextView diqigebuluomingcheng;
    private TextView diqigebushu;
    private TextView diqigeduizhanjieguo;
    //第8个部落数据
    private ImageView dibagetupian;
    private TextView dibagebuluomingcheng;
    private TextView dibagebushu;
    private TextView dibageduizhanjieguo;
    //第9个部落数据
    private ImageView dijiugetupian;
    private TextView dijiugebuluomingcheng;
    private TextView dijiugebushu;
    private TextView dijiugeduizhanjieguo;
    //第10个部落数据
    private ImageView dishigetupian;
    private TextView dishigebuluomingcheng;
    private TextView dishigebushu;
    private TextView dishigeduizhanjieguo;
    //第11个部落数据
    private ImageView dishiyigetupian;
    private TextView dishiyigebuluomingcheng;
    private TextView dishiyigebushu;
    private TextView dishiyigeduizhanjieguo;
    //第12个部落数据
    private ImageView dishiergetupian;
    private TextView dishiergebuluomingcheng;
    private TextView dishiergebushu;
    private TextView dishiergeduizhanjieguo;

    /**
     * Container of the result groups; handleMessage toggles it as a whole and also toggles its
     * children, treating every four consecutive children as belonging to one battle entry.
     */
    private LinearLayout zongde;

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or process restart.
     */
    public LisidzFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment LisidzFragment.
     */
    public static LisidzFragment newInstance() {
        // Attaches an empty Bundle, so getArguments() in onCreate is non-null while both getString
        // lookups return null.
        LisidzFragment fragment = new LisidzFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fragment built with the bare constructor, which has no arguments at all.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.fragment_lisidz, container, false);
        tvTime = view.findViewById(R.id.xuanzedate);
        dangqianriqi = view.findViewById(R.id.riqi);

        //第一个部落数据
        diyizhangtupian = view.findViewById(R.id.diyizhangtupian);
        diyigebuluomingcheng = view.findViewById(R.id.diyigebuluomingcheng);
        diyigebushu = view.findViewById(R.id.diyigebushu);
        diyigeduizhanjieguo = view.findViewById(R.id.diyigeduizhanjieguo);
        //第二个部落数据
        dierzhangtupian = view.findViewById(R.id.dierzhangtupian);
        diergebuluomingcheng = view.findViewById(R.id.diergebuluomingcheng);
        diergebushu = view.findViewById(R.id.diergebushu);
        diergeduizhanjieguo = view.findViewById(R.id.diergeduizhanjieguo);
        //第三个部落数据
        disangetupian = view.findViewById(R.id.disangetupian);
        disangebuluomingcheng = view.findViewById(R.id.disangebuluomingcheng);
        disangebushu = view.findViewById(R.id.disangebushu);
        disangeduizhanjieguo = view.findViewById(R.id.disangeduizhanjieguo);
        //第四个部落数据
        disigetupian = view.findViewById(R.id.disigetupian);
        disigebuluomingcheng = view.findViewById(R.id.disigebuluomingcheng);
        disigebushu = view.findViewById(R.id.disigebushu);
        disigeduizhanjieguo = view.findViewById(R.id.disigeduizhanjieguo);
        //第五个部落数据
        diwuzhangtupian = view.findViewById(R.id.diwuzhangtupian);
        diwugebuluomingcheng = view.findViewById(R.id.diwugebuluomingcheng);
        diwugebushu = view.findViewById(R.id.diwugebushu);
        diwugeduizhanjieguo = view.findViewById(R.id.diwugeduizhanjieguo);
        //第6个部落数据
        diliugetupian = view.findViewById(R.id.diliugetupian);
        diliugebuluomingcheng = view.findViewById(R.id.diliugebuluomingcheng);
        diliugebushu = view.findViewById(R.id.diliugebushu);
        diliygeduizhanjieguo = view.findViewById(R.id.diliygeduizhanjieguo);
        //第7个部落数据
        diqigetupian = view.findViewById(R.id.diqigetupian);
        diqigebuluomingcheng = view.findViewById(R.id.diqigebuluomingcheng);
        diqigebushu = view.findViewById(R.id.diqigebushu);
        diqigeduizhanjieguo = view.findViewById(R.id.diqigeduizhanjieguo);
        //第八个部落数据
        dibagetupian = view.findViewById(R.id.dibagetupian);
        dibagebuluomingcheng = view.findViewById(R.id.dibagebuluomingcheng);
        dibagebushu = view.findViewById(R.id.dibagebushu);
        dibageduizhanjieguo = view.findViewById(R.id.dibageduizhanjieguo);
        //第九个部落数据
        dijiugetupian = view.findViewById(R.id.dijiugetupian);
        dijiugebuluomingcheng = view.findViewById(R.id.dijiugebuluomingcheng);
        dijiugebushu = view.findViewById(R.id.dijiugebushu);
        dijiugeduizhanjieguo = view.findViewById(R.id.dijiugeduizhanjieguo);
        //第十个部落数据
        dishigetupian = view.findViewById(R.id.dishigetupian);
        dishigebuluomingcheng = view.findViewById(R.id.dishigebuluomingcheng);
        dishigebushu = view.findViewById(R.id.dishigebushu);
        dishigeduizhanjieguo = view.findViewById(R.id.dishigeduizhanjieguo);
        //第十一个部落数据
        dishiyigetupian = view.findViewById(R.id.dishiyigetupian);
        dishiyigebuluomingcheng = view.findViewById(R.id.dishiyigebuluomingcheng);
        dishiyigebushu = view.findViewById(R.id.dishiyigebushu);
        dishiyigeduizhanjieguo = view.findViewById(R.id.dishiyigeduizhanjieguo);
        //第十二个部落数据
        dishiergetupian = view.findViewById(R.id.dishiergetupian);
        dishiergebuluomingcheng = view.findViewById(R.id.dishiergebuluomingcheng);
        dishiergebushu = view.findViewById(R.id.dishiergebushu);
        dishiergeduizhanjieguo = view.findViewById(R.id.dishiergeduizhanjieguo);


        // Looked up with the other views so handleMessage can find it; a reply arriving before
        // this line runs would have nothing to show or hide.
        zongde = view.findViewById(R.id.zongde);


        // Must run before the listeners below, because it creates pvTime and sets time, and both
        // are used right after this call.
        timeInit();
        dangqianriqi.setText(time);

        // This listener only updates the label and time; a second listener on the same picker,
        // registered further down, also rebuilds riqi and refetches.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                dangqianriqi.setText(getTime(date));
                time = getTime(date);
            }
        });
        //获取布局里面的日期，点击事件
        tvTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the picker; the chosen date arrives later through onTimeSelect, not as a
                // return value.
                pvTime.show();
            }
        });


        buluospinner = view.findViewById(R.id.buluospinner);

        // Position 0 is 骑行部落 and position 1 is 步行部落, which is the order onItemSelected relies on.
        data_list = new ArrayList<>();

        data_list.add("骑行部落");

        data_list.add("步行部落");
        // The adapter takes an array, so the list is copied into one sized to its entries.
        int size = data_list.size();
        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), data_list.toArray(new String[size]));
        // Uses the platform's standard row layout for the open drop-down list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        buluospinner.setAdapter(adapter);


        // The token is read from the private preferences file token_model under key token; a
        // missing entry yields an empty string, which is still sent with the request.
        SharedPreferences preferences = this.getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        String tokenmodel = preferences.getString("token", "");


        // Turns the display form into the request form: 年 and 月 become hyphens and 日 is dropped,
        // so text shown as <year>年10月03日 is sent as <year>-10-03.
        riqi = time.replace("年", "-").replace("月", "-").replace("日", "");
        // Must be set before the body is built, because the body calls toString() on it.
        classtype = 3;
        // The body is form-encoded, for example "date=yyyy-MM-dd&cttype=3". Type 3 matches the
        // spinner's first entry, 骑行部落, so the first load agrees with the default selection.
        String body = "date=" + riqi + "&cttype=" + classtype.toString();
        GetBuluobattleListByLish(body, tokenmodel);


        // Registered after the first request, so riqi and classtype already hold values when a
        // pick triggers a refetch.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                dangqianriqi.setText(getTime(date));
                time = getTime(date);
                // A picked date rebuilds riqi the same way as the initial load and refetches with
                // the current classtype, so date and tribe type stay in step.
                riqi = time.replace("年", "-").replace("月", "-").replace("日", "");
                // The token is read again on each pick, so a token saved to preferences after the
                // view was created is used.
                SharedPreferences preferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
                String token = preferences.getString("token", "");
                String body = "date=" + riqi + "&cttype=" + classtype.toString();
                GetBuluobattleListByLish(body, token);
            }
        });
        // Changing the tribe type refetches battles for the date currently in riqi, using the
        // token from preferences.
        buluospinner.setOnItemSelectedListener((new AdapterView.OnItemSelectedListener() {//添加下拉菜单监听事件的方法
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data_list, which mirrors the adapter's array, so the label
                // found here is the one the user picked.
                String huodongleixing = data_list.get(position).toString();//取出里面的值type，做个判断

                // 骑行部落 maps to type 3 and 步行部落 to type 4. Any other label leaves classtype
                // unchanged, so the request repeats the previous type.
                if (huodongleixing.toString().equals("骑行部落")) {

                    classtype = 3;
                } else if (huodongleixing.toString().equals("步行部落")) {
                    classtype = 4;
                }


                // Reads the token again for this request, in the same way as the date listener.
                SharedPreferences preferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
                String tokenmodel = preferences.getString("token", "");

                // riqi is always set at this point, because the initial load assigns it before
                // this listener is registered.
                String body = "date=" + riqi + "&cttype=" + classtype.toString();
                GetBuluobattleListByLish(body, tokenmodel);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }));


        return view;
    }

    /**
     * Built with the no-argument constructor while the fragment is being constructed, so it binds
     * to that thread's Looper; handleMessage runs there, and that is where it updates the views.
     */
    final Handler h = new Handler() { // handle
        @Override
        public void handleMessage(Message msg) {

            // Only messages whose what is 291 are processed; any other message is ignored and the
            // views keep their contents.
            if (msg.what == 291) {

                // msg.obj is treated as the response text; if it were null, the toString() call
                // would throw.
                String meg = msg.obj.toString();
                Gson gson = new Gson();
                // Gson maps the JSON onto buluobattle, and the result replaces budetile whether or
                // not its code is 0.
                budetile = gson.fromJson(meg, buluobattle.class);
                // Only code 0 draws results; any other code hides the whole block in the outer
                // else branch.
                if (budetile.getCode() == 0) {


                    // Each entry carries both tribes' ids, names and values, plus successclassid,
                    // which is compared with either side's id to pick the winner.
                    List<buluobattle.DataDTO.DataDTOTile> todetial = budetile.getData().getData();

                    // An empty list hides the result block, and the four views of each pair past
                    // the list's length are hidden, so no rows from an earlier reply stay visible.
                    if (todetial.size() > 0) {
                        // Made visible before its children are adjusted, so a block hidden by an
                        // earlier empty or failed reply appears again.
                        zongde.setVisibility(View.VISIBLE);
                        for (int j = 0; j < zongde.getChildCount(); j++) {
                            // With three entries, children 0 to 11 give j/4 of 0, 1 or 2 and stay
                            // visible, while child 12 gives 3, which is not below 3, so it and
                            // every later child are hidden.
                            zongde.getChildAt(j).setVisibility(j / 4 < todetial.size() ? View.VISIBLE : View.GONE);
                        }

                        // Entries map to slot pairs by index, and only indexes 0 to 5 have a
                        // branch, so a seventh or later entry is drawn nowhere while its children
                        // are still made visible.
                        for (int k = 0; k < todetial.size(); k++) {
                            // Each branch writes the winner into the first group of its pair and
                            // the loser into the second; when there is no winner, the own tribe
                            // goes first and the opponent second.
                            if (k == 0) {
                                if (todetial.get(k).getSuccessclassid() != null) {
                                    // Ids are compared through their toString() forms; if the
                                    // winner is the own classid, the own name, image and getMypjbs
                                    // value fill the first group as 胜利, and the opponent's fill
                                    // the second as 失败.
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {
                                        diyizhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        diyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        diyigebushu.setText(todetial.get(k).getMypjbs().toString());
                                        diyigeduizhanjieguo.setText("胜利");
                                        // Only the first result view of the pair gets a colour in
                                        // any branch; the second result view keeps whatever colour
                                        // it already had.
                                        diyigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dierzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        diergebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        diergebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        diergeduizhanjieguo.setText("失败");
                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {
                                        diyizhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        diyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        diyigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        diyigeduizhanjieguo.setText("胜利");
                                        diyigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dierzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        diergebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        diergebushu.setText(todetial.get(k).getMypjbs().toString());
                                        diergeduizhanjieguo.setText("失败");
                                    }
                                } else {
                                    // A null successclassid means no winner: both groups show
                                    // 未分胜负, and only the first result turns grey.
                                    diyizhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    diyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    diyigebushu.setText(todetial.get(k).getMypjbs().toString());
                                    diyigeduizhanjieguo.setText("未分胜负");
                                    diyigeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    dierzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    diergebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    diergebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    diergeduizhanjieguo.setText("未分胜负");
                                }
                            } else if (k == 1) {
                                if (todetial.get(k).getSuccessclassid() != null) {
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {
                                        disangetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        disangebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        disangebushu.setText(todetial.get(k).getMypjbs().toString());
                                        disangeduizhanjieguo.setText("胜利");
                                        disangeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        disigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        disigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        disigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        disigeduizhanjieguo.setText("失败");

                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {
                                        disangetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        disangebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        disangebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        disangeduizhanjieguo.setText("胜利");
                                        disangeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        disigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        disigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        disigebushu.setText(todetial.get(k).getMypjbs().toString());
                                        disigeduizhanjieguo.setText("失败");
                                    }
                                } else {
                                    disangetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    disangebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    disangebushu.setText(todetial.get(k).getMypjbs().toString());
                                    disangeduizhanjieguo.setText("未分胜负");
                                    disangeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    disigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    disigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    disigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    disigeduizhanjieguo.setText("未分胜负");
                                }

                            } else if (k == 2) {
                                if (todetial.get(k).getSuccessclassid() != null) {
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {
                                        diwuzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        diwugebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        diwugebushu.setText(todetial.get(k).getMypjbs().toString());
                                        diwugeduizhanjieguo.setText("胜利");
                                        diwugeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        diliugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        diliugebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        diliugebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        diliygeduizhanjieguo.setText("失败");

                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {
                                        diwuzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        diwugebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        diwugebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        diwugeduizhanjieguo.setText("胜利");
                                        diwugeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        diliugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        diliugebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        diliugebushu.setText(todetial.get(k).getMypjbs().toString());
                                        diliygeduizhanjieguo.setText("失败");
                                    }
                                } else {
                                    diwuzhangtupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    diwugebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    diwugebushu.setText(todetial.get(k).getMypjbs().toString());
                                    diwugeduizhanjieguo.setText("未分胜负");
                                    diwugeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    diliugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    diliugebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    diliugebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    diliygeduizhanjieguo.setText("未分胜负");
                                }
                            } else if (k == 3) {

                                if (todetial.get(k).getSuccessclassid() != null) {
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {

                                        diqigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        diqigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        diqigebushu.setText(todetial.get(k).getMypjbs().toString());
                                        diqigeduizhanjieguo.setText("胜利");
                                        diqigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dibagetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        dibagebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        dibagebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        dibageduizhanjieguo.setText("失败");

                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {

                                        diqigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        diqigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        diqigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        diqigeduizhanjieguo.setText("胜利");
                                        diqigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dibagetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        dibagebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        dibagebushu.setText(todetial.get(k).getMypjbs().toString());
                                        dibageduizhanjieguo.setText("失败");
                                    }
                                } else {

                                    diqigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    diqigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    diqigebushu.setText(todetial.get(k).getMypjbs().toString());
                                    diqigeduizhanjieguo.setText("未分胜负");
                                    diqigeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    dibagetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    dibagebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    dibagebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    dibageduizhanjieguo.setText("未分胜负");
                                }
                            } else if (k == 4) {

                                if (todetial.get(k).getSuccessclassid() != null) {
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {

                                        dijiugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        dijiugebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        dijiugebushu.setText(todetial.get(k).getMypjbs().toString());
                                        dijiugeduizhanjieguo.setText("胜利");
                                        dijiugeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dishigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        dishigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        dishigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        dishigeduizhanjieguo.setText("失败");

                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {

                                        dijiugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        dijiugebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        dijiugebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        dijiugeduizhanjieguo.setText("胜利");
                                        dijiugeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dishigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        dishigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        dishigebushu.setText(todetial.get(k).getMypjbs().toString());
                                        dishigeduizhanjieguo.setText("失败");
                                    }
                                } else {
                                    dijiugetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    dijiugebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    dijiugebushu.setText(todetial.get(k).getMypjbs().toString());
                                    dijiugeduizhanjieguo.setText("未分胜负");
                                    dijiugeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    dishigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    dishigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    dishigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    dishigeduizhanjieguo.setText("未分胜负");
                                }
                            } else if (k == 5) {

                                if (todetial.get(k).getSuccessclassid() != null) {
                                    if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getClassid().toString())) {

                                        dishiyigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        dishiyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        dishiyigebushu.setText(todetial.get(k).getMypjbs().toString());
                                        dishiyigeduizhanjieguo.setText("胜利");
                                        dishiyigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dishiergetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        dishiergebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        dishiergebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        dishiergeduizhanjieguo.setText("失败");
                                    } else if (todetial.get(k).getSuccessclassid().toString().equals(todetial.get(k).getDzclassid().toString())) {

                                        dishiyigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                        dishiyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                        dishiyigebushu.setText(todetial.get(k).getDzpjbs().toString());
                                        dishiyigeduizhanjieguo.setText("胜利");
                                        dishiyigeduizhanjieguo.setTextColor(Color.parseColor("#00FFAA"));

                                        dishiergetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                        dishiergebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                        dishiergebushu.setText(todetial.get(k).getMypjbs().toString());
                                        dishiergeduizhanjieguo.setText("失败");
                                    }
                                } else {
                                    dishiyigetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getClassname()));
                                    dishiyigebuluomingcheng.setText(BuLuoName(todetial.get(k).getClassname()).toString());
                                    dishiyigebushu.setText(todetial.get(k).getMypjbs().toString());
                                    dishiyigeduizhanjieguo.setText("未分胜负");
                                    dishiyigeduizhanjieguo.setTextColor(Color.parseColor("#BCBCBC"));

                                    dishiergetupian.setImageResource((int) GetBuLuoImage(todetial.get(k).getDzclassname()));
                                    dishiergebuluomingcheng.setText(BuLuoName(todetial.get(k).getDzclassname()).toString());
                                    dishiergebushu.setText(todetial.get(k).getDzpjbs().toString());
                                    dishiergeduizhanjieguo.setText("未分胜负");
                                }
                            }

                        }


                    } else {
                        // Accepted but empty reply: the block is hidden, and its children keep
                        // their previous visibility until a non-empty reply sets them again.
                        zongde.setVisibility(View.GONE);
                    }

                } else {
                    // Non-zero code: the block is hidden in the same way, while budetile still
                    // holds this reply.
                    zongde.setVisibility(View.GONE);
                }


            }
        }

    };

    /**
     * 时间控件
     **/
    public static String getTime(Date date) {//可根据需要自行截取数据显示


        // The pattern matches the string timeInit builds, so picked dates and the startup default
        // share the form that the riqi conversion expects; a new formatter is built on each call,
        // so no instance is shared between callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

        return format.format(date);
    }

    /**
     * 时间控件
     **/
    private void timeInit() {
        // YEAR_MONTH_DAY limits the picker to date fields, and setTime opens it on today, which
        // matches the default text written to time below.
        pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);

        // Both Calendar.getInstance() and the formatter use the default time zone, so the default
        // text and later picks agree on what today is.
        Calendar calendar = Calendar.getInstance();
        //用来全局使用date此处为动态获得当前年月
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        //时间选择的默认值
        if (month > 8) {
            if (day < 10) {
                time = year + "年" + (month + 1) + "月0" + day + "日";
            } else {
                time = year + "年" + (month + 1) + "月" + day + "日";
            }
        } else {
            if (day < 10) {
                time = year + "年0" + (month + 1) + "月0" + day + "日";
            } else {
                time = year + "年0" + (month + 1) + "月" + day + "日";
            }
        }


    }

    /**
     * parm must already be the form-encoded body. The method returns at once, and since every call
     * starts its own thread, replies can be handled in any order, so the last reply processed is
     * the one left on screen.
     */
    private void GetBuluobattleListByLish(String parm, String token) {

        // The request runs on a new thread so the network call stays off the calling thread. h is
        // handed over to receive the reply.
        new Thread(new AccessNetwork("POST", urlclass.GetBuluobattleListByLish, parm, h, token)).start();
    }


    /**
     * Maps a pinyin tribe key from the reply to its Chinese display name; an unknown key returns
     * an empty string, and a null key makes the String switch throw NullPointerException.
     */
    public String BuLuoName(String blname) {//{"四舍","午马","辰龙","申猴","亥猪","戌狗","寅虎","酉鸡","子鼠","未羊","丑牛","卯兔"}
        String buluomingcheng = "";

        switch (blname) {
            case "sishe":
                buluomingcheng = "巳蛇部落";
                break;
            case "wuma":
                buluomingcheng = "午马部落";
                break;
            case "chenlong":
                buluomingcheng = "辰龙部落";
                break;
            case "shenhou":
                buluomingcheng = "申猴部落";
                break;
            case "haizhu":
                buluomingcheng = "亥猪部落";
                break;
            case "xugou":
                buluomingcheng = "戌狗部落";
                break;
            case "yinhu":
                buluomingcheng = "寅虎部落";
                break;
            case "youji":
                buluomingcheng = "酉鸡部落";
                break;
            case "zishu":
                buluomingcheng = "子鼠部落";
                break;
            case "weiyang":
                buluomingcheng = "未羊部落";
                break;
            case "chouniu":
                buluomingcheng = "丑牛部落";
                break;
            case "maotu":
                buluomingcheng = "卯兔部落";
                break;
        }

        return buluomingcheng;
    }

    //获取布落图片
    private Object GetBuLuoImage(String blname) {
        // Returns the mipmap id for the same twelve keys, boxed as an Integer inside Object;
        // callers cast it with (int), which unboxes it, so every name they pass must be one of the
        // twelve keys.
        Object buluotupianID = "";
        switch (blname) {
            case "sishe":
                buluotupianID = R.mipmap.she;
                break;
            case "wuma":
                buluotupianID = R.mipmap.ma;
                break;
            case "chenlong":
                buluotupianID = R.mipmap.shenlong;
                break;
            case "shenhou":
                buluotupianID = R.mipmap.hou;
                break;
            case "haizhu":
                buluotupianID = R.mipmap.zhu;
                break;
            case "xugou":
                buluotupianID = R.mipmap.gou;
                break;
            case "yinhu":
                buluotupianID = R.mipmap.hu;
                break;
            case "youji":
                buluotupianID = R.mipmap.ji;
                break;
            case "zishu":
                buluotupianID = R.mipmap.shu;
                break;
            case "weiyang":
                buluotupianID = R.mipmap.yang;
                break;
            case "chouniu":
                buluotupianID = R.mipmap.niu;
                break;
            case "maotu":
                buluotupianID = R.mipmap.tu;
                break;
        }

        return buluotupianID;
    }
}
