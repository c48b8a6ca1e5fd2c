/*
 * Shows riding statistics in a fragment. After the view is created, it reads a token from the
 * "token_model" SharedPreferences and starts background AccessNetwork requests, one for today's
 * detail and one for the week list. The three tab TextViews choose which list endpoint is called
 * and which Handler gets the reply. Each Handler parses the JSON reply with Gson and updates
 * either the three summary TextViews or the average texts and mainChart. The Handlers write to
 * views bound in onCreateView, and the three list Handlers share the qixinglist field.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.qixingBendLine;
import com.mirevex.timetomovefriends.shiti.qixingChart;
import com.mirevex.timetomovefriends.shiti.qixingDetail;
import com.mirevex.timetomovefriends.shiti.qixingList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 骑行数据
 *
 */
public class qixingshujuFragment extends Fragment {

    /**
     * Keys read in onCreate. newInstance passes an empty Bundle, so neither key is found there and
     * mParam1 and mParam2 stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Read from SharedPreferences in both onCreateView and onViewCreated, with "" as the default,
     * and passed to every request.
     */
    private String token;
    Urlclass urlclass = new Urlclass();
    /**
     * The pattern "0.0" gives one decimal place. It is used only when the String form of a float
     * is longer than five characters.
     */
    private DecimalFormat df = new DecimalFormat("0.0");

    /**
     * Replaced by each parsed detail reply, so it holds only the latest one.
     */
    qixingDetail qixingData = new qixingDetail();

