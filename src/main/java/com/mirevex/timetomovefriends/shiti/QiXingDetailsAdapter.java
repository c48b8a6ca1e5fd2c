/*
 * Shows monthly ride records as rows with four text fields: the date, the distance count, the
 * duration count and the average-speed text. Tapping a row opens chakanSportDetil with the row's
 * fztime as the "riqi" extra and "qixing" as the "name" extra.
 */
package com.mirevex.timetomovefriends.shiti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.chakanSportDetil;

import java.util.List;

/***************************骑行数据显示****************/
public class QiXingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; its size drives getItemCount, so it must be non-null.
     */
    private List<QiXingMouthList.DataDTO.DataDTOtile> jilulist;
    private Context context;
    public QiXingDetailsAdapter(Context context, List<QiXingMouthList.DataDTO.DataDTOtile> jilulist){
        this.context=context;
        this.jilulist=jilulist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_sport_detile, parent, false);
        return new QiXingDetailsAdapter.ViewHoder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final QiXingDetailsAdapter.ViewHoder hoder = ((QiXingDetailsAdapter.ViewHoder) holder);
        final QiXingMouthList.DataDTO.DataDTOtile jilu = jilulist.get(position);
        hoder.riqi.setText(jilu.getFztime());
        // getKilcount returns a String, so the setText(CharSequence) overload is used, and a null
        // value shows an empty field.
        hoder.gonglishu.setText(jilu.getKilcount());
        hoder.shichang.setText(jilu.getDuccount());
        hoder.shisu.setText(jilu.getPjsd());
        // jilu is final and captured per bind, so each listener sends the entry bound to that
        // holder at the time.
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), chakanSportDetil.class);
                intent.putExtra("riqi",jilu.getFztime());
                intent.putExtra("name","qixing");
                // Starts the activity from the clicked view's context.
                v.getContext().startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return jilulist.size();
    }
    @Override
    public long getItemId(int position) {
        // The id equals the position and changes when rows move.
        return position;
    }
    static class ViewHoder extends RecyclerView.ViewHolder {
        private TextView riqi;
        private TextView gonglishu;
        private TextView shichang;
        private TextView shisu;

        public ViewHoder(View itemView) {
            super(itemView);
            riqi = itemView.findViewById(R.id.riqi);
            gonglishu = itemView.findViewById(R.id.gonglishu);
            shichang =itemView.findViewById(R.id.shichang);
            shisu=itemView.findViewById(R.id.shisu);
        }

    }
}
