/*
 * Shows one post's detail screen, chosen by the "wmid" intent extra, and lets the user like,
 * unlike or comment on it. onCreate reads the stored token and then starts two background
 * AccessNetwork requests. The first carries the JSON that fills the author, text, counts and up to
 * three images. The second reports whether the user has already liked the post, and that like
 * state is kept in dzcount, which the like icon's click reads to pick an unlike or a like request.
 * Each like, unlike or comment reply with code 0 finishes the activity and starts it again with
 * the same wmid, which reloads everything.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.dianzanuntil;
import com.mirevex.timetomovefriends.shiti.pengyouquandetil;
import com.mirevex.timetomovefriends.suoyoufragment.pengyouquanxqFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Pyqxq extends AppCompatActivity {

    /**
     * Pages for the ViewPager. onCreate adds exactly one fragment, and the adapter's getItem and
     * getCount read this outer list rather than the list passed to its constructor.
     */
    List<Fragment> list = new ArrayList<Fragment>();
    Urlclass urlclass = new Urlclass();
    /**
     * Replaced by the parsed reply in each of the three write handlers; only its code is checked.
     */
    BoolUntil boolUntil = new BoolUntil();
    /**
     * Overwritten by the like-status reply. The field has the same name as its class, but
     * dianzanuntil.class at the parse site is a class literal and still names the type.
     */
    dianzanuntil dianzanuntil = new dianzanuntil();
    pengyouquandetil pengyouquanDetil = new pengyouquandetil();
    ViewPagerAdapter adapter;
    Dialog dialog;
    ViewPager vp;
    LinearLayout disangang, textView, dierhang, diyihang;
    ImageView fanhui;
    /**
     * Loaded from the "token_model" preferences in onCreate; it stays null until then, and the
     * preference read defaults it to an empty string when no token was saved.
     */
    String token;
    private TextView fasong, username, content, dianzancount, pingluncount;
    private LinearLayout dianzan;
    private EditText plcountent;
    /**
     * Handles the reply to a like request. Only messages whose what is 291 are read, and msg.obj
     * is taken as JSON text. On code 0 the screen restarts with the same wmid so the like icon and
     * counts are fetched fresh; any other code leaves the screen as it is.
     */
    final Handler giveUpInsertHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String resultString = msg.obj.toString();
                Gson gson = new Gson();
                boolUntil = gson.fromJson(resultString, BoolUntil.class);
                if (boolUntil.getCode() == 0) {

                    // Taken from this instance's intent so that the restarted instance opens the
                    // same post.
                    String weimeiid = getIntent().getStringExtra("wmid");
                    finish();
                    Intent intent = new Intent(Pyqxq.this, Pyqxq.class);
                    intent.putExtra("wmid", weimeiid);
                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Same flow as the like handler, for the reply to an unlike request.
     */
    final Handler giveUpDeleteHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String resultString = msg.obj.toString();
                Gson gson = new Gson();
                boolUntil = gson.fromJson(resultString, BoolUntil.class);
                if (boolUntil.getCode() == 0) {
                    String weimeiid = getIntent().getStringExtra("wmid");
                    finish();
                    Intent intent = new Intent(Pyqxq.this, Pyqxq.class);
                    intent.putExtra("wmid", weimeiid);
                    startActivity(intent);
                }
            }


        }
    };
    private ImageView dianzantupian;
    private ImageView diba;
    private ImageView dijiu;
    private ImageView diyi;
    private ImageView dier;
    private ImageView disan;
    private ImageView touxiang;
    /**
     * Same flow for a posted comment. Nothing in this activity adds the comment to the views, so
     * the restart is what brings it on screen.
     */
    final Handler commentHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String resultString = msg.obj.toString();
                Gson gson = new Gson();
                boolUntil = gson.fromJson(resultString, BoolUntil.class);
                if (boolUntil.getCode() == 0) {
                    String weimeiid = getIntent().getStringExtra("wmid");
                    finish();
                    Intent intent = new Intent(Pyqxq.this, Pyqxq.class);
                    intent.putExtra("wmid", weimeiid);
                    startActivity(intent);
                }
            }


        }
    };
    /**
     * Set to 1 when the status reply says the post is already liked, otherwise 0. It starts at 0,
     * so a click before that reply arrives sends a like request.
     */
    private int dzcount;
    private ImageView disi;
    private ImageView diwu;
    private ImageView diliu;
    private ImageView diqi;
    /**
     * Code 0 in the status reply means liked: the icon switches to the liked image and dzcount
     * becomes 1. Any other code sets dzcount to 0 and leaves the icon alone.
     */
    final Handler giveUpStatusHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String resultString = msg.obj.toString();
                Gson gson = new Gson();
                dianzanuntil = gson.fromJson(resultString, dianzanuntil.class);
                if (dianzanuntil.getCode() == 0) {
                    dianzantupian.setImageResource(R.mipmap.pldainzan);
                    dzcount = 1;
                } else {
                    dzcount = 0;
                }

            }


        }
    };
    /**
     * Fills the header from the detail reply. A null or empty value falls back to blank text for
     * the name and content and to "0" for the two counts. The avatar is loaded through Glide with
     * a circle crop only when an address is present.
     */
    final Handler peopleDetailHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String resultString = msg.obj.toString();
                Gson gson = new Gson();


                pengyouquanDetil = gson.fromJson(resultString, pengyouquandetil.class);

                // The post sits two levels down, under data.data. A null post skips all text
                // updates but still reaches the image steps below.
                pengyouquandetil.DataDTO.DataDTOPyq pyq = pengyouquanDetil.getData().getData();
                if (pyq != null) {

                    if (!(pyq.getUseraddress() == null) && !"".equals(pyq.getUseraddress())) {
                        Glide.with(Pyqxq.this.getBaseContext()).load(pyq.getUseraddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into
                                (touxiang);

                    }
                    if (!(pyq.getUsername() == null) && !"".equals(pyq.getUsername())) {
                        username.setText(pyq.getUsername().toString());
                    } else {
                        username.setText("");
                    }
                    if (!(pyq.getWmname() == null) && !"".equals(pyq.getWmname())) {
                        content.setText(pyq.getWmname().toString());

                    } else {
                        content.setText("");
                    }
                    if (!(pyq.getWgcount() == null) && !"".equals(pyq.getWgcount())) {
                        dianzancount.setText(pyq.getWgcount().toString());
                    } else {
                        dianzancount.setText("0");
                    }
                    if (!(pyq.getCommcount() == null) && !"".equals(pyq.getCommcount())) {
                        pingluncount.setText(pyq.getCommcount().toString());
                    } else {
                        pingluncount.setText("0");
                    }

                }

                Bitmap toux = getBitmapFromURL("");
                diyi.setImageBitmap(toux);
                dier.setImageBitmap(toux);

                disan.setImageBitmap(toux);

                // Only the first three documents are shown: indexes 0, 1 and 2 go to diyi, dier
                // and disan with a center crop, and any later entries are looped over but not
                // loaded. With two documents, disan is not reloaded. A null post or an empty list
                // hides the whole image row.
                if (pyq != null && !(pyq.getDoclist() == null) && pyq.getDoclist().size() > 0) {
                    for (int i = 0; i < pyq.getDoclist().size(); i++) {
                        if (i == 0) {
                            Glide.with(Pyqxq.this.getBaseContext()).load(pyq.getDoclist().get(0).getDocaddress()).apply(RequestOptions.bitmapTransform(new
                                    CenterCrop())).into(diyi);
                        }
                        if (i == 1) {
                            Glide.with(Pyqxq.this.getBaseContext()).load(pyq.getDoclist().get(1).getDocaddress()).apply(RequestOptions.bitmapTransform(new
                                    CenterCrop())).into(dier);
                        }
                        if (i == 2) {
                            Glide.with(Pyqxq.this.getBaseContext()).load(pyq.getDoclist().get(2).getDocaddress()).apply(RequestOptions.bitmapTransform(new
                                    CenterCrop())).into(disan);
                        }


                    }
                } else {
                    diyihang.setVisibility(View.GONE);
                }

            }

        }
    };

    /**
     * Downloads src synchronously over HttpURLConnection and decodes the body with BitmapFactory,
     * so the calling thread blocks until the read ends. Any IOException, including
     * MalformedURLException for text that is not a URL, is logged and yields null, and
     * decodeStream also returns null for bytes that are not an image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            Log.e("src", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            Log.e("Bitmap", "returned");
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            return null;
        }
    }

    /**
     * Back sends the user to the home screen instead of finishing, so this activity stays in its
     * task; the back icon is what closes it.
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
        // With no network the warning dialog is shown, but setup goes on and the requests below
        // are still started.
        if (!NetworkUtils.isAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();//显示对话框
        }
        super.onCreate(savedInstanceState);
        String wmid = getIntent().getStringExtra("wmid");
        setContentView(R.layout.activity_pyqxq);
        vp = findViewById(R.id.pyqviewpager);
        fanhui = findViewById(R.id.fanhui);

        // The fragment gets the same wmid, so it shows data for the post loaded here.
        list.add(pengyouquanxqFragment.newInstance(wmid));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);

        username = findViewById(R.id.username);
        content = findViewById(R.id.content);
        dianzancount = findViewById(R.id.dianzancount);
        pingluncount = findViewById(R.id.pingluncount);
        dier = findViewById(R.id.dierzhangyupian);
        disan = findViewById(R.id.disanzhengtuopian);
        diyihang = findViewById(R.id.diyihang);
        fasong = findViewById(R.id.fasongpl);
        plcountent = findViewById(R.id.pinglun);
        dianzan = findViewById(R.id.dianzan);
        dianzantupian = findViewById(R.id.dianzantupian);
        touxiang = findViewById(R.id.xiangqingtouxiang);
        diyi = findViewById(R.id.diyizhangtupian);
        // The listener reads the token field when it is clicked, so it sends the value loaded from
        // preferences further down in onCreate.
        dianzantupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dzcount == 1) {
                    deletewmgiveup(token, wmid);
                } else {
                    Inssrtwmgiveup(token, wmid);
                }


            }

        });
        // This has to come before the two requests at the end of onCreate, which take token as an
        // argument and would otherwise send null.
        SharedPreferences share = getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = share.getString("token", "");
        fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty box only shows a toast; text made only of spaces is still sent.
                if (plcountent.getText().toString().equals("")) {
                    Toast.makeText(Pyqxq.this.getBaseContext(), "请输入要发送的内容", Toast.LENGTH_SHORT).show();
                } else {
                    Inssrtwmfirstcomments(token, wmid, plcountent.getText().toString());
                }

            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each request runs on its own thread, so the replies may come back in either order. The
        // two handlers update different views, so the order does not matter.
        GetpeopleDetail(token, wmid);
        Getwmgiveupentitybyuserid(token, wmid);

        // Tapping either of the first two images opens PicDetil with only the post's wmid, not the
        // tapped picture; disan has no listener.
        diyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Pyqxq.this, PicDetil.class);
                intent.putExtra("wmid", wmid);
                startActivity(intent);


            }
        });
        dier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Pyqxq.this, PicDetil.class);
                intent.putExtra("wmid", wmid);
                startActivity(intent);


            }
        });


    }

    /**
     * Sends wmid as a form body; for example, wmid "12" gives "wmid=12". Each request here runs
     * AccessNetwork on a new thread and hands it the handler that parses the reply.
     */
    private void GetpeopleDetail(String token, String wmid) {
        String payLoad = "wmid=" + wmid;
        new Thread(new AccessNetwork("POST", urlclass.GetpeopleDetail, payLoad, peopleDetailHandler, token)).start();
    }

    private void Inssrtwmfirstcomments(String token, String wmid, String text) {
        // Body example: wmid "12", text "hi" gives "wmid=12&wcname=hi". The text is URL-encoded, so
        // "a&b" goes as "a%26b" and reaches the server whole.
        String payLoad = "wmid=" + wmid + "&wcname=" + Uri.encode(text);
        new Thread(new AccessNetwork("POST", urlclass.Inssrtwmfirstcomments, payLoad, commentHandler, token)).start();
    }

    /**
     * Like request; its reply goes to giveUpInsertHandler.
     */
    private void Inssrtwmgiveup(String token, String wmid) {
        String payLoad = "wmid=" + wmid;
        new Thread(new AccessNetwork("POST", urlclass.Inssrtwmgiveup, payLoad, giveUpInsertHandler, token)).start();
    }

    /**
     * Unlike request, chosen when dzcount is 1; its reply goes to giveUpDeleteHandler.
     */
    private void deletewmgiveup(String token, String wmid) {
        String payLoad = "wmid=" + wmid;
        new Thread(new AccessNetwork("POST", urlclass.deletewmgiveup, payLoad, giveUpDeleteHandler, token)).start();
    }

    /**
     * Asks whether this user has liked the post; giveUpStatusHandler sets dzcount from the reply.
     */
    private void Getwmgiveupentitybyuserid(String token, String wmid) {
        String payLoad = "wmid=" + wmid;
        new Thread(new AccessNetwork("POST", urlclass.Getwmgiveupentitybyuserid, payLoad, giveUpStatusHandler, token)).start();
    }


    /**
     * Page adapter that records the fragment tag for each position, so that a single page can be
     * forced to rebuild.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        boolean[] fragmentsUpdateFlag;
        protected SparseArray<String> tags = new SparseArray<String>();
        private FragmentManager mFragmentManager;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> lists) {
            super(fm);

            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {

            return list.get(position);
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either reuses a fragment already held by the FragmentManager or creates one
            // through getItem; either way, its tag is recorded under the position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            tags.put(position, tag);
            return fragment;
        }

        public Fragment getFragmentByPosition(int position) {
            return mFragmentManager.findFragmentByTag(tags.get(position));
        }

        public List<Fragment> getFragments() {
            return mFragmentManager.getFragments();
        }

        /**
         * Removing the tag makes getItemPosition answer POSITION_NONE for that fragment, so
         * notifyDataSetChanged has the ViewPager rebuild that page. removeAt takes an index, which
         * equals the position while the recorded positions run from 0 with no gaps.
         */
        public void notifyFragmentByPosition(int position) {
            tags.removeAt(position);
            notifyDataSetChanged();
        }

        /**
         * A fragment whose tag is still recorded gets the default answer, which is
         * POSITION_UNCHANGED from PagerAdapter; any other fragment is reported as gone.
         */
        @Override
        public int getItemPosition(Object object) {
            Fragment f = (Fragment) object;
            if (tags.indexOfValue(f.getTag()) > -1) {
                return super.getItemPosition(object);
            }
            return FragmentPagerAdapter.POSITION_NONE;
        }

    }


}
