/*
 * Shows a list of invitation entries as rows with a user name, content text, a round avatar and
 * two action labels for agreeing and refusing. Tapping a label changes that row at once and then
 * sends a form-encoded request on a new thread through AccessNetwork, using the token read from
 * shared preferences during binding. The reply comes back to the handler, which parses only
 * messages whose what is 291 into a BoolUntil. The adapter and its click listeners share the
 * token, urlclass and until fields.
 */
package com.mirevex.timetomovefriends.shiti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;

import java.util.List;

/******************信息的显示***************/
public class NoticeDetailsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied; getItemCount reads its size on each call, so the list must be
     * non-null and changes made by the caller show only after a notify.
     */
    private List<YaoQingEntity.DataDTO.DataDTOList> yaoqinglist;
    private Context context;
    /**
     * Overwritten on every bind; the click listeners read this field when clicked, so the value
     * from the latest bind is the one sent.
     */
    private String token;
    Urlclass urlclass = new Urlclass();
    /**
     * Replaced by each parsed reply in the handler.
     */
    BoolUntil until = new BoolUntil();
    /*****************封装的handler**********************/
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291){
                // msg.obj is expected to hold the JSON text; a null obj would throw here.
                String jsondata = msg.obj.toString();
                Gson gson = new Gson();
                until = gson.fromJson(jsondata, BoolUntil.class);
                int code = until.getCode();
            }
        }
    };
    public  NoticeDetailsAdapter(Context context, List<YaoQingEntity.DataDTO.DataDTOList> yaoqinglist){
        this.context=context;
        this.yaoqinglist=yaoqinglist;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes the row's layout params from the RecyclerView without
        // attaching the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_notice, parent, false);
        return new ViewHoder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final NoticeDetailsAdapter.ViewHoder viewHolder = ((NoticeDetailsAdapter.ViewHoder) holder);
        // Re-read on each bind; a missing "token" key yields the empty-string default.
        SharedPreferences sharedPreferences = context.getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        final YaoQingEntity.DataDTO.DataDTOList yaoqing = yaoqinglist.get(position);
        viewHolder.username.setText(yaoqing.getUsername());
        viewHolder.content.setText(yaoqing.getContent());
        // Only a non-null, non-empty avatar address is loaded, cropped to a circle.
        if (yaoqing.getDocaddress()!= null&&!yaoqing.getDocaddress().isEmpty())
            Glide.with(context).load(yaoqing.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.touxiang);
        else {
            // Clearing cancels any load still pending for a recycled holder, so an older avatar
            // cannot land on top of the default image set next.
            Glide.with(context).clear(viewHolder.touxiang);
            viewHolder.touxiang.setImageResource(R.mipmap.nantouxaing);
        }
        // Only the two exact labels change the row; any other value shows both buttons as the
        // layout inflated them, also on a recycled holder.
        viewHolder.tongyi.setText("同意");
        viewHolder.jujue.setText("拒绝");
        viewHolder.tongyi.setVisibility(View.VISIBLE);
        viewHolder.jujue.setVisibility(View.VISIBLE);
        if (yaoqing.getIotypename()!= null){
            if (yaoqing.getIotypename().equals("已同意")){
                viewHolder.tongyi.setText("已同意");
                viewHolder.jujue.setVisibility(View.GONE);
            }else if (yaoqing.getIotypename().equals("已拒绝")){
                viewHolder.jujue.setText("已拒绝");
                viewHolder.tongyi.setVisibility(View.GONE);
            }
        }
        // The label changes before the request is sent and is not written back into yaoqing, so a
        // later rebind shows whatever getIotypename still holds.
        viewHolder.tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tongyi.setText("已同意");
                viewHolder.jujue.setVisibility(View.GONE);
                yaoqing.getClasstype();
                // With ioid 5, classtype 2 and classid 7 the body is
                // "ioid=5&classtype=2&iotype=1&classid=7"; values are concatenated as-is, a null
                // ioid or classtype throws on toString, and a null classid becomes the text
                // "null".
                String data = "ioid=" + yaoqing.getIoid().toString() + "&classtype=" + yaoqing.getClasstype().toString() + "&iotype=1"+"&classid="+yaoqing.getClassid();
                Updateinvitationothers(token, data);
            }
        });
        viewHolder.jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.jujue.setText("已拒绝");
                viewHolder.tongyi.setVisibility(View.GONE);
                // Same body as the agree case, but with iotype=2.
                String data = "ioid=" + yaoqing.getIoid().toString() + "&classtype=" + yaoqing.getClasstype().toString() + "&iotype=2"+"&classid="+yaoqing.getClassid();
                Updateinvitationothers(token, data);
            }
        });
    }
    /************************封装处理邀请接口****************************/
    private void Updateinvitationothers(String token, String data) {
        // Each tap starts its own thread; AccessNetwork gets the handler so the reply can be
        // posted back to it.
        new Thread(new AccessNetwork("POST", urlclass.Updateinvitationothers, data, handler,token)).start();
    }


    @Override
    public int getItemCount() {
        return yaoqinglist.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items shift.
        return position;
    }

    /**
     * Looks up the five row views once per inflated row, so binding does no further findViewById
     * calls.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {
        private TextView username;
        private TextView content;
        private ImageView touxiang;
        private TextView tongyi;
        private TextView jujue;

        public ViewHoder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.noticeusername);
            content = itemView.findViewById(R.id.noticetitle);
            touxiang =itemView.findViewById(R.id.touxiang);
            tongyi=itemView.findViewById(R.id.tongyi);
            jujue=itemView.findViewById(R.id.jujue);
        }

    }
}
