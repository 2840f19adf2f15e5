/*
 * Shows five variants of one popup, all built on the dialog_integral layout. Each method creates
 * and shows an AlertDialog and swaps that layout into its window. It then chooses which sections
 * (bz_ll, gl_ll, hint_ll, get_ll), the xian_iv image and no_btn are visible, and sets the title
 * and button text. The layout is set after show() because AlertDialog installs its own content
 * when first shown, which would replace a layout set earlier. Buttons either close the dialog
 * through DismissDialogListener or end the calling activity through FinishActivityListener.
 */
package com.renverix.commhelper.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.res.IntegralExchange_PrmOut;

/**
 * 各种提示框类型
 * 
 * 
 */
public class MyDialog {

	/**
	 * 积分不足提示框
	 * 
	 * @param context
	 */
	public static void IntegralDialog(Context context) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_integral);
		WindowManager.LayoutParams params = window.getAttributes();
		// Assignment replaces every existing window flag with keep-screen-on alone rather than
		// adding to them; the same holds in each method below.
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.alpha = 1f;
		// These lookups search the layout set above, so they must come after setContentView or
		// they return null.
		LinearLayout gl_ll = (LinearLayout) window.findViewById(R.id.gl_ll);
		LinearLayout bz_ll = (LinearLayout) window.findViewById(R.id.bz_ll);
		LinearLayout hint_ll = (LinearLayout) window.findViewById(R.id.hint_ll);
		LinearLayout get_ll = (LinearLayout) window.findViewById(R.id.get_ll);
		Button yes_btn = (Button) window.findViewById(R.id.yes_btn);
		Button no_btn = (Button) window.findViewById(R.id.no_btn);
		ImageView xian_iv = (ImageView) window.findViewById(R.id.xian_iv);
		TextView title_tv = (TextView) window.findViewById(R.id.title_tv);

		// Every toggled view is set explicitly, so the result does not depend on the visibility
		// written in the layout; here only bz_ll and the single yes_btn show.
		bz_ll.setVisibility(View.VISIBLE);
		gl_ll.setVisibility(View.GONE);
		xian_iv.setVisibility(View.GONE);
		hint_ll.setVisibility(View.GONE);
		no_btn.setVisibility(View.GONE);
		get_ll.setVisibility(View.GONE);

		// yes_btn gets no click listener in this method, so the dialog closes only by being
		// cancelled, as AlertDialog is cancelable by default.
		yes_btn.setText("赚积分去");

		title_tv.setText("积分不足");

	}

	/**
	 * 挣积分攻略
	 * 
	 * @param context
	 */
	public static void StrategyDialog(Context context) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_integral);
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.alpha = 1f;
		LinearLayout gl_ll = (LinearLayout) window.findViewById(R.id.gl_ll);
		LinearLayout bz_ll = (LinearLayout) window.findViewById(R.id.bz_ll);
		LinearLayout hint_ll = (LinearLayout) window.findViewById(R.id.hint_ll);
		LinearLayout get_ll = (LinearLayout) window.findViewById(R.id.get_ll);
		Button yes_btn = (Button) window.findViewById(R.id.yes_btn);
		Button no_btn = (Button) window.findViewById(R.id.no_btn);
		ImageView xian_iv = (ImageView) window.findViewById(R.id.xian_iv);
		TextView title_tv = (TextView) window.findViewById(R.id.title_tv);

		// Only gl_ll and the single yes_btn show, and that button just closes the dialog.
		bz_ll.setVisibility(View.GONE);
		get_ll.setVisibility(View.GONE);
		gl_ll.setVisibility(View.VISIBLE);
		xian_iv.setVisibility(View.GONE);
		hint_ll.setVisibility(View.GONE);
		no_btn.setVisibility(View.GONE);

		yes_btn.setText("确定");

		title_tv.setText("积分攻略");
		yes_btn.setOnClickListener(new DismissDialogListener(dialog));

	}

	/**
	 * 温馨提示
	 * 
	 * @param context
	 */
	public static void HintDialog(final Context context) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_integral);
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.alpha = 1f;
		LinearLayout gl_ll = (LinearLayout) window.findViewById(R.id.gl_ll);
		LinearLayout bz_ll = (LinearLayout) window.findViewById(R.id.bz_ll);
		LinearLayout hint_ll = (LinearLayout) window.findViewById(R.id.hint_ll);
		LinearLayout get_ll = (LinearLayout) window.findViewById(R.id.get_ll);
		Button yes_btn = (Button) window.findViewById(R.id.yes_btn);
		Button no_btn = (Button) window.findViewById(R.id.no_btn);
		ImageView xian_iv = (ImageView) window.findViewById(R.id.xian_iv);
		TextView title_tv = (TextView) window.findViewById(R.id.title_tv);

		// Shows hint_ll, xian_iv and both buttons. Both buttons get a DismissDialogListener, so
		// confirm and cancel act the same and only close the dialog.
		bz_ll.setVisibility(View.GONE);
		get_ll.setVisibility(View.GONE);
		gl_ll.setVisibility(View.GONE);
		xian_iv.setVisibility(View.VISIBLE);
		hint_ll.setVisibility(View.VISIBLE);
		no_btn.setVisibility(View.VISIBLE);

		yes_btn.setText("确定");
		no_btn.setText("取消");
		title_tv.setText("温馨提示");
		yes_btn.setOnClickListener(new DismissDialogListener(dialog));
		no_btn.setOnClickListener(new DismissDialogListener(dialog));

	}

	/**
	 * 兑换成功
	 * 
	 * @param context
	 */
	public static void SuccessDialog(Context context, int num,
			IntegralExchange_PrmOut prmOut) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_integral);
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.alpha = 1f;
		LinearLayout gl_ll = (LinearLayout) window.findViewById(R.id.gl_ll);
		LinearLayout bz_ll = (LinearLayout) window.findViewById(R.id.bz_ll);
		LinearLayout hint_ll = (LinearLayout) window.findViewById(R.id.hint_ll);
		LinearLayout get_ll = (LinearLayout) window.findViewById(R.id.get_ll);
		Button yes_btn = (Button) window.findViewById(R.id.yes_btn);
		Button no_btn = (Button) window.findViewById(R.id.no_btn);
		ImageView xian_iv = (ImageView) window.findViewById(R.id.xian_iv);
		TextView title_tv = (TextView) window.findViewById(R.id.title_tv);
		// messsage_tv is looked up only here, as this variant alone fills in body text.
		TextView messsage_tv = (TextView) window.findViewById(R.id.messsage_tv);

		bz_ll.setVisibility(View.GONE);
		get_ll.setVisibility(View.GONE);
		gl_ll.setVisibility(View.GONE);
		xian_iv.setVisibility(View.GONE);
		// Same view set as HintDialog minus xian_iv and no_btn, leaving one confirm button.
		hint_ll.setVisibility(View.VISIBLE);
		no_btn.setVisibility(View.GONE);

		yes_btn.setText("确定");
		title_tv.setText("温馨提示");
		// num equal to 1 gives the points-deduction message built from product_name and
		// deal_integral. Any other value, such as 0 or 2, gives the monthly package message built
		// from product_name, price and integral. prmOut must not be null, since its fields are
		// read in either branch.
		if (num==1) {
			messsage_tv.setText("您已成功订购" + prmOut.product_name + "业务，扣除"
				+ prmOut.deal_integral
				+ "积分，  此订单已提交至处理中心，很快您会收到一条兑换成功提醒短信，请查收。");
		}else{
			messsage_tv.setText("您已成功订购"+prmOut.product_name+"业务包，"+prmOut.price+"元/月，该业务于2014年05月01日开始生效。您将获得"+prmOut.integral+"积分，并于3个工作日内到账。");
		}
		// Confirming finishes the calling activity instead of only closing the dialog, so context
		// must be an Activity.
		yes_btn.setOnClickListener(new FinishActivityListener(context));
	}

	/**
	 * 中奖提示
	 * 
	 * @param context
	 */
	public static void GetDialog(Context context) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_integral);
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.alpha = 1f;
		LinearLayout gl_ll = (LinearLayout) window.findViewById(R.id.gl_ll);
		LinearLayout bz_ll = (LinearLayout) window.findViewById(R.id.bz_ll);
		LinearLayout hint_ll = (LinearLayout) window.findViewById(R.id.hint_ll);
		LinearLayout get_ll = (LinearLayout) window.findViewById(R.id.get_ll);
		Button yes_btn = (Button) window.findViewById(R.id.yes_btn);
		Button no_btn = (Button) window.findViewById(R.id.no_btn);
		ImageView xian_iv = (ImageView) window.findViewById(R.id.xian_iv);
		TextView title_tv = (TextView) window.findViewById(R.id.title_tv);

		bz_ll.setVisibility(View.GONE);
		// Shows get_ll, xian_iv and both buttons. Each button only closes the dialog, so the two
		// choices have the same effect here.
		get_ll.setVisibility(View.VISIBLE);
		gl_ll.setVisibility(View.GONE);
		xian_iv.setVisibility(View.VISIBLE);
		hint_ll.setVisibility(View.GONE);
		no_btn.setVisibility(View.VISIBLE);

		yes_btn.setText("放生");
		no_btn.setText("钓起");
		title_tv.setText("中奖啦");
		yes_btn.setOnClickListener(new DismissDialogListener(dialog));
		no_btn.setOnClickListener(new DismissDialogListener(dialog));

	}
	


}
