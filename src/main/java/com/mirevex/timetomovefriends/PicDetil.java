/*
 * Shows a swiping banner of the images from one post, chosen by the "wmid" intent extra. onCreate
 * sends that id with the stored token on a background AccessNetwork thread. detailHandler parses
 * the reply with Gson into pengyouquandetil and feeds the image addresses to the banner. Tapping a
 * banner image saves it through DonwloadSaveImg and shows a toast.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.DonwloadSaveImg;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.pengyouquandetil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class PicDetil extends AppCompatActivity implements OnBannerListener {

    private Banner banner;
    private ImageView fanhui;
    private ArrayList<String> list_path;
    private ArrayList<String> list_title;
    Urlclass urlclass=new Urlclass();
    pengyouquandetil pengyouquanDetil =new pengyouquandetil();
    DonwloadSaveImg ImgDonwloads=new DonwloadSaveImg();
    /**
     * Back goes to the launcher home screen and leaves this activity alive, while fanhui calls
     * finish().
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog only informs the user; the request below is still attempted.
        if(!NetworkUtils.isAvailable(this)){
            // 提示网络不可用
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detil);
        banner=findViewById(R.id.banner);

        fanhui=findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the extra is absent, wmid is null and string concatenation in GetpeopleDetail sends
        // the text "wmid=null".
        String wmid=getIntent().getStringExtra("wmid");
        SharedPreferences preferences = getSharedPreferences("token_model", MODE_PRIVATE);
        String token=preferences.getString("token","");
        GetpeopleDetail(token,wmid);


    }
    private void GetpeopleDetail(String token,String wmid) {
        new Thread(new AccessNetwork("POST",urlclass.GetpeopleDetail,"wmid="+wmid,detailHandler,token)).start();
    }
    final Handler detailHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Replies are handled only when what equals 291, on the main thread this handler was
            // created on.
            if (msg.what == 291) {
                String result = msg.obj.toString();
                //设置解析方式
                Gson gson = new Gson();
                pengyouquanDetil = gson.fromJson(result, pengyouquandetil.class);
                pengyouquandetil.DataDTO.DataDTOPyq data=pengyouquanDetil.getData().getData();

                // A null or empty doclist leaves the banner unconfigured and list_path null.
                if(data.getDoclist()!=null&&data.getDoclist().size()>0){

                    list_path = new ArrayList<>();
                    list_title = new ArrayList<>();
                    // The banner is reconfigured and restarted on each pass. After the last pass
                    // it has been given the list that holds every image path.
                    for(int i=0;i<data.getDoclist().size();i++){


                        list_path.add(data.getDoclist().get(i).getDocaddress());
                        // Titles are just the index strings "0", "1", and so on, one per image.
                        list_title.add(String.valueOf(i));
                        banner.setBannerStyle(5);
                        //设置图片加载器
                        banner.setImageLoader(new MyLoader());
                        //设置banner动画效果
                        banner.setBannerAnimation(Transformer.Default);
                        //设置标题集合（当banner样式有显示title时）
                        banner.setBannerTitles(list_title);
                        //设置轮播时间
                        banner.setDelayTime(3000);
                        //设置自动轮播
                        banner.isAutoPlay(true);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(6);

                        //设置图片集合
                        banner.setImages(list_path)
                                .setOnBannerListener(PicDetil.this)
                                .start();
                    }

                }

            }

        }

    };

    @Override
    public void OnBannerClick(int position) {
        // The position indexes list_path, which matches the order the images were added. The toast
        // is shown as soon as donwloadImg returns.
        DonwloadSaveImg.donwloadImg(PicDetil.this,list_path.get(position));
        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();


    }


    /**
     * 创建适配器加载图片
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast matches setImages, which is given String addresses. The application context
            // ties the Glide request to the application rather than to this activity.
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
        }
    }
}
