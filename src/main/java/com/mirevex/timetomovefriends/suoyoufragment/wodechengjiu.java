/*
 * Loads a list for the stored userid and shows it in a vertical RecyclerView. onCreateView sets up
 * the list and reads token and userid from the token_model preferences. It then starts a
 * background POST through AccessNetwork with the body userid=<userid>. The reply arrives on
 * classryHandler, which drops it if the fragment is no longer added. Otherwise it parses the JSON
 * into classrytable with Gson and either fills the list with Chengjiuadapter or, for a non-zero
 * code, starts MainActivity. The request starts in onCreateView, so every newly created view sends
 * a fresh request.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.MainActivity;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Chengjiuadapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.classrytable;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link wodechengjiu#newInstance} factory method to
 * create an instance of this fragment.
 */
public class wodechengjiu extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    Urlclass urlclass = new Urlclass();
    classrytable classry = new classrytable();

    private RecyclerView recyclerView;
    private String title;
    public wodechengjiu() {
        // Required empty public constructor
    }

    /**
     * Takes no parameters, so the arguments bundle is empty and onCreate reads null for both keys.
     */
    public static wodechengjiu newInstance() {
        wodechengjiu fragment = new wodechengjiu();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    final Handler classryHandler = new Handler() {

        public void handleMessage(Message msg) {
            // A reply that comes after the fragment left its activity is dropped.
            if (!isAdded()) {
                return;
            }

            // Only messages whose what is 291 are handled. The JSON text is carried in obj.
            if (msg.what == 291) {

                String methodresult = msg.obj.toString();
                Gson gson = new Gson();
                classry = gson.fromJson(methodresult, classrytable.class);
                // With code 0 and an empty list, the view stays as it is. Any other code opens
                // MainActivity.
                if (classry.getCode() == 0) {
                    List<classrytable.DataDTO.DataDTOtile> arrayList = classry.getData().getData();
                    if (arrayList.size() > 0) {
                        Chengjiuadapter adapter = new Chengjiuadapter(getActivity(), arrayList);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // startActivity is called on this fragment, so it needs the fragment attached;
                    // the isAdded check at the top of the handler makes sure of that.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MainActivity.class);
                    startActivity(intent);
                }

            }
        }
    };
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
        View view=inflater.inflate(R.layout.fragment_wodechengjiu, container, false);
        recyclerView = view.findViewById(R.id.chengjiurectangles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
         //设置布局管理器为纵向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //第一个参数的值是之前存储的键名,第二个参数是如果找不到相应的键值所传入的默认值
        String tokenString = sharedPreferences.getString("token","");
        // A missing userid falls back to an empty string, which produces the body userid= with no
        // value.
        String userid = sharedPreferences.getString("userid","");
        String body="userid="+userid;
        GetclassrytableListByUserID(tokenString,body);
        return view;
    }

    private void GetclassrytableListByUserID(String token,String body) {
        new Thread(new AccessNetwork("POST", urlclass.GetclassrytableListByUserID,body, classryHandler,token)).start();
    }
}
