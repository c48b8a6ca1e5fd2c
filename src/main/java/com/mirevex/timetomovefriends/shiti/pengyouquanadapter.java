/*
 * Binds a list of post entries to RecyclerView rows. onCreateViewHolder inflates one row layout,
 * and ViewHoder looks up its views once. onBindViewHolder then copies each entry's text, counts,
 * avatar and up to three attachment pictures into those views, loading the images through Glide.
 * Click listeners are set on every bind: the row opens Pyqxq with the wmid, and the profile area
 * opens wodezuopinactivity with the peopleid, both read back from the row's TextViews. The entry
 * list is the one given to the constructor, and it is read again on every bind and count.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mirevex.timetomovefriends.Pyqxq;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.wodezuopinactivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class pengyouquanadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    Urlclass urlclass=new Urlclass();

    /**
     * Held by reference and not copied. getItemCount and onBindViewHolder read it each time, so
     * after the caller changes the list the RecyclerView must be told through the adapter's notify
     * methods.
     */
    private List<pengyouquanclass.DataDTO.DataDTOData> pengyouquanlist;

    private  RecyclerView recyclerView;

    /**
     * Overwritten on every bind, so it refers to the profile layout of whichever row was bound
     * last; each row's own listener is set during that row's bind.
     */
    private LinearLayout gerenxinxi;

  /**
   * Both arguments are stored as given. The context is used to inflate rows and as the scope of
   * the Glide requests. The list must not be null, since getItemCount calls size on it.
   */
  public pengyouquanadapter(Context context, List<pengyouquanclass.DataDTO.DataDTOData>pengyouquanList ) {
      this.context=context;
      this.pengyouquanlist=pengyouquanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself. viewType is ignored,
        // so every row uses this one layout.
        View view=LayoutInflater.from(context).inflate(R.layout.activity_pengyouquanliebiao,
                parent,
                false
        );
      return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      // The cast holds because onCreateViewHolder only ever creates ViewHoder.
      final ViewHoder viewHolder = (ViewHoder) holder;

      pengyouquanclass.DataDTO.DataDTOData pengyouquan = pengyouquanlist.get(position);
      // wmid and peopleid are set in both branches because the click listeners read them back from
      // the row. Only username differs: it is cleared when the entry has no name, so a recycled
      // row does not keep the previous user's name.
      if(pengyouquan.getUsername() !=null && pengyouquan.getUsername() !=""){
        viewHolder.username.setText(String.valueOf(pengyouquan.getUsername()));
        viewHolder.wmid.setText(pengyouquan.getWmid());
        viewHolder.peopleid.setText(pengyouquan.getUserid());
      }else {
        viewHolder.username.setText("");
        viewHolder.wmid.setText(pengyouquan.getWmid());
        viewHolder.peopleid.setText(pengyouquan.getUserid());
      }
      if(pengyouquan.getWmname() !=null && pengyouquan.getWmname() !=""){
        viewHolder.content.setText(String.valueOf(pengyouquan.getWmname()));
      }else {
        viewHolder.content.setText("");
      }
      // Missing like and comment counts are shown as "0", the same value the entry class starts
      // with.
      if(pengyouquan.getWgcount() !=null && pengyouquan.getWgcount() !=""){
        viewHolder.dianzancount.setText(String.valueOf(pengyouquan.getWgcount()));
      }else {
        viewHolder.dianzancount.setText("0");
      }
      if(pengyouquan.getCommcount() !=null && pengyouquan.getCommcount() !=""){
        viewHolder.pingluncount.setText(String.valueOf(pengyouquan.getCommcount()));
      }else {
        viewHolder.pingluncount.setText("0");
      }
      // Without an avatar address touxiang shows the placeholder, not the last user's avatar.
      if(pengyouquan.getUseraddress() !=null && pengyouquan.getUseraddress() !=""){
        // CircleCrop makes the avatar round. The load is asynchronous, and Glide replaces any
        // earlier request on this ImageView.
        Glide.with(context)
                .load(pengyouquan.getUseraddress())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.touxiang);
      }else {
        Glide.with(context).clear(viewHolder.touxiang);
        viewHolder.touxiang.setImageResource(R.mipmap.nantouxaing);
      }
       // All three picture slots first receive this same bitmap. The loop below then loads new
       // images into only as many slots as the entry has attachments.
       Bitmap bitmap=getBitmapFromURL("");
      //第一章图片
       viewHolder.diyi.setImageBitmap(bitmap);
       //第二张图片
          viewHolder.dier.setImageBitmap(bitmap);
       //第三张图片
         viewHolder.disan.setImageBitmap(bitmap);

      // The picture row is shown only when there is at least one attachment; a null list and an
      // empty list both hide it.
      if(pengyouquan.getDoclistDTO() !=null && pengyouquan.getDoclistDTO().size()> 0){
        viewHolder.diyihang.setVisibility(View.VISIBLE);
        // Only indices 0, 1 and 2 load anything. With five attachments, iterations 3 and 4 do
        // nothing; with two attachments, disan gets no new load.
        for (int i = 0; i < pengyouquan.getDoclistDTO().size(); i++){
          int count=pengyouquan.getDoclistDTO().size();
          //第一章图片
          if(i==0){
            // CenterCrop fills the slot and trims whatever overflows it.
            Glide.with(context)
                    .load(pengyouquan.getDoclistDTO().get(0).getDocaddress())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into( viewHolder.diyi);
          }

          //第二张图片
          if(i==1){
            Glide.with(context)
                    .load(pengyouquan.getDoclistDTO().get(1).getDocaddress())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into( viewHolder.dier);
          }
          //第三张图片
          if(i==2){
            Glide.with(context)
                    .load(pengyouquan.getDoclistDTO().get(2).getDocaddress())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into( viewHolder.disan);
          }
        }
       }else {
           viewHolder.diyihang.setVisibility(View.GONE);
       }

      // The listener reads wmid back from the row's TextViews, so it carries the text of the
      // entry bound to this holder at click time.
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String content = (String) viewHolder.content.getText();
          String wmid = (String) viewHolder.wmid.getText();
          // Pyqxq receives the post id under the extra key "wmid".
          Intent intent = new Intent(v.getContext(), Pyqxq.class);
          intent.putExtra("wmid",wmid);

          v.getContext().startActivity(intent);

        }
      });
      // The profile area opens the poster's works at its first tap; it reads peopleid back from
      // the row at click time, as the row's listener reads wmid.
      gerenxinxi = viewHolder.itemView.findViewById(R.id.gerenxinxi);
      gerenxinxi.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // wodezuopinactivity receives the id under the extra key "peopleid".
          String peopleid = (String) viewHolder.peopleid.getText();
          Intent intent = new Intent(v.getContext(), wodezuopinactivity.class);
          intent.putExtra("peopleid",peopleid);
          v.getContext().startActivity(intent);
        }
      });
        }

  /**
   * Opens the connection, downloads and decodes the image synchronously on the calling thread. It
   * returns null on any IOException, and MalformedURLException is one of these. BitmapFactory also
   * returns null for data it cannot decode.
   */
  public static Bitmap getBitmapFromURL(String src) {
    try {
      Log.e("src",src);
      URL url = new URL(src);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.connect();
      InputStream input = connection.getInputStream();
      Bitmap myBitmap = BitmapFactory.decodeStream(input);
      Log.e("Bitmap","returned");
      return myBitmap;
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("Exception",e.getMessage());
      return null;
    }
  }


  @Override
    public int getItemCount() {
        // The row count always equals the current size of the constructor's list.
        return this.pengyouquanlist.size();
    }
     /**
      * Holds the row views that onBindViewHolder fills, looked up once when the row is inflated.
      */
     static class ViewHoder  extends RecyclerView.ViewHolder {
        private TextView peopleid,wmid,username,content,dianzancount,pingluncount;
        private ImageView diba,diyi,dier,disan,touxiang,diwu,diliu,diqi,dijiu,disi;
        LinearLayout dierhang,disangang,textView,diyihang;
        /**
         * At inflation the picture slots have no drawable unless the layout sets one. In that case
         * diyihang is hidden and dier and disan are each set GONE. onBindViewHolder later shows
         * diyihang again, but only for entries that have attachments.
         */
        public ViewHoder(View itemView) {
            super(itemView);
            peopleid=itemView.findViewById(R.id.peopleid);
            wmid=itemView.findViewById(R.id.wmid);
            username=itemView.findViewById(R.id.username);
            content=itemView.findViewById(R.id.content);
            dianzancount=itemView.findViewById(R.id.dianzancount);
            pingluncount=itemView.findViewById(R.id.pingluncount);
            diyi=itemView.findViewById(R.id.diyizhangtupian);
            dier=itemView.findViewById(R.id.dierzhangyupian);
            disan=itemView.findViewById(R.id.disanzhengtuopian);
            diyihang=itemView.findViewById(R.id.diyihang);
            diyi=itemView.findViewById(R.id.diyizhangtupian);
            dier=itemView.findViewById(R.id.dierzhangyupian);
            disan=itemView.findViewById(R.id.disanzhengtuopian);
            touxiang=itemView.findViewById(R.id.touxiang);
            if(diyi.getDrawable() ==null){
                diyihang.setVisibility(View.GONE);
             }
            if(dier.getDrawable() ==null){
                dier.setVisibility(View.GONE);
            }
            if(disan.getDrawable() ==null){
                disan.setVisibility(View.GONE);
            }
        }
    }
}
