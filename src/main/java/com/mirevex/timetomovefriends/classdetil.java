/*
 * Shows the user's two class cards (one for the class type named 骑行班, one for 步行班), lets the user
 * open either class or go to the class creation screen, and hosts a banner ad. On start it reads
 * the saved token and posts a class-list request on a background thread. classListHandler then
 * fills and reveals the cards whose type appears in the reply, and records which class types
 * exist. Tapping createclass fetches the user's info the same way, and userInfoHandler combines
 * those recorded types with the user's walking and cycling flags to either open the creation
 * screen or show a notice. The ad part creates the native ad client, requests one banner express
 * ad, renders it, and adds the rendered view to the express container.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassList;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;
import com.mirevex.timetomovefriends.suoyoufragment.DislikeDialog;
import com.mirevex.timetomovefriends.suoyoufragment.TTAdManagerHolder;
import com.mirevex.timetomovefriends.suoyoufragment.TToast;

import java.util.ArrayList;
import java.util.List;

/**
 * State here is filled asynchronously: the type markers, marker texts and class ids below keep
 * their defaults until the class-list reply arrives, and the click handlers read them in whatever
 * state they are in.
 */
public class classdetil extends AppCompatActivity {
    private ImageView fanhui;
    private String token;
    Urlclass urlclass = new Urlclass();
    ClassList classList = new ClassList();
    Userinfo userinfo = new Userinfo();

    private ImageView qixingtouxiang;
    private LinearLayout qixingban;

    private LinearLayout buxingban;
    private TextView qixingbanclassname;
    private TextView qixingbanrenshu;
    private TextView qixingbanID;

    private ImageView buxingbantouxiang;
    private TextView buxingbanname;
    private TextView buxingbanrenshu;
    private TextView buxingbanbianhao;
    /**
     * Class ids sent as the classid extra when a card is tapped; a card only becomes visible in
     * the same step that sets its id.
     */
    private String qixingbanid;
    private String buxingbanid;
    private TextView createclass;
    /**
     * An empty string means no class of that type was found; userInfoHandler compares these
     * markers to pick its branch.
     */
    private String qixingbantype="";
    private String buxingbantype="";
    /**
     * Marker texts passed as extras to the creation screen; they stay null when no class of that
     * type was found.
     */
    private String qxcttype;
    private String bxcttype;
    private Button tiaozhuanxinxiliu;
//广告sdk，测试加载广告
    private Context mContext;
    /**
     * 创建广告位
     */
    private TTAdNative mTTAdNative;
    /**
     * banner广告
     */
    private TTNativeExpressAd mTTAd;
    private TTAdDislike mTTAdDislike;

    private long startTime = 0;

    /**
     * Makes the download-in-progress toast show only once; nothing resets it, so later downloads
     * in this activity show no such toast.
     */
    private boolean mHasShowDownloadActive = false;

    private FrameLayout mExpressContainer;
    private LoadMoreRecyclerView mListView;
    private Button jiazaiguanggao;
    //下面是监听返回键的
    private boolean ACTION_MAIN;
    private boolean CATEGORY_HOME;
    private boolean FLAG_ACTIVITY_NEW_TASK;

