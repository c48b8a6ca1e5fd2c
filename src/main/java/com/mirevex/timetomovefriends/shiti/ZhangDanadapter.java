/*
 * Feeds a RecyclerView with one row per zddetile.DataDTO.DataDTOtile entry. onCreateViewHolder
 * inflates the row layout and wraps it in ViewHoder, which looks up the six row views once.
 * onBindViewHolder then fills those views for the entry at the given position, picking icon, sign
 * and label from the entry's pictype. getItemCount reports the held list's size, so that list sets
 * the row count.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.R;

import java.util.List;

public class ZhangDanadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; after the caller changes this list, the adapter must be
     * notified before rows update.
     */
    private List<zddetile.DataDTO.DataDTOtile> zhangdanlist;
    private RecyclerView recyclerView;

    /**
     * zhangdanlist must not be null, because getItemCount calls size() on it.
     */
    public ZhangDanadapter(Context context, List<zddetile.DataDTO.DataDTOtile> zhangdanlist) {
        this.context = context;
        this.zhangdanlist = zhangdanlist;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the layout's XML params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_zhangdanxiangqing, parent, false);
        return new ViewHoder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHoder hoder = (ViewHoder) holder;
        zddetile.DataDTO.DataDTOtile jilu = zhangdanlist.get(position);
        if (jilu!=null){
            // pictype must be non-null, since equals is called on it; the value 1 selects one
            // icon, sign and label, and any other value, including an empty string, selects the
            // other set.
            String pictype = jilu.getPictype();
                if (pictype.equals("1")){
                    hoder.zhichuhuoshouru.setBackgroundResource(R.mipmap.shouru);
                    hoder.zhangdantubiao.setText("-");
                    hoder.chongzhishouruname.setText("支出");
                }else{
                    hoder.zhichuhuoshouru.setBackgroundResource(R.mipmap.zhichu);
                    hoder.zhangdantubiao.setText("+");
                    hoder.chongzhishouruname.setText("收入");
                }
            hoder.riqi.setText(jilu.getCztime());
            hoder.zhangdanzhi.setText(jilu.getPrice());

        }else{
            // A null entry still takes a position; its row is hidden rather than removed, so the
            // item count is unchanged.
            hoder.zhangdan.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return zhangdanlist.size();
    }
    static class ViewHoder extends RecyclerView.ViewHolder {
        private ImageView zhichuhuoshouru;
        private TextView chongzhishouruname;
        private TextView riqi;
        private TextView zhangdantubiao;
        private TextView zhangdanzhi;
        private LinearLayout zhangdan;
        public ViewHoder(View itemView) {
            super(itemView);
            zhichuhuoshouru = itemView.findViewById(R.id.zhichuhuoshouru);
            chongzhishouruname=itemView.findViewById(R.id.chongzhishouruname);
            riqi=itemView.findViewById(R.id.riqi);
            zhangdantubiao=itemView.findViewById(R.id.zhangdantubiao);
            zhangdanzhi=itemView.findViewById(R.id.zhangdanzhi);
            zhangdan=itemView.findViewById(R.id.zhangdan);
        }
    }
}
