/*
 * Shows step statistics from a server: today's figures in text views, plus a week, month or year
 * series drawn through hc and studyBendLine. Each request runs on a new Thread with an
 * AccessNetwork object, and the reply is parsed with Gson in one of four Handlers that then write
 * to the views. After the view exists, the fragment loads today's detail and the weekly series;
 * the zhou, yue and nian labels then switch between the three series. The walkData and
 * walkTiaoxing fields hold the latest parsed reply, and each series handler keeps its own lists,
 * previous-period count and average between replies.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.HealthChart;
import com.mirevex.timetomovefriends.shiti.PColumn;
import com.mirevex.timetomovefriends.shiti.StudyBendLine;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.WalkData;
import com.mirevex.timetomovefriends.shiti.WalkTiaoxing;
import com.veken.chartview.bean.ChartBean;
import com.veken.chartview.view.BarChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//运动数据
public class sportdate extends Fragment {
    private static List<Long> mData;//折线图的数据
    private static List<String> mNames;//折线图底部的数据
    /**
     * The saved login token, sent with every request; it is an empty string when none was saved.
     */
    private String token;

    private String title;
    HealthChart hc,healthChart;
    StudyBendLine studyBendLine;
    Urlclass urlclass=new Urlclass();
    /**
     * Gives one decimal place, so a float such as 1428.5714 is shown as "1428.6".
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    private ArrayList<ChartBean> lineChartBeanList;
    private ArrayList<ChartBean> barChartBeanList;

    private BarChartView barChartView;
    private PColumn column_one;
    private PColumn column_two;
    private PColumn column_three;
    private TextView xiaoshi,gongli,zhou,yue,nian,qianjiao,pingjun,pingjunchazhi;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    public sportdate() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment sportdate.
     */
    // TODO: Rename and change types and number of parameters
    public static sportdate newInstance(String param1) {
        // The value is written straight into the title field; no arguments Bundle is attached, so
        // onCreate finds no ARG_PARAM1 or ARG_PARAM2 for an instance made here.
        sportdate fragment = new sportdate();
        fragment.title = param1;
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mParam1 and mParam2 stay null unless the caller attached an arguments Bundle with these
        // keys.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_sportdate, container, false);
           hc = view.findViewById(R.id.main_cv);//最上面的图

           xiaoshi=view.findViewById(R.id.xiaoshi);
           gongli=view.findViewById(R.id.gongli);
           studyBendLine=view.findViewById(R.id.lineChart);
            qianjiao=view.findViewById(R.id.qianjiao);
           zhou=view.findViewById(R.id.zhou);
        yue=view.findViewById(R.id.yue);
        nian=view.findViewById(R.id.nian);
        pingjun=view.findViewById(R.id.pingjun);
        pingjunchazhi=view.findViewById(R.id.pingjunchazhi);
        // Draws an all-zero week (seven day labels, seven "0" values, both totals "0") so the
        // chart shows something before the first reply arrives.
        HealthChart.HealthChartData data = new HealthChart.HealthChartData();
        hc.setAnimation(false);
        hc.setChartType(0);
        hc.setData(data.sampleData("本周步数："+"0","",new String[]{"周一","周二","周三","周四","周五","周六","周日"},"","上周步数："+"0",new String[]{"0","0","0","0","0","0","0"}));
        // Reads the token from the private "token_model" preferences; the empty-string default
        // means a missing token is still sent as "".
        token = getActivity().getSharedPreferences("token_model",
                Context.MODE_PRIVATE).getString("token","");//取出保存的token
        // Each of the three labels colours itself with the first colour and the other two with the
        // second, then requests its own series; zhou asks for the week series, which weekHandler
        // draws.
        zhou.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                zhou.setTextColor(Color.parseColor("#0EF5C1"));
                nian.setTextColor(Color.parseColor("#909090"));
                yue.setTextColor(Color.parseColor("#909090"));
                GetStepcycsportList(token);
            }
        });
        // yue requests the GetStepcycsportListByZhou series, and its reply goes to monthHandler.
        yue.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                yue.setTextColor(Color.parseColor("#0EF5C1"));
                nian.setTextColor(Color.parseColor("#909090"));
                zhou.setTextColor(Color.parseColor("#909090"));
                GetStepcycsportListByZhou(token);
            }
        });
        // nian requests the GetStepcycsportListByJiDu series, and its reply goes to yearHandler.
        nian.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                nian.setTextColor(Color.parseColor("#0EF5C1"));
                yue.setTextColor(Color.parseColor("#909090"));
                zhou.setTextColor(Color.parseColor("#909090"));
                GetStepcycsportListByJiDu(token);
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView has bound every view, so the handlers that answer these two requests
     * can write to them. The token is read again here, so the value sent is the one saved at this
     * point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       token = getActivity().getSharedPreferences("token_model",
                Context.MODE_PRIVATE).getString("token","");//取出保存的token
         GetStepcycsportDetil(token);
        GetStepcycsportList(token);

    }
