package com.cmsc.cmmusic.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.RegistResponse;
import com.cmsc.cmmusic.common.model.Result;

import java.util.ArrayList;

/**
 * The SDK's one host screen. The "ReqType" extra picks the flow: 1 full song, 2 ringback, 3
 * vibrate ring, 4 DIY ringback, 5 give ringback, 6 member, 10 MV month, 11 register, 14/15 CP full
 * song / vibrate ring. Every view shown through setContentView is stacked; a result pops back to
 * the previous view, or with one view left finishes and hands the result to resultCallback.
 */
public class CMMusicActivity extends Activity {
	static CMMusicActivity instance;
	static ResultListener resultCallback;
	Handler handler;
	ProgressDialog progressDialog;
	private final ArrayList<View> views = new ArrayList<View>();

	static void start(Context context, Bundle args, int reqType, ResultListener listener) {
		resultCallback = listener;
		Intent intent = new Intent(context, CMMusicActivity.class);
		intent.putExtras(args);
		intent.putExtra("ReqType", reqType);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	static void startOrder(Context context, Bundle args, int reqType, ResultListener listener) {
		start(context, args, reqType, listener);
	}

	static void showActivity(Context context, Bundle args, int reqType, ResultListener listener) {
		start(context, args, reqType, listener);
	}

	static void attachView(CMMusicActivity activity, View view) {
		activity.setContentView(view);
	}

	static void showMemberOne(CMMusicActivity activity, RegistResponse response) {
		Bundle args = new Bundle();
		args.putString("mobile", response.getMobile());
		activity.setContentView(new RegisterSuccessView(activity, args));
	}

	static void showMemberZero(CMMusicActivity activity) {
		activity.setContentView(new RegisterView(activity));
	}

	static void finishCallback() {
		resultCallback = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		handler = new Handler();
		startFlow();
	}

	private void startFlow() {
		Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		String musicId = args.getString("MusicId");
		boolean prioritySms = args.getBoolean("PrioritySMS");
		OrderDetailView view;
		OrderPolicy.ProductType type;
		showProgress("请稍候...");
		switch (getIntent().getIntExtra("ReqType", -1)) {
		case 1:
			view = new FullSongView2(this, args);
			type = OrderPolicy.ProductType.fullSong;
			break;
		case 2:
			view = new OrderRingbackView(this, args);
			type = OrderPolicy.ProductType.ringback;
			break;
		case 3:
			view = new VibrateRingOrderView2(this, args);
			type = OrderPolicy.ProductType.vibrateRing;
			break;
		case 4:
			new RingbackOpenThread(this, musicId, prioritySms, args).start();
			return;
		case 5:
			view = new GiveRingbackView(this, args);
			type = OrderPolicy.ProductType.ringback;
			break;
		case 6:
			view = new OpenMemberView(this, args);
			type = OrderPolicy.ProductType.openMember;
			break;
		case 10:
			new OrderPolicyThread(this, args, prioritySms, 10).start();
			return;
		case 11:
			new MemberCheckThread(this).start();
			return;
		case 14:
			view = new FullSongView(this, args);
			type = OrderPolicy.ProductType.cpFullSong;
			break;
		case 15:
			view = new VibrateRingOrderView(this, args);
			type = OrderPolicy.ProductType.cpVibrateRing;
			break;
		default:
			dismissProgress();
			returnResult(null);
			return;
		}
		setContentView(view);
		new OrderThread(this, musicId, type, prioritySms, view, true).start();
	}

	@Override
	public void setContentView(View view) {
		synchronized (views) {
			views.add(view);
		}
		super.setContentView(view);
	}

	int getViewCount() {
		return views.size();
	}

	void showToast(String message) {
		handler.post(new ToastRunnable(this, message));
	}

	void showProgress(String message) {
		handler.post(new ProgressDialogRunnable(this, message));
	}

	void showProgressBar(String message) {
		showProgress(message);
	}

	void showProgressDialog(String message) {
		showProgress(message);
	}

	void dismissProgress() {
		handler.post(new DismissProgressRunnable2(this));
	}

	void hideProgress() {
		dismissProgress();
	}

	void hideProgressBar() {
		dismissProgress();
	}

	void dismissProgressDialog() {
		dismissProgress();
	}

	/** A message is toasted; null closes the current view like a cancel. */
	void showMessage(String message) {
		if (message != null) {
			showToast(message);
		} else {
			returnResult(null);
		}
	}

	void showError(String message) {
		showToast(message);
	}

	/**
	 * Pops the top view and returns the one now shown, or, with a single view, finishes with the
	 * result and returns null. Safe to call from worker threads.
	 */
	View returnResult(Result result) {
		synchronized (views) {
			if (views.size() > 1) {
				views.remove(views.size() - 1);
				final View previous = views.get(views.size() - 1);
				handler.post(new Runnable() {
					public void run() {
						CMMusicActivity.super.setContentView(previous);
					}
				});
				return previous;
			}
		}
		handler.post(new ReturnResultRunnable(this, result));
		return null;
	}

	View onResult(Result result) {
		return returnResult(result);
	}

	void finishWithResult(Result result) {
		returnResult(result);
	}

	void deliverResult(Result result) {
		returnResult(result);
	}

	void closeActivity(Result result) {
		returnResult(result);
	}

	void sendResult(Result result) {
		returnResult(result);
	}

	void showResult(Result result) {
		returnResult(result);
	}

	void finishLogin(Result result) {
		returnResult(result);
	}

	void handleTransferResult(Result result) {
		returnResult(result);
	}

	void closeDialog(Result result) {
		returnResult(result);
	}

	/** The verify-code (SMS) login, over the current view. */
	void showVerifyCodeView() {
		setContentView(new SmsLoginView(this));
	}

	void refreshView() {
		showVerifyCodeView();
	}

	/** Drops the login view and queries the order again. */
	void showPreviousView() {
		refreshState();
	}

	/** Starts the flow of this ReqType again, e.g. after a subscription changed the policy. */
	void refreshState() {
		handler.post(new Runnable() {
			public void run() {
				synchronized (views) {
					views.clear();
				}
				startFlow();
			}
		});
	}

	void onSuccess() {
		refreshState();
	}
}
