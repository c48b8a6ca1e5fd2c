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
    private List<SportDetil.DataDTO.DataDTOlist> friendsDetailsList ;
    public SportDetailsAdapter(Context context, List<SportDetil.DataDTO.DataDTOlist> friendsDetailsList){

        this.context = context ;
        this.friendsDetailsList = friendsDetailsList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(context).inflate(R.layout.activity_sport_detile, parent, false);
        return new SportDetailsAdapter.ViewHoder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SportDetailsAdapter.ViewHoder hoder = (SportDetailsAdapter.ViewHoder)holder;
        SportDetil.DataDTO.DataDTOlist pengyouquanclass= friendsDetailsList.get(position);

       hoder.riqi.setText(pengyouquanclass.getFztime());
       hoder.gonglishu.setText(pengyouquanclass.getKilcount());
       hoder.shichang.setText(pengyouquanclass.getDuccount());
       hoder.shisu.setText(pengyouquanclass.getPjbf());


        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), chakanSportDetil.class);//通过Intent跳转到新页面

                intent.putExtra("riqi",pengyouquanclass.getFztime());
                intent.putExtra("name","buxing");

                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return friendsDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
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
