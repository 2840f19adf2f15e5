/*
 * Previews one colour-print item passed as a CRSProfile and lets the user save it. onCreate reads
 * the intent extras to set the target numbers, name and scope, picks the image URL, and loads it
 * through Universal Image Loader with memory and disk caching, adding optional text. The save
 * button then hands off to a lazily created CaiyinTaskController, which reports back through
 * PreviewCallback.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PreviewImageCyActivity extends BaseActivity implements OnClickListener{
	CRSProfile profile;
	// 收藏接口回调。
	private CrsCallbackAdapter saveCallback = new PreviewCallback(this);
	
	// 收藏文件操作类
	CaiyinTaskController saveHelper;
	// 设置接收彩印的号码列表
	ArrayList<String> setNumbers = null;
	// 设置接收彩印的客户端名字
	String targetName = "所有人";
	// 接收范围，指定号码时为"1"
	String scope = "3";
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private TextView textView;
	String textContent = null;
	boolean pullScreen = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cy_frevierimage_activity);
		
		// The extras bundle and its "cy_crsprofile" entry must be present, since both are
		// dereferenced without checks.
		Bundle bundle = getIntent().getExtras();
		bundle.getInt("key_cy_from", -1);
		
		profile = (CRSProfile)bundle.getSerializable("cy_crsprofile");
		// A non-empty "key_cy_setnumber" narrows the target to that one number and switches scope
		// from "3" to "1".
		if(bundle.containsKey("key_cy_setnumber")){
			String setNumber = bundle.getString("key_cy_setnumber");
			if(!TextUtils.isEmpty(setNumber)){
				setNumbers = new ArrayList<String>();
				setNumbers.add(setNumber);
				scope = "1";
			}
		}
		if(bundle.containsKey("key_cy_name") && !TextUtils.isEmpty(bundle.getString("key_cy_name"))){
			targetName = bundle.getString("key_cy_name");
		}else{
			targetName = "所有人";
		}
		final ImageView imageView = (ImageView) findViewById(R.id.im_image_cy);
		String imageUrl=null;
		LogUtils.d("cypreview","--getPosterUrl---"+profile.getPosterUrl()+"--getHiFiUrl--"+profile.getHiFiUrl());
		// An empty hi-fi URL, or one containing ".mp4", falls back to the poster image; otherwise
		// the hi-fi image is stretched to fill the view.
		if(TextUtils.isEmpty(profile.getHiFiUrl())|| profile.getHiFiUrl().contains(".mp4")){//如果是视频采用视频提供的图片
			imageUrl = profile.getPosterUrl();
			
		}else{//彩印
			imageUrl = profile.getHiFiUrl();
			imageView.setScaleType(ScaleType.FIT_XY);
		}
		LogUtils.d("cypreview","--imageUrl--"+imageUrl);
		if(bundle.containsKey("key_is_text_content")){
			textContent = bundle.getString("key_is_text_content");
		}
		
		textView = (TextView) findViewById(R.id.tv_textcy);
		// The text is shown only when "key_is_pull_screen" is present and false and the text is
		// non-empty; in every other case the view keeps its layout visibility.
		if(bundle.containsKey("key_is_pull_screen")){
			pullScreen =bundle.getBoolean("key_is_pull_screen");
			if(!pullScreen ){//不是全屏显示
				if(!TextUtils.isEmpty(textContent)){
					textView.setVisibility(View.VISIBLE);
					textView.setText(textContent);
				} 
			}
			
		}
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		imageLoader.displayImage(imageUrl,imageView,displayOptions);
		
		findViewById(R.id.btn_cenal).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_cenal:
			finish();
			break;
		case R.id.btn_save:
			// The controller is built on the first save tap and reused for later taps until
			// onDestroy drops it.
			if(saveHelper == null)
				saveHelper = new CaiyinTaskController(this, saveCallback);
			saveHelper.submitLogin("2", PhoneInfoUtils.getLoginPhoneNum(), "4563213");
			break;
		}
	}
	@Override
	protected void onDestroy() {
		saveHelper=null;
		super.onDestroy();
	}
}
