/*
 * Shows a list of class members as rows with a name, a round avatar and a removal button, and
 * sends removal requests for them. onBindViewHolder fills each row and hides the button when the
 * member's userid matches the one stored in the "token_model" preferences. A click reads the
 * token, builds a form body from the member's userid and the class id given to the constructor,
 * and hands both to AccessNetwork on a new thread together with the shared handler. The handler
 * turns messages whose what is 291 into a BoolUntil, replacing the until field each time.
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

public class banjiguanliAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private Context context;
   private List<ClassPeople.DataDTO.DataDTOli> chengyuanlist;
    Urlclass urlclass=new Urlclass();
    private String classid;
    BoolUntil until = new BoolUntil();
    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the adapter,
     * and handleMessage runs there; messages with any other what are ignored.
     */
    final Handler handler=new Handler(){
        public void handleMessage(Message msg){
            if (msg.what==291) {
                String str = msg.obj.toString();
                Gson gson = new Gson();
                until = gson.fromJson(str, BoolUntil.class);
                int code = until.getCode();
            }
        }
    };

    public banjiguanliAdapter(Context context, List<ClassPeople.DataDTO.DataDTOli> chengyuanlist,String classid) {
        this.context = context;
        this.classid=classid;
        this.chengyuanlist = chengyuanlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_banjiguanliqiangqing, parent, false);
        return new banjiguanliAdapter.ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)  {
        ViewHoder viewHolder = (banjiguanliAdapter.ViewHoder) holder;
        // The click listener below captures this member, and each bind sets a new listener, so a
        // recycled holder removes the member it currently shows.
        ClassPeople.DataDTO.DataDTOli chengyuan = chengyuanlist.get(position);
        viewHolder.renyuanmingcheng.setText(chengyuan.getUsername());
        // A null or empty address shows the placeholder avatar.
        if (chengyuan.getDocaddress()!=null&&!chengyuan.getDocaddress().toString().isEmpty()){
            Glide.with(context)
                    .load(chengyuan.getDocaddress())
                    .apply(RequestOptions. bitmapTransform(new CircleCrop()))
                    .into(viewHolder.touxiang);
        }else {
            // Clearing first cancels any load still running for the member this holder showed
            // before, so that load cannot replace the placeholder later.
            Glide.with(context).clear(viewHolder.touxiang);
            viewHolder.touxiang.setImageResource(R.mipmap.nantouxaing);
        }
        // the current user cannot remove themselves from the class
        SharedPreferences sharedPreferences=context.getSharedPreferences("token_model",Context.MODE_PRIVATE);
        String whoid=sharedPreferences.getString("userid","");
        String classwhoid=chengyuan.getUserid();
        // whoid is never null because getString has a default, so this cannot throw even if the
        // member's userid is null; a null member id just shows the button.
        if (whoid.equals(classwhoid)) {
            viewHolder.tichubanji.setVisibility(View.GONE);
        } else {
            viewHolder.tichubanji.setVisibility(View.VISIBLE);
        }
        // A holder hidden by a removal shows again when it is bound to another member.
        viewHolder.tichubanjili.setVisibility(View.VISIBLE);
        viewHolder.tichubanjiline.setVisibility(View.VISIBLE);

        viewHolder.tichubanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so a token stored after binding is the one sent.
                String token = context.getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("token", "");
                String postUserId = chengyuan.getUserid();
                // For userid u7 and class c3 this gives "userid=u7&ctcid=c3"; the values are
                // joined as they are.
                String data = "userid=" + postUserId + "&" + "ctcid=" + classid;
                deleteclassmember(token, data);
                // Both rows are hidden at once, before the request finishes and whatever its
                // result. The backing list is not changed, so getItemCount stays the same, and the
                // next bind of this holder shows it again.
                viewHolder.tichubanjili.setVisibility(View.GONE);
                viewHolder.tichubanjiline.setVisibility(View.GONE);
            }
        });

    }
    private  void deleteclassmember(String token, String data) {
        // Each call starts its own thread, so quick clicks on two rows run two requests at once,
        // both replying to the same handler.
        new Thread(new AccessNetwork("POST",urlclass.deleteclassmember, data,handler,token)).start();
    }


    @Override
    public int getItemCount() {
        return chengyuanlist.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it follows the row's place in the list, not the member.
        return i;
    }



    /**
     * Looks up the five child views once per inflated row so binding does not search the view tree
     * again.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {
        private Button tichubanji;
        private TextView renyuanmingcheng;
        private ImageView touxiang;
        private LinearLayout tichubanjili;
        private LinearLayout tichubanjiline;


        public ViewHoder(View itemView) {
            super(itemView);
            tichubanji=itemView.findViewById(R.id.tichubanji);
            renyuanmingcheng=itemView.findViewById(R.id.classname);
            touxiang=itemView.findViewById(R.id.touxiang);
            tichubanjili=itemView.findViewById(R.id.tichubanjili);
            tichubanjiline=itemView.findViewById(R.id.tichubanjiline);

        }

    }
}