    /**
     * Only messages with what 291 are handled, and msg.obj must be the JSON reply text. On code 0,
     * each of the three nested data values fills its TextView, with null shown as "0". Any other
     * code sets all three to "0".
     */
    final Handler detailHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.obj.toString();
                    Gson gson = new Gson();
                    qixingData = gson.fromJson(result, qixingDetail.class);
                    if (qixingData.getCode() == 0) {
                        if (qixingData.getData().getData().getDuccount() == null) {
                            xiaoshi.setText("0");
                        } else {
                            xiaoshi.setText(qixingData.getData().getData().getDuccount());
                        }
                        if (qixingData.getData().getData().getKilcount() == null) {
                            gongli.setText("0");
                        } else {
                            gongli.setText(qixingData.getData().getData().getKilcount());
                        }
                        if (qixingData.getData().getData().getCacount() == null) {
                            qianjiao.setText("0");
                        } else {
                            qianjiao.setText(qixingData.getData().getData().getCacount());
                        }
                    } else {
                        xiaoshi.setText("0");
                        gongli.setText("0");
                        qianjiao.setText("0");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by weekHandler, monthHandler and yearHandler. Each reply overwrites it, so it
     * reflects whichever reply was handled last.
     */
    qixingList qixinglist = new qixingList();
    /**
     * The fields of this anonymous Handler persist between messages. The two lists are rebuilt at
     * the start of each message, and szcount is reset at the end of a code-0 reply. A reply with a
     * nonzero code changes nothing on screen.
     */
    final Handler weekHandler = new Handler() {
        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        String szcount = "0";
        float bz = 0.0f;
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 291:
                    stringList = new ArrayList<>();
                    integers = new ArrayList<>();
                    String result = msg.obj.toString();
                    Gson gson = new Gson();
                    qixinglist = gson.fromJson(result, qixingList.class);
                    if (qixinglist.getCode() == 0) {
                        if (qixinglist.getData().getData().size() > 0) {
                            for (int i = 0; i < qixinglist.getData().getData().size(); i++) {
                                // Each row adds its fztime label and its kilcount cast to int,
                                // which drops the fraction: 3.9 becomes 3. The labels and values
                                // are added at the same index. szcount ends up holding the last
                                // row's value.
                                stringList.add(qixinglist.getData().getData().get(i).getFztime());
                                integers.add((int) qixinglist.getData().getData().get(i).getKilcount());
                                szcount = qixinglist.getData().getData().get(i).getSzcount();
                            }
                            // Each of the seven labels from 周一 to 周日 that is missing is appended
                            // with value 0, after the server rows. For example, rows for 周三 and 周五
                            // give labels in the order 周三, 周五, 周一, 周二, 周四, 周六, 周日.
                            if(!stringList.contains("周一")){
                                stringList.add("周一");
                                integers.add(0);
                            }
                            if(!stringList.contains("周二")){
                                stringList.add("周二");
                                integers.add(0);
                            }
                            if(!stringList.contains("周三")){
                                stringList.add("周三");
                                integers.add(0);
                            }
                            if(!stringList.contains("周四")){
                                stringList.add("周四");
                                integers.add(0);
                            }
                            if(!stringList.contains("周五")){
                                stringList.add("周五");
                                integers.add(0);
                            }
                            if(!stringList.contains("周六")){
                                stringList.add("周六");
                                integers.add(0);
                            }
                            if(!stringList.contains("周日")){
                                stringList.add("周日");
                                integers.add(0);
                            }
                        } else {
                            // With no rows, all seven labels are added in fixed order, each with
                            // value 0, so the week chart always has seven points.
                            stringList.add("周一");
                            integers.add(0);
                            stringList.add("周二");
                            integers.add(0);
                            stringList.add("周三");
                            integers.add(0);
                            stringList.add("周四");
                            integers.add(0);
                            stringList.add("周五");
                            integers.add(0);
                            stringList.add("周六");
                            integers.add(0);
                            stringList.add("周日");
                            integers.add(0);
                        }
                        // Passes the same value and label lists to the line chart view bound in
                        // onCreateView.
                        qixingBendLine.updateTime(integers, stringList);
                        qixingChart.HealthChartData data = new qixingChart.HealthChartData();
                        mainChart.setAnimation(false);
                        mainChart.setChartType(0);
                        int stringlistSize = stringList.size();
                        int integerSize = integers.size();
                        int count = 0;
                        // Sums the int values. For example, values 4, 0, 6 give count 10.
                        for (int i = 0; i < integers.size(); i++) {
                            count += integers.get(i);
                        }
                        // When the total is 0, pingjun keeps whatever text it already had.
                        if(count!=0){
                            // Divides by seven whatever the number of rows. For example, count 14
                            // gives 2.0, and its text "2.0" is short enough to show unchanged.
                            bz = count / 7f;
                            // Texts longer than five characters are shown with one decimal. For
                            // example, 10 / 7 gives "1.4", and "123.5" is kept as it is.
                            if(String.valueOf( bz).length()>5){
                                pingjun.setText(df.format(bz));
                            }else {
                                pingjun.setText(String.valueOf( bz));
                            }
                        }
                        // String.valueOf turns null into "null", so a null szcount fails the
                        // second test and is skipped. szcount must be integer text, because
                        // Integer.valueOf throws NumberFormatException otherwise. Example: bz 2.0
                        // and szcount "7" give 2.0 − 1.0 = 1.0, shown as "1.0".
                        if(!String.valueOf( szcount).equals("0")&&szcount!=null){
                            float wajuntingleidezhi = Integer.valueOf(szcount) / 7f;
                            float xinzengMshu = bz-wajuntingleidezhi;
                            if(String.valueOf( xinzengMshu).length()>5){
                                pingjunchazhi.setText(df.format(xinzengMshu));
                            }else {
                                pingjunchazhi.setText(String.valueOf( xinzengMshu));
                            }
                        }
                        // Labels and values are built from lists of the same length and in the
                        // same order, so label i matches value i.
                        String[] labels = stringList.toArray(new String[stringlistSize]);
                        String[] values =  parseIntegersList(integers).toArray(new String[integerSize]);
                        // The chart title texts carry this period's sum and the previous period's
                        // szcount.
                        mainChart.setData(data.sampleData("本周M数：" + String.valueOf(count), "", labels, "",
                                "上周M数："+szcount, values));
                        // The reset matters because a reply without rows never assigns szcount.
                        // Without it, the previous reply's value would appear in the next title.
                        szcount = "0";
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Like weekHandler, this draws the chart only from a reply with code 0; an error reply leaves
     * the screen as it is.
     */
    final Handler monthHandler = new Handler() {
        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        String szcount = "0";
        float bz = 0.0f;
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 291:
                    stringList = new ArrayList<>();
                    integers = new ArrayList<>();
                    String result = msg.obj.toString();
                    Gson gson = new Gson();
                    qixinglist = gson.fromJson(result, qixingList.class);
                    if (qixinglist.getCode() != 0) {
                        break;
                    }
                    // There is no padding here, unlike the week view. Only the returned rows are
                    // charted, and an empty list gives empty label and value arrays.
                    int size = Integer.valueOf(qixinglist.getData().getData().size());
                    if (qixinglist.getData().getData().size() > 0) {
                        for (int i = 0; i < qixinglist.getData().getData().size(); i++) {
                            stringList.add(qixinglist.getData().getData().get(i).getFztime());
                            integers.add((int) qixinglist.getData().getData().get(i).getKilcount());
                            // As in the week view, the last row's value is the one that remains.
                            szcount = qixinglist.getData().getData().get(i).getSzcount();
                        }
                    }

                    qixingChart.HealthChartData data = new qixingChart.HealthChartData();
                    mainChart.setAnimation(false);
                    mainChart.setChartType(0);
                    int stringlistSize = stringList.size();
                    int integerSize = integers.size();
                    int count = 0;
                    for (int i = 0; i < integers.size(); i++) {
                        count += integers.get(i);
                    }
                    if(count!=0){
                        // Divides by four. For example, count 10 gives 2.5, shown as "2.5", and
                        // count 11 gives 2.75, shown as "2.75" because that text has four
                        // characters.
                        bz = count / 4f;
                        if(String.valueOf( bz).length()>5){
                            pingjun.setText(df.format(bz));
                        }else {
                            pingjun.setText(String.valueOf( bz));
                        }
                    }
                    // The else branch also turns a null szcount into "0", so the title never shows
                    // "null".
                    if(!String.valueOf( szcount).equals("0")&&szcount!=null){
                        float wajuntingleidezhi = Integer.valueOf(szcount) / 4f;
                        float xinzengMshu = bz-wajuntingleidezhi;
                        if(String.valueOf( xinzengMshu).length()>5){
                            pingjunchazhi.setText(df.format(xinzengMshu));
                        }else {
                            pingjunchazhi.setText(String.valueOf( xinzengMshu));
                        }
                    }else {
                        szcount = "0";
                    }

                    String[] labels = stringList.toArray(new String[stringlistSize]);
                    String[] values =  parseIntegersList(integers).toArray(new String[integerSize]);

                    mainChart.setData(data.sampleData("本月M数：" + String.valueOf(count), "", labels, "",
                            "上月M数："+szcount, values));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Works the same way as monthHandler, except that the previous total comes from getSncount.
     * The average and the difference use a divisor of four. A reply with a nonzero code leaves the
     * screen unchanged.
     */
    final Handler yearHandler = new Handler() {
        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        String szcount = "0";
        float bz = 0.0f;
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 291:
                    stringList = new ArrayList<>();
                    integers = new ArrayList<>();
                    String result = msg.obj.toString();
                    Gson gson = new Gson();
                    qixinglist = gson.fromJson(result, qixingList.class);
                    if (qixinglist.getCode() != 0) {
                        break;
                    }
                    if (qixinglist.getData().getData().size() > 0) {
                        for (int i = 0; i < qixinglist.getData().getData().size(); i++) {
                            stringList.add(qixinglist.getData().getData().get(i).getFztime());
                            integers.add((int) qixinglist.getData().getData().get(i).getKilcount());
                            // Reads getSncount instead of getSzcount. The last row's value is the
                            // one kept.
                            szcount = qixinglist.getData().getData().get(i).getSncount();
                        }
                    }
                    qixingChart.HealthChartData data = new qixingChart.HealthChartData();
                    mainChart.setAnimation(false);
                    mainChart.setChartType(0);
                    int stringlistSize = stringList.size();
                    int integerSize = integers.size();
                    int count = 0;
                    for (int i = 0; i < integers.size(); i++) {
                        count += integers.get(i);
                    }
                    if(count!=0){
                        bz = count / 4f;
                        if(String.valueOf( bz).length()>5){
                            pingjun.setText(df.format(bz));
                        }else {
                            pingjun.setText(String.valueOf( bz));
                        }
                    }
                    // A null szcount is replaced by "0" through the else branch. Non-integer text
                    // makes Integer.valueOf throw.
                    if(!String.valueOf( szcount).equals("0")&&szcount!=null){
                        float wajuntingleidezhi = Integer.valueOf(szcount) / 4f;
                        float xinzengMshu = bz-wajuntingleidezhi;
                        if(String.valueOf( xinzengMshu).length()>5){
                            pingjunchazhi.setText(df.format(xinzengMshu));
                        }else {
                            pingjunchazhi.setText(String.valueOf( xinzengMshu));
                        }
                    }else {
                        szcount= "0";
                    }
                    String[] labels = stringList.toArray(new String[stringlistSize]);
                    String[] values =  parseIntegersList(integers).toArray(new String[integerSize]);
                    mainChart.setData(data.sampleData("本年M数：" + String.valueOf(count), "", labels, "",
                            "上年M数："+szcount, values));

            }
        }
    };

    public qixingshujuFragment() {
    }

    /**
     * Attaches an empty Bundle, so onCreate finds arguments but no values under either key.
     */
    public static qixingshujuFragment newInstance() {
        qixingshujuFragment fragment = new qixingshujuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private static List<String> mNames;
    private static List<Long> mData;

    /**
     * Bound in onCreateView. The Handlers write to these views, so replies must arrive after the
     * view has been inflated.
     */
    private TextView xiaoshi, gongli, qianjiao, zhou, nian, yue, pingjun, pingjunchazhi;
    qixingChart qixingChart;
    qixingChart mainChart;
    qixingBendLine qixingBendLine;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and draws a seven-label chart with all zero values before any reply
        // arrives. Then it wires the three tabs.
        View view = inflater.inflate(R.layout.fragment_qixingshuju, container, false);
        mainChart = view.findViewById(R.id.main_cv);
        xiaoshi = view.findViewById(R.id.xiaoshi);
        gongli = view.findViewById(R.id.gongli);
        qianjiao = view.findViewById(R.id.qianjiao);
        qixingBendLine = view.findViewById(R.id.lineChart);

        zhou = view.findViewById(R.id.zhou);
        yue = view.findViewById(R.id.yue);
        nian = view.findViewById(R.id.nian);
        qixingChart.HealthChartData data = new qixingChart.HealthChartData();
        mainChart.setAnimation(false);
        mainChart.setChartType(0);
        pingjun = view.findViewById(R.id.pingjun);
        pingjunchazhi = view.findViewById(R.id.pingjunchazhi);
        String[] labels = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        mainChart.setData(data.sampleData("本周步数：0", "",labels, "",
                "上周步数：0", new String[]{"0", "0", "0", "0", "0", "0", "0"}));
        // getActivity() is called here and in onViewCreated, so the fragment must be attached to
        // an activity when this runs.
        SharedPreferences sp = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);

        //使用getString方法获得value，注意第2个参数是value的默认值
        token = sp.getString("token", "");
        // Each tab gives itself the first color and the other two tabs the second color. Then it
        // starts its request. This tab calls GetcycsportList, whose reply goes to weekHandler.
        zhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhou.setTextColor(Color.parseColor("#0EF5C1"));
                nian.setTextColor(Color.parseColor("#909090"));
                yue.setTextColor(Color.parseColor("#909090"));
                GetcycsportList(token);
            }
        });
        // Calls GetcycsportListByZhou, whose reply goes to monthHandler, so this tab draws without
        // week padding.
        yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yue.setTextColor(Color.parseColor("#0EF5C1"));
                nian.setTextColor(Color.parseColor("#909090"));
                zhou.setTextColor(Color.parseColor("#909090"));
                GetcycsportListByZhou(token);
            }
        });
        // Calls GetcycsportListByJiDu, whose reply goes to yearHandler.
        nian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nian.setTextColor(Color.parseColor("#0EF5C1"));
                yue.setTextColor(Color.parseColor("#909090"));
                zhou.setTextColor(Color.parseColor("#909090"));
                GetcycsportListByJiDu(token);
            }
        });
        return view;
    }

    /**
     * Reads the token again and loads today's detail and the week list, so the chart starts with
     * data from weekHandler. Tab colors are not set here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        SharedPreferences sp = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        GetcycsportDetilByToday(token);
        GetcycsportList(token);
    }

    /**
     * Sends an empty body, so the token is the only per-user input. The reply goes to
     * detailHandler.
     */
    private void GetcycsportDetilByToday(String token) {

        new Thread(new AccessNetwork("POST", urlclass.GetcycsportDetilByToday, "", detailHandler, token)).start();
    }

    /**
     * Builds today's date as year-month-day and zero-pads the month and day, so month 3 and day 5
     * become "03" and "05". It sends that date as starttime with an empty endtime.
     */
    private void GetcycsportList(String token) {
        Calendar calendar = Calendar.getInstance();
        int Year = calendar.get(Calendar.YEAR);
        int Month = calendar.get(Calendar.MONTH) + 1;
        int Day = calendar.get(Calendar.DATE);
        String Rday = String.valueOf(Day);
        String Rmonth = String.valueOf(Month);
        String Ryear = String.valueOf(Year);
        // Calendar.MONTH counts from 0, so the +1 above gives 1 to 12, and single digits get a
        // leading zero.
        if (Rmonth.length() == 1) {
            Rmonth = "0" + String.valueOf(Month);
        } else {
            Rmonth = String.valueOf(Month);
        }
        if (Rday.length() == 1) {
            Rday = "0" + String.valueOf(Day);
        } else {
            Rday = String.valueOf(Day);
        }
        String StartDate = Ryear + "-" + Rmonth + "-" + Rday;
        String StopDate = "";
        new Thread(new AccessNetwork("POST", urlclass.GetcycsportList, "starttime=" + StartDate + "&endtime=" + StopDate, weekHandler, token)).start();
    }

    /**
     * Uses the same date body as GetcycsportList, but calls a different endpoint and passes the
     * reply to monthHandler.
     */
    private void GetcycsportListByZhou(String token) {

        Calendar calendar = Calendar.getInstance();
        int Year = calendar.get(Calendar.YEAR);
        int Month = calendar.get(Calendar.MONTH) + 1;
        int Day = calendar.get(Calendar.DATE);
        String Rday = String.valueOf(Day);
        String Rmonth = String.valueOf(Month);
        String Ryear = String.valueOf(Year);
        if (Rmonth.length() == 1) {
            Rmonth = "0" + String.valueOf(Month);
        } else {
            Rmonth = String.valueOf(Month);
        }
        if (Rday.length() == 1) {
            Rday = "0" + String.valueOf(Day);
        } else {
            Rday = String.valueOf(Day);
        }

        String StartDate = Ryear + "-" + Rmonth + "-" + Rday;
        String StopDate = "";
        new Thread(new AccessNetwork("POST", urlclass.GetcycsportListByZhou, "starttime=" + StartDate + "&endtime=" + StopDate, monthHandler, token)).start();
    }

    /**
     * Uses the same date body again, but calls its own endpoint and passes the reply to
     * yearHandler.
     */
    private void GetcycsportListByJiDu(String token) {
        Calendar calendar = Calendar.getInstance();
        int Year = calendar.get(Calendar.YEAR);
        int Month = calendar.get(Calendar.MONTH) + 1;
        int Day = calendar.get(Calendar.DATE);
        String Rday = String.valueOf(Day);
        String Rmonth = String.valueOf(Month);
        String Ryear = String.valueOf(Year);
        if (Rmonth.length() == 1) {
            Rmonth = "0" + String.valueOf(Month);
        } else {
            Rmonth = String.valueOf(Month);
        }
        if (Rday.length() == 1) {
            Rday = "0" + String.valueOf(Day);
        } else {
            Rday = String.valueOf(Day);
        }

        String StartDate = Ryear + "-" + Rmonth + "-" + Rday;
        String StopDate = "";
        new Thread(new AccessNetwork("POST", urlclass.GetcycsportListByJiDu, "starttime=" + StartDate + "&endtime=" + StopDate, yearHandler, token)).start();
    }
    /**
     * Converts each value with String.valueOf and keeps the order, so [3, 0, 12] becomes ["3",
     * "0", "12"]. A null element becomes "null", and an empty input gives an empty list.
     */
    public static List<String> parseIntegersList(List<Integer> integers) {
        List<String> list = new ArrayList<String>();
        for (Integer integer : integers) {
            list.add(String.valueOf(integer));
        }
        return list;
    }
}
