/*
 * Runs the group management screen: a grid of entries built from the manage_name string array and
 * the icons array, a list that shows either ring banners or bill history, a member count and the
 * group logo. Tapping the logo opens a gallery-or-camera dialog, and the chosen image goes through
 * the system crop activity. The cropped 100x100 bitmap is then encoded as Base64 PNG and uploaded
 * through GroupBusinessRequests. Server replies arrive in onSuccess, which picks a branch by
 * request.classResult. currentCompany and the logo files are set in onClick and read later in
 * onActivityResult and onSuccess, so a logo tap must come before an upload.
 */
package com.renverix.commhelper.view.activity.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.res.BillHistoryQueryRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoUpRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupPersonCountRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupRingToneSettingListsRes;
import com.renverix.commhelper.bean.companybusiness.res.MemberProductRes;
import com.renverix.commhelper.bean.companybusiness.res.RingBannerListsRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.BillHistoryQueryData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.ProductinfosData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerListsData;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.center.adapter.BillHistoryAdapter;
import com.renverix.commhelper.view.activity.center.adapter.AppManageAdapter;
import com.renverix.commhelper.view.activity.center.adapter.EditAppIconAdapter;
import com.renverix.commhelper.view.activity.center.adapter.RingBannerAdapter;
import com.renverix.commhelper.view.activity.center.model.CenterItem;
import com.renverix.commhelper.view.activity.ringtone.MyListView;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the logo view and overrides the BaseActivity request callbacks,
 * so each response to a GroupBusinessRequests call made with this activity lands in onSuccess,
 * onError or onPreExecute.
 */
