/*
 * Shows a ranking of up to twelve tribes for one of two tribe types picked in a spinner.
 * onCreateView binds the views, fills the spinner with two labels and sends a first request for
 * type 3. Every later spinner selection sends another request with cttype 3 or 4. Each request
 * runs AccessNetwork on a new thread with the Handler h, whose handleMessage parses the JSON reply
 * with Gson into jifen and writes each row's icon, name and score into the fixed slot for its
 * rank. BuLuoName and GetBuLuoImage turn a row's short tribe code into a display name and an icon
 * resource id.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.buintetable;

import java.util.ArrayList;
import java.util.List;

public class DangQianPHFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Spinner buluospinner;
    /**
     * Tribe type sent as cttype: 3 for 骑行部落 and 4 for 步行部落. It stays null until the spinner first
     * reports a selection.
     */
    private Integer classtype;
    /**
     * Spinner labels, where a list index equals the spinner position; onItemSelected relies on
     * this to look up the chosen label.
     */
    private List<String> data_list;
    private ImageView diyimingtouxiang;//第一名布落头像
    private TextView diyimingmingcheng;
    private TextView diyimingjifen;
    private ImageView diermingtouxiang;//第二名布落头像
    private TextView diermingmingcheng;
    private TextView diermingjifen;
    private ImageView disanmingtouxiang;//第三名布落头像
    private TextView disanmingmingcheng;
    private TextView disanmingjifen;
    private ImageView disimingtouxiang;//第四名布落头像
    private TextView disimingmingcheng;
    private TextView disimingjifen;
    private ImageView diwumingtouxiang;//第五名布落头像
    private TextView diwumingmingcheng;
    private TextView diwumingjifen;
    private ImageView diliumingtouxiang;//第六名布落头像
    private TextView diliumingmingcheng;
    private TextView diliumingjifen;
    private ImageView diqimingtouxiang;//第七名布落头像
    private TextView diqimingmingcheng;
    private TextView diqimingjifen;
    private ImageView dibamingtouxiang;//第八名布落头像
    private TextView dibamingmingcheng;
    private TextView dibamingjifen;
    private ImageView dijiumingtouxiang;//第九名布落头像
    private TextView dijiumingmingcheng;
    private TextView dijiumingjifen;
    private ImageView dishimingtouxiang;//第十名布落头像
    private TextView dishimingmingcheng;
    private TextView dishimingjifen;
    private ImageView dishiyimingtouxiang;//第十一名布落头像
    private TextView dishiyimingcheng;
    private TextView dishiyimingjifen;
    private ImageView dishiermingtouxiang;//第十二名布落头像
    private TextView dishiermingmingcheng;
    private TextView dishiermingjifen;
    /**
     * Container for the ranking rows: handleMessage hides it when a reply has a non-zero code or
     * no rows, and shows it again when rows arrive.
     */
    private LinearLayout zong;

    Urlclass urlclass = new Urlclass();

    /**
     * Replaced by the parsed reply each time a message with what 291 is handled; until then it is
     * a freshly constructed instance.
     */
    buintetable jifen = new buintetable();

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public DangQianPHFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DangQianPHFragment.
     */
    public static DangQianPHFragment newInstance() {
        // The Bundle is left empty, so onCreate finds neither ARG_PARAM1 nor ARG_PARAM2.
        DangQianPHFragment fragment = new DangQianPHFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a fragment built by newInstance, getArguments is non-null but holds no keys, so
        // getString leaves mParam1 and mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dang_qian_p_h, container, false);
        buluospinner = view.findViewById(R.id.buluospinner);
        diyimingtouxiang = view.findViewById(R.id.diyimingtouxiang);
        diyimingmingcheng = view.findViewById(R.id.diyimingmingcheng);
        diyimingjifen = view.findViewById(R.id.diyimingjifen);
        diermingtouxiang = view.findViewById(R.id.diermingtouxiang);
        diermingmingcheng = view.findViewById(R.id.diermingmingcheng);
        diermingjifen = view.findViewById(R.id.diermingjifen);
        disanmingtouxiang = view.findViewById(R.id.disanmingtouxiang);
        disanmingjifen = view.findViewById(R.id.disanmingjifen);
        disanmingmingcheng = view.findViewById(R.id.disanmingmingcheng);
        disimingtouxiang = view.findViewById(R.id.disimingtouxiang);
        disimingmingcheng = view.findViewById(R.id.disimingmingcheng);
        disimingjifen = view.findViewById(R.id.disimingjifen);
        diwumingtouxiang = view.findViewById(R.id.diwumingtouxiang);
        diwumingjifen = view.findViewById(R.id.diwumingjifen);
        diwumingmingcheng = view.findViewById(R.id.diwumingmingcheng);
        diliumingtouxiang = view.findViewById(R.id.diliumingtouxiang);
        diliumingmingcheng = view.findViewById(R.id.diliumingmingcheng);
        diliumingjifen = view.findViewById(R.id.diliumingjifen);
        diqimingtouxiang = view.findViewById(R.id.diqimingtouxiang);
        diqimingmingcheng = view.findViewById(R.id.diqimingmingcheng);
        diqimingjifen = view.findViewById(R.id.diqimingjifen);
        dibamingtouxiang = view.findViewById(R.id.dibamingtouxiang);
        dibamingmingcheng = view.findViewById(R.id.dibamingmingcheng);
        dibamingjifen = view.findViewById(R.id.dibamingjifen);
        dijiumingtouxiang = view.findViewById(R.id.dijiumingtouxiang);
        dijiumingmingcheng = view.findViewById(R.id.dijiumingmingcheng);
        dijiumingjifen = view.findViewById(R.id.dijiumingjifen);
        dishimingtouxiang = view.findViewById(R.id.dishimingtouxiang);
        dishimingmingcheng = view.findViewById(R.id.dishimingmingcheng);
        dishimingjifen = view.findViewById(R.id.dishimingjifen);
        dishiyimingtouxiang = view.findViewById(R.id.dishiyimingtouxiang);
        dishiyimingcheng = view.findViewById(R.id.dishiyimingmingcheng);
        dishiyimingjifen = view.findViewById(R.id.dishiyimingjifen);
        dishiermingtouxiang = view.findViewById(R.id.dishiermingtouxiang);
        dishiermingmingcheng = view.findViewById(R.id.dishiermingmingcheng);
        dishiermingjifen = view.findViewById(R.id.dishiermingjifen);
        zong = view.findViewById(R.id.zong);
        // Label order sets the spinner positions: position 0 is 骑行部落 (type 3) and position 1 is
        // 步行部落 (type 4).
        data_list = new ArrayList<>();
        data_list.add("骑行部落");
        data_list.add("步行部落");
        //适配器
        int size = data_list.size();
        // The list is copied into an array of exactly its size, here two, before it is handed to
        // the adapter.
        ArrayAdapter<String> arr_adapter = new SpinnerAdapter(getContext(),data_list.toArray(new String[size]));
        //设置下拉列表下拉时的菜单样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上
        buluospinner.setAdapter(arr_adapter);
        // The token stored under the key token in the private token_model preferences goes with
        // every request; getActivity is attached while onCreateView runs, so it can be
        // dereferenced here.
        SharedPreferences preferences_adress = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        String token = preferences_adress.getString("token", "");
        // This first request asks for type 3 (骑行部落), the type of spinner position 0.
        String body = "cttype=3";
        GetbuintetableListByJinTian(body, token);
        // A Spinner normally reports its initial selection once laid out, so position 0 triggers a
        // second request with the same cttype=3.
        buluospinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes data_list directly, so the spinner entries and data_list must
                // stay in the same order.
                String leixing = data_list.get(position).toString();
                // Both labels are checked independently. Because data_list holds only these two,
                // every position sets classtype to 3 or 4 before it is read below.
                if (leixing.toString().equals("骑行部落")) {
                    classtype = 3;
                }
                if (leixing.toString().equals("步行部落")) {
                    classtype = 4;
                }
                // The token is read again on each selection, so a token saved after the view was
                // created is picked up by later requests.
                SharedPreferences preferences_adress = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
                String token = preferences_adress.getString("token", "");
                // For example, choosing position 1 gives classtype 4 and the body cttype=4.
                String body = "cttype=" + classtype.toString();
                GetbuintetableListByJinTian(body, token);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    /**
     * Each call starts a new thread and earlier ones are not cancelled, so several requests can be
     * in flight at once. h is handed over so the reply can reach the handler below.
     */
    private void GetbuintetableListByJinTian(String body, String token) {
        // The request targets the GetbuintetableListByJinTian URL held by urlclass, sending body
        // as the POST payload with token alongside.
        new Thread(new AccessNetwork("POST", urlclass.GetbuintetableListByJinTian, body, h, token)).start();
    }

    /**
     * Created during field initialisation with the no-argument constructor, so it binds to the
     * Looper of the thread that constructs the fragment and runs handleMessage there; the view
     * updates below need that to be the main thread.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what 291 is handled. Messages with any other what value are ignored and leave
            // the views as they were.
            switch (msg.what) {
                case 291:
                    // msg.obj should hold the JSON reply; toString turns it into the string that
                    // Gson parses.
                    String jsonString = msg.obj.toString();
                    Gson gson = new Gson();
                    // The whole reply is mapped onto buintetable, whose getCode gives the status
                    // and whose nested getData().getData() gives the ranked rows.
                    jifen = gson.fromJson(jsonString, buintetable.class);
                    // Only a code of 0 leads to the rows being read. Any other code hides zong.
                    if (jifen.getCode() == 0) {
                        //数据返回在data中
                        // List order is taken as rank order: index 0 fills 第一名, index 11 fills
                        // 第十二名.
                        List<buintetable.DataDTO.DataDTOTile> listdata1 = jifen.getData().getData();
                        // An empty list hides zong just like a non-zero code; a reply with rows
                        // shows it again.
                        if (listdata1.size() > 0) {
                            //有数据返回
                            zong.setVisibility(View.VISIBLE);
                            // The loop runs once per row, but only indices 0 to 11 match a branch,
                            // so rows past the twelfth are parsed and never shown.
                            for (int i = 0; i < listdata1.size(); i++) {
                                if (i == 0) {
                                    // Each slot takes three values from the same row.
                                    // GetBuLuoImage maps bltname to a mipmap id, which is cast
                                    // from Object back to Integer for setImageResource. BuLuoName
                                    // maps bltname to the Chinese label. getIntegral is shown as
                                    // text.
                                    diyimingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第一名布落头像
                                    diyimingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第一名布落名称
                                    diyimingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第一名布落积分
                                }
                                if (i == 1) {
                                    diermingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第二名布落头像
                                    diermingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第二名布落名称
                                    diermingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第二名布落积分
                                }
                                if (i == 2) {
                                    disanmingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第三名布落头像
                                    disanmingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第三名布落名称
                                    disanmingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第三名布落积分
                                }
                                if (i == 3) {
                                    disimingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第四名布落头像
                                    disimingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第四名布落名称
                                    disimingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第四名布落积分
                                }
                                if (i == 4) {
                                    diwumingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第五名布落头像
                                    diwumingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第五名布落名称
                                    diwumingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第五名布落积分
                                }
                                if (i == 5) {
                                    diliumingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第六名布落头像
                                    diliumingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第六名布落名称
                                    diliumingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第六名布落积分
                                }
                                if (i == 6) {
                                    diqimingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第七名布落头像
                                    diqimingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第七名布落名称
                                    diqimingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第七名布落积分
                                }
                                if (i == 7) {
                                    dibamingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第八名布落头像
                                    dibamingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第八名布落名称
                                    dibamingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第八名布落积分
                                }
                                if (i == 8) {
                                    dijiumingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第九名布落头像
                                    dijiumingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第九名布落名称
                                    dijiumingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第九名布落积分
                                }
                                if (i == 9) {
                                    dishimingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第十名布落头像
                                    dishimingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第十名布落名称
                                    dishimingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第十名布落积分
                                }
                                if (i == 10) {
                                    // The eleventh slot's name view is the field dishiyimingcheng,
                                    // bound to R.id.dishiyimingmingcheng in onCreateView.
                                    dishiyimingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第十一名布落头像
                                    dishiyimingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第十一名布落名称
                                    dishiyimingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第十一名布落积分
                                }
                                if (i == 11) {
                                    // Index 11 is the last slot, and there is no view for a
                                    // thirteenth rank.
                                    dishiermingtouxiang.setImageResource((Integer) GetBuLuoImage(listdata1.get(i).getBltname()));//设置第十二名布落头像
                                    dishiermingmingcheng.setText(BuLuoName(listdata1.get(i).getBltname()).toString());//设置第十二名布落名称
                                    dishiermingjifen.setText(listdata1.get(i).getIntegral().toString());//设置第十二名布落积分
                                }
                            }
                        } else {
                            //没数据返回
                            zong.setVisibility(View.GONE);
                        }
                    } else {
                        //没数据返回
                        zong.setVisibility(View.GONE);
                    }
            }
        }
    };

    /*
    按部落的英文简称转换成汉字名称
    * */
    public String BuLuoName(String getblname) {
        // Codes not listed below leave blname unchanged, so for those codes the method returns
        // this initial value.
        String blname = "";
        // A String switch compares with equals, so codes must match exactly, including lower case;
        // for example wuma gives 午马部落.
        switch (getblname) {
            case "zishu":
                blname = "子鼠部落";
                break;
            case "chouniu":
                blname = "丑牛部落";
                break;
            case "yinhu":
                blname = "寅虎部落";
                break;
            case "maotu":
                blname = "卯兔部落";
                break;
            case "chenlong":
                blname = "辰龙部落";
                break;
            case "sishe":
                blname = "巳蛇部落";
                break;
            case "wuma":
                blname = "午马部落";
                break;
            case "weiyang":
                blname = "未羊部落";
                break;
            case "shenhou":
                blname = "申猴部落";
                break;
            case "youji":
                blname = "酉鸡部落";
                break;
            case "xugou":
                blname = "戌狗部落";
                break;
            case "haizhu":
                blname = "亥猪部落";
                break;
        }
        return blname;
    }

    /*
    按部落的英文简称转换成图标名称
    * */
    private Object GetBuLuoImage(String blname) {
        // The twelve codes here are the same as those in BuLuoName, so every listed code has both
        // a name and an icon; for example chenlong gives R.mipmap.shenlong.
        Object tubiao = "";
        // Each case stores an int resource id, boxed as an Integer in tubiao, which handleMessage
        // casts back before use.
        switch (blname) {
            case "zishu":
                tubiao = R.mipmap.shu;
                break;
            case "chouniu":
                tubiao = R.mipmap.niu;
                break;
            case "yinhu":
                tubiao = R.mipmap.hu;
                break;
            case "maotu":
                tubiao = R.mipmap.tu;
                break;
            case "chenlong":
                tubiao = R.mipmap.shenlong;
                break;
            case "sishe":
                tubiao = R.mipmap.she;
                break;
            case "wuma":
                tubiao = R.mipmap.ma;
                break;
            case "weiyang":
                tubiao = R.mipmap.yang;
                break;
            case "shenhou":
                tubiao = R.mipmap.hou;
                break;
            case "youji":
                tubiao = R.mipmap.ji;
                break;
            case "xugou":
                tubiao = R.mipmap.gou;
                break;
            case "haizhu":
                tubiao = R.mipmap.zhu;
                break;
        }
        return tubiao;
    }
}
