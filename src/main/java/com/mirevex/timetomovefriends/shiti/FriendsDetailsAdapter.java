/*
 * Shows a list of FriendsDetails.DataDTO.DataDTOpl entries in a RecyclerView, one row per list
 * element, each inflated from activity_circleoffriendsdetails. On each bind, the username and
 * wcname are copied into two text views, and touxiang is filled through Glide, so a recycled row
 * always gets new content.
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

public class FriendsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String userid;
    private Context context;
    Urlclass urlclass = new Urlclass();
    /**
     * This is the caller's list, held by reference. Later changes to it reach getItemCount and
     * onBindViewHolder directly.
     */
    private List<FriendsDetails.DataDTO.DataDTOpl> friendsDetailsList;

    public FriendsDetailsAdapter(Context context, List<FriendsDetails.DataDTO.DataDTOpl> friendsDetailsList) {
        this.context = context;
        this.friendsDetailsList = friendsDetailsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_circleoffriendsdetails, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns a ViewHoder.
        ViewHoder viewHoders = (ViewHoder) holder;
        FriendsDetails.DataDTO.DataDTOpl dataDTO = this.friendsDetailsList.get(position);
        viewHoders.username.setText(dataDTO.getUsername());
        viewHoders.content.setText(dataDTO.getWcname());
        // The avatar loads only for a non-null, non-empty address. Glide crops it to a circle.
        // Without an address the placeholder is shown.
        if (null != dataDTO.getDocaddress()&&!dataDTO.getDocaddress().isEmpty()) {
            Glide.with(context).load(dataDTO.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHoders.touxiang);
        } else {
            // Clearing cancels any Glide load still pending from this row's earlier binding, which
            // could otherwise finish later and replace the placeholder.
            Glide.with(context).clear(viewHoders.touxiang);
            viewHoders.touxiang.setImageResource(R.mipmap.nantouxaing);
        }

    }

    @Override
    public int getItemCount() {
        return this.friendsDetailsList.size();

    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an entry gets a different id once items before it are
        // added or removed.
        return position;
    }

    /**
     * Looks up the three bound views by id once per inflated row, so binding does not search the
     * view tree again.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {
        Urlclass urlclass = new Urlclass();
        private TextView username, wcid, dianzancount, pingluncount, shanchu;
        private ImageView touxiang;
        private TextView content;
        private String token;

        public ViewHoder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            content = itemView.findViewById(R.id.content);
            touxiang = itemView.findViewById(R.id.touxiang);
        }
    }
}
