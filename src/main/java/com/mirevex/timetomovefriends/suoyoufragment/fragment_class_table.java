/*
 * Shows a ranking list in a RecyclerView for one class type. onCreate reads classtype and ifgz
 * from the arguments Bundle. onViewCreated then reads the saved token, and GetStepcycsportsNotPage
 * starts one POST on a new thread, handing it the Handler h. For what 291 messages, h's
 * handleMessage parses the reply as ClassPmDetail, removes rows by their mingci rank and sets a
 * fresh ClassDetailsAdapter on recyclerView.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.ClassPmDetail;
import com.mirevex.timetomovefriends.shiti.Urlclass;

public class fragment_class_table extends Fragment {
    String token;
    RecyclerView recyclerView;
     Urlclass urlclass=new Urlclass();
     ClassPmDetail classPmDetail=new ClassPmDetail();
    ClassDetailsAdapter adapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
     private  int pmcount;
 /**
  * The values go into the arguments Bundle, so a re-created instance reads them back in onCreate.
  */
 public static fragment_class_table  newInstance (String classtype ,boolean ifgz) {
        fragment_class_table fragment = new fragment_class_table ();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classtype);
        args.putBoolean(ARG_PARAM2, ifgz);
        fragment.setArguments(args);
        return fragment;
    }
    private boolean ifgz;
    private String classtype;
    private String mParam1;
    private String mParam2;
   /**
    * Built with the no-argument constructor, this Handler uses the Looper of the thread that
    * creates the fragment, so handleMessage runs there and can touch recyclerView. Only messages
    * whose what is 291 are handled, and a code other than 0 leaves the list as it was.
    */
   final Handler h = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            if (msg.what == 291){
                String json = msg.obj.toString();
                Gson gson = new Gson();
                classPmDetail = gson.fromJson(json, ClassPmDetail.class);
            if(classPmDetail.getCode()==0){
                // The rows are filtered and shown only when more than three arrive; with three or
                // fewer, no adapter is set here.
                if (classPmDetail.getData().getData().size()>3) {
                    // Example with mingci 1,2,3,4: at i 0 the "1" row is removed, leaving 2,3,4;
                    // at i 1 the row before is "2" and is removed, leaving 3,4. At i 1 again the
                    // row before is "3" and is removed without resetting i, leaving 4. i then
                    // becomes 2 and ends the loop, so only the rank 4 row reaches the adapter.
                    for (int i = 0; i < classPmDetail.getData().getData().size(); i++) {
                        classPmDetail.getData().getData().get(i).getMingci();
                        // After a removal, i is set to 0 and the loop's i++ makes it 1. The next
                        // pass checks index 1 for "1", and the "2" and "3" branches check index 0;
                        // at i 0 (a first row not ranked 1) they are skipped.
                        if ( classPmDetail.getData().getData().get(i).getMingci().toString().equals("1")) {
                            classPmDetail.getData().getData().remove(i);
                            i=0;
                        } else if (i > 0 && classPmDetail.getData().getData().get(i - 1).getMingci().toString().equals("2")) {
                            classPmDetail.getData().getData().remove(i-1);
                            i=0;
                        } else if (i > 0 && classPmDetail.getData().getData().get(i -1).getMingci().toString().equals("3")) {
                            classPmDetail.getData().getData().remove(i-1);
                        }

                    }

                    adapter = new ClassDetailsAdapter(getContext(), classPmDetail.getData().getData());
                    recyclerView.setAdapter(adapter);
                }
            }
            }
            }
    };
    public fragment_class_table() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments classtype stays null and GetStepcycsportsNotPage throws at
        // cttype.equals, so the fragment has to be built through newInstance.
        if (getArguments() != null) {
            classtype = getArguments().getString(ARG_PARAM1);
            ifgz = getArguments().getBoolean(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_table, container, false);
        recyclerView =view.findViewById(R.id.rectangles);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // An unsaved token comes back as the given default, and it is still sent with the request.
        SharedPreferences pref_user = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = pref_user.getString("token", "");//获取保存的token信息
        GetStepcycsportsNotPage(token,classtype,ifgz);
    }
    //运动排名
    private void GetStepcycsportsNotPage(String token,String cttype,boolean ifgz) {
        if (cttype.equals("qixing")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=1&pagecount=3&cttype="+1+"&ifgz="+ifgz,h,token)).start();
        }else if (cttype.equals("buxing")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=1&pagecount=3&cttype="+2+"&ifgz="+ifgz, h,token)).start();
        }else if (cttype.equals("qixinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=1&pagecount=3&cttype="+cttype+"&ifgz="+ifgz,h,token)).start();
        }else if (cttype.equals("buxinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=1&pagecount=3&cttype="+cttype+"&ifgz="+ifgz,h,token)).start();
        }


    }

}
