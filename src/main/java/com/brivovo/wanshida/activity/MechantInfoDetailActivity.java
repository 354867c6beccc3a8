/*
 * Shows one merchant information entry (a title, a date, a body text and a picture) taken from a
 * ShareRecord passed in the intent. onCreate first sizes the layout in dp, which also looks up the
 * four content views. It then wires the top bar and finally fills the views, so layoutViews must
 * run before showDetail or those fields are still null.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.MerchantInfoBackListener;
import unnamed.ShareRecord;

public class MechantInfoDetailActivity extends BaseActivity{
    private TextView titleView = null;//标题
    private TextView contentView = null;//详情
    private Button leftButton;//左边返回Button
    private TextView infoTitleView = null;//信息的标题
    private ImageView picView = null;//信息图片
    private TextView dateView = null;//发布时间
    private ImageLoader imageLoader = null;//图片加载器
    
    /**
     * 显示标题与返回
     */
    private void initTopBar(){
        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getString(R.string.menu_mechantinfo_detail_title));
        leftButton = (Button) findViewById(R.id.topbar_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new MerchantInfoBackListener(this));
    }

    /**
     * 显示对应的图文
     */
    private void showDetail(){
        // The intent must carry a ShareRecord under "mechant2detail"; the record is used without a
        // null check.
        ShareRecord record = (ShareRecord)getIntent().getSerializableExtra("mechant2detail");
        DebugLog.logVerbose("MechantInfoDetailActivity", "MechantInfoDetailActivity"+record.getPicUrl());
        DebugLog.logVerbose("MechantInfoDetailActivity", "MechantInfoDetailActivity"+record.getIconUrl());
        DebugLog.logVerbose("MechantInfoDetailActivity", "MechantInfoDetailActivity"+record.getLocalPath());
        
        // The fields map as stored: getPicUrl fills the title, getLocalPath the date and
        // getIconUrl the body text, while getDescription gives the picture path.
        infoTitleView.setText(record.getPicUrl());
        dateView.setText(record.getLocalPath());
        contentView.setText(record.getIconUrl());
        imageLoader = new ImageLoader();
        // The tag and the load address are built from the same concatenation of
        // AppConfig.imageBaseUrl and the record's description, so the view's tag matches the image
        // it is given.
        picView.setTag(AppConfig.imageBaseUrl+record.getDescription());
        imageLoader.displayImageWithProgress(AppConfig.imageBaseUrl+record.getDescription(), (ProgressBar)findViewById(R.id.pb_mechant_info_pic), picView);
    }
    
    /**
     * 自适应布局
     */
    private void layoutViews() {
        // Every margin, padding and size below is passed through DisplayUtil.dpToPx before being
        // set on the layout params.
        ScrollView bodyView = (ScrollView)findViewById(R.id.sv_mechant_info_body);
        ((RelativeLayout.LayoutParams)bodyView.getLayoutParams()).topMargin = 
            DisplayUtil.dpToPx(100);
        ((RelativeLayout.LayoutParams)bodyView.getLayoutParams()).leftMargin = 
            DisplayUtil.dpToPx(15);
        ((RelativeLayout.LayoutParams)bodyView.getLayoutParams()).rightMargin = 
            DisplayUtil.dpToPx(15);
        ((RelativeLayout.LayoutParams)bodyView.getLayoutParams()).bottomMargin = 
            DisplayUtil.dpToPx(15);
        
        RelativeLayout bodyLayout = (RelativeLayout)findViewById(R.id.rl_mechant_info_body);
        bodyLayout.setPadding(DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10),
            DisplayUtil.dpToPx(10));
        
        // Besides sizing, this is where the content views are first looked up; showDetail depends
        // on these assignments.
        infoTitleView = (TextView)findViewById(R.id.tv_mechant_info_title);
        ((RelativeLayout.LayoutParams)infoTitleView.getLayoutParams()).topMargin = 
            DisplayUtil.dpToPx(15);
        // Title and body text get a scaled size of 30, the date 18, all through
        // DisplayUtil.setScaledTextSize.
        DisplayUtil.setScaledTextSize(infoTitleView, 30);
        
        dateView = (TextView)findViewById(R.id.tv_mechant_info_date);
        ((RelativeLayout.LayoutParams)dateView.getLayoutParams()).topMargin = 
            DisplayUtil.dpToPx(20);
        DisplayUtil.setScaledTextSize(dateView, 18);
        
        // The picture box is fixed at 530 by 265 converted units, a 2:1 ratio, before any image
        // arrives.
        picView = (ImageView)findViewById(R.id.iv_mechant_info_pic);
        ((RelativeLayout.LayoutParams)picView.getLayoutParams()).width = 
            DisplayUtil.dpToPx(530);
        ((RelativeLayout.LayoutParams)picView.getLayoutParams()).height = 
            DisplayUtil.dpToPx(265);
        ((RelativeLayout.LayoutParams)picView.getLayoutParams()).topMargin = 
            DisplayUtil.dpToPx(20);
        
        contentView = (TextView)findViewById(R.id.tv_mechant_info_content);
        ((RelativeLayout.LayoutParams)contentView.getLayoutParams()).topMargin = 
            DisplayUtil.dpToPx(25);
        DisplayUtil.setScaledTextSize(contentView, 30);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechant_info_detail);
        
        // 根据分辨率调整布局的DP值
        layoutViews();
        initTopBar();
        showDetail();
    }

}
