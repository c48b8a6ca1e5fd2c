/*
 * Lists users who can be invited to a class; each row shows a name, a round avatar and an invite
 * button. A tap reads a token from shared preferences and builds a form-style body from the user
 * id, the constructor's class id and a type code derived from classtype. It then starts a
 * background thread that posts this body through AccessNetwork, and hides the row's invite area at
 * once, without waiting for the reply. Replies come back through handler, which parses a 291
 * message into BoolUntil and keeps it in until.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;

import java.util.List;

public class yaoqingtarenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Urlclass urlclass=new Urlclass();
    private List<YaoQingList.DataDTO.DataDTOtile> renyuanlist;
    private Context context;
    /**
     * classid and classtype are fixed for the adapter's life and go into every invitation it
     * sends.
     */
    private String classid;
    private String classtype;
    /**
     * Replaced by each parsed reply, so with several taps in flight it holds whichever reply
     * arrived last.
     */
    BoolUntil until=new BoolUntil();
    public yaoqingtarenAdapter(Context context, List<YaoQingList.DataDTO.DataDTOtile> renyuanlist,String classid,String classtype){
        this.context=context;
        this.renyuanlist=renyuanlist;
        this.classid=classid;
        this.classtype=classtype;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //使用LayoutInflater加载每一个item布局
        View view= LayoutInflater.from(context)
                .inflate(R.layout.activity_yaoqingtarendeyil,parent,false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //直接得到自定义的ViewHolder，从而得到所有View对象
        ViewHoder hoder= (ViewHoder) holder;
        //得到当前人员
        YaoQingList.DataDTO.DataDTOtile renyuan=renyuanlist.get(position);
        //填充数据到View上
        hoder.renyuanmingcheng.setText(renyuan.getUsername());
        // A holder hidden by an invitation shows again when it is bound to another user.
        hoder.yaoqing.setVisibility(View.VISIBLE);
        // Clearing cancels a load still pending for this recycled view before the placeholder is
        // set, so another user's avatar cannot land here later.
        if (renyuan.getDocaddress()==null || renyuan.getDocaddress()==""){
            Glide.with(context).clear(hoder.touxiang);
            hoder.touxiang.setImageResource(R.mipmap.nantouxaing);
        }else{
            Glide.with(context).load(renyuan.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hoder.touxiang);
        }

        // A new listener replaces the old one on every bind and captures this position's user, so
        // a recycled row invites the user it now shows.
        hoder.yaoqingtaren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing token yields an empty string, and the request is still sent with it.
                SharedPreferences sharedPreferences = context.getSharedPreferences("token_model", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("token", "");
                String type;
                // classtype "qixing" maps to "1" and any other value maps to "2"; a null classtype
                // throws here when the button is tapped.
                if (classtype.equals("qixing")){
                    type="1";
                }else{
                    type="2";
                }

                // Example: userid 7, classid "12" and classtype "qixing" give
                // "userid=7&classid=12&classtype=1&iotype=3".
                String data="userid="+renyuan.getUserid()+"&classid="+classid+"&classtype="+type+"&iotype="+3;
                Inssrtinvitationothers(token,data);
                hoder.yaoqing.setVisibility(View.GONE);
            }
        });
    }

    private void Inssrtinvitationothers(String token,String data) {
        // Each tap starts its own thread, and AccessNetwork receives handler so its result can be
        // posted back to handler's thread.
        Thread thread = new Thread(new AccessNetwork("POST", urlclass.Inssrtinvitationothers, data, handler,token));
        //将子线程状态改为运行状态
        thread.start();
    }

    @Override
    public int getItemCount() {
        //返回数据长度
        return renyuanlist.size();
    }

    //返回位置
    @Override
    public long getItemId(int position) {
        return position;
    }

    static  class ViewHoder extends RecyclerView.ViewHolder{
        private TextView renyuanmingcheng;
        private TextView beizhu;
        private ImageView touxiang;
        private Button yaoqingtaren;
        private LinearLayout yaoqing;


        public ViewHoder(View itemView) {
            //itemView是根布局
            super(itemView);
            //findviewid应在bind之前使用
            renyuanmingcheng = itemView.findViewById(R.id.classname);
            beizhu = itemView.findViewById(R.id.cansai);
            touxiang=itemView.findViewById(R.id.touxiang);
            yaoqingtaren=itemView.findViewById(R.id.yaoqingtaren);
            yaoqing=itemView.findViewById(R.id.yaoqing);

        }

    }
    /**
     * Built with no Looper argument, so it attaches to the looper of the thread that constructs
     * the adapter, and replies are handled there.
     */
    final Handler handler = new Handler() {
        @Override
        //这里执行子线程传进来的message
        public void handleMessage(Message msg) {
            // Only message code 291 is acted on; any other code is ignored.
            switch (msg.what) {
                case 291:
                    // msg.obj 取出发过来的message
                    String str = msg.obj.toString();
                    Gson gson = new Gson();
                    until = gson.fromJson(str, BoolUntil.class);
                    until.getCode().intValue();
                    break;
            }
        }
    };
}
