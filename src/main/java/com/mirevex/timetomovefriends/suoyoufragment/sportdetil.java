/*
 * Shows one set of sport detail rows in a vertical RecyclerView and picks the request by the title
 * argument. newInstance stores date and title in the arguments, and onCreate reads them back.
 * onViewCreated reads the saved token, builds the form body date=<date> and starts a background
 * POST through AccessNetwork. The reply comes back on sportHandler or qiXingHandler, depending on
 * the title. Each handler parses the JSON with Gson and installs a new adapter only when the reply
 * code is 0 and the list is non-empty. recyclerView is assigned in onCreateView, before any
 * request is started.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.QiXingDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.QiXingMouthList;
import com.mirevex.timetomovefriends.shiti.SportDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.SportDetil;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link sportdetil#newInstance} factory method to
 * create an instance of this fragment.
 */
public class sportdetil extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    Urlclass urlclass = new Urlclass();
    /**
     * Replaced by the parsed reply each time sportHandler runs; until the first reply it is just
     * an empty instance.
     */
    SportDetil sportDetil = new SportDetil();
    QiXingMouthList qiXingMouthList = new QiXingMouthList();
    RecyclerView recyclerView;
    private String date;
    private String title;
    private String token;

    public sportdetil() {
        // Required empty public constructor
    }

    /**
     * Puts date and title into the arguments, so a fragment the system recreates still has them.
     */
    public static sportdetil newInstance(String date, String title) {
        sportdetil fragment = new sportdetil();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, date);
        args.putString(ARG_PARAM2, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the reply to the step-list request. A message whose what is 291 carries the JSON
     * text in obj, and other messages are ignored. If the code is not 0 or the list is empty, the
     * RecyclerView keeps whatever adapter it already had.
     */
    final Handler sportHandler = new Handler() {

        public void handleMessage(Message msg) {

            if (msg.what == 291) {

                String methodresult = msg.obj.toString();
                Gson gson = new Gson();
                sportDetil = gson.fromJson(methodresult, SportDetil.class);
                if (sportDetil.getCode() == 0) {
                    List<SportDetil.DataDTO.DataDTOlist> arrayList = sportDetil.getData().getData();
                    if (arrayList.size() > 0) {
                        SportDetailsAdapter adapter = new SportDetailsAdapter(getActivity(), arrayList);
                        recyclerView.setAdapter(adapter);
                    }
                }

            }
        }
    };


    /**
     * Follows the same flow as sportHandler, but it parses QiXingMouthList and fills the list with
     * QiXingDetailsAdapter. Replies to the GetcycsportDetilByList request arrive here.
     */
    final Handler qiXingHandler = new Handler() {

        public void handleMessage(Message msg) {

            if (msg.what == 291) {

                String methodresult = msg.obj.toString();
                Gson gson = new Gson();
                qiXingMouthList = gson.fromJson(methodresult, QiXingMouthList.class);
                if (qiXingMouthList.getCode() == 0) {
                    List<QiXingMouthList.DataDTO.DataDTOtile> arrayList = qiXingMouthList.getData().getData();
                    if (arrayList.size() > 0) {
                        QiXingDetailsAdapter adapter = new QiXingDetailsAdapter(getActivity(), arrayList);
                        recyclerView.setAdapter(adapter);
                    }
                }

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            date = getArguments().getString(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sportdetil, container, false);
        recyclerView = view.findViewById(R.id.grerenxiangqing);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        /**设置布局管理器为纵向**/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The token comes from the token_model preferences file, which the other fragments here
        // also read. A missing token yields an empty string, and that empty string is still sent
        // with the request.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //读取流程：
        //第一个参数的值是之前存储的键名，第二个参数是如果找不到相应的键值所传入的默认值
        String tokenString = sharedPreferences.getString("token","");
        token=tokenString;
        // The form body carries only the date. If date was never set, string concatenation turns
        // it into date=null.
        String body="date="+date;
        // Only these two exact titles start a request. Any other title leaves the list without an
        // adapter.
        if (title.equals("步行")){
            GetStepcycsportsDetilByYueList(tokenString,body);
        }else if (title.equals("骑行")){
            GetcycsportDetilByList(tokenString,body);
        }
    }
    /**
     * Runs the POST on a new thread. The body argument is the form body, and the reply comes back
     * through sportHandler.
     */
    private void GetStepcycsportsDetilByYueList(String token,String body) {
        new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsDetilByYueList,body, sportHandler,token)).start();
    }
    /**
     * Works like the step request but posts to GetcycsportDetilByList and replies through
     * qiXingHandler, so the rows are shown with QiXingDetailsAdapter.
     */
    private void GetcycsportDetilByList(String token,String body) {
        new Thread(new AccessNetwork("POST", urlclass.GetcycsportDetilByList,body, qiXingHandler,token)).start();
    }
}