    @Override
    public void onBackPressed() {
        //Android返回键，隐藏窗口，不退出APP
        ACTION_MAIN = ActivityCompat.shouldShowRequestPermissionRationale(this,Intent.ACTION_MAIN);

        // Starting the home screen as a new task moves the app to the background instead of
        // finishing this activity, so back never pops this screen; the fanhui button is what calls
        // finish.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The network check only warns; loading continues and the class-list request is still
        // sent.
        if (!NetworkUtils.isAvailable(this)){
            AlertDialog.Builder builder=new AlertDialog.Builder( this );
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classdetil);
        fanhui=findViewById(R.id.fanhui);
        qixingban=findViewById(R.id.qixingban);
        buxingban=findViewById(R.id.buxingban);
        //默认不显示
        qixingban.setVisibility(View.GONE);
        buxingban.setVisibility(View.GONE);

        createclass=findViewById(R.id.createclass);
        qixingtouxiang=findViewById(R.id.qixingtouxiang);
        qixingbanclassname=findViewById(R.id.qixingbanclassname);
        qixingbanrenshu=findViewById(R.id.qixingbanrenshu);
        qixingbanID=findViewById(R.id.qixingbanID);

        buxingbantouxiang=findViewById(R.id.buxingbantouxiang);
        buxingbanname=findViewById(R.id.buxingbanname);
        buxingbanrenshu=findViewById(R.id.buxingbanrenshu);
        buxingbanbianhao=findViewById(R.id.buxingbanbianhao);

        final Button button = findViewById(R.id.btn_eb_back);
        jiazaiguanggao=findViewById(R.id.showBanner);
        // The manual show-banner button is hidden, which leaves rendering to the load callback.
        jiazaiguanggao.setVisibility(View.GONE);
        // This card is only shown after the list reply has set qixingbanid, so the extra carries
        // that id.
        qixingban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(classdetil.this, qixingbanxiangqing.class);
                intent.putExtra("classid",qixingbanid);
                startActivity(intent);
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buxingban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(classdetil.this, buxingbanxiangqing.class);
                intent.putExtra("classid",buxingbanid);
                startActivity(intent);
            }
        });
        createclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing user id gives an empty value, so the request body becomes "userid=".
                SharedPreferences preferences = getSharedPreferences("token_model", MODE_PRIVATE);
                String userid = preferences.getString("userid", "");
                String formData = "userid="+userid;
                GetuserinfoDetilByuserid(formData);
            }
        });
        //获取共享参数中的数据，具体来说就是获取tokem
        SharedPreferences storage = getSharedPreferences("token_model", MODE_PRIVATE);
        // A missing token falls back to an empty string and is still sent with the class-list
        // request.
        token = storage.getString("token", "");
        // The request returns at once and its reply is handled later in classListHandler. A
        // createclass tap before then sees both type markers still empty.
        GetclasstableList(token);