//本日数据
    private void GetStepcycsportDetil(String token) {
        // Sends an empty POST body with the token; detailHandler receives the result.
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportDetil, "", detailHandler,token)).start();
    }
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the
     * fragment; the handlers below set view text, which Android allows only on the UI thread. Only
     * messages with what 0x123 are read, and msg.obj is taken as the JSON text.
     */
    final Handler detailHandler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {//数据
                String result = msg.obj.toString();
                Gson mGson = new Gson();
                walkData=mGson.fromJson(result,WalkData.class);
                // When the code is not 0, the three text views keep whatever they showed before.
                if(walkData.getCode()==0){
                    // The first four characters are kept only when the value is longer than five
                    // characters; a value of exactly five characters is shown whole, as are
                    // shorter ones.
                    if(walkData.getData().getData().getDuccount()==null){
                        xiaoshi.setText("0/min");
                    } else if(walkData.getData().getData().getDuccount().length()>5){//对数据进行处理，最多能显示4位数字
                        xiaoshi.setText(walkData.getData().getData().getDuccount().substring(0,4)+"/min");
                    }else {
                    xiaoshi.setText(walkData.getData().getData().getDuccount() + "/min");
                }
                    // A missing Kilcount or Cacount is shown as "0" rather than being passed to
                    // setText as null.
                    if (walkData.getData().getData().getKilcount() == null) {
                        gongli.setText("0");
                    } else {
                        gongli.setText(walkData.getData().getData().getKilcount());
                    }

                    if (walkData.getData().getData().getCacount() == null) {
                        qianjiao.setText("0");
                    } else {
                        qianjiao.setText(walkData.getData().getData().getCacount());
                    }
                }

            }

        }
    };

    /**
     * Replaced by each detail reply; the initial instance is only a placeholder until the first
     * reply.
     */
    WalkData walkData=new WalkData();
    /**
     * Builds today's date as yyyy-MM-dd for starttime and leaves endtime empty.
     */
    private void GetStepcycsportList(String token){//步数 折线图（本周）
        String starttime;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取当前年份
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        int mMonth = calendar.get(Calendar.MONTH) + 1;//获取当前月份
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);//获取当日期
        String yearstr=String.valueOf(year);
        String monthstr=String.valueOf(mMonth);
        String daystr=String.valueOf(mDay);
        // Single digits get a leading zero: month 3 becomes "03" and day 5 becomes "05".
        if(monthstr.length()==1) {
            monthstr = "0" + String.valueOf(mMonth);
        }
        if(daystr.length()==1) {
            daystr = "0" + String.valueOf(mDay);
        }

        starttime=yearstr+"-"+monthstr+"-"+daystr;
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportList,"starttime="+starttime+"&endtime=", weekHandler,token)).start();
    }
/**
 * Its fields live as long as the handler: the lists are rebuilt for every reply, szcount is reset
 * after each draw, and bz carries over to the next reply when the new total is 0.
 */
