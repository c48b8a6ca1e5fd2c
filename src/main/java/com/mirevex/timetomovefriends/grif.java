/*
 * Shows details of one gift. The id arrives as the "iffz" intent extra, is posted to
 * Urlclass.GetgiftintroduceDetile by an AccessNetwork task on its own thread, and the reply comes
 * back through Handler h. The handler parses the JSON into a giftintroduce object and, when its
 * code is 0, loads the picture with Glide and fills the name and text views. A tap on fanhui
 * finishes the activity.
 */
package com.mirevex.timetomovefriends;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.giftintroduce;

public class grif extends AppCompatActivity {
    private ImageView shangpintupian;
    private TextView shangpinname;
    private TextView jianjie;
    private ImageView fanhui;
    Urlclass urlclass=new Urlclass();
    /**
     * Replaced by the parsed reply in h; before a reply arrives it is an empty instance.
     */
    giftintroduce sportDatile=new giftintroduce();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grif2);

        shangpintupian=findViewById(R.id.shangpintupian);
        shangpinname=findViewById(R.id.shangpinname);
        fanhui=findViewById(R.id.fanhui);
        jianjie=findViewById(R.id.jianjie);

        // Lets the text view scroll its own content when the text is taller than the view.
        jianjie.setMovementMethod(ScrollingMovementMethod.getInstance());

        Intent intent = getIntent();
        String iffz = intent.getStringExtra("iffz");
        // Form body has the shape iffz=<value>; a missing extra gives the text iffz=null, because
        // string concatenation renders null that way.
        GetgiftintroduceDetile("iffz="+iffz);




        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    final  Handler h = new Handler(){
        public void handleMessage(Message msg){//此方法在ui线程运行
            // Only messages whose what equals 291 are handled; any other message is ignored.
            if (msg.what == 291) {
                String jsonString = msg.obj.toString();
                Gson gson = new Gson();
                sportDatile = gson.fromJson(jsonString, giftintroduce.class);

                // On any non-zero code the views keep what the layout gave them.
                if (sportDatile.getCode()==0){

                    // Glide is called only for a non-null, non-empty address, so a blank address
                    // keeps the layout's default picture.
                    if(sportDatile.getData().getData().getDocaddress()!=null&&!sportDatile.getData().getData().getDocaddress().isEmpty()){
                        Glide.with(getBaseContext())
                                .load(sportDatile.getData().getData().getDocaddress())
                                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                                .into(shangpintupian);
                    }

                    if (sportDatile.getData().getData().getGifname()!=null){
                        shangpinname.setText(sportDatile.getData().getData().getGifname().toString());
                    }
                    if (sportDatile.getData().getData().getRemarks()!=null){
                        jianjie.setText( sportDatile.getData().getData().getRemarks().toString());
                    }



                }



            }



        }
    };

    private  void GetgiftintroduceDetile(String date){
        // The request runs on a new thread so it stays off the UI thread; h is handed to
        // AccessNetwork and is where the reply is read.
        new Thread(new AccessNetwork("POST", urlclass.GetgiftintroduceDetile,date,h,"")).start();
    }


}