//广告代码
        mContext = getApplicationContext();
        // Order matters here: initView must set mListView and mExpressContainer before
        // initRecycleView and loadExpressAd use them, and initTTSDKConfig must create mTTAdNative
        // before loadExpressAd calls it.
        initView();

        initData();

        initRecycleView();

        initTTSDKConfig();

        // Requests a banner with an accepted size of 300 by 150; the result arrives in the
        // listener set up in loadExpressAd.
        loadExpressAd("YOUR_AD_CODE_ID", 300, 150);


    }
    private void initTTSDKConfig(){
        //step3:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    private void initRecycleView(){
        GridLayoutManager layoutManager = new GridLayoutManager(this ,4); //创建一个四列的
        mListView.setLayoutManager(layoutManager);
        // The adapter keeps the list reference exactly as initData leaves it; with a null list it
        // reports zero items.
        AdapterForBannerType adapter = new AdapterForBannerType(this, mBannerAdSizeModelList);
        mListView.setAdapter(adapter);
    }

    private void initView(){
        mExpressContainer = findViewById(R.id.express_container);
        mListView = findViewById(R.id.my_list);
        findViewById(R.id.showBanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShowBanner();
            }
        });
    }

    /**
     * Grid adapter with one button per AdSizeModel. Tapping a button reloads the banner with that
     * model's code id and size through the activity's loadExpressAd.
     */
    public static class AdapterForBannerType extends RecyclerView.Adapter<AdapterForBannerType.ViewHolder> {

        private List<AdSizeModel> mBannerSizeList;
        private classdetil mActivity;

        public AdapterForBannerType(classdetil activity, List<AdSizeModel> bannerSize) {
            mActivity = activity;
            mBannerSizeList = bannerSize;
        }

        @Override
        public AdapterForBannerType.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.express_banner_list_item,viewGroup, false);
            return new AdapterForBannerType.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AdapterForBannerType.ViewHolder viewHolder, int i) {
            // A null list binds nothing, and getItemCount reports zero for it, so no position is
            // requested in that case.
            AdSizeModel bannerSize = mBannerSizeList == null ? null : mBannerSizeList.get(i);
            if (bannerSize != null) {
                viewHolder.btnSize.setText(bannerSize.adSizeName);
                viewHolder.btnSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click starts a new request, and that request first clears the
                        // current ad view from the container.
                        mActivity.loadExpressAd(bannerSize.codeId, bannerSize.width, bannerSize.height);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mBannerSizeList != null ? mBannerSizeList.size() : 0;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder{
            private Button btnSize;
            public ViewHolder(View view) {
                super(view);
                btnSize = view.findViewById(R.id.btn_banner_size);
            }
        }
    }

    /**
     * 选取的不同广告样式参数
     */
    public static class AdSizeModel {
        /**
         * Width and height go straight to setExpressViewAcceptedSize, for example 300 by 150 for
         * the request made in onCreate.
         */
        public int width;
        public int height;
        public String adSizeName;
        public String codeId;
        public AdSizeModel(String name, int width, int height, String codeId) {
            this.adSizeName = name;
            this.width = width;
            this.height = height;
            this.codeId = codeId;
        }
    }

    private List<AdSizeModel> mBannerAdSizeModelList;

    private void initData(){
        //Banner广告区分尺寸列表， banner二式中满足不同宽度或不同效果可以选择不同的尺寸创建类型
        mBannerAdSizeModelList = new ArrayList<>();
        mBannerAdSizeModelList=null;
    }

    private void loadExpressAd(String codeId, int expressViewWidth,int expressViewHeight){
        //remove ad view first, then start init data and reload
        mExpressContainer.removeAllViews();
        // Only one ad is requested, and the load callback uses only the first element of the
        // returned list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(classdetil.this, "load error : " + code + ", " + message);
                Log.e("cuowudaima",message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves mTTAd unchanged, so an ad loaded earlier stays the
                // current one.
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd = ads.get(0);
                // 30*1000 gives 30000 ms between carousel slides.
                mTTAd.setSlideIntervalTime(30*1000);
                // Listeners are attached before the render is triggered below, so the
                // render-success callback that inserts the view is already in place.
                bindAdListener(mTTAd);
                // The render callbacks log the milliseconds elapsed since this point; for example,
                // a render finishing 1200 ms later logs "render suc:1200".
                startTime = System.currentTimeMillis();
                TToast.show(mContext, "load success!");
                //自动点击显示。
                onClickShowBanner();
            }
        });
    }

    /**
     * show Banner ad.
     */
    public void onClickShowBanner() {
        // render only starts rendering; the view reaches the screen when onRenderSuccess adds it
        // to the container.
        if (mTTAd != null ) {
            //调用render方法进行渲染
            mTTAd.render();
        } else {
            TToast.show(mContext, "请先加载广告..");
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast.show(mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On a render failure the code only logs and toasts, so the container stays as
                // loadExpressAd left it, which is cleared.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
                TToast.show(mContext, msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                TToast.show(mContext, "渲染成功");
                // Removing old views first keeps at most one ad view in the container, even when
                // several renders succeed.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Ads whose interaction type is not the download type get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(classdetil.this, "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(classdetil.this, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customdislike) {
        if (customdislike) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom path needs non-empty filter words; without them it returns, and the ad
            // gets neither a custom dialog nor the default dislike callback.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            // The return that follows skips the default callback, so only one dislike mechanism is
            // attached.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(classdetil.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ad currently held in mTTAd is released.
        if (mTTAd != null) {
            //调用destroy()方法释放
            mTTAd.destroy();
        }
    }




    private void GetclasstableList(String token){

        // The empty string is the form body, and the token is passed separately; the reply is
        // delivered to classListHandler.
        new Thread(new AccessNetwork("POST", urlclass.GetclasstableList, "", classListHandler,token)).start();
    }
    /**
     * A Handler built in a field initializer binds to the looper of the thread that constructs the
     * activity, which is the main thread, so handleMessage can update views directly.
     */
    final Handler classListHandler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            // Only messages whose what equals 291 are parsed; all others are ignored.
            if (msg.what==291){
                String result=msg.obj.toString();
                Gson gson = new Gson();
                classList = gson.fromJson(result,
                        ClassList.class);
                int classlistcode=classList.getCode();
                // A non-zero code leaves both cards hidden and both type markers empty.
                if (classlistcode==0){
                    // Entries are matched by type name, and entries of any other type are skipped.
                    // If two entries share a type, the later one overwrites that card's image,
                    // texts and id.
                    for (int i = 0; i < classList.getData().getData().size(); i++) {
                        if (classList.getData().getData().get(i).getCttypename().equals("骑行班")) {
                            qixingbantype="骑行班";
                            qxcttype="已存在骑行班";
                            qixingban.setVisibility(View.VISIBLE);
                            // Each view is updated only for a non-null value, so a missing value
                            // leaves that view's current content in place.
                            if (classList.getData().getData().get(i).getDocaddress()!=null){
                                Glide.with(classdetil.this.getBaseContext()).load(classList.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(qixingtouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname()!=null){
                                qixingbanclassname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount()!=null){
                                qixingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode()!=null){
                                qixingbanID.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            // The id is stored even when it is null, and it is what the card's
                            // click handler passes on.
                            qixingbanid=classList.getData().getData().get(i).getCtcid();
                        }
                        else if (classList.getData().getData().get(i).getCttypename().equals("步行班")){
                            buxingbantype="步行班";
                            bxcttype="已存在步行班";
                            buxingban.setVisibility(View.VISIBLE);
                            if (classList.getData().getData().get(i).getDocaddress()!=null){
                                Glide.with(classdetil.this.getBaseContext()).load(classList.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(buxingbantouxiang);
                            }
                            if (classList.getData().getData().get(i).getCtname()!=null){
                                buxingbanname.setText(classList.getData().getData().get(i).getCtname().toString());
                            }
                            if (classList.getData().getData().get(i).getUsercount()!=null){
                                buxingbanrenshu.setText(classList.getData().getData().get(i).getUsercount().toString());
                            }
                            if (classList.getData().getData().get(i).getClasscode()!=null){
                                buxingbanbianhao.setText(classList.getData().getData().get(i).getClasscode().toString());
                            }
                            buxingbanid=classList.getData().getData().get(i).getCtcid();
                        }

                    }
                }
            }
        }
    };

    private void GetuserinfoDetilByuserid(String formData){
        // The user-info request sends the form body and an empty token, and its reply goes to
        // userInfoHandler.
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoDetilByuserid, formData, userInfoHandler,"")).start();
    }
    final Handler userInfoHandler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            // Only messages whose what equals 291 are parsed; all others are ignored.
            if (msg.what==291){
                String result=msg.obj.toString();
                Gson gson = new Gson();
                userinfo = gson.fromJson(result,
                        Userinfo.class);
                int usercode=userinfo.getCode();
                // A non-zero code shows nothing, so the createclass tap then has no visible
                // effect.
                if (usercode==0){
                    Userinfo.DataDTOX.DataDTO datatosetquanxian=userinfo.getData().getData();
                    // Branches are tried in order. If both markers are set, the notice is shown.
                    // If only 骑行班 was found and the walking flag is true, or only 步行班 was found
                    // and the cycling flag is true, the creation screen opens. If neither type was
                    // found and either flag is true, it also opens. Any other case, such as only
                    // 骑行班 found with the walking flag false, shows the no-permission notice.
                    if (qixingbantype.equals("骑行班")&&buxingbantype.equals("步行班")){
                        //骑行班和步行班都已创建
                        AlertDialog.Builder builder=new AlertDialog.Builder( classdetil.this );
                        builder.setIcon(R.mipmap.tubiao);
                        builder.setTitle("温馨提示");
                        builder.setMessage("您已创建相关班级无法在创建其它班级");
                        builder.show();
                    }
                    else if (qixingbantype.equals("骑行班")&&(datatosetquanxian.getCyclingtype()==true||datatosetquanxian.getCyclingtype()==false)&&buxingbantype.equals("")&&datatosetquanxian.getWalkingtype()==true){
                    //已经创建了骑行班无限制创建步行班
                        Intent intent=new Intent(classdetil.this,createclass.class);
                        // No 步行班 entry was found in this branch, so bxcttype is still null and the
                        // creation screen receives a null extra for it.
                        intent.putExtra("bxcttype",bxcttype);
                        intent.putExtra("qxcttype",qxcttype);
                        intent.putExtra("createtype","createclass");
                        startActivity(intent);
                    }
                    else if (buxingbantype.equals("步行班")&&(datatosetquanxian.getWalkingtype()==true||datatosetquanxian.getWalkingtype()==false)&&qixingbantype.equals("")&&datatosetquanxian.getCyclingtype()==true){
                        //已经创建了步行班，可创建骑行班
                        Intent intent=new Intent(classdetil.this,createclass.class);
                        intent.putExtra("bxcttype",bxcttype);
                        intent.putExtra("qxcttype",qxcttype);
                        intent.putExtra("createtype","createclass");
                        startActivity(intent);
                    }
                    else if (qixingbantype.equals("")&&buxingbantype.equals("")&&(datatosetquanxian.getWalkingtype()==true||datatosetquanxian.getCyclingtype()==true)){
                        //尚未创建任何班级且有创建权限
                        Intent intent=new Intent(classdetil.this,createclass.class);
                        intent.putExtra("bxcttype",bxcttype);
                        intent.putExtra("qxcttype",qxcttype);
                        intent.putExtra("createtype","createclass");
                        startActivity(intent);
                    }
                    else{
                        AlertDialog.Builder builder=new AlertDialog.Builder( classdetil.this );
                        builder.setIcon(R.mipmap.tubiao);
                        builder.setTitle("温馨提示");
                        builder.setMessage("您尚未开通创建班级的权限或已创建相关班级");
                        builder.show();
                    }

                }
            }
        }
    };

}
