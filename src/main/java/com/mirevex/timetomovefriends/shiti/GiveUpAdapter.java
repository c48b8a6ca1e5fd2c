/*
 * Shows dianzanlist.DataDTO.DataDTOtial entries in a RecyclerView, one row per list element,
 * inflated from activity_giveupdetails. Each row shows the entry's username, content and wmname in
 * three text views, plus a circle-cropped avatar. The holder finds those views by id once, and
 * onBindViewHolder reads the entry at the row's position from the list passed to the constructor.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mirevex.timetomovefriends.R;

import java.util.List;

public class GiveUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Urlclass urlclass = new Urlclass();
    /**
     * This is the caller's list, held by reference. Its size drives getItemCount, and its elements
     * are read at bind time.
     */
    private List<dianzanlist.DataDTO.DataDTOtial> giveuplist;

    public GiveUpAdapter(Context context, List<dianzanlist.DataDTO.DataDTOtial> giveuplist) {
        this.context = context;
        this.giveuplist = giveuplist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_giveupdetails, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHoder viewHoders = (ViewHoder) holder;
        dianzanlist.DataDTO.DataDTOtial dataDTO = this.giveuplist.get(position);
        if (giveuplist.size() > 0) {
            viewHoders.username.setText(dataDTO.getUsername());
            viewHoders.content.setText(dataDTO.getContent());
            viewHoders.pltitle.setText(dataDTO.getWmname());
            // A Glide load starts only for a non-null, non-empty docaddress. With no address, no
            // load is started and touxiang is left unchanged by this bind.
            if (null != dataDTO.getDocaddress()&&!dataDTO.getDocaddress().isEmpty()) {
                Glide.with(context).load(dataDTO.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHoders.touxiang);
            }
        }else{
            viewHoders.username.setText("");
            viewHoders.content.setText("");
            viewHoders.pltitle.setText("");
        }

    }
    /**
     * The row count is the list length. An empty list gives no rows, so no bind runs.
     */
    @Override
    public int getItemCount() {
        return this.giveuplist.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes for an entry once items before it are inserted
        // or removed.
        return position;
    }

    /**
     * The four views are found by their ids in activity_giveupdetails once per inflated row, then
     * reused on every bind.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {
        private TextView username;
        private TextView pltitle;
        private ImageView touxiang;
        private TextView content;

        public ViewHoder(View itemView) {
            super(itemView);
            touxiang = itemView.findViewById(R.id.touxiang); //头像
            username = itemView.findViewById(R.id.dzusername); //用户名
            content = itemView.findViewById(R.id.dianzancomment); //评论内容
            // In onBindViewHolder, pltitle receives the entry's wmname.
            pltitle = itemView.findViewById(R.id.dianzanbiaoti);
        }
    }
}
