/*
 * Runs a walking session screen. The start button takes the current StepSPHelper step reading as a
 * baseline and then starts a step-counter listener, a daily alarm, a one-second timer and AMap
 * location updates. Each timer tick posts message 2 to hanlder, which turns the reading minus the
 * baseline into the step, time, calorie and distance texts. The end button stops all of these and,
 * when the session has positive steps and distance, posts the session to the server, whose reply
 * also arrives on hanlder. A second handler, h, shows the accumulated step total that is queried
 * when the view is created and again after a session ends.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import com.example.yanxu.todaysteps.util.StepCounter;
import com.example.yanxu.todaysteps.util.StepSPHelper;
import com.example.yanxu.todaysteps.util.StepZeroAlarmReceiver;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.QQStepView;
import com.mirevex.timetomovefriends.shiti.SportDatile;
import com.mirevex.timetomovefriends.shiti.StepArcView;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.widget.WalkLogoLinearLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WaikFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WaikFragment extends Fragment implements AMapLocationListener, SensorEventListener {
    /**
     * Baseline reading of StepSPHelper.getCurrentStep for the running session; the session's steps
     * are the current reading minus this value, and it is reset to 0 when a session ends.
     */
    private int startStep;
    /**
     * Request code for each PendingIntent made in initAlarm, incremented on every call, so each
     * call creates a separate PendingIntent and a separate repeating alarm instead of updating the
     * earlier one.
     */
    private int alarmCount;

    public static final String INTENT_BOOT_COMPLETED = "intent_boot_completed";
    public static final String INTENT_ALARM_0_SEPARATE = "intent_alarm_0_separate";

    /**
     * Session step count shown in tv_step; it is recomputed on every timer tick and clamped so
     * that it is never negative.
     */
    private int steps;
    private int sessionFlag;
    private Intent stepIntent = null;

    StepArcView stepArcView;
    private StepCounter mStepCounter;
    private SensorManager mSensorManager;
    private TimerTask task;
    private Timer timer;
    private long startTime;
    private TextView mTvStart;
    private SensorManager mSensroMgr;

    /**
     * Requested together under request code 0 before a session may start;
     * checkPermissionAllGranted must find every entry granted before btnStartFun runs directly.
     */
    public String[] per = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * These three hold shouldShowRequestPermissionRationale results, which are true when the user
     * has denied that permission before.
     */
    private boolean WRITE_EXTERNAL_STORAGE;
    private boolean ACCESS_COARSE_LOCATION;
    private boolean ACCESS_FINE_LOCATION;

    private static final int SAMPLING_PERIOD_US = 0;
    ValueAnimator valueAnimator; // 属性动画
    //用户的id
    private String token;
    //起始步数是否已校准
    private int cssport;
    //时长
    private String duration;
    //运动距离
    private String kilometre;
    //热量
    private String calorie;
    /**
     * Supplies the endpoint fields used by Inssrtstepcycsport and GetStepcycsportDetil.
     */
    Urlclass urlclass = new Urlclass();
    /**
     * Replaced by the parsed upload reply each time hanlder receives message 291.
     */
    BoolUntil boolUntil = new BoolUntil();
    private TextView tvStepNum;

    /**
     * Session distance in metres, derived as steps times 0.7; for example, 100 steps give 70.0.
     */
    private double distanceMeters = 0;
    /**
     * One-decimal pattern used once a calorie value reaches 1000; for example, 1400 cal divided by
     * 1000 prints as "1.4".
     */
    private DecimalFormat df = new DecimalFormat("#.0");

    /**
     * Both flags are passed to StepCounter; they keep their initial false in all of the code here.
     */
    private boolean mIsSeparate = false;
    private boolean mIsBoot = false;
    // Fragment的标题
    private String title;

    /**
     * Keys read in onCreate; newInstance sets no argument Bundle, so mParam1 and mParam2 stay null
     * for instances built there.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ImageView start;
    private ImageView jieshu;
    private TextView tv_step;
    private WalkLogoLinearLayout wlllTime;
    private WalkLogoLinearLayout wlllKil;
    private WalkLogoLinearLayout wlllKa;

    /**
     * Created in initLocation during onCreateView; startLocation and stopLocation assume it
     * already exists.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private QQStepView stepView;
    double accumulatedDistance;
    /**
     * 0 makes the next successful fix zero the stored coordinates before it records itself; start,
     * end and a successful upload set it back to 0.
     */
    private int locationInitialized; // 定位初始化
    /**
     * 0 means the next tick with a nonzero distance still shows 0 metres and sets this to 1.
     */
    private int distanceRecorded;
    /**
     * Previous fix (start) and latest fix (cur); onLocationChanged moves cur into start before it
     * stores each new fix.
     */
    private double startLat = 0;
    private double startLng = 0;
    private double curLat = 0;
    private double curLng = 0;

    /**
     * Parsed reply of the accumulated-steps query, replaced on each reply in h.
     */
    SportDatile walkData = new SportDatile();


    /**
     * Sets the title as a plain field rather than through an argument Bundle, so only instances
     * built by this method carry it.
     */
    public static WaikFragment newInstance() {
        WaikFragment fragment = new WaikFragment();

        fragment.title = "步行";

        return fragment;
    }

    /**
     * Copies the two optional string arguments when a Bundle was supplied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_waik, container, false);
        // The image tags mirror the current icons; the end listener reads jieshu's tag to tell
        // whether a session is active.
        start = view.findViewById(R.id.startyundong);
        start.setTag(R.mipmap.kaishi);
        tv_step = view.findViewById(R.id.bushu);
        jieshu = view.findViewById(R.id.jeishu);
        jieshu.setTag(R.mipmap.huisejieshu);

        tvStepNum = view.findViewById(R.id.tvStepNum);
        wlllTime = view.findViewById(R.id.wlllTime);
        wlllKil = view.findViewById(R.id.wlllKil);
        wlllKa = view.findViewById(R.id.wlllKa);
        //步数环
        stepArcView = view.findViewById(R.id.step_view);
        //获取到手机传感器的总步数
        int currentStep = (int) StepSPHelper.getCurrentStep(getContext());

        if (currentStep == 30000) {
            StepSPHelper.getCurrentStep(getContext());
        }

      // The token from the "token_model" preferences, empty if absent, authorizes the
      // accumulated-steps query whose reply goes to h.
      SharedPreferences  sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        GetStepcycsportDetil(token);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // newStarStep is the gap between the reading and the old baseline, so after the
                // addition startStep equals the reading; for example, baseline 0 and reading 5200
                // give startStep 5200.
                int newStarStep = (int) StepSPHelper.getCurrentStep(getContext()) - startStep;
                startStep += newStarStep;
                // Clearing these makes the first tick and the first location fix of the new
                // session recalibrate.
                cssport=0;
                locationInitialized = 0;
                distanceRecorded = 0;
                WRITE_EXTERNAL_STORAGE = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                ACCESS_COARSE_LOCATION = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                ACCESS_FINE_LOCATION = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                // A permission that was denied once is asked for again; tracking starts once the
                // user grants them all.
                if (WRITE_EXTERNAL_STORAGE || ACCESS_COARSE_LOCATION || ACCESS_FINE_LOCATION) {
                    requestPermissions(per, 0);
                } else {
                    // With no rationale pending, the permissions were either never asked for or
                    // are already granted; only in the granted case does the session start here,
                    // otherwise it starts in onRequestPermissionsResult.
                    if (!checkPermissionAllGranted(per)) {
                        requestPermissions(per, 0);
                    } else {
                        btnStartFun();
                    }
                }

                // The icons and tags switch to the active state here, whether tracking starts now
                // or only after the permission reply.
                start.setImageResource(R.mipmap.huisekaishi);
                jieshu.setImageResource(R.mipmap.jieshu);
                start.setTag(R.mipmap.huisekaishi);
                jieshu.setTag(R.mipmap.jieshu);
            }
        });

        jieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the end icon is not the grey one, that is, only after start has
                // been pressed.
                if (R.mipmap.huisejieshu != (int) jieshu.getTag()) {


                    locationInitialized = 0;
                    distanceRecorded = 0;
                    int currentStep = (int) StepSPHelper.getCurrentStep(getContext());
                    steps = Math.max(currentStep - startStep, 0);
                    if(startStep==0){
                        steps=0;
                    }
                    steps=0;
                    tv_step.setText(String.valueOf(steps));

                    String token = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("token", "");
              // Duration is sent as whole seconds and calories in kcal; for example, 500 steps
              // give 14000 cal, so calories are sent as "14.0".
              String   senttime = HMformatTime(System.currentTimeMillis() - startTime);
          String     sentwalkCallory = szformatKa(currentStep - startStep);
                    // The arc view gets the raw step reading here; the query run 3000 ms later
                    // replaces it with the server's total.
                    stepArcView.setCurrentCount(30000, currentStep);
                    // If no tick has produced a distance yet, the step delta times 0.7 is used
                    // instead; for example, 200 steps give 140.0 metres.
                    if ((currentStep - startStep != 0) && distanceMeters == 0) {
                        distanceMeters = (currentStep - startStep) * 0.7;
                    }

                    // The session is uploaded only when the step delta is positive and the
                    // distance is nonzero; the reply is handled by hanlder as message 291.
                    if (currentStep - startStep != 0 && distanceMeters!=0&&currentStep - startStep > 0&&distanceMeters != 0) {

                        Inssrtstepcycsport(token, senttime, String.valueOf(distanceMeters), sentwalkCallory, String.valueOf(currentStep - startStep));
                    }

                    cssport=0;
                    steps = 0;
                    startStep = 0;
                    distanceMeters = 0;
                    // Runs 3000 ms later: it re-queries the total, zeroes the displayed values and
                    // re-enables the start button that btnStartFun disabled.
                    hanlder.postDelayed(() -> {
                        GetStepcycsportDetil(token);
                        tv_step.setText(String.valueOf(0));
                        wlllTime.setTvContent("0秒");
                        wlllKa.setTvContent(formatKa(0));
                        wlllKil.setTvContent("0米");
                        steps=0;
                        startStep = 0;
                        start.setEnabled(true);
                    }, 3000L);
                    // Stops the sensor listener, the tick timer and location updates, then returns
                    // the icons and tags to the idle state.
                    unRegisterStep();

                    stopTimer();
                    stopLocation();
                    start.setImageResource(R.mipmap.kaishi);
                    jieshu.setImageResource(R.mipmap.huisejieshu);
                    start.setTag(R.mipmap.kaishi);
                    jieshu.setTag(R.mipmap.huisejieshu);
                }
            }
        });


        // Only builds and configures the location client; updates begin in btnStartFun through
        // startLocation.
        initLocation();
        return view;
    }

    /**
     * Disables start until the end button's delayed reset and stores the baseline; mSensorManager
     * must be set before initStepDetector, because getStepCounter and addStepCounterListener both
     * read it.
     */
    private void btnStartFun() {

        start.setEnabled(false);
        int currentStep = (int) StepSPHelper.getCurrentStep(getContext());
        startStep =currentStep;
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        initAlarm();
        initStepDetector();


        startTimer();
        startLocation();
    }

    /**
     * Builds a form body such as "duration=120&kilometre=140.0&calorie=5.6&steps=200" and sends it
     * from a new thread, with hanlder as the reply target.
     */
    private void Inssrtstepcycsport(String token, String duration, String kilometre, String calorie, String steps) {
        new Thread(new AccessNetwork("POST", urlclass.Inssrtstepcycsport, "duration=" + duration + "&kilometre=" + kilometre + "&calorie=" + calorie + "&steps=" + steps, hanlder, token)).start();


    }

    /**
     * Handles two message kinds: what 291 carries the upload reply in msg.obj, and what 2 is the
     * timer's one-second tick.
     */
    final Handler hanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the fragment has left its activity has no screen to show.
            if (!isAdded()) {
                return;
            }
            if (msg.what == 291) {
                String strResult = msg.obj.toString();


                Gson gson = new Gson();


                // Reply code 0 shows success and clears every session counter and coordinate; any
                // other code only shows a failure toast and leaves the state unchanged.
                boolUntil = gson.fromJson(strResult, BoolUntil.class);

                if (boolUntil.getCode() == 0) {

                    Toast.makeText(getContext(), "结束成功", Toast.LENGTH_SHORT).show();
                    StepSPHelper.getCurrentStep(getContext());
                    steps = 0;
                    wlllKa.setTvContent("0");
                    wlllTime.setTvContent("0");
                    tv_step.setText("0");
                    cssport=0;
                    steps=0;
                    startStep = 0;
                    distanceMeters = 0;
                    accumulatedDistance = 0;
                    locationInitialized = 0;
                    startLng = 0;
                    startLat = 0;
                    curLng = 0;
                    curLat = 0;
                } else {
                    Toast.makeText(getContext(), "结束失败，请检查网络", Toast.LENGTH_SHORT).show();
                }


            } else if (msg.what == 2) {


                //在此设置每秒的数据
                int currentStep = (int) StepSPHelper.getCurrentStep(getContext());
                // If the reading falls below the baseline, the step count is clamped to 0 and the
                // baseline moves down to the reading.
                steps = Math.max(currentStep - startStep, 0);
                if (startStep > currentStep) {
                    startStep = currentStep;
                }

                // The first nonzero tick after start shows 0 and moves the baseline up to the
                // reading; for example, baseline 5200 and reading 5205 give baseline 5205 and 0
                // shown, with counting from then on.
                if (cssport == 0 && steps != 0) {
                    steps = 0;
                    cssport = 1;
                    int newStarStep = currentStep - startStep;
                    startStep += newStarStep;
                    distanceMeters = 0;
                }


                tv_step.setText(String.valueOf(steps));
                // Elapsed time since startTime, formatted by formatTime.
                wlllTime.setTvContent(formatTime(System.currentTimeMillis() - startTime));
                wlllKa.setTvContent(formatKa(steps));
                // 0.7 metres per step; the first nonzero distance after start is shown as 0 once,
                // as decided by distanceRecorded.
                distanceMeters = steps * 0.7;
                if (distanceRecorded == 0 && distanceMeters != 0) {
                    distanceMeters = 0;
                    distanceRecorded = 1;
                }
                wlllKil.setTvContent(distanceMeters + "米");

            }
        }
    };

    /**
     * The TimerTask runs on the Timer's own thread, so it only posts message 2, and hanlder
     * updates the views; the first tick is immediate and later ones come every 1000 ms.
     */
    private void startTimer() {
        startTime = System.currentTimeMillis();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                hanlder.sendEmptyMessage(2);
            }
        };
        timer.schedule(task, 0, 1000);


    }

    //判断是否手机是否支持计步传感器
    private void initStepDetector() {

        // Sensor.TYPE_STEP_COUNTER exists only from API 19, so older devices are marked as not
        // supporting steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (getStepCounter()) {
                addStepCounterListener();
            } else {
                //不支持计步
                StepSPHelper.setSupportStep(getContext(), false);
            }
        } else {
            StepSPHelper.setSupportStep(getContext(), false);
        }
    }

    /**
     * The null checks let this run when no timer was ever started, as in onDestroy.
     */
    private void stopTimer() {
        startTime = 0L;
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = null;
        task = null;
    }


    //取消传感器监听
    private void unRegisterStep() {
        // Clearing both references makes the next session's addStepCounterListener create and
        // register a fresh StepCounter.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mStepCounter);
            mStepCounter = null;
            mSensorManager = null;
        }
    }


    //步数测试手机是否支持传感器
    private boolean getStepCounter() {
        // Requires both the declared step-counter feature and an actual default sensor.
        PackageManager packageManager = getActivity().getPackageManager();
        boolean permission = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
        Sensor countSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        return countSensor != null && permission;
    }

    //添加传感器监听
    private void addStepCounterListener() {
        // An existing StepCounter only gets the flags updated, so the listener is not registered
        // twice.
        StepSPHelper.setSupportStep(getContext(), true);
        if (mStepCounter != null) {
            mStepCounter.setZeroAndBoot(mIsSeparate, mIsBoot);
            return;
        } else {
            Sensor countSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mStepCounter = new StepCounter(getContext(), mIsSeparate, mIsBoot);
            mSensorManager.registerListener(mStepCounter, countSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * Unlike unRegisterStep, this keeps mSensorManager.
     */
    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mStepCounter);
            mStepCounter = null;
        }
    }

    //设置每天0点重复触发的步数清零闹钟
    public void initAlarm() {
        // Finds the next midnight in GMT+8 and converts it to the elapsed-realtime clock that
        // ELAPSED_REALTIME_WAKEUP uses; for example, at 22:00 GMT+8 the trigger is elapsedRealtime
        // plus 7,200,000 ms.
        Intent intent_alarm_0_separate = new Intent(getContext(), StepZeroAlarmReceiver.class);
        intent_alarm_0_separate.setAction("alarm_0_separate");
        PendingIntent alarm_0_separate = PendingIntent.getBroadcast(getContext(), alarmCount++, intent_alarm_0_separate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long triggerAtTime = calendar.getTimeInMillis();
        // Today's midnight is earlier than now except at exactly midnight, so the next day's
        // midnight is used in nearly every case.
        if (currentTimeMillis <= triggerAtTime) {
            //如果现在的时间，比现在时间的 0 点小，就只需要获取现在这一刻的 0 点
        } else {
            //说明此时此刻，已经过了当天的 0 点了，所以需要计算 第二天 0 点的时间
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            triggerAtTime = calendar.getTimeInMillis();
        }
        triggerAtTime = elapsedRealtime + (triggerAtTime - currentTimeMillis);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // Repeats every AlarmManager.INTERVAL_DAY after the first trigger.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, AlarmManager.INTERVAL_DAY, alarm_0_separate);
        }
    }


    /**
     * 时间转换（根据毫秒值转成总秒数）
     * <p>
     * long time：毫秒值
     *
     * @return String
     */
    public static String HMformatTime( long time) {
        // The result depends only on time / 1000 with the fraction dropped; for example, 125,400
        // ms gives "125".
        double second = time / 1000L;
        long dayRemainder = time - time / (1000 * 3600 * 24) * (1000 * 3600 * 24);
        long minute = (dayRemainder - dayRemainder / (1000 * 3600) * (1000 * 3600)) / (1000 * 60);
        return String.valueOf((int) second);
    }
    /**
     * 时间转换（根据毫秒值转成 xx天xx时xx分xx秒）
     * <p>
     * long time：毫秒值
     *
     * @return String
     */
    public static String formatTime(long time) {
        // Leading zero units are left out; for example, 3,725,000 ms gives 1 hour, 2 minutes and 5
        // seconds, which prints as "1时2分5秒".
        long day = time / (1000 * 3600 * 24);
        long hour = time % (1000 * 3600 * 24) / (1000 * 3600);
        long minute = time % (1000 * 3600 * 24) % (1000 * 3600) / (1000 * 60);
        double second = time % (1000 * 3600 * 24) % (1000 * 3600) % (1000 * 60) * 1.0 / 1000;

        if (day > 0) {
            return day + "天" + hour + "时" + minute + "分" + ((int) second) + "秒";
        } else if (hour > 0) {
            return hour + "时" + minute + "分" + ((int) second) + "秒";
        } else if (minute > 0) {
            return minute + "分" + ((int) second) + "秒";
        } else {
            return ((int) second) + "秒";
        }
    }


    //千卡
    private String formatKa(int steps) {
        //一步消耗28卡  平均计算
        float cal = steps * 28;

        if (cal < 1000) {
            return (int) cal + "卡";
        } else {
            return df.format(cal / 1000) + "千卡";
        }
    }

    //千卡
    private String szformatKa(int steps) {
        //一步消耗28卡  平均计算
        float cal = steps * 28;

        // This uses the same 28-per-step rule as formatKa but without a unit, for the upload body,
        // always in kcal so that the server gets one unit.
        if (cal < 1000) {
            // Below 1000 cal the float quotient is printed as is; for example, 840 cal gives
            // "0.84".
            return String.valueOf(cal / 1000);
        } else {
            return df.format(cal / 1000);
        }
    }


    //    初始化定位
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mlocationClient.setLocationListener(this);
//设置为低功耗定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔s
        mLocationOption.setInterval(1000);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On each successful fix the previous current coordinates become the start ones and the
        // new fix becomes current; failed fixes only log the error code and information.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析 amapLocation 获取相应内容。
                aMapLocation.getLocationType();

                if (locationInitialized == 0) {
                    // 初始化数值
                    curLat = 0;
                    curLng = 0;
                    startLat = 0;
                    startLng = 0;
                    locationInitialized = 1;
                }else {


                    // 将当前值保存到起始值
                    startLat = curLat;
                    startLng = curLng;
                }
                // After a reset the start coordinates are 0, so they take cur, which on the first
                // fix is itself still 0.
                if (startLat == 0 || startLng == 0) {

                    // 初始化数值
                    startLat = curLat;
                    startLng = curLng;
                }
                // 赋值当前位置
                curLat = aMapLocation.getLatitude();
                curLng = aMapLocation.getLongitude();
                aMapLocation.getAccuracy();//获取精度信息
                // Formats the fix time only so that it can be logged.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                Log.e("Amap", df.format(date) );



            } else {
//显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("Amap", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }



    }

    /**
     * Depends on initLocation having run in onCreateView.
     */
    private void startLocation() {
        // 启动定位
        mlocationClient.startLocation();
    }

    // 停止定位
    private void stopLocation() {
        // Zeroes both coordinate pairs so that the next session starts from an empty track.
        startLat = 0;
        startLng = 0;
        curLat = 0;
        curLng = 0;
        mlocationClient.stopLocation();
    }

    /**
     * Below API 23 there are no runtime permissions, so this returns true; otherwise it returns
     * false at the first permission that is not granted.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {

        for (String per : permissions) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (getContext().checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Code 0 matches requestPermissions(per, 0); any denial shows a toast, otherwise the session
     * starts, and an empty grantResults array also counts as no denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                boolean hasPermissionDismiss = false;//有权限没有通过
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDismiss = true;
                        break;
                    }
                }
                //如果有权限没有被允许
                if (hasPermissionDismiss) {

                    Toast.makeText(getContext(), "请到设置页进行授权 ", Toast.LENGTH_SHORT).show();
                } else {
                    //全部权限通过，可以进行下一步操作。。。
                    Toast.makeText(getContext(), "已授权 ", Toast.LENGTH_SHORT).show();
                    btnStartFun();
                }
                break;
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
        // Releases the sensor listener, the timer and location updates so that none of them
        // outlives the fragment.
        unRegisterStep();
        stop();
        stopTimer();
        stopLocation();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Starts valueAnimator on each sensor event delivered to this fragment.
        valueAnimator.start();


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    //    查询
    private void GetStepcycsportDetil(String token) {


        // Sends an empty body with the token; the reply is handled by h.
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportDetil, "", h, token)).start();


    }

    /**
     * On reply code 0, a non-empty total is shown and parsed into the arc view; a null or empty
     * total, or any other code, shows 0.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String strResult = msg.obj.toString();


                Gson gson = new Gson();


                walkData = gson.fromJson(strResult, SportDatile.class);

                if (walkData.getCode() == 0) {
                    if (walkData.getData().getData().getCountsteps() != null && !walkData.getData().getData().getCountsteps().isEmpty()) {
                        tvStepNum.setText("累计步数" + walkData.getData().getData().getCountsteps() + "步");
                        stepArcView.setCurrentCount(30000, Integer.parseInt(walkData.getData().getData().getCountsteps()));
                    } else {
                        tvStepNum.setText("累计步数0步");
                        stepArcView.setCurrentCount(30000, 0);

                    }

                } else{
                    tvStepNum.setText("累计步数0步");
                    stepArcView.setCurrentCount(30000, 0);

                }


            }


        }
    };

}
