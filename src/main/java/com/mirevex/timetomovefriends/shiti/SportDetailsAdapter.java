/*
 * Shows a list of SportDetil records in a RecyclerView, one row per record, filling four text
 * views from each record's fztime, kilcount, duccount and pjbf values. Tapping a row opens the
 * chakanSportDetil screen. It passes that row's fztime under the key "riqi" and the fixed value
 * "buxing" under "name".
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.chakanSportDetil;

import java.util.List;

public class SportDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context ;
    /**
     * Kept by reference, not copied; getItemCount reads its size on each call, so it must be
     * non-null, and changes to it appear only after the adapter is notified.
     */
    private List<SportDetil.DataDTO.DataDTOlist> jilulist ;
    public SportDetailsAdapter(Context context, List<SportDetil.DataDTO.DataDTOlist> jilulist){

        this.context = context ;
        this.jilulist = jilulist;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same layout, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_sport_detile, parent, false);
        return new SportDetailsAdapter.ViewHoder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder always returns a ViewHoder.
        SportDetailsAdapter.ViewHoder hoder = (SportDetailsAdapter.ViewHoder)holder;
        SportDetil.DataDTO.DataDTOlist jilu= jilulist.get(position);

       hoder.riqi.setText(jilu.getFztime());
       hoder.gonglishu.setText(jilu.getKilcount());
       hoder.shichang.setText(jilu.getDuccount());
       hoder.shisu.setText(jilu.getPjbf());


        // The listener captures the record from this bind, and rebinding a recycled row replaces
        // it, so a tap always uses the record currently shown.
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), chakanSportDetil.class);//通过Intent跳转到新页面

                intent.putExtra("riqi",jilu.getFztime());
                intent.putExtra("name","buxing");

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
        // Ids equal positions, so an item's id changes when records are inserted or removed before
        // it.
        return position;
    }

    static class ViewHoder extends RecyclerView.ViewHolder{
        private TextView riqi,gonglishu,shichang,shisu;




        public ViewHoder(View itemView){
            super(itemView);

            riqi = itemView.findViewById(R.id.riqi);
            gonglishu = itemView.findViewById(R.id.gonglishu);
            shichang = itemView.findViewById(R.id.shichang);
            shisu = itemView.findViewById(R.id.shisu);


        }
    }
}
