/*
 * Runs the points hall screen: account name and point total, daily sign-in, a points guide dialog,
 * a link to the points records, and a one-time install reward claim. Clicks start requests through
 * IntegralHallApi, LoginRequester or MarketRequestManager. All answers return to onSuccess, which
 * tells them apart first by reqTypeInt and then by classResult. integral and signCount are loaded
 * from the home-info answer and adjusted locally after a sign-in. Home info is fetched again after
 * sign-in, after a praise answer and on restart. The reward claim takes two requests: a validation
 * code first, whose answer starts the add-integral request.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.LoginRequester;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.integralhall.res.AddIntegralRes;
import com.renverix.commhelper.bean.integralhall.res.AddPraiseRes;
import com.renverix.commhelper.bean.integralhall.res.GetHomeInfoRes;
import com.renverix.commhelper.bean.integralhall.res.GetSigninRes;
import com.renverix.commhelper.bean.integralhall.res.StopPhoneRes;
import com.renverix.commhelper.bean.integralhall.vaild.RespGetVaildCode;
import com.renverix.commhelper.bean.marketactivity.res.UserMarketResultResponse;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 积分大厅：签到、积分攻略、领取积分
 */
public class IntegralhallActivity extends BaseActivity implements View.OnClickListener {

	private TextView	strategyButton;					// 攻略按钮
	private TextView	accountText;					// 账户显示
	private TextView	integralText;					// 积分显示
	LinearLayout		cartonLayout;
	private TextView	cartonNumText;					// 签到数字显示
	private TextView	signinTopText;					// 签到顶部文字
	private ImageView	signinImage;					// 签到图片
	private ImageView	signinClickButton;				// 签到按钮

	private RelativeLayout	signinButton;				// 签到按钮
	private ImageView		fishGameImage;				// 捕鱼按钮
	private LinearLayout	userInfoLayout;				// 连接详情按钮
	CommonDialog			dialog;						// 弹出对话框
	private LinearLayout	yesSigninLayout;			// 已签到layout
	private LinearLayout	notSigninLayout;			// 未签到layout

	private TextView		signinMidText;				// 签到中间显示

	private IntegralHallApi	presenter;					// 网络操作类
	private LoginRequester	integralHelper;

	/**
	 * Local copy of the total shown in integralText; replaced by home info when it carries a
	 * non-empty value, and raised locally on sign-in until the refetch arrives.
	 */
	private int				integral			= 0;	// 积分数
	/**
	 * Sign-in count from the server; after a sign-in it holds the points just awarded, which never
	 * exceed 3.
	 */
	private int				signCount			= 0;	// 签到次数
	/**
	 * Set from issign in home info; only used to decide whether to switch to the signed-in layout.
	 */
	private boolean			canSign				= false;// 是否能签到

