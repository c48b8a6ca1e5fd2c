/*
 * Feeds a RecyclerView with one row per class member, showing the member's name, one activity
 * total and a round avatar. onCreateViewHolder inflates the row layout and caches its views in
 * ViewHoder. onBindViewHolder then fills those cached views from the list entry at the same
 * position. The list is held by reference, so edits to it appear only after the owner notifies the
 * adapter.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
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
import com.mirevex.timetomovefriends.R;

import java.util.List;

public class wodebanjiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Urlclass urlclass = new Urlclass();
    private List<ClassPeople.DataDTO.DataDTOli> chengyuanlist;
    private Context context;

    public wodebanjiAdapter(Context context, List<ClassPeople.DataDTO.DataDTOli> chengyuanlist){
        this.context=context;
        this.chengyuanlist=chengyuanlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //使用LayoutInflater加载每一个item布局
        View view= LayoutInflater.from(context)
                .inflate(R.layout.activity_banjichengyuan,parent,false);
        //使用自定义的ViewHolder保存item中的View对象，方便从ViewStorage中取出，不必在
        //每次调用onBindViewHolder时都要重新findViewById
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //直接得到自定义的ViewHolder，从而得到所有View对象
        ViewHoder hoder= (ViewHoder) holder;
        //得到当前成员
        ClassPeople.DataDTO.DataDTOli oli=chengyuanlist.get(position);
        //填充数据到View上
        hoder.renyuanmingcheng.setText(oli.getUsername());
        // Distance wins over steps: a member with both totals shows only the distance. One with
        // neither gets a generic label and an empty value, which also wipes the number a recycled
        // row showed for its previous member.
        if (oli.getZongkilometre()!=null){
            hoder.text.setText("米数：");
            hoder.bushu.setText(oli.getZongkilometre().toString());
        }else if (oli.getZongsteps()!=null){
            hoder.text.setText("步数：");
            hoder.bushu.setText(oli.getZongsteps().toString());
        }else{
            hoder.text.setText("运动量:");
            hoder.bushu.setText("");
        }

        // The avatar is loaded only when an address is present, and Glide crops it to a circle;
        // without one the placeholder is shown.
        if (oli.getDocaddress()==null || oli.getDocaddress()==""){
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // member's avatar cannot arrive later and replace the placeholder.
            Glide.with(context).clear(hoder.touxiang);
            hoder.touxiang.setImageResource(R.mipmap.nantouxaing);
        }else{
            Glide.with(context).load(oli.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hoder.touxiang);
        }




    }

    /**
     * The row count follows the list size; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        //返回数据长度
        return chengyuanlist.size();
    }

    //返回位置
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows move and do not identify a member.
        return position;
    }

    static  class ViewHoder extends RecyclerView.ViewHolder{
        private TextView renyuanmingcheng;
        private TextView text;
        private TextView bushu;
        private ImageView touxiang;

        public ViewHoder(View itemView) {
            //itemView是根布局
            super(itemView);
            //findviewid应在bind之前使用
            renyuanmingcheng = itemView.findViewById(R.id.renyuanmingcheng);
            text = itemView.findViewById(R.id.text);
            bushu = itemView.findViewById(R.id.bushu);
            touxiang=itemView.findViewById(R.id.touxiang);
        }

    }


}
