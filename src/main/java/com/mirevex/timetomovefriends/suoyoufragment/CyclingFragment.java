/*
 * Tracks a bike ride and reports it to a server. The start button checks storage and location
 * permissions, then starts a one-second Timer and AMap location updates. Each location fix stores
 * the newest coordinate, and each timer tick posts message 2 to hanlder, which adds the
 * straight-line distance since the previous tick to totalMeters and refreshes distance, calories
 * and elapsed time. The end button uploads duration, meters and calories, stops both sources and
 * clears the display two seconds later. Today's server total, zongshu, is fetched when the view is
 * created and after each upload or skipped upload, and it drives the arc view and the total label.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.MapHelper;
import com.mirevex.timetomovefriends.shiti.QQStepView;
import com.mirevex.timetomovefriends.shiti.StepArcView;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.qixingDetail;
import com.mirevex.timetomovefriends.widget.WalkLogoLinearLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CyclingFragment extends Fragment implements AMapLocationListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private String title;
    private TextView mTvStart;
    private float kcalFactor;
    private QQStepView stepView;
    StepArcView stepArcView;
    // 申请权限
    public String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Each flag holds the shouldShowRequestPermissionRationale result for its permission and is
     * read again on every start click; true means the user has denied that permission before.
     */
    private boolean WRITE_EXTERNAL_STORAGE;
    private boolean ACCESS_COARSE_LOCATION;
    private boolean ACCESS_FINE_LOCATION;

    private String token;

    Urlclass urlclass = new Urlclass();
    BoolUntil boolUntil = new BoolUntil();
    /**
     * 0 makes onLocationChanged wipe all coordinates on the next fix, so a new ride never measures
     * from the last point of the previous ride. The start click, the end click and a successful
     * upload set it back to 0.
     */
    private int cssms = 0;
    private double endstartlat = 0.00;
    private double endstartlng = 0.00;
    private double endcurlat = 0.00;
    private double endcurlng = 0.00;
    // 定位
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Built once in initLocation, called from onCreateView; it is started and stopped for each
     * ride.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Point from the previous tick. The handler measures from here to curLat/curLng and then moves
     * it forward. A zero value means no point has been recorded yet.
     */
    private double startLat = 0.00;
    private double startLng = 0.00;
    private double curLat = 0.00;
    private double curLng = 0.00;
    qixingDetail qixingData = new qixingDetail();
    MapHelper mapHelper = new MapHelper();

    /**
     * Used only by formatKa for kilocalorie values; 1500 calories prints as "1.5".
     */
    private DecimalFormat df = new DecimalFormat("#.0");

    public static CyclingFragment newInstance() {
        CyclingFragment fragment = new CyclingFragment();
        fragment.title = "骑行";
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

    private ImageView jieshu, start;
    private TextView tvStepNum, tvKil,gonglishu, tvStepNum1, tvStepNum2, tvStepNum3;
    private WalkLogoLinearLayout wlllKil, wlllKa, wlllTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cycling, container, false);
        gonglishu = view.findViewById(R.id.gonglishu);
        jieshu = view.findViewById(R.id.jieshu);
        jieshu.setTag(R.mipmap.huisejieshu);
        start = view.findViewById(R.id.kaishi);
        start.setTag(R.mipmap.kaishi);
        tvStepNum = view.findViewById(R.id.tvStepNum);
        tvKil = view.findViewById(R.id.tvKil);
        wlllTime = view.findViewById(R.id.wlllTime);
        wlllKil = view.findViewById(R.id.wlllKil);
        wlllKa = view.findViewById(R.id.wlllKa);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        // The token is sent with each request by AccessNetwork; an absent preference gives an
        // empty token.
        String token = sharedPreferences.getString("token", "");
        GetcycsportDetilByToday(token, "");
        stepArcView = view.findViewById(R.id.step_view);
        // GetcycsportDetilByToday only starts a thread, so the arc is drawn from zongshu as it
        // stands at this moment. dailyTotalHandler redraws it when the reply arrives.
        if (zongshu == "" || zongshu == null) {
            zongshu = "0";
        }
        stepArcView.setCurrentCount(100000, Integer.valueOf(zongshu));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               下面是需要定位权限
                cssms = 0;
                WRITE_EXTERNAL_STORAGE = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                ACCESS_COARSE_LOCATION = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                ACCESS_FINE_LOCATION = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                // A permission that was denied once is asked for again; the ride starts once the
                // user grants them all.
                if (WRITE_EXTERNAL_STORAGE || ACCESS_COARSE_LOCATION || ACCESS_FINE_LOCATION) {
                    requestPermissions(per, 0);
                } else {
                    // When no rationale is pending, a permission that has not been asked for yet
                    // is requested. The ride starts here only when all three are already granted;
                    // otherwise onRequestPermissionsResult starts it.
                    if (!checkPermissionAllGranted(per)) {
                        requestPermissions(per, 0);
                    } else {
                        btnStartFun();
                    }
                }
                // The tags record which icon is showing, because the end click reads jieshu's tag
                // to know whether a ride is running. These lines run on every start click, before
                // any permission reply arrives.
                start.setImageResource(R.mipmap.huisekaishi);
                jieshu.setImageResource(R.mipmap.jieshu);
                start.setTag(R.mipmap.huisekaishi);
                jieshu.setTag(R.mipmap.jieshu);
            }
        });
        jieshu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The grey end icon marks an idle state, so a click while it shows does nothing.
                if (R.mipmap.huisejieshu != (int) jieshu.getTag()) {
                    cssms = 0;
                    baselineSet = 0;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
                    // The duration is read before stopTimer, which zeroes startTime. It is in
                    // whole minutes, so 59 s gives "0".
                    String duration = formatTime(System.currentTimeMillis() - startTime);
                    Integer kilometre = totalMeters;
                    // For example, 1234 m gives 1234*50/1000 = 61 in integer arithmetic, so "61".
                    String calorie = szformatKa(totalMeters);
                    String token = sharedPreferences.getString("token", "");

                    // A ride that is under a minute, has zero meters, or is under 20 m (19*50/1000
                    // = 0 calories) is not uploaded; today's total is only refreshed.
                    if (!("0".equals(duration))&&!("0".equals(String.valueOf(kilometre)))&&!("0".equals(calorie))) {
                      Inssrtcycsport(token, duration, String.valueOf(totalMeters), calorie);
                    } else {
                        GetcycsportDetilByToday(token, "");
                    }
                    // This runs 2 s later, so zongshu shows whatever value the refresh has
                    // set by then. totalMeters is cleared here as well as in the upload reply.
                    hanlder.postDelayed(new Runnable() {
                        public void run() {
                            tvStepNum.setText("累计骑行：" + zongshu + "m");
                            tvKil.setText("0m");
                            wlllTime.setTvContent("0秒");
                            wlllKa.setTvContent(formatKa(0));
                            wlllKil.setTvContent("0m");
                            start.setEnabled(true);
                            totalMeters = 0;
                        }
                    }, 2000);
                    // 停止计时
                    stopTimer();
                    // 停止定位
                    stopLocation();
                    start.setImageResource(R.mipmap.kaishi);
                    jieshu.setImageResource(R.mipmap.huisejieshu);
                    start.setTag(R.mipmap.kaishi);
                    jieshu.setTag(R.mipmap.huisejieshu);
                }
            }
        });
        initLocation();
        return view;
    }

    /**
     * Builds a form-style body from the three numeric strings. The reply reaches hanlder, whose
     * 291 branch parses it.
     */
    private void Inssrtcycsport(String token, String duration, String kilometre, String calorie) {
        String postjson = "duration=" + duration
                + "&kilometre=" + kilometre
                + "&calorie=" + calorie;
        new Thread(new AccessNetwork("POST", urlclass.Inssrtcycsport, postjson, hanlder, token)).start();
    }

    private void GetcycsportDetilByToday(String token, String date) {
        // Callers pass an empty date as the request body; the reply goes to dailyTotalHandler.
        new Thread(new AccessNetwork("POST", urlclass.GetcycsportDetilByToday, date, dailyTotalHandler, token)).start();
    }

    /**
     * Parses today's totals and updates zongshu, the arc view and the total label on the thread
     * that created the fragment.
     */
    final Handler dailyTotalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 291 are handled; obj is taken to be JSON text for
            // qixingDetail.
            if (msg.what == 291) {
                String jsonInput = msg.obj.toString();
                Gson gson = new Gson();
                qixingData = gson.fromJson(jsonInput, qixingDetail.class);
                if (qixingData.getCode() == 0) {
                    // A null kilcount or an empty one falls back to "0". A kilcount that is not an
                    // integer makes Integer.valueOf throw.
                    if (qixingData.getData().getData().getKilcount() != null) {
                        zongshu = qixingData.getData().getData().getKilcount();
                        if ("".equals(zongshu) || zongshu == null) {
                            zongshu = "0";
                        }
                        stepArcView.setCurrentCount(100000, Integer.valueOf(zongshu));
                        tvStepNum.setText("累计M数：" + zongshu);
                    } else {
                        zongshu = "0";
                        stepArcView.setCurrentCount(100000, Integer.valueOf(zongshu));
                        tvStepNum.setText("累计M数：" + zongshu);
                    }

                }
            }
        }
    };

    private void btnStartFun() {
        // Disabling start blocks a second Timer while one runs; the delayed reset after the end
        // click enables it again.
        start.setEnabled(false);
        // 启动计时
        startTimer();
        // 启动定位
        startLocation();
    }

    /**
     * Handles two messages. 291 is the upload reply, and 2 is the one-second tick from the Timer
     * thread. UI work happens here rather than in the TimerTask because the TimerTask runs off the
     * main thread.
     */
    final Handler hanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the fragment has left its activity has no screen to show.
            if (!isAdded()) {
                return;
            }
            if (msg.what == 291) {
                String jsonInput = msg.obj.toString();
                Gson gson = new Gson();
                boolUntil = gson.fromJson(jsonInput, BoolUntil.class);
                // On success, every distance and coordinate field is zeroed so the next ride
                // starts with no history.
                if (boolUntil.getCode() == 0) {
                    Toast.makeText(getContext(), "结束成功", Toast.LENGTH_SHORT).show();
                    totalMeters = 0;
                    cssms = 0;
                    lastSegmentMeters = 0;
                    baselineSet = 0;
                    startLng = 0.00;
                    startLat = 0.00;
                    curLng = 0.00;
                    curLat = 0.00;
                } else {
                    Toast.makeText(getContext(), "结束失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
                // Today's total is read only now, so it holds the uploaded ride.
                GetcycsportDetilByToday(getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("token", ""), "");
            } else if (msg.what == 2) {
                // 显示里程
                tvStepNum.setText("累计M数:" + zongshu + "米");
                // The distance is truncated to whole meters, so a tick with 0.9 m of movement adds
                // 0. Before the first fix, both points are (0,0) and the segment is 0.
                lastSegmentMeters = 0;
                // 两点之间的距离  点1：上次记录的坐标，  点2 ：当前坐标
                lastSegmentMeters = (int) Math.abs(AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(curLat, curLng)));
                totalMeters = totalMeters + Math.abs(lastSegmentMeters);
                // 第一次计算出的距离不计入总里程
                if (baselineSet == 0 && totalMeters != 0) {
                    totalMeters = 0;
                    baselineSet = 1;
                }
                tvKil.setText(totalMeters + "m");
                wlllKil.setTvContent(totalMeters + "m");
                // 最新坐标 记录最新坐标
                startLat = curLat;
                startLng = curLng;
                wlllKa.setTvContent(formatKa(totalMeters));
                Log.i("startLat：" + startLat, "startLng:" + startLng);
                Log.i("curLat：" + curLat, "curLng:" + curLng);
                Log.e("qm:" + totalMeters, "cz" + lastSegmentMeters);
                // Elapsed time comes from startTime, which is set when the Timer starts.
                wlllTime.setTvContent(msformatTime(System.currentTimeMillis() - startTime));
            }
        }
    };
    private TimerTask task;
    private Timer timer;
    /**
     * Epoch milliseconds when the ride started; 0 while no ride runs.
     */
    private long startTime;
    private int lastSegmentMeters;
    private String duration;
    private String kilometre;
    private String calorie;
    /**
     * Ride distance in whole meters, summed over the ticks.
     */
    private int totalMeters;
    /**
     * Today's total from the server, as a string; it stays null until the first reply.
     */
    private String zongshu;
    /**
     * 0 until the first nonzero segment of a ride has been discarded, 1 afterwards.
     */
    private int baselineSet;

    private void startTimer() {
        startTime = System.currentTimeMillis();

        // A new Timer is made for each ride, because stopTimer cancels the old one and a cancelled
        // Timer cannot schedule again.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //向Handler发消息
                hanlder.sendEmptyMessage(2);
            }
        };
        // The first tick fires at once, then one follows every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * The null checks let this run when no ride is active, as it does from onDestroy.
     */
    private void stopTimer() {
        startTime = 0;
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = null;
        task = null;
    }

    /**
     * Returns kilocalories as a truncated whole number, matching the "千卡" value of formatKa: 1234
     * m gives "61" here and "61.7千卡" there.
     */
    private String szformatKa(int meters) {
        float kcal = meters * 50 / 1000;
        return (int) kcal + "";
    }

    /**
     * Returns the whole minutes. For example, 5,400,000 ms (1 h 30 min) gives "90", and 59 s gives
     * "0".
     */
    public static String formatTime(long ms) {
        // Days and hours are folded back into minutes, so the result equals ms / 60000 rounded
        // down.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;

        return String.valueOf(day * 24 * 60 + hour * 60 + minute);
    }

    /**
     * Builds a Chinese duration label that omits the leading zero units. For example, 3,725,000 ms
     * gives 1 h, 2 min, 5 s, so "1时2分5秒", and 0 ms gives "0秒".
     */
    public static String msformatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        // Seconds keep their fraction until the int cast, which drops it.
        double second = (ms - day * dd - hour * hh - minute * mi) * 1.0 / ss;


        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天" + hour + "时" + minute + "分" + (int) second + "秒");
        } else if (hour > 0) {
            sb.append(hour + "时" + minute + "分" + (int) second + "秒");
        } else if (minute > 0) {
            sb.append(minute + "分" + (int) second + "秒");
        } else {
            sb.append((int) second + "秒");
        }

        return sb.toString();
    }

    /**
     * Counts 50 calories per meter. 15 m gives 750 → "750卡", and 30 m gives 1500 → "1.5千卡".
     */
    private String formatKa(int kil) {
        float kcal = kil * 50;
        if (kcal < 1000) {
            return (int) kcal + "卡";
        } else {
            return df.format(kcal / 1000.0f) + "千卡";
        }
    }

    //-----------------------定位--------------------
    private void initLocation() {
        //（1）实例化定位类
        //以下小括号内的参数为Context上下文
        mlocationClient = new AMapLocationClient(getContext());
        //（2）实例化定位参数类
        mLocationOption = new AMapLocationClientOption();
        //（3）设置定位回调函数
        mlocationClient.setLocationListener(this);
        //（4）设置定位模式
        // AMapLocationMode.Battery_Saving（低功耗模式，也就是Wi-Fi定位），
        //AMapLocationMode.Hight_Accuracy（高精度模式网络与GPS同时定位）
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Fixes are requested every 1000 ms, the same period as the timer tick.
        mLocationOption.setInterval(1000);
        //（5）将参数设置到定位客户端中
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Only stores coordinates; distance is computed on the timer ticks in hanlder.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and a nonzero error code is only logged, which leaves the
        // coordinates unchanged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                int locationType = amapLocation.getLocationType();
                // The first fix after a start click clears the coordinates left from earlier, then
                // marks this ride as started.
                if (cssms == 0) {
                    startLat = 0.00;
                    startLng = 0.00;
                    curLat = 0.00;
                    curLng = 0.00;
                    cssms = 1;
                }
                // 获取当前定位坐标
                curLat = amapLocation.getLatitude();
                curLng = amapLocation.getLongitude();
                // 没有获取过初始化坐标，记录初始位置
                if (startLat == 0 || startLng == 0) {
                    startLat = curLat;
                    startLng = curLng;
                }
                double accuracy = amapLocation.getAccuracy();
                // Only the fix time is logged, as text.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                Log.e("Amap", df.format(date));

            } else {
                //定位失败
                Log.e("Amap", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    //启动定位
    private void startLocation() {
        // Fixes then reach onLocationChanged through the listener set in initLocation.
        mlocationClient.startLocation();
    }

    //停止定位
    private void stopLocation() {
        // Coordinates are zeroed first so that the next ride starts with no point.
        startLat = 0.00;
        startLng = 0.00;
        curLat = 0.00;
        curLng = 0.00;
        mlocationClient.stopLocation();
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23, permissions are granted at install time.
            return true;
        }

        // Returns false at the first permission not granted.
        for (String permission : permissions) {
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    // 允许权限后调用------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 matches the request code used by the start click.
        if (requestCode == 0) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // leaves this true and so starts the ride.
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了, 则开始计时和定位
                Toast.makeText(getContext(), "已授权 ", Toast.LENGTH_SHORT).show();
                btnStartFun();
            } else {
                // 提示用户到设置页手动授权
                Toast.makeText(getContext(), "请到设置页进行授权 ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // Stops the Timer and the location updates so that neither runs after the fragment is
        // gone.
        stopTimer();
        stopLocation();
        super.onDestroy();
    }

}