	private View			getPointButton;				// 领取积分按钮
	private Animation		cartAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_integralmall);

		strategyButton = (TextView) findViewById(R.id.integral_strategy_btn);
		accountText = (TextView) findViewById(R.id.account_tv);
		integralText = (TextView) findViewById(R.id.integral_tv);
		fishGameImage = (ImageView) findViewById(R.id.getfish_game_ll);
		userInfoLayout = (LinearLayout) findViewById(R.id.userinfo_ll);
		signinButton = (RelativeLayout) findViewById(R.id.signin_btn);
		signinImage = (ImageView) findViewById(R.id.singin_imv);
		signinClickButton = (ImageView) findViewById(R.id.singin_clickbtn);
		yesSigninLayout = (LinearLayout) findViewById(R.id.yessingin_ll);
		notSigninLayout = (LinearLayout) findViewById(R.id.notsingin_ll);
		signinTopText = (TextView) findViewById(R.id.singn_top_tv);
		cartonNumText = (TextView) findViewById(R.id.carton_num);
		cartonLayout = (LinearLayout) findViewById(R.id.carton_ll);
		signinMidText = (TextView) findViewById(R.id.singn_mid_tv);
		// 领取积分按钮
		getPointButton = findViewById(R.id.btnGetPoint);
		// Replaced by a new CommonDialog each time a dialog is shown.
		dialog = new CommonDialog(this);

		// TextUtils.isEmpty covers both null and "", so either falls back to the login phone
		// number.
		String nickNmae = UserData.getInstance().getUserNickName();
		if (TextUtils.isEmpty(nickNmae)) {
			accountText.setText(PhoneInfoUtils.getLoginPhoneNum());
		} else {
			accountText.setText(nickNmae);
		}
		cartAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
		// Plays on cartonLayout after a successful sign-in.
		cartAnimation.setAnimationListener(new DialupVibrator(this));
		strategyButton.setOnClickListener(this);
		signinButton.setOnClickListener(this);
		fishGameImage.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		getPointButton.setOnClickListener(this);

		presenter = new IntegralHallApi(this);
		// Also shows the relogin dialog when the claim requests answer "-100".
		integralHelper = new LoginRequester(this);
		// 获取首页信息
		presenter.requestHomeInfo(true);

		// 2、点击商城
		ClickStatistics.getInstance().countGameClick();

		// 如果第一次安装成功，请求领取积分的界面
		new MarketRequestManager(this).requestMarketRecord((BusinessHttp.ResultCallback) this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.integral_strategy_btn: {
			// A fresh dialog is built on every click rather than reusing the field's previous one.
			dialog = new CommonDialog(this);
			dialog.setTitleText("积分攻略");

			View view = getLayoutInflater().inflate(R.layout.view_dialog, null);

			dialog.appendContentView(view);
			dialog.setLeftButtonResValue(R.string.sure).setDialogListener(new IntegralhallDialogDismissListener(this));
			dialog.show();
		}
			break;
		case R.id.signin_btn:
			// Shows the pressed image until the answer arrives; each GetSigninRes branch restores
			// sig_up_btn.
			signinClickButton.setBackgroundResource(R.drawable.sig_up_btn1);
			presenter.requestSignin();
			break;
		case R.id.getfish_game_ll:
			// Its answer, a StopPhoneRes, opens BannerWebAcitivity.
			presenter.requestStopPhone();
			break;
		case R.id.userinfo_ll:
			Intent intent = new Intent(this, ConsumptionActivity.class);
			startActivity(intent);
			break;
		case R.id.btnGetPoint:
			// First step of the reward claim; the answer comes back with reqTypeInt 153.
			integralHelper.getValidCode(PhoneInfoUtils.getLoginPhoneNum(), "100积分", 2, this);
			break;
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		// The outer catch prints any failure, so a bad answer never crashes the screen but leaves
		// the UI partly updated.
		try {
			// 判断先安装，得积分了
			try {
				// Each reqTypeInt branch returns after handling. An exception inside one is
				// swallowed here, and control falls through to the classResult checks below.
				if (68 == request.reqTypeInt) {
					// 显示第一次安装结果的提示
					String ret = ((UserMarketResultResponse) data).prmOut.getIntegral;
					// "0" shows the claim button and the reward dialog; any other value hides the
					// button.
					if (ret.equals("0")) {
						// 未领取积分，显示领取积分的
						getPointButton.setVisibility(View.VISIBLE);

						// 弹出提示
						dialog = new CommonDialog(this);
						dialog.setTitle("温馨提示");
						dialog.setMessage("恭喜您获得首次安装100积分。赶紧进入“和福利，爱分享”积分专场参与活动，百万豪礼等你抢，无需肾价就能轻松赢取iPhone 6!");
						dialog.setLeftButtonResValue(R.string.sure).setDialogListener(new IntegralhallDialogCloseListener(this));
						dialog.show();
					} else {
						getPointButton.setVisibility(View.GONE);
					}
					return;
				}
				if (153 == request.reqTypeInt) {
					RespGetVaildCode tempRet = (RespGetVaildCode) data;
					// On "0" the received verify code is passed straight into requestAddIntegral,
					// whose answer arrives with reqTypeInt 93.
					if (tempRet.prmOut.resp_code.equals("0")) {
						// 赠送积分
						new IntegralHallApi(this).requestAddIntegral("3", tempRet.prmOut.data
								.getVerifyCode());
					} else {
						if (tempRet.prmOut.resp_code.equals("-100")) {
							integralHelper.showReloginDialog(this);
							return;
						}
						ToastUtil2.showShort("请求失败，请重新登录试试");
					}
					return;
				}
				// Success hides the claim button; "-100" asks for login again; any other code
				// shows the server's resp_desc.
				if (93 == request.reqTypeInt) {
					AddIntegralRes addIntegral = (AddIntegralRes) data;
					if (addIntegral.prmOut.resp_code.equals("0")) {
						getPointButton.setVisibility(View.GONE);
						ToastUtil2.showShort("赠送积分稍后到账，请查收");
					} else {
						if (addIntegral.prmOut.resp_code.equals("-100")) {
							integralHelper.showReloginDialog(this);
							return;
						}
						ToastUtil2.showShort(addIntegral.prmOut.resp_desc);
					}
					return;
				}
			} catch (Exception e) {
				// 忽略
			}

			if (request.classResult == GetSigninRes.class) {
				GetSigninRes res = (GetSigninRes) data;
				// Any non-zero code is treated as already signed today: the layout switches but
				// integral is not changed.
				if (res.prmOut.resp_code == 0) {

					// Points follow signcount: 1→1, 2→2, 3→3, and any other value→3 with the
					// fourth image. E.g. integral 50 and signcount 5 give 53 and "+3".
					switch (res.prmOut.signcount) {
					case 1:
						// 第一次签到
						signinImage.setBackgroundResource(R.drawable.sig_up_log1);
						signCount = 1;
						// 总积分加1
						integral += signCount;
						break;
					case 2:
						// 第二次签到
						signinImage.setBackgroundResource(R.drawable.sig_up_log2);
						signCount = 2;
						// 总积分加2
						integral += signCount;
						break;
					case 3:
						// 第三次签到
						signinImage.setBackgroundResource(R.drawable.sig_up_log3);
						signCount = 3;
						// 总积分加3
						integral += signCount;
						break;
					default:
						// 默认为第四次签到
						signinImage.setBackgroundResource(R.drawable.sig_up_log4);
						signCount = 3;
						signinClickButton.setBackgroundResource(R.drawable.sig_up_btn);
						// 总积分加3
						integral += signCount;
						break;
					}
					cartonNumText.setText("+" + signCount);
					cartonLayout.setVisibility(View.VISIBLE);
					// The carton layout is made visible first so the animation can be seen.
					cartonLayout.startAnimation(cartAnimation);
					signinClickButton.setBackgroundResource(R.drawable.sig_up_btn);
					integralText.setText(integral + "");
					yesSigninLayout.setVisibility(View.VISIBLE);
					notSigninLayout.setVisibility(View.GONE);
					updateTomorrowReward(signCount);
					// The home info is then requested again so the server's total replaces the
					// local sum.
					signinMidText.setText("" + signCount);
					// 重新获取首页的信息
					presenter.requestHomeInfo(false);
				} else {
					ToastUtil2.showShort("今日已签到过了哦，明天再来吧！");
					signinClickButton.setBackgroundResource(R.drawable.sig_up_btn);
					yesSigninLayout.setVisibility(View.VISIBLE);
					notSigninLayout.setVisibility(View.GONE);
					// signCount here is the value from the last home info, since this answer did
					// not update it.
					updateTomorrowReward(signCount);
					signinMidText.setText("" + signCount);
				}
			} else if (request.classResult == GetHomeInfoRes.class) {
				GetHomeInfoRes res = (GetHomeInfoRes) data;
				// A non-numeric value makes parseInt throw. The outer catch takes it, so the rest
				// of this branch is skipped.
				if (res.prmOut.integral != null && !res.prmOut.integral.equals("")) {
					integral = Integer.parseInt(res.prmOut.integral);
					integralText.setText(integral + "");
				}
				// Taken even when the integral field was empty, so the sign state still updates.
				signCount = res.prmOut.signcount;
				if (res.prmOut.issign == 0) {
					// 可以签到
					canSign = true;
				} else {
					// 不可以签到
					canSign = false;
				}
				// Unlike the sign-in answer, a count of 0 has its own image here.
				switch (res.prmOut.signcount) {
				case 0:
					// 今天尚未签到
					signinImage.setBackgroundResource(R.drawable.sig_up_log0);
					break;
				case 1:
					// 第一次签到
					signinImage.setBackgroundResource(R.drawable.sig_up_log1);
					break;
				case 2:
					// 第二次签到
					signinImage.setBackgroundResource(R.drawable.sig_up_log2);
					break;
				case 3:
					// 第三次签到
					signinImage.setBackgroundResource(R.drawable.sig_up_log3);
					break;
				default:
					// 默认为第四次签到
					signinImage.setBackgroundResource(R.drawable.sig_up_log4);
					break;
				}

				// The layouts and the reward text change only when issign is not 0. Otherwise they
				// stay as they were.
				if (!canSign) {
					// 不可以签到
					signinClickButton.setBackgroundResource(R.drawable.sig_up_btn);
					yesSigninLayout.setVisibility(View.VISIBLE);
					notSigninLayout.setVisibility(View.GONE);
					updateTomorrowReward(signCount);
					signinMidText.setText("" + signCount);
				}
			} else if (request.classResult == AddPraiseRes.class) {
				// 点赞以后
				AddPraiseRes res = (AddPraiseRes) data;
				// Code 0 reloads home info; any other code shows the server's message.
				if (res.prmOut.resp_code == 0) {
					// 重新获取首页的信息
					presenter.requestHomeInfo(true);
				} else {
					ToastUtil2.showShort(res.prmOut.resp_desc);
				}
			} else if (request.classResult == StopPhoneRes.class) {
				StopPhoneRes res = (StopPhoneRes) data;
				// Opens the web screen only when status is non-empty; "0" means the game can be
				// played, and the current total and status name go along as extras.
				if (res.prmOut.res.data.status != null && !res.prmOut.res.data.status.equals("")) {
					String state = res.prmOut.res.data.status_name;
					boolean canPlay = res.prmOut.res.data.status.equals("0");
					Intent intent = new Intent(this, BannerWebAcitivity.class);
					intent.putExtra("integral", integral);
					intent.putExtra("state", state);
					intent.putExtra("canPlay", canPlay);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新明天的签到积分
	 * 
	 * @param num 当前签到次数
	 */
	private void updateTomorrowReward(int num) {
		int index;
		// Capped at 3: counts 0, 1, 2 give 1, 2, 3, and any count of 3 or more gives 3.
		index = num < 3 ? num + 1 : 3;
		signinTopText.setText("明日可领取" + index + "分");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from another screen reloads the point total and sign state.
		presenter.requestHomeInfo(false);
	}

}
