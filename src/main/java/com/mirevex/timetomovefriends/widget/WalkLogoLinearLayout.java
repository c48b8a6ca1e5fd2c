/*
 * A compound view that centers an inflated layout of an outer image, an inner image and a text.
 * All three constructors chain to the three-argument one, which reads the custom attributes, falls
 * back to the launcher icon for missing images, and adds the inflated layout as this view's child.
 * The public setters and the getter work on the child views afterwards.
 */
package com.mirevex.timetomovefriends.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevex.timetomovefriends.R;

public class WalkLogoLinearLayout extends LinearLayout {

    private ImageView ivOuterImg;
    private ImageView ivInnerImg;
    private TextView tvContent;

    public WalkLogoLinearLayout(Context context) {
        this(context, null);
    }

    public WalkLogoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkLogoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // The one-argument constructor passes null attrs, so every attribute takes its default:
        // the launcher icon for both images and null text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WalkLogoLinearLayout);
        int outerResourceId = ta.getResourceId(R.styleable.WalkLogoLinearLayout_walkOuterImg, R.mipmap.ic_launcher);
        int innerResourceId = ta.getResourceId(R.styleable.WalkLogoLinearLayout_walkInnerImg, R.mipmap.ic_launcher);
        String contentStr = ta.getString(R.styleable.WalkLogoLinearLayout_walkContent);
        // The values have already been copied into locals, and the TypedArray must not be read
        // after recycle.
        ta.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent ignores the layout's root layout params, and addView then
        // gives the child default params from this LinearLayout.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.incluce_walk_logo_layout, null);
        ivOuterImg = view.findViewById(R.id.ivOuterImg);
        ivInnerImg = view.findViewById(R.id.ivInnerImg);
        tvContent = view.findViewById(R.id.tvContent);
        ivOuterImg.setImageResource(outerResourceId);
        ivInnerImg.setImageResource(innerResourceId);
        tvContent.setText(contentStr);

        addView(view);
    }


    public void setIvOuterImg(int resourceId) {
        ivOuterImg.setImageResource(resourceId);
    }

    public void setIvInnerImg(int resourceId) {
        ivInnerImg.setImageResource(resourceId);
    }

    public String getTvContent() {
        return tvContent.getText().toString();
    }

    public void setTvContent(String tvContent) {
        this.tvContent.setText(tvContent);
    }
}
