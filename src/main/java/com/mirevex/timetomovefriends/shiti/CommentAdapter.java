/*
 * Binds a list of PlList.DataDTO.DataDTOlist entries to RecyclerView rows. onCreateViewHolder
 * inflates each row and wraps it in a ViewHoder, which looks up the avatar and three text views
 * once. onBindViewHolder then fills those views from the entry at the given position and loads the
 * avatar with Glide using a circle crop.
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

public class CommentAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Urlclass urlclass = new Urlclass();
    private Context context;
    private List<PlList.DataDTO.DataDTOlist> pinglunlist;
    /**
     * Keeps the caller's list by reference, and getItemCount reads its current size. After
     * changing that list, call one of this adapter's notify methods so the rows update.
     */
    public CommentAdapter(Context context, List<PlList.DataDTO.DataDTOlist> pinglunlist) {
        this.context = context;
        this.pinglunlist = pinglunlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that layout params from the row XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_comment, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns a ViewHoder.
        ViewHoder hoder = (ViewHoder) holder;
        PlList.DataDTO.DataDTOlist olist = pinglunlist.get(position);
        hoder.username.setText(olist.getUsername());
        hoder.content.setText(olist.getWcname());
        hoder.pltitle.setText(olist.getWmname());
        // Glide is called only for a non-null, non-empty address. Otherwise the image view shows
        // the placeholder avatar.
        if (olist.getDocaddress() != null && !"".equals(olist.getDocaddress())) {
            Glide.with(context).load(olist.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(hoder.pltouxiang);
        } else {
            // Clearing cancels any load still pending from this recycled row's earlier binding, so
            // an old image cannot replace the placeholder later.
            Glide.with(context).clear(hoder.pltouxiang);
            hoder.pltouxiang.setImageResource(R.mipmap.nantouxaing);
        }

    }

    @Override
    public int getItemCount() {
        return pinglunlist.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever an item is inserted or removed before
        // this one.
        return position;
    }
    static class ViewHoder extends RecyclerView.ViewHolder{
        private ImageView pltouxiang;
        private TextView username,content,pltitle;
        public ViewHoder(final View itemView) {
            super(itemView);
            pltouxiang=itemView.findViewById(R.id.pltouxiang);
            username=itemView.findViewById(R.id.plusername);
            content=itemView.findViewById(R.id.pingluncomment);
            pltitle=itemView.findViewById(R.id.biaoti);
        }
}}
