/*
 * Lets the user compose a custom image color print: preview picture, caption text, target caller
 * and display mode. onCreate takes the origin code and CRSProfile from the intent, loads the
 * profile's image and wires the buttons; the delete control is active only for origin 1004. Target
 * choices pass through dialog listeners and return a contact via onActivityResult with request
 * code 1. Package-visible static helpers let other classes clear that choice. openPreview bundles
 * the caption, mode, contact and profile and opens PreviewImageCyActivity with origin 1002.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 自定义彩印界面
 */
public class ImageCyCustomActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText contentEdit; //彩印内容文本框
	private Intent intent;
	private DisplayImageOptions displayOptions;
	private ImageView previewImage;
	/**
	 * Stays -1 when the intent has no "key_cy_from" extra.
	 */
	private int fromType = -1;
	private ImageLoader imageLoader = ImageLoader.getInstance(); //异步图片加载
	private boolean pullScreen = false;
	TextView objectView;
	String phoneName;
	String setNumber;
	int objectType = 0;
	CRSProfile profile; //彩印属性
	CaiyinTaskController requestHelper; //彩印任务控制器

	private TextWatcher textWatcher = new EmptyTextWatcher(this); //编辑框监听器
	/**
	 * Set to 1 once onActivityResult accepts a number, and back to 0 through resetNameSet.
	 */
	int nameSet = 0;
	private final int modeNone = 0;
	private final int modeLoad = 1;
	CrsCallbackAdapter resultListener = new ImageCyDeleteCallback(this);

	/**
	 * These reset the chosen target fields only; objectView keeps its label.
	 */
	static void clearSetNumber(ImageCyCustomActivity activity) {
		activity.setNumber = null;
	}

	static void clearPhoneName(ImageCyCustomActivity activity) {
		activity.phoneName = null;
	}

	static void resetNameSet(ImageCyCustomActivity activity) {
		activity.nameSet = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cy_image_custom);

		// 统计
		StatisiticUtil.functiontSatistics(this,
				"caiyin_set");

		intent = getIntent();

		previewImage = (ImageView) findViewById(R.id.iv_cyimage);
		Bundle bundle = intent.getExtras();

		// Without "key_cy_from" the profile is not read either, so no image loads and openPreview
		// later passes a null profile.
		if (null != bundle && bundle.containsKey("key_cy_from")) {
			fromType = bundle.getInt("key_cy_from", -1);
			profile = (CRSProfile) bundle
					.getSerializable("cy_crsprofile");
		}

		if (null != profile) {

			LogUtils.d("zhangsan", "--getPosterUrl---"+profile.getPosterUrl()+"--getHiFiUrl--"+profile.getHiFiUrl());

			String imgUrl;

			// The HiFi URL wins unless it is empty or names an .mp4, e.g. "clip.mp4" falls back to
			// the poster; only the HiFi image is stretched FIT_XY.
			if (TextUtils.isEmpty(profile.getHiFiUrl()) || profile.getHiFiUrl().contains(".mp4")) {
				imgUrl = profile.getPosterUrl();
			} else {
				imgUrl = profile.getHiFiUrl();
				previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
			}

			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true).build();
			// 加载网络图片
			imageLoader.displayImage(imgUrl, previewImage,
					displayOptions);
		}
		contentEdit = (EditText) findViewById(R.id.cy_custom_ed);
		contentEdit.addTextChangedListener(textWatcher);
		objectView = (TextView) findViewById(R.id.cy_custom_tvobject);
		View delView = findViewById(R.id.cy_del);
		TextView delTextView = (TextView) findViewById(R.id.tv_del);
		Drawable drawable;
		// Only here does the delete view get a click listener and active styling; other origins
		// show the cy_del1 icon with no listener.
		if (fromType == 1004) {
			objectType = 5;
			delView.setOnClickListener(this);
			delView.setBackgroundResource(R.drawable.cy_letf_round);
			delTextView.setTextColor(getResources().getColor(R.color.grey1));
			drawable = getResources().getDrawable(R.drawable.cy_del);

		} else {
			drawable = getResources().getDrawable(R.drawable.cy_del1);
		}
		// setCompoundDrawables draws nothing without bounds, so the icon is fixed at 50 by 50
		// pixels.
		drawable.setBounds(0, 0, 50, 50);
		delTextView.setCompoundDrawables(drawable, null, null, null);
		findViewById(R.id.cy_custom_object).setOnClickListener(this);
		findViewById(R.id.btn_pull_screen).setOnClickListener(this);
		findViewById(R.id.btn_auto_screen).setOnClickListener(this);

		findViewById(R.id.cy_troll).setOnClickListener(this);
		findViewById(R.id.cy_camerm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.cy_del:
			CommonDialog commonDialog = new CommonDialog(this);
			commonDialog.setTitle("删除");
			commonDialog.setItems(new String[] { "删除彩印" });
			commonDialog.setDialogListener(new ImageCyConfirmListener(this));
			commonDialog.show();
			break;
		case R.id.cy_custom_object:
			// 统计
			StatisiticUtil.functiontSatistics(this,
					"caiyin_set_target");
			// Two targets, all callers or a specific number, resolved by ImageCyChoiceListener.
			CommonDialog dialogColor = new CommonDialog(
					this, new ImageCyChoiceListener(this));
			dialogColor.setTitleText(
					CommonUtil.getTextResIdToStr(R.string.setPrintPlayObj))
					.setItems(
							new String[] {
									CommonUtil
											.getTextResIdToStr(R.string.strAllCaller),
									CommonUtil
											.getTextResIdToStr(R.string.setSpecificNumber) });
			dialogColor.show();

			break;

		// btn_auto_screen passes pullScreen true and btn_pull_screen passes false, each set just
		// before openPreview reads it.
		case R.id.btn_auto_screen://缩放
			pullScreen =true;
			openPreview();
			break;

		case R.id.btn_pull_screen:
			pullScreen = false;
			openPreview();

			break;

		default:
			break;
		}

	}



	private void openPreview() {
		Intent i = new Intent(this, PreviewImageCyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key_cy_from", 1002);
		// Trimmed text is sent only when non-blank, e.g. "  hi " goes as "hi" and "   " leaves the
		// key out.
		if (!(contentEdit.getText() == null || contentEdit.getText().toString()
				.trim().equals(""))) {
			bundle.putString("key_is_text_content", contentEdit.getText()
					.toString().trim());
		}
		bundle.putBoolean("key_is_pull_screen", pullScreen);
		// Name and number are null until a contact is picked, and the name may stay null after
		// one.
		bundle.putString("key_cy_name", phoneName);
		bundle.putString("key_cy_setnumber", setNumber);
		bundle.putSerializable("cy_crsprofile", profile);
		i.putExtras(bundle);
		startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Both fields are overwritten before the null check, so a result without a number
				// clears them yet leaves the label. Otherwise the label reads "name:number", e.g.
				// "Home:123", or the number alone when no name came back.
				phoneName = data.getStringExtra("phoneName");
				setNumber = data.getStringExtra("phoneNumber");
				if (setNumber != null) {

					StringBuilder sb = new StringBuilder();
					if (null != phoneName) {
						sb.append(phoneName);
						sb.append(":");
					}
					sb.append(setNumber);
					objectView.setText(sb.toString());
					nameSet = 1;
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
