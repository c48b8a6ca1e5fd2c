/*
 * Binds ranked classes into RecyclerView rows showing the name, a circular Glide avatar, the
 * kilometre value and the rank supplied by each item's mingci. Only rows with a non-empty
 * classcode respond to taps. A tap opens one of two detail activities chosen by cttype and passes
 * ctcid as the "classid" extra.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.buxingbanxiangqing;
import com.mirevex.timetomovefriends.qixingbanxiangqing;

import java.util.List;

public class ClassDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassPmDetail.DataDTO.DataDTOLI> classDetailsList;
    Urlclass urlclass = new Urlclass();
    public ClassDetailsAdapter(Context context, List<ClassPmDetail.DataDTO.DataDTOLI> classDetailsList) {
        this.context = context;
        this.classDetailsList=classDetailsList;
    }
    /**
     * Incremented on each bind of an item that has a rank and never reset, so scrolling back over
     * the same rows raises it again.
     */
    int mingci=0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row uses the same layout, inflated with attachToRoot
        // false.
        View view= LayoutInflater.from(context).inflate(R.layout.activity_sy_class_runing,parent,false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHoder holder= (ViewHoder) viewHolder;

        // Recycled holders keep whatever a previous item set, so every field is set for each item.
        ClassPmDetail.DataDTO.DataDTOLI banji = classDetailsList.get(position);
        if (banji.getCtname() != null && banji.getCtname() != "")
            holder.classname.setText(banji.getCtname());
        else
            holder.classname.setText("");
        // The Glide request is cleared before the default image is set, so a load still running
        // for a recycled row cannot replace it.
        if (banji.getDocaddress() != null && banji.getDocaddress() != "") {
            Glide.with(context).load(banji.getDocaddress())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.banjitouxiang);
        } else {
            Glide.with(context).clear(holder.banjitouxiang);
            holder.banjitouxiang.setImageResource(R.mipmap.nantouxaing);
        }
        // A null kilometre value shows a blank field instead of the text "null".
        if (banji.getPjkilom() != null) {
            holder.gonglishu.setText(String.valueOf(banji.getPjkilom()));
        } else {
            holder.gonglishu.setText("");
        }
        // Unlike position-based ranking, the rank text comes straight from the item's mingci and
        // is blank when it is missing.
        if (banji.getMingci() != null && banji.getMingci() != "") {
            mingci++;
            holder.dqpaiming.setText(String.valueOf(banji.getMingci()));
        } else {
            holder.dqpaiming.setText("");
        }
        // Rows without a classcode get no click listener, and a recycled holder loses its old one.
        if (banji.getClasscode() != null && banji.getClasscode() != ""&&!banji.getClasscode().equals("")) {
            // banjidetile is the row's root view, so one tap on the row opens the details.
            holder.banjidetile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only cttype "1" opens qixingbanxiangqing; every other value, including "3",
                    // opens buxingbanxiangqing.
                    if (banji.getCttype().equals("1")) {

                        Intent intent = new Intent(v.getContext(), qixingbanxiangqing.class);
                        intent.putExtra("classid", banji.getCtcid());
                        v.getContext().startActivity(intent);
                    } else {

                        Intent intent = new Intent(v.getContext(), buxingbanxiangqing.class);
                        intent.putExtra("classid", banji.getCtcid());
                        v.getContext().startActivity(intent);

                    }
                }
            });
        } else {
            holder.banjidetile.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        return classDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes when items are inserted or removed before
        // it.
        return position;
    }
    /**
     * Caches each row's views once, when the row is inflated, for reuse on every bind.
     */
    static class ViewHoder extends RecyclerView.ViewHolder{
        private ImageView banjitouxiang;//班级头像
        private TextView classname;//班级名字
        private TextView gonglishu;//班级公里数
        private TextView dqpaiming;//当前排名
        private LinearLayout banjidetile;//班级详细
        public ViewHoder( View itemView) {
            super(itemView);
            this.banjitouxiang=itemView.findViewById(R.id.banjitouxiang);
            this.classname=itemView.findViewById(R.id.classname);
            this.gonglishu=itemView.findViewById(R.id.gonglishu);
            // The rank view in this layout has the id aiming, not dqpaiming.
            this.dqpaiming=itemView.findViewById(R.id.aiming);
            this.banjidetile=itemView.findViewById(R.id.banjidetile);
        }
    }
}