public class CenterManageActivity extends BaseActivity implements
		View.OnClickListener {

	private MyGridView manageGridView = null;
	private MyListView manageListView = null;

	private UserData userData = UserData.getInstance();

	private ActivityTitle activityTitle;
	private ImageView topMoreView;

	private AppManageAdapter appManageAdapter = null;

	private EditAppIconAdapter editAppIconAdapter;

	private RingBannerAdapter ringBannerAdapter = null;
	private BillHistoryAdapter billHistoryAdapter = null;
	private BillHistoryQueryRes billHistoryQueryRes;
	private RingBannerListsRes ringBannerListsRes;
	/**
	 * Holds one CenterItem per entry of manage_name and backs the grid through editAppIconAdapter.
	 */
	private List<CenterItem> centerItems = new ArrayList<CenterItem>();
	// 服务订购成员产品
	private ArrayList<ProductinfosData> productInfos = new ArrayList<ProductinfosData>();
	private ArrayList<ProductinfosData> adapterProductInfos = new ArrayList<ProductinfosData>();

	// 查询账单历史信息
	private ArrayList<BillHistoryQueryData> bills = new ArrayList<BillHistoryQueryData>();
	/**
	 * Is the list the bill adapter is bound to; each bill response copies its entries into it,
	 * while bills only points at the response's own list.
	 */
	private ArrayList<BillHistoryQueryData> adapterBills = new ArrayList<BillHistoryQueryData>();

	// 获取可用的彩铃清单
	private ArrayList<RingBannerListsData> banners = new ArrayList<RingBannerListsData>();
	/**
	 * Is the list the banner adapter is bound to; it is filled the same way as adapterBills, from
	 * banners.
	 */
	private ArrayList<RingBannerListsData> adapterBanners = new ArrayList<RingBannerListsData>();
	//图标资源
	int[] icons = { R.drawable.center_icon_call,
			R.drawable.center_icon_my_product, R.drawable.center_icon_my_bill,
			R.drawable.center_icon_theme, R.drawable.center_icon_colorring,
			R.drawable.center_icon_colorprint, R.drawable.center_icon_colorprint,
			R.drawable.center_icon_colorprint };
	private TextView currentCountView;
	private ImageView manageAdsView;
	// 集团Logo图片
	private Bitmap logoBitmap;
	// 集团Logo
	private ImageView logoView;

	boolean enabled;

	String[] names = null;
	String currentCompany = null;
	String pendingName = null;
	String pendingId = null;
	String pendingCode = null;
	Vibrator vibrator;
	// 服务端返回的logo图片数据(Base64)
	private String logoUrl = null;
	Intent cropIntent;

	/**
	 * Is created on the first logo tap under the app path, named after the current company, and
	 * reused on later taps.
	 */
	private File companyLogoFile;
	/**
	 * Is the camera output file named by tempFileName; crop request 22 only starts if this file
	 * exists, and it is deleted before a downloaded logo is decoded.
	 */
	File tempLogoFile;
	private String tempFileName = "temp";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_manage_fresh);

		// Must exist before any logo upload, because onActivityResult calls requestGroupLogoUp on
		// it; the field itself is declared further down.
		groupBusinessRequests = new GroupBusinessRequests(CenterManageActivity.this);

		// manage_name may hold at most eight entries, because icons[i] is read with the same
		// counter and icons has eight elements.
		names = this.getResources().getStringArray(R.array.manage_name);

		for (int i = 0; i < names.length; i++) {
			// The loop then overrides the id with "1000" plus the index for the first eight
			// entries; for example i = 5 becomes "1005".
			CenterItem centerItem = new CenterItem(String.valueOf(i), names[i],
					icons[i], String.valueOf(i));
			if (i == 0) {
				centerItem.setId("1000");
			}
			if (i == 1) {
				centerItem.setId("1001");
			}
			if (i == 2) {
				centerItem.setId("1002");
			}
			if (i == 3) {
				centerItem.setId("1003");
			}
			if (i == 4) {
				centerItem.setId("1004");
			}
			if (i == 5) {
				centerItem.setId("1005");
			}
			if (i == 6) {
				centerItem.setId("1006");
			}
			if (i == 7) {
				centerItem.setId("1007");
			}
			centerItems.add(centerItem);
		}

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		topMoreView = (ImageView) findViewById(R.id.top_more);
		currentCountView = (TextView) findViewById(R.id.currentCount);
		manageAdsView = (ImageView) findViewById(R.id.manage_ads);
		logoView = (ImageView) findViewById(R.id.ivLogoPort);
		logoView.setOnClickListener(this);

		manageGridView = (MyGridView) findViewById(R.id.manage_gridview);
		// A transparent selector stops the grid from drawing the default highlight when an item is
		// pressed.
		manageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); 

		editAppIconAdapter = new EditAppIconAdapter(this, centerItems);
		manageGridView.setAdapter(editAppIconAdapter);

		manageListView = (MyListView) findViewById(R.id.manage_list);
		// 图标的点击事件
		manageGridView
				.setOnItemClickListener(new GridItemClickListener(this,
						editAppIconAdapter, manageGridView));
		// The click and long-click listeners share editAppIconAdapter, so both act on the same
		// centerItems list.
		manageGridView
		.setOnItemLongClickListener(new ManagerItemLongClickListener(this, editAppIconAdapter));

		topMoreView.setOnClickListener(new CenterManageClickListener(this));
	}

	GroupBusinessRequests groupBusinessRequests;

	@Override
	protected void onResume() {
		// The title theme is reapplied on every resume rather than once in onCreate.
		super.onResume();

		// 初始化ActivityTitle
		activityTitle.applyTheme();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivLogoPort:
			// logo的点击事件
			currentCompany = EnterpriseUserData.getInstance()
					.getCurrentCompany();
			// Both files are created lazily, so repeated taps keep the File objects from the first
			// tap.
			if (companyLogoFile == null)
				companyLogoFile = new File(CommonUtil.getAppPath(),
						currentCompany);
			if (tempLogoFile == null)
				tempLogoFile = new File(CommonUtil.getAppPath(), tempFileName);

			// The dialog is built once with gallery and photo options and then reused;
			// AvatarChooseListener receives this activity as both arguments.
			if (commonDialog == null) {
				commonDialog = new CommonDialog(this);
				commonDialog.setTitleText("设置头像...");
				commonDialog.setItems(new String[] { "相册", "拍照" });
				commonDialog
						.setDialogListener(new AvatarChooseListener(this, this));
			}
			commonDialog.show();
		default:
			break;
		}
		// The base class onClick runs for every view, the logo included.
		super.onClick(v);
	}

	private CommonDialog commonDialog;

	/**
	 * Sends the image at photoUri to the system crop action with a 1:1 aspect ratio and a 100x100
	 * output. The result comes back under request code 33.
	 */
	private void startCrop(Uri photoUri) {
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		// With return-data set to true, the cropped bitmap comes back in the result intent's
		// "data" extra, which case 33 reads.
		intent.putExtra("return-data", true);
		// 此处要是设置为true的话data就是有数据的，false为null
		startActivityForResult(intent, 33);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d("CenterManageActivity", "图片保存的位置=========="
				+ companyLogoFile);
		// Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored and
		// leaves all state unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 33:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap photo = extras.getParcelable("data");
						if (photo != null) {
							// 此处提交上传
							// 因为上传ByteArrayOutputStream的字节是要byte类型
							// 所以要在toByteArray()中进行转化
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							// PNG is lossless, so the quality value of 100 has no effect on the
							// output.
							photo.compress(Bitmap.CompressFormat.PNG, 100,
									stream);

							// Base64.DEFAULT inserts line breaks into the encoded text, and the
							// upload sends that text as it is.
							String base64 = Base64.encodeToString(
									stream.toByteArray(), Base64.DEFAULT);

							// Uses currentCompany as set by the last logo tap; a successful reply
							// shows the toast in the GroupLogoUpRes branch.
							groupBusinessRequests.requestGroupLogoUp(
									currentCompany, base64);
						}
					}
				}
				break;
			// Comes back from the camera; the photo was written to tempLogoFile, so the crop reads
			// that file rather than the intent.
			case 22:
				if (tempLogoFile != null && tempLogoFile.exists()) {
					startCrop(Uri.fromFile(tempLogoFile));// 用户点击了从照相机获取
				}
				break;
			// Comes back from the gallery, which returns the picked image's Uri in data.getData().
			case 11:
				if (data != null && data.getData() != null) {
					LogUtils.d("CenterManageActivity", "data.getData()========="
							+ data.getData());// 用户点击了从相册获取
					startCrop(data.getData());
				}
				break;
			}
		}
	}

	/**
	 * Turns Base64 text into a Bitmap. It returns null when the text cannot be decoded or the
	 * bytes are not an image, since any exception is caught and printed.
	 */
	private static Bitmap decodeBase64Bitmap(String base64) {
		Bitmap bmp = null;
		try {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmp;
	}

	@SuppressWarnings("unused")
	@Override
	public void onSuccess(BusinessRequest request, Object obj) {
		if (GroupPersonCountRes.class.equals(request.classResult)) {
			GroupPersonCountRes res = (GroupPersonCountRes) obj;
			// The count string is shown exactly as the server sends it; a missing or empty value
			// only produces a toast.
			if (res.prmOut != null && !TextUtils.isEmpty(res.prmOut.count)) {
				currentCountView.setText(res.prmOut.count);
			} else {
				ToastUtil2.showShort("当前集团成员人数为空");
			}
		}
		// Each banner response clears the old data and binds a new adapter to manageListView,
		// replacing any bill adapter shown there. For example, a reply with 3 tones leaves
		// adapterBanners with 3 items; a null prmOut or empty tones leaves the list empty and
		// shows a toast.
		if (RingBannerListsRes.class.equals(request.classResult)) {
			ringBannerListsRes = (RingBannerListsRes) obj;
			if (banners != null || adapterBanners != null) {
				if (banners != null)
					banners.clear();
				adapterBanners.clear();
			}
			ringBannerAdapter = new RingBannerAdapter(this, adapterBanners);
			manageListView.setAdapter(ringBannerAdapter);
			if (ringBannerListsRes.prmOut != null) {
				banners = ringBannerListsRes.prmOut.tones;
			}
			if (ringBannerListsRes.prmOut != null
					&& !ListUtils.isEmpty(banners)) {
				adapterBanners.addAll(banners);
				ringBannerAdapter.notifyDataSetChanged();
			} else {
				ToastUtil2.showShort("获取集团可用彩铃清单为空");
			}
		}

		// This response is only logged.
		if (GroupRingToneSettingListsRes.class.equals(request.classResult)) {
			Log.d("GroupRingToneSettingListsRes", "GroupRingToneSettingListsRes");
		}

		// Follows the same pattern as the banner branch. The bill adapter takes over the shared
		// list view, so whichever of the two responses arrives last is what the user sees.
		if (BillHistoryQueryRes.class.equals(request.classResult)) {
			billHistoryQueryRes = (BillHistoryQueryRes) obj;
			if (bills != null || adapterBills != null) {
				if (bills != null)
					bills.clear();
				adapterBills.clear();
			}
			billHistoryAdapter = new BillHistoryAdapter(this, adapterBills);
			manageListView.setAdapter(billHistoryAdapter);
			if (billHistoryQueryRes.prmOut != null) {
				bills = billHistoryQueryRes.prmOut.bills;
			}
			if (billHistoryQueryRes.prmOut != null
					&& !ListUtils.isEmpty(bills)) {
				adapterBills.addAll(bills);
				billHistoryAdapter.notifyDataSetChanged();
			} else {
				ToastUtil2.showShort("获取集团账单为空");
			}
		}

		// 获取Logo
		if (GroupLogoRes.class.equals(request.classResult)) {
			GroupLogoRes res = (GroupLogoRes) obj;
			if (res.prmOut != null && res.prmOut.img != null) {
				logoUrl = res.prmOut.img;
				System.out.println("下载的img:" + logoUrl + "-----");
				// Only the first successful decode is shown. While logoBitmap stays null because
				// decoding failed, each later logo response tries again.
				if (logoBitmap == null) {
					if (companyLogoFile == null && currentCompany != null)
						companyLogoFile = new File(CommonUtil.getAppPath(),
								currentCompany);

					// 下载新图片之前先把temp删除
					if (tempLogoFile != null)
						tempLogoFile.delete();
					// The server image text is decoded directly here; companyLogoFile is not
					// written in this branch.
					logoBitmap = decodeBase64Bitmap(logoUrl);
					logoView.setImageBitmap(logoBitmap);
				}

			} else {
				ToastUtil2.showShort("获取集团Logo失败");
			}
		}

		// 上传Logo
		if (GroupLogoUpRes.class.equals(request.classResult)) {
			// No local refresh happens after the upload, so logoView keeps its current image.
			ToastUtil2.showShort("上传成功");
		}

		if (MemberProductRes.class.equals(request.classResult)) {
			MemberProductRes memberProductRes = (MemberProductRes) obj;
			if (memberProductRes.prmOut != null
					&& memberProductRes.prmOut.packages != null
					&& !memberProductRes.prmOut.packages.isEmpty()) {
				// Only the first package is shown.
				String serviceName = memberProductRes.prmOut.packages.get(0).ServiceName;
				String serviceCode = memberProductRes.prmOut.packages.get(0).SIServiceCode;
				// Shows the first package as name||code, for example "Basic||S01".
				ToastUtil2.showShort(serviceName + "||" + serviceCode);
			} else {
				ToastUtil2.showShort("套餐列表获取失败");
			}
		}

	}

	/**
	 * Error handling is left entirely to BaseActivity.
	 */
	@Override
	public void onError(BusinessRequest request, Object obj) {
		super.onError(request, obj);

	}

	/**
	 * Pre-request handling is left entirely to BaseActivity.
	 */
	@Override
	public void onPreExecute(BusinessRequest request) {
		super.onPreExecute(request);
	}

}
