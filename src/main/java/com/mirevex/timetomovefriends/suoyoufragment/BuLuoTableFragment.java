/*
 * Shows a vertical list of entries for one category, which is chosen by the type and name handed
 * to newInstance. onCreate reads those arguments back, onCreateView finds the RecyclerView, and
 * onViewCreated reads the stored token and starts one POST request on a new thread. AccessNetwork
 * reports back through the Handler h. For a message whose what is 291, h parses the JSON into
 * ClassPmDetail, drops its first three entries and installs a new adapter. bltype must be set
 * before onViewCreated runs, because the request branches on it.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BuLuoDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.ClassPmDetail;
import com.mirevex.timetomovefriends.shiti.Urlclass;

public class BuLuoTableFragment extends Fragment {
    /**
     * Keys shared by newInstance and onCreate: ARG_PARAM1 carries bltype and ARG_PARAM2 carries
     * blname.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /** @private mParam1 参数，即传入参数时，第一个参数。*/
    private String mParam1;
    /** @private mParam2 参数，即传入参数时的第二个参数*/
    private String mParam2;
    /**
     * Assigned in onCreateView; h dereferences it, so a response must not arrive before the view
     * exists.
     */
    RecyclerView  recyclerView ;
    BuLuoDetailsAdapter adapter;
    /**
     * Read in onViewCreated, with an empty string when nothing is stored, and passed to
     * AccessNetwork alongside the body.
     */
    String token;
    /** 类型*/
    private String bltype;
    /** 类型名*/
    private String blname;

    /**
     * Both values go into the arguments Bundle, and onCreate reads them back into bltype and
     * blname.
     */
    public static BuLuoTableFragment newInstance(String bltype, String blname) {
        //实例化fragment
        BuLuoTableFragment fragment = new BuLuoTableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, bltype);
        args.putString(ARG_PARAM2, blname);
        fragment.setArguments(args);
        return fragment;
    }
    Urlclass urlclass = new Urlclass();
    ClassPmDetail classPmDetail = new ClassPmDetail();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs there rather than on the network thread.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what==291){

                String Json = msg.obj.toString();
                Gson gson = new Gson();
                classPmDetail = gson.fromJson(Json,ClassPmDetail.class);
                // Each remove(0) shifts the list left; with five entries, the original fourth and
                // fifth remain. With three or fewer entries, or a nonzero code, no adapter is set
                // and the list keeps whatever it showed before.
                if (classPmDetail.getCode() == 0&&classPmDetail.getData().getData().size()>3){
                    // 去掉前三条
                    classPmDetail.getData().getData().remove(0);
                    classPmDetail.getData().getData().remove(0);
                    classPmDetail.getData().getData().remove(0);
                    // A fresh adapter is created for every accepted response, replacing the
                    // previous one.
                    adapter = new BuLuoDetailsAdapter(getContext(), classPmDetail.getData().getData());
                    recyclerView.setAdapter(adapter);
                }

            }
        }
    };



    public BuLuoTableFragment() {

    }

    /**fregment创建时调用此函数*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the public constructor is used directly, bltype
        // stays null and the equals call in GetassetclassList throws.
        if (getArguments() != null) {
            bltype = getArguments().getString(ARG_PARAM1);
            blname = getArguments().getString(ARG_PARAM2);
        }
    }

    /** @inflater 类似AppCompatActivity的setContentView，将xm文件解析成java对象即view对象
    * @inflate   第一个参数  布局文件   第二个参数  根布局  第三个参数 是否在创建时添加根布局*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bu_luo_table, container, false);
        recyclerView =view.findViewById(R.id.rectangles);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The layout manager is attached before the request starts, so the adapter set later by h
        // can lay out rows.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向，它的值有LinearLayoutManager.VERTICAL--垂直，另一个值是LinearLayoutManager.HORIZONTAL--水平；
        recyclerView.setLayoutManager(layoutManager);
        /** 获得sharedpreferences对象 参1：SharedPreferences的名称  参2：操作模式*/
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model",MODE_PRIVATE);
        /** 操作sharedpreferences里面的数据，通过sharedPreferences对象的getString方法获取数据*/
         token = sharedPreferences.getString("token","");
         // ifgz is always false here, and blname travels as the request's bltype field.
         GetassetclassList(token,bltype,false,blname);
    }
    private void GetassetclassList(String token, String classtype, Boolean ifgz, String name) {
        // A classtype of "3" sends cttype 3 and any other value sends 4; classtype must not be
        // null, or equals throws. Page 1 with a page size of 3 is always requested.
        if (classtype.equals("3")) {
            // For classtype "3" and name "X", the body is
            // "pageindex=1&pagecount=3&cttype=3&ifgz=false&bltype=X".
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,
                    "pageindex=" + 1 + "&pagecount=" + 3 + "&cttype=" + 3 +"&ifgz=" + ifgz +  "&bltype=" + name, h, token)).start();
        } else {
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,
                    "pageindex=" + 1 + "&pagecount=" + 3 + "&cttype=" + 4 +"&ifgz=" + ifgz +  "&bltype=" + name, h, token)).start();
        }

    }

}