final Handler weekHandler=new Handler(){//本周
    ArrayList<String> stringList=new ArrayList<>();
    ArrayList<Integer> integers=new ArrayList<>();
    String szcount="0";
    float bz=0;
         public void handleMessage(Message msg) {
            if (msg.what == 0x123) {//数据
                 // Fresh lists for each reply, so points from an earlier reply never mix with this
                 // one.
                 stringList = new ArrayList<>();
                 integers = new ArrayList<>();
                String result = msg.obj.toString();
                Gson mGson = new Gson();
                walkTiaoxing = mGson.fromJson(result, WalkTiaoxing.class);
                if (walkTiaoxing.getCode() == 0) {
                    if (walkTiaoxing.getData().getData().size() > 0) {
                        // Labels and step counts are appended in the server's order; szcount ends
                        // up holding the last entry's Szcount.
                        for (int i = 0; i < walkTiaoxing.getData().getData().size(); i++) {
                            stringList.add(walkTiaoxing.getData().getData().get(i).getFztime());
                            // A countsteps value that is not a whole number makes Integer.valueOf
                            // throw NumberFormatException out of handleMessage.
                            integers.add(Integer.valueOf(walkTiaoxing.getData().getData().get(i).getCountsteps()));
                            szcount = (walkTiaoxing.getData().getData().get(i).getSzcount());
                        }
                        // Each missing weekday is appended at the end with 0 steps, in the order
                        // Monday to Sunday. For example, a reply holding only 周三 with 500 gives
                        // the labels 周三, 周一, 周二, 周四, 周五, 周六, 周日 with the values 500, 0, 0, 0, 0,
                        // 0, 0.
                        if (!stringList.contains("周一")) {
                            stringList.add("周一");
                            integers.add(0);
                        }
                        if (!stringList.contains("周二")) {
                            stringList.add("周二");
                            integers.add(0);
                        }
                        if (!stringList.contains("周三")) {
                            stringList.add("周三");
                            integers.add(0);
                        }
                        if (!stringList.contains("周四")) {
                            stringList.add("周四");
                            integers.add(0);
                        }
                        if (!stringList.contains("周五")) {
                            stringList.add("周五");
                            integers.add(0);
                        }
                        if (!stringList.contains("周六")) {
                            stringList.add("周六");
                            integers.add(0);
                        }
                        if (!stringList.contains("周日")) {
                            stringList.add("周日");
                            integers.add(0);
                        }
                    } else {
                        // An empty reply list still gives seven zero points, so the charts always
                        // receive a full week.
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
                    // Gets the same two lists that build the labels and values below, so
                    // studyBendLine and hc show the same points.
                    studyBendLine.updateTime(integers, stringList);
                    HealthChart.HealthChartData data = new HealthChart.HealthChartData();
                    hc.setAnimation(false);
                    hc.setChartType(0);
                       int count=0;
                       // Adds every point, including the zero fillers; a total above
                       // Integer.MAX_VALUE would wrap around.
                       for (int i=0;i<integers.size();i++){
                           count+=integers.get(i);
                       }
                    String[] labels = stringList.toArray(new String[stringList.size()]);
                    // parseIntegersList returns one string per integer, so values has the same
                    // length as labels.
                    String[] values = parseIntegersList(integers).toArray(new String[integers.size()]);

                       // count = 10000 gives 1428.5714, shown with one decimal as "1428.6" because it
                       // is longer than five characters. When count is 0, bz keeps the value from the
                       // previous reply and pingjun keeps its old text.
                       if(count!=0){
                           bz=count/7f;
                           if(String.valueOf(bz).length() >5){//对数据进行处理，保留一位小数
                               pingjun.setText(df.format(bz));
                           }else{
                               pingjun.setText(String.valueOf(bz));
                           }
                       }

                       // String.valueOf turns a null szcount into "null", which passes this test,
                       // so the inner null check is what keeps Integer.valueOf from receiving
                       // null.
                       if (!String.valueOf(szcount).equals("0")) {
                           if(szcount!=null) {
                               float a = Integer.valueOf(szcount);
                               // The previous total is divided the same way: szcount "7000"
                               // gives 1000, so with bz 1428.5714 the difference is shown as
                               // "428.6".
                               a = a / 7;
                               float c = bz - a;
                               if (String.valueOf(c).length() > 5) {
                                   pingjunchazhi.setText(df.format(c));

                               } else {
                                   pingjunchazhi.setText(String.valueOf(c));
                               }
                           }
                       }
                    // The previous-period total is drawn as received, followed by a space.
                    hc.setData(data.sampleData("本周步数："+count+"","",labels,"","上周步数："+szcount+" ",values));//下面的显示
                       // Reset after drawing so a reply without Szcount values does not reuse this
                       // one.
                       szcount = "0";
                }
            }

        }
    };


    /**
     * Sends the same yyyy-MM-dd starttime as the week request, but to GetStepcycsportListByZhou,
     * and routes the reply to monthHandler.
     */
    private void GetStepcycsportListByZhou(String token){
        String starttime;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取当前年份
        int mMonth = calendar.get(Calendar.MONTH) + 1;//获取当前月份
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);//获取当日期
        String yearstr=String.valueOf(year);
        String monthstr=String.valueOf(mMonth);
        String daystr=String.valueOf(mDay);
        if(monthstr.length()==1) {
            monthstr = "0" + String.valueOf(mMonth);
        }
        if(daystr.length()==1) {
            daystr = "0" + String.valueOf(mDay);
        }

        starttime=yearstr+"-"+monthstr+"-"+daystr;
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportListByZhou,"starttime="+starttime+"&endtime=", monthHandler,token)).start();
    }
    /**
     * Same steps as weekHandler, with three differences: a non-zero code leaves the views
     * untouched, the labels are not padded, and the total is divided by 4.
     */
    final Handler monthHandler=new Handler(){//本月
        ArrayList<String> stringList=new ArrayList<>();
        ArrayList<Integer> integers=new ArrayList<>();
        String szcount="0";
        float bz=0;
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {//数据
                stringList = new ArrayList<>();
                integers = new ArrayList<>();
                String result = msg.obj.toString();
                Gson mGson = new Gson();
                walkTiaoxing = mGson.fromJson(result, WalkTiaoxing.class);
                if (walkTiaoxing.getCode() != 0) {
                    return;
                }
                List<WalkTiaoxing.DataDTO.DataDTOTile> list = walkTiaoxing.getData().getData();
                // An empty list leaves both lists empty, so count stays 0, pingjun keeps its text
                // and hc gets no points.
                if(walkTiaoxing.getData().getData().size()>0) {
                    for (int i = 0; i < walkTiaoxing.getData().getData().size(); i++) {
                        stringList.add(walkTiaoxing.getData().getData().get(i).getFztime());
                        integers.add(Integer.valueOf(walkTiaoxing.getData().getData().get(i).getCountsteps()));
                        // The previous-period figure here comes from Sycount, again taken from the
                        // last entry.
                        szcount = (walkTiaoxing.getData().getData().get(i).getSycount());
                    }
                }
                HealthChart.HealthChartData data = new HealthChart.HealthChartData();
                hc.setAnimation(false);
                hc.setChartType(0);
                                 int count=0;
                               for (int i=0;i<integers.size();i++){
                                   count+=integers.get(i);
                               }
                if(count!=0){
                    // count = 10001 gives 2500.25.
                    bz=count/4f;
                    if(String.valueOf(bz).length() >5){//对数据进行处理，保留一位小数
                        pingjun.setText(df.format(bz));
                    }else{
                        pingjun.setText(String.valueOf(bz));
                    }
                }

                // szcount "8000" gives a = 2000; with bz = 2500.25 the difference c = 500.25 is
                // shown as "500.2", since DecimalFormat rounds half-even by default and 500.25 is
                // stored as an exact float.
                if (!String.valueOf(szcount).equals("0")) {
                    if(szcount!=null) {
                        float a = Integer.valueOf(szcount);
                        a = a / 4;
                        float c = bz - a;
                        if (String.valueOf(c).length() > 5) {
                            pingjunchazhi.setText(df.format(c));

                        } else {
                            pingjunchazhi.setText(String.valueOf(c));
                        }
                    }
                }
                // Labels come only from the reply, so the chart has as many points as the server
                // sent.
                String[] labels = stringList.toArray(new String[stringList.size()]);
                String[] values = parseIntegersList(integers).toArray(new String[integers.size()]);
                hc.setData(data.sampleData("本月步数："+count+"","",labels,"","上月步数："+szcount+"",values));
                szcount = "0";

            }

        }
    };
    /**
     * Same date handling as the other two series requests; the reply goes to yearHandler.
     */
    private void GetStepcycsportListByJiDu(String token){
        String starttime;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取当前年份
        int mMonth = calendar.get(Calendar.MONTH) + 1;//获取当前月份
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);//获取当日期
        String yearstr=String.valueOf(year);
        String monthstr=String.valueOf(mMonth);
        String daystr=String.valueOf(mDay);
        if(monthstr.length()==1) {
            monthstr = "0" + String.valueOf(mMonth);
        }
        if(daystr.length()==1) {
            daystr = "0" + String.valueOf(mDay);
        }
        starttime=yearstr+"-"+monthstr+"-"+daystr;
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportListByJiDu,"starttime="+starttime+"&endtime=", yearHandler, token)).start();
    }
    /**
     * Follows monthHandler step for step but divides by 12 and reads the previous total from
     * Sncount.
     */
    final Handler yearHandler=new Handler(){//本年
        ArrayList<String> stringList=new ArrayList<>();
        ArrayList<Integer> integers=new ArrayList<>();
        String szcount="0";
        float bz=0;
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {//数据
                stringList = new ArrayList<>();
                integers = new ArrayList<>();
                String result = msg.obj.toString();
                Gson mGson = new Gson();
                walkTiaoxing = mGson.fromJson(result, WalkTiaoxing.class);
                if (walkTiaoxing.getCode() != 0) {
                    return;
                }
                List<WalkTiaoxing.DataDTO.DataDTOTile> list = walkTiaoxing.getData().getData();
                if(walkTiaoxing.getData().getData().size()>0) {
                    for (int i = 0; i < walkTiaoxing.getData().getData().size(); i++) {
                        stringList.add(walkTiaoxing.getData().getData().get(i).getFztime());
                        integers.add(Integer.valueOf(walkTiaoxing.getData().getData().get(i).getCountsteps()));
                        szcount = (walkTiaoxing.getData().getData().get(i).getSncount());
                    }
                }

                HealthChart.HealthChartData data = new HealthChart.HealthChartData();
                hc.setAnimation(false);
                hc.setChartType(0);
                               int count=0;
                               for (int i=0;i<integers.size();i++){
                                   count+=integers.get(i);
                               }
                               if(count!=0){
                                   // count = 120011 gives 10000.917, shown as "10000.9".
                                   bz=count/12f;
                                   if(String.valueOf(bz).length() >5){//对数据进行处理，保留一位小数
                                       pingjun.setText(df.format(bz));
                                   }else{
                                       pingjun.setText(String.valueOf(bz));
                                   }

                               }
                               // szcount "60000" gives a = 5000; with bz = 10000.917 the
                               // difference is shown as "5000.9".
                               if (!String.valueOf(szcount).equals("0")) {
                                   if(szcount!=null) {
                                       float a = Integer.valueOf(szcount);
                                       a = a / 12;
                                       float c = bz - a;
                                       if (String.valueOf(c).length() > 5) {
                                           pingjunchazhi.setText(df.format(c));

                                       } else {
                                           pingjunchazhi.setText(String.valueOf(c));
                                       }
                                   }
                               }
                String[] labels = stringList.toArray(new String[stringList.size()]);
                String[] values = parseIntegersList(integers).toArray(new String[integers.size()]);
                // Both the current and the previous total are drawn as whole step counts, unlike
                // the averages above.
                hc.setData(data.sampleData("本年步数："+count+"","",labels,"","上年步数："+szcount+" " ,values));
                               szcount = "0";

            }

        }
    };

    /**
     * Overwritten by every series reply; all three handlers write to this one field.
     */
    WalkTiaoxing walkTiaoxing=new WalkTiaoxing();
/**
 * Returns a new list with String.valueOf of each element, in the same order; an empty input gives
 * an empty list and a null element becomes "null".
 */
public static List<String> parseIntegersList(List<Integer> integers){
    List<String> list =new ArrayList<String>();
    for(Integer i : integers){
        list.add(String.valueOf(i));
    }
    return list;
}
    
}
