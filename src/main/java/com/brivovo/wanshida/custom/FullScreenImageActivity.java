/*
 * Shows one image full screen: the path comes from the "imagePath" extra, ImageLoader draws it
 * into a GestureImageView, and a tap on the image closes the screen through
 * FullScreenCloseListener.
 */
package com.brivovo.wanshida.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.brivovo.tjrenyi.R;
import com.polites.android.GestureImageView;

import unnamed.FullScreenCloseListener;
import unnamed.ImageLoader;

/**
 * 
 * 全屏显示图片
 */
public class FullScreenImageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.full_screen_img);
		GestureImageView photoView = 
				(GestureImageView) findViewById(R.id.full_screen_img);
		Intent intent = getIntent();
		String imageUrl = intent.getStringExtra("imagePath");
		
		ImageLoader loader = new ImageLoader();
		// The view is tagged with the same path that is then passed to ImageLoader to display.
		photoView.setTag(imageUrl);
		loader.displayImageContent(imageUrl, photoView);
		photoView.setOnClickListener(
				new FullScreenCloseListener(FullScreenImageActivity.this));
	}
}
