/*
 * Sends socket and HTTP requests through pausable thread pools, and routes each received socket
 * packet either to a logic handler or back to the callback of the request it answers. A socket
 * send builds bytes from one shared header under mLockSending and queues a SocketRequestTask. That
 * task's done() connects if needed, arms a response timer keyed by message id and writes the
 * bytes. A received entity is parsed on the account, presence or general pool, and its task
 * cancels that timer to find the waiting request.
 */
package cn.com.prinofen.network;

import cn.com.prinofen.LogF;
import cn.com.prinofen.logic.BaseLogic;
import cn.com.prinofen.logic.ReceiverLogic;
import cn.com.prinofen.protobuf.BitConverter;
import cn.com.prinofen.protobuf.ClientInfoMap;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.PausableThreadPoolExecutor;
import cn.com.prinofen.util.PriorityThreadFactory;
import cn.com.prinofen.util.TimerTaskManager;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * All waiting socket requests live in mTaskManagerSocketRequest as timeout timers keyed by message
 * id; every loop over that list, and every build of outgoing bytes, holds mLockSending.
 */
public class NetworkManager {
	
	//有消息发送发送时，socket等待响应的超时
	public static final long TIMEOUT_MESSAGE_SOCKET_RESPONSE = 3 * 60 * 1000;
	//默认的重要操作时socket等待响应的超时
	public static final long TIMEOUT_SOCKET_RESPONSE = 1 * 60 * 1000;
	//防抖动敏感度(ms)
	public static final long TIMEOVER_SENSITIVITY = 5000;
	
	private final String fTag = "NetworkManager";
	private final String fHttpDefaultAcceptCharset = "UTF-8";
	private final String fHttpDefaultAcceptLanguage = "zh";
	/**
	 * Cap on the combined running and queued tasks counted by getQueueSize; at or above it, new
	 * socket and HTTP requests fail at once with status -104.
	 */
	private final int fMaxQueueSize = 512;
	
	/**
	 * Stored and logged on each network change; nothing else here reads it.
	 */
	private int mCurrentApnType;
	/**
	 * Read by request callables on pool threads; false makes socket requests fail with -101 and
	 * HTTP requests return a -101 response.
	 */
	private boolean mIsNetworkConnected;
	//临时字节数组，用作PBObject的option
	private final byte[] optionTemp = new byte[4];
	/**
	 * Zero-length array used only as a monitor.
	 */
	private final byte[] mLockSending = new byte[0];
	
	/**
	 * Logic handlers keyed by logic id; only id 9 is read here, as a ReceiverLogic for pushed
	 * packets.
	 */
	private final Map<Integer, BaseLogic> mLogics;
	//尝试重新登录代理对象
	final TryLoginProxy mTryLoginProxy;
	final WakeLockProxy mWakeLockProxy;
	/**
	 * One header template shared by all sends; buildSocketBytes fills it per request and then
	 * resets it, so it must only be touched while holding mLockSending.
	 */
	private final PBObject mPBObject;
	//SOCKET响应超时定时管理
	private final TimerTaskManager mTaskManagerSocketRequest;
	//防抖动敏感度超时
	private final TimerTaskManager mTaskManagerSensitivityTimeOver;
	/**
	 * Debounce action scheduled on disconnect; onNetworkChanged cancels it on reconnect, otherwise
	 * resumeSocketRequest runs and, still offline, fails waiting requests with -101.
	 */
	private final Runnable mTimerTaskSensitivityTimeOver;
	private final SocketClient mSocketClient;
	private final HttpClient mHttpClient;
	/**
	 * Single-thread pool for login and logout requests and responses; it is never paused here and
	 * getQueueSize does not count it.
	 */
	final PausableThreadPoolExecutor mExecutorAccount;
	/**
	 * Single-thread pool whose tasks perform the actual sends in done(); it starts paused, so
	 * requests wait until resumeSocketRequest.
	 */
	private final PausableThreadPoolExecutor mExecutorSocketRequest;
	//presence缓存线程
	final PausableThreadPoolExecutor mExecutorSocketResponsePresence;
	/**
	 * General response pool, paused until resumeSocketResponse.
	 */
	final PausableThreadPoolExecutor mExecutorSocketResponse;
	/**
	 * HTTP pool whose threads run at maximum priority.
	 */
	private final PausableThreadPoolExecutor mExecutorHttpRequest;
	
	public NetworkManager(Map<Integer, BaseLogic> logics, String appVersion, TryLoginProxy tryLoginProxy, WakeLockProxy wakeLockProxy) {
		mLogics = logics;
		mTryLoginProxy = tryLoginProxy;
		mWakeLockProxy = wakeLockProxy;
		mPBObject=new PBObject((byte) 1, true, "ANDROID", appVersion);
		mPBObject.setOption(optionTemp);
		mTaskManagerSocketRequest = new TimerTaskManager("TaskManagerSocketRequest");
		mTaskManagerSensitivityTimeOver = new TimerTaskManager("TaskManagerSensitivityTimeOver");
		
		mTimerTaskSensitivityTimeOver = new Runnable() {
			
			@Override
			public void run() {
				resumeSocketRequest();
			}
		};
		
		// Called by the socket client for each received entity; a null entity is handled as a lost
		// connection.
		mSocketClient = new SocketClient(new SocketClient.SocketListener() {
			
			@Override
			public void onReceive(ProtocolInferface.ProtocolEntity entity) {
				if (mWakeLockProxy != null) {
					// Held while the response is processed; the response task releases it once it
					// is the last counted task.
					mWakeLockProxy.acquireWakeLock();
				}
				if (entity == null){
					// Drop the connection, hold further sends, fail waiting requests other than
					// messages with -102, and ask for a new login; message requests keep their
					// timers so resumeSocketRequest can resend them.
					closeSocket();
					pauseSocketRequest();
					cancelNotSendMessageSocketRequest();
					if (mTryLoginProxy != null) {
						mTryLoginProxy.tryLogin();
					}
				} else if (ClientInfoMap.isLoginAndLogoutCmd(entity.cmd)) {
					// Login and logout responses go to the account pool, which is not paused, so
					// they are handled even while the other response pools are paused.
					mExecutorAccount.execute(new SocketResponseTask(new SocketResponseCallable(entity)));
				} else if (ClientInfoMap.isPresenceResponseCmd(entity.cmd)) {
					mExecutorSocketResponsePresence.execute(new SocketResponseTask(new SocketResponseCallable(entity)));
				} else {
					mExecutorSocketResponse.execute(new SocketResponseTask(new SocketResponseCallable(entity)));
				}
			}
		});
		// 15 * 1500 gives 22500.
		mSocketClient.setConnectTimeout(15 * 1500);
		
		mHttpClient = new HttpClient();
		mHttpClient.setDefaultAcceptCharset(fHttpDefaultAcceptCharset);
		mHttpClient.setDefaultAcceptLanguage(fHttpDefaultAcceptLanguage);
		
		// The handler cancels a rejected FutureTask, so a rejected request task reports -102
		// through its cancel override.
		mExecutorAccount = new PausableThreadPoolExecutor(0, 1, 10000, TimeUnit.SECONDS, 
				new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("ExecutorAccount"), new RejectedExecutionHandler() {
					
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask<?>) {
							((FutureTask<?>) r).cancel(true);
						}
						LogF.d(fTag, "mExecutorAccount.rejectedExecution.r = " + r);
					}
				});
		mExecutorSocketRequest = new PausableThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, 
				new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("ExecutorSocketRequest"), new RejectedExecutionHandler() {
				
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask<?>) {
							((FutureTask<?>) r).cancel(true);
						}
						LogF.e(fTag, "ExecutorSocketRequest.rejectedExecution.r = " + r);
					}
				});
		// Outgoing socket requests queue from the start and run only after resumeSocketRequest.
		pauseSocketRequest();
		mExecutorSocketResponsePresence = new PausableThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("ExecutorSocketResponsePresence"), new RejectedExecutionHandler() {
					
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask<?>) {
							((FutureTask<?>) r).cancel(true);
						}
						LogF.e(fTag, "ExecutorSocketResponsePresence.rejectedExecution.r = " + r);
					}
				});
		// Received packets queue here until resumeSocketResponse.
		mExecutorSocketResponsePresence.pause();
		mExecutorSocketResponse = new PausableThreadPoolExecutor(0, 3, 5, TimeUnit.SECONDS, 
				new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("ExecutorSocketResponse"), new RejectedExecutionHandler() {
				
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask<?>) {
							((FutureTask<?>) r).cancel(true);
						}
						LogF.e(fTag, "ExecutorSocketResponse.rejectedExecution.r = " + r);
					}
				});
		mExecutorSocketResponse.pause();
		mExecutorHttpRequest = new PausableThreadPoolExecutor(0, 3, 5, TimeUnit.SECONDS, 
				new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("ExecutorHttpRequest", Thread.MAX_PRIORITY), new RejectedExecutionHandler() {
				
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask<?>) {
							((FutureTask<?>) r).cancel(true);
						}
						LogF.e(fTag, "ExecutorHttpRequest.rejectedExecution.r = " + r);
					}
				});
	}
	
	/**
	 * Sums running plus queued tasks of the request, HTTP, presence and general response pools,
	 * leaving out the account pool. For example, 1 running socket request, 2 queued HTTP requests
	 * and 3 queued responses give 6. Callers compare it with fMaxQueueSize, and inside done() with
	 * 1, because the finishing task still counts as running.
	 */
	private int getQueueSize()
	{
		int socketRequestCount = mExecutorSocketRequest.getActiveCount() + mExecutorSocketRequest.getQueue().size();
		int httpRequestCount = mExecutorHttpRequest.getActiveCount() + mExecutorHttpRequest.getQueue().size();
		int socketResponsePresenceCount = mExecutorSocketResponsePresence.getActiveCount() + mExecutorSocketResponsePresence.getQueue().size();
		int socketResponseCount = mExecutorSocketResponse.getActiveCount() + mExecutorSocketResponse.getQueue().size();
		LogF.d(fTag, "getQueueSize.socketRequestCount = " + socketRequestCount + ", httpRequestCount = " + httpRequestCount + ", socketResponsePresenceCount = " + socketResponsePresenceCount + ", socketResponseCount = " + socketResponseCount);
		return socketRequestCount + httpRequestCount + socketResponsePresenceCount + socketResponseCount;
	}
	
	/**
	 * Send-message commands get 180000 ms, all others 60000 ms.
	 */
	private long getDefaultTimeout(int cmd)
	{
		return ClientInfoMap.isSendMessageCmd(cmd) ? TIMEOUT_MESSAGE_SOCKET_RESPONSE : TIMEOUT_SOCKET_RESPONSE;
	}
	
	public void setUserId(int userId)
	{
		// Changes the shared header, so every later build carries this user id.
		this.mPBObject.setUserId(userId);
	}
	
	public void setSocketAddress(String address)
	{
		LogF.d(fTag, "setSocketAddress.address = " + address);
		mSocketClient.setAddress(address);
	}
	
	/**
	 * Records the state. A reconnect only cancels the pending debounce run and resumes nothing
	 * itself; a disconnect pauses sends, closes the socket, schedules resumeSocketRequest after
	 * 5000 ms and releases the wake lock.
	 */
	public void onNetworkChanged(boolean isConnected, int apnType)
	{
		mIsNetworkConnected = isConnected;
		mCurrentApnType = apnType;
		LogF.d(fTag, "onNetworkChanged.mIsNetworkConnected = " + mIsNetworkConnected + ", mCurrentApnType = " + mCurrentApnType);
		if (mIsNetworkConnected)
		{
			mTaskManagerSensitivityTimeOver.cancelTask(mTimerTaskSensitivityTimeOver);
		} else {
			pauseSocketRequest();
			closeSocket();
			mTaskManagerSensitivityTimeOver.addTask(mTimerTaskSensitivityTimeOver, TIMEOVER_SENSITIVITY);
			if (mWakeLockProxy != null) {
				mWakeLockProxy.releaseWakeLock();
			}
		}
	}

	public void resumeSocketRequest()
	{
		LogF.d(fTag, "resumeSocketRequest.mExecutorSocketRequest = " + mExecutorSocketRequest);
		mExecutorSocketRequest.resume();
		//处理由于无网络而自动取消导致未发的请求
		List<SocketRequest<ProtoEntity, ProtoEntity>> requests = null;
		// Walks the timeout timers of requests already sent and still awaiting a response.
		synchronized (mLockSending) {
			List<Runnable> tasks = mTaskManagerSocketRequest.getAllTasksByList();
			LogF.e(fTag, "resumeSocketRequest.tasks.size = " + (tasks == null ? 0 : tasks.size()));
			if (tasks != null) {
				if (!tasks.isEmpty()) {
					if (mIsNetworkConnected) {
						requests = new ArrayList<SocketRequest<ProtoEntity,ProtoEntity>>();
						for (Runnable r : tasks) {
							SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) r;
							//有网络时，尝试发送已经取消，但是超时时间仍然在允许范围内的消息
							long timeout = timerTask.mTask.mCallable.mRequest.getTimeout() > 0 ? timerTask.mTask.mCallable.mRequest.getTimeout() : getDefaultTimeout(timerTask.mTask.mCallable.mRequest.getCmd());
							if (ClientInfoMap.isSendMessageCmd(timerTask.mTask.mCallable.mRequest.getCmd()) && timerTask.mTask.mCallable.mRequest.getUpTime() < timeout && !timerTask.mTask.isCancelled()) {
								// Its timer is dropped and the request is collected to be queued
								// again, which rebuilds its bytes and gives it a new message id.
								timerTask.mTask.cancelTimer();
								requests.add(timerTask.mTask.mCallable.mRequest);
							}
						}
					} else {
						//由于没网络，取消等待中的任务
						for (Runnable r : tasks) {
							SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) r;
							// Still offline: each waiting request fails with -101.
							timerTask.mTask.cancel(-101);
						}
					}
					tasks.clear();
				}
			}
		}
		
		if (requests != null) {
			Iterator<SocketRequest<ProtoEntity, ProtoEntity>> iterator = requests.iterator();
			while (iterator.hasNext()) {
				SocketRequest<ProtoEntity, ProtoEntity> socketRequest = iterator.next();
				// Resent after leaving the synchronized block; sendSocketRequest takes
				// mLockSending itself.
				sendSocketRequest(socketRequest);
			}
			requests.clear();
		}
	}
	
	public void resumeSocketResponse()
	{
		LogF.d(fTag, "resumeSocketResponse.mExecutorSocketResponsePresence = " + mExecutorSocketResponsePresence + ", mExecutorSocketResponse = " + mExecutorSocketResponse);
		// Queued responses start being parsed and dispatched.
		mExecutorSocketResponsePresence.resume();
		mExecutorSocketResponse.resume();
	}
	
	public void pauseSocketRequest()
	{
		LogF.d(fTag, "pauseSocketRequest.mExecutorSocketRequest = " + mExecutorSocketRequest);
		mExecutorSocketRequest.pause();
	}
	
	public void closeSocket()
	{
		mSocketClient.close();
	}
	
	public void sendSocketRequest(SocketRequest<?, ?> request)
	{
		sendSocketRequest(request, null);
	}
	
	/**
	 * Holds mLockSending for the whole build-and-queue step, so the shared header serves one
	 * request at a time.
	 */
	private void sendSocketRequest(SocketRequest<?, ?> request, byte[] bytes)
	{
		synchronized (mLockSending) {
			if (mWakeLockProxy != null) {
				// Acquired per send; released on network loss or when a response or HTTP task
				// finishes last.
				mWakeLockProxy.acquireWakeLock();
			}
			if (bytes == null) {
				// Null bytes mean a fresh build; the resulting message id is written into the
				// request.
				bytes = buildSocketBytes(request);
			}
			SocketRequestTask task = new SocketRequestTask(new SocketRequestCallable(request, bytes));
			// Over the cap the task never runs; the int overload only reports -104 to the callback
			// and drops any timer for its message id.
			if (getQueueSize() >= fMaxQueueSize) {
				task.cancel(-104);
			} else {
				if (ClientInfoMap.isLoginAndLogoutCmd(request.getCmd())) {
					// Presence responses still waiting are discarded before a login or logout is
					// sent, which goes to the unpaused account pool.
					mExecutorSocketResponsePresence.getQueue().clear();
					mExecutorAccount.execute(task);
				} else {
					// May wait here while the pool is paused.
					mExecutorSocketRequest.execute(task);
				}
			}
		}
	}
	
	/**
	 * Caller must hold mLockSending.
	 */
	private byte[] buildSocketBytes(SocketRequest<?, ?> request)
	{
		mPBObject.setCMD(request.getCmd());
		mPBObject.setEntity((ProtoEntity) request.getReqArgs());
		mPBObject.setEncrypte(request.isEncrypted());
		byte[] bytes = null;
		try
		{
			// On failure bytes stay null and the error is only logged; the request is still
			// queued.
			bytes = ProtocolInferface.wrapper(mPBObject);
		} catch (Exception e) {
			LogF.e(fTag, "buildSocketBytes.Exception", e);
		}
		// The message id is read from the header after wrapping, even when wrapping failed, and
		// later keys the timeout timer and the response match.
		request.setMsgId(mPBObject.getMsgId());
		// Reset so no command, entity or encryption flag carries over into the next build.
		mPBObject.setCMD(-1);
		mPBObject.setEntity(null);
		mPBObject.setEncrypte(false);
		return bytes;
	}
	
	/**
	 * Carries the request and its prebuilt bytes; call() only samples network state, so the actual
	 * send happens in SocketRequestTask.done() on the pool thread.
	 */
	private class SocketRequestCallable implements Callable<Boolean> {
		
		private final SocketRequest<ProtoEntity, ProtoEntity> mRequest;
		private final byte[] mBytes;
		
		@SuppressWarnings("unchecked")
		private SocketRequestCallable(SocketRequest<?, ?> request, byte[] bytes) {
			this.mRequest = (SocketRequest<ProtoEntity, ProtoEntity>) request;
			this.mBytes = bytes;

		}

		@Override
		public Boolean call() throws Exception {
			return mIsNetworkConnected;
		}

	}
	
	/**
	 * Future whose completion performs the socket send or reports failure through the request's
	 * callback.
	 */
	private class SocketRequestTask extends FutureTask<Boolean>
	{
		private SocketRequestCallable mCallable;
		
		private SocketRequestTask(Callable<Boolean> callable) {
			super(callable);
			if (callable instanceof SocketRequestCallable) {
				this.mCallable = (SocketRequestCallable) callable;
			}
			
		}

		@Override
		protected void done() {
			try
			{
				// True only when the network was up at run time; a task cancelled before running
				// throws CancellationException from get(), which is only logged because the cancel
				// override already reported it.
				if (get() && !isCancelled()) {
					// Commands needing a connection reset the socket: timers of other such
					// requests are dropped without callbacks, then the socket is closed and
					// reconnected.
					if (ClientInfoMap.isNeedSocketConnectCmd(mCallable.mRequest.getCmd())) {
						synchronized (mLockSending) {
							List<Runnable> tasks = mTaskManagerSocketRequest.getAllTasksByList();
							if (tasks != null) {
								if (!tasks.isEmpty()) {
									for (Runnable r : tasks) {
										SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) r;
										if (mCallable.mRequest.getMsgId() != timerTask.mTask.mCallable.mRequest.getMsgId() 
												&& ClientInfoMap.isNeedSocketConnectCmd(timerTask.mTask.mCallable.mRequest.getCmd())) {
											timerTask.mTask.cancelTimer();
										}
									}
									tasks.clear();
								}
							}
						}
						mSocketClient.close();
						// A failed connect fails the request with -102.
						if (!mSocketClient.connect()) {
							cancel(true);
							return;
						}
					}
					mCallable.mRequest.makeSendTime();
					LogF.d(fTag, "send.task = " + this);
				
					// The timer delay is the remaining time, timeout minus getUpTime(); e.g. 60000
					// with 5000 up gives 55000.
					long timeout = mCallable.mRequest.getTimeout() > 0 ? mCallable.mRequest.getTimeout() : getDefaultTimeout(mCallable.mRequest.getCmd());
					// Armed before the bytes go out, so a reply that arrives at once can already
					// find it by message id.
					mTaskManagerSocketRequest.addTask(mCallable.mRequest.getMsgId(),
							new SocketResponseTimeoutTimerTask(mCallable.mRequest, this), timeout - mCallable.mRequest.getUpTime());	
					mSocketClient.send(mCallable.mBytes);
				} else {
					// The network was down when the task ran: fail with -101.
					cancel(-101);
				}
			} catch (InterruptedException e) {
				LogF.e(fTag, "InterruptedException", e);
				cancel(true);
			} catch (ExecutionException e) {
				LogF.e(fTag, "ExecutionException", e);
				cancel(true);
			} catch (CancellationException e) {
				LogF.e(fTag, "CancellationException", e);
			} catch (IOException e) {
				LogF.e(fTag, "IOException", e);
				// If the send or connect failed outside login/logout and the request is still
				// within its timeout, it drops its timer, sends are paused, a login is requested,
				// and the request is queued to go out once sends resume. Otherwise it fails with
				// -102.
				closeSocket();
				long timeout = mCallable.mRequest.getTimeout() > 0 ? mCallable.mRequest.getTimeout() : getDefaultTimeout(mCallable.mRequest.getCmd());
				if (!ClientInfoMap.isLoginAndLogoutCmd(mCallable.mRequest.getCmd()) && mCallable.mRequest.getUpTime() < timeout && mTryLoginProxy != null) {
					cancelTimer();
					pauseSocketRequest();
					mTryLoginProxy.tryLogin();
					sendSocketRequest(mCallable.mRequest);
				} else { 
					cancel(true);
				}
			}
		}

		@Override
		public boolean cancel(boolean mayInterruptIfRunning) {
			// Reports -102 before cancelling, so a cancel from a rejection handler, from shutdown
			// or from this class reaches the callback.
			cancel(-102);
			return super.cancel(mayInterruptIfRunning);
		}

		/**
		 * Reports failure with the given status to the callback and removes the timeout timer.
		 * Status codes used here are -100 for timeout, -101 for no network, -102 for cancelled and
		 * -104 for queue full.
		 */
		private void cancel(int nativeStatusCode)
		{
			LogF.w(fTag, "cancel.nativeStatusCode = " + nativeStatusCode + ", " + this);
			if (mCallable.mRequest.getOnSocketResponse() != null)
			{
				mCallable.mRequest.getOnSocketResponse().onSocketResponse(false, null, nativeStatusCode);
			}
			cancelTimer();
		}
		
		private void cancelTimer()
		{
			LogF.w(fTag, "cancelTimer.task = " + this);
			mTaskManagerSocketRequest.cancelTask(mCallable.mRequest.getMsgId());
		}

		@Override
		public String toString() {
			ProtoEntity pbEntity = mCallable.mRequest.getReqArgs();
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("SocketRequestTask [userId = ").append(mPBObject.getUserId());
			strBuf.append(", cmdName = ").append(pbEntity == null ? null : pbEntity.getClass().getName());
			strBuf.append(", cmd = ").append(mCallable.mRequest.getCmd());
			strBuf.append(", packageSize = ").append(FileUtil.formatSize(mCallable.mBytes == null ? 0 : mCallable.mBytes.length));
			strBuf.append(", request = ").append(mCallable.mRequest);
			strBuf.append(", pbEntity = ").append(pbEntity != null ? pbEntity.toString() : null);
			strBuf.append("]");
			return strBuf.toString();
		}
	}
	
	/**
	 * Fires when a request's remaining timeout runs out and fails it with -100; its mTask lets
	 * list walks reach the request.
	 */
	private class SocketResponseTimeoutTimerTask extends TimerTask
	{
		private final SocketRequestTask mTask;
		
		private SocketResponseTimeoutTimerTask(SocketRequest<?, ?> request, SocketRequestTask task) {
			this.mTask = task;
		}

		@Override
		public void run() {
			mTask.cancel(-100);
		}
		
	}
	
	/**
	 * Same cap and wake-lock handling as socket sends, without mLockSending because nothing shared
	 * is built.
	 */
	public void sendHttpRequest(HttpRequest request)
	{
		if (mWakeLockProxy != null) {
			mWakeLockProxy.acquireWakeLock();
		}
		HttpRequestTask task = new HttpRequestTask(new HttpRequestCallable(request));
		if (getQueueSize() >= fMaxQueueSize) {
			task.cancel(-104);
		} else {
			mExecutorHttpRequest.execute(task);
		}
	}
	
	/**
	 * Runs the request on the calling thread, bypassing the pools and the cap.
	 */
	public HttpResponse getHttpResult(HttpRequest request) throws IOException
	{
		return mHttpClient.send(request);
	}
	
	private class HttpRequestCallable implements Callable<HttpResponse>
	{
		private final HttpRequest mRequest;
		
		private HttpRequestCallable(HttpRequest request)
		{
			this.mRequest = request;
		}

		@Override
		public HttpResponse call() throws Exception {
			HttpResponse result = null;
			// Each attempt ticks the retry count before sending; when offline, a -101 response is
			// delivered like any other.
			if (mIsNetworkConnected) {
				mRequest.tickRetryCount();
				result = getHttpResult(mRequest);
			} else {
				result = new HttpResponse(null, -101, null);
			}
			return result;
		}
		
	}
	
	private class HttpRequestTask extends FutureTask<HttpResponse>
	{
		private final HttpRequestCallable mCallable;
		
		private HttpRequestTask(Callable<HttpResponse> callable) {
			super(callable);
			this.mCallable = (HttpRequestCallable) callable;
		}

		@Override
		protected void done() {
			try {
				// Any response object, including offline -101 ones, goes to the callback.
				HttpResponse result = get();
				if (result != null && !isCancelled()) {
					if (mCallable.mRequest.getOnHttpResponse() != null) {
						mCallable.mRequest.getOnHttpResponse().onHttpResponse(result);
					}
				}
			} catch (InterruptedException e) {
				LogF.e(fTag, "InterruptedException", e);
			} catch (ExecutionException e) {
				LogF.e(fTag, "ExecutionException", e);
				// call() threw, e.g. an I/O error: resend as a new task if the request allows it;
				// otherwise report -100 for a socket timeout, or -102.
				if (mCallable.mRequest.isCanRetry()) {
					sendHttpRequest(mCallable.mRequest);
				} else {
					if (e.getCause() instanceof SocketTimeoutException) {
						cancel(-100);
					} else {
						cancel(true);
					}
				}
			} catch (CancellationException e) {
				LogF.e(fTag, "CancellationException", e);
			} finally {
				// Releases the wake lock when this finishing task, still counted as running, is
				// the only one left.
				if (getQueueSize() == 1 && mWakeLockProxy != null) {
					mWakeLockProxy.releaseWakeLock();
				}
			}
		}

		@Override
		public boolean cancel(boolean mayInterruptIfRunning) {
			cancel(-102);
			return super.cancel(mayInterruptIfRunning);
		}
		
		/**
		 * Reports failure as a response carrying only the status code.
		 */
		private void cancel(int nativeStatusCode)
		{
			LogF.w(fTag, "cancel.nativeStatusCode = " + nativeStatusCode + ", " + this);
			if (mCallable.mRequest.getOnHttpResponse() != null) {
				mCallable.mRequest.getOnHttpResponse().onHttpResponse(new HttpResponse(null, nativeStatusCode, null));
			}
		}

		@Override
		public String toString() {
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("HttpRequestTask [request = ").append(mCallable.mRequest);
			strBuf.append("]");
			return strBuf.toString();
		}
	}

	//取消等待响应中的非发送消息类请求
	final void cancelNotSendMessageSocketRequest()
	{
		// Called on a lost connection; message requests keep their timers so they can be resent
		// when sends resume.
		synchronized (mLockSending) {
			List<Runnable> tasks = mTaskManagerSocketRequest.getAllTasksByList();
			LogF.e(fTag, "cancelNotSendMessageSocketRequest.tasks.size = " + (tasks == null ? 0 : tasks.size()));
			if (tasks != null) {
				if (!tasks.isEmpty()) {
					for (Runnable r : tasks) {
						SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) r;
						if (!ClientInfoMap.isSendMessageCmd(timerTask.mTask.mCallable.mRequest.getCmd())) {
							timerTask.mTask.cancel(-102);
						}		
					}
				}
				tasks.clear();
			}
		}
	}
	
	//取消所有等待响应的请求
	private void canceAllSocketRequest()
	{
		// Fails every waiting socket request with -102.
		synchronized (mLockSending) {
			List<Runnable> tasks = mTaskManagerSocketRequest.getAllTasksByList();
			LogF.e(fTag, "canceAllSocketRequest.tasks.size = " + (tasks == null ? 0 : tasks.size()));
			if (tasks != null) {
				if (!tasks.isEmpty()) {
					for (Runnable r : tasks) {
						SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) r;
						timerTask.mTask.cancel(-102);
					}
				}
				tasks.clear();
			}
		}
	}
	
	public void destroy() 
	{
		LogF.d(fTag, "destroy");
		// Waiting requests get their -102 callbacks before all timers are dropped and the pools
		// shut down.
		closeSocket();
		canceAllSocketRequest();
		mTaskManagerSocketRequest.cancelAllTask();
		mTaskManagerSensitivityTimeOver.cancelAllTask();
		shutdownNow(mExecutorAccount);
		shutdownNow(mExecutorSocketRequest);
		shutdownNow(mExecutorSocketResponsePresence);
		shutdownNow(mExecutorSocketResponse);
		shutdownNow(mExecutorHttpRequest);
	}
	
	private void shutdownNow(ThreadPoolExecutor executor)
	{
		// Tasks that never started are cancelled, so request tasks report -102 to their callbacks.
		List<Runnable> list = executor.shutdownNow();
		LogF.e(fTag, "shutdownNow.list.size() = " + (list == null ? 0 : list.size()));
		if (list != null) {
			for (Runnable runnable : list) {
				((FutureTask<?>)runnable).cancel(true);
			}
			list.clear();
		}
	}
	
	public interface OnSocketResponse<RspArgs>
	{
		/**
		 * Success passes true, the parsed entity and -1; failure passes false, null and a negative
		 * status.
		 */
		void onSocketResponse(boolean response, RspArgs rspArgs, int nativeStatusCode);
	}
	
	public interface OnHttpResponse
	{
		/**
		 * Receives real responses and ones carrying only a negative status.
		 */
		void onHttpResponse(HttpResponse response);
	}
	
	/**
	 * Parses a received entity on a pool thread and records how long parsing took.
	 */
	class SocketResponseCallable implements Callable<PBObject> {
		
		/**
		 * Parsed result, kept for done() and toString(); distinct from the outer shared header.
		 */
		private PBObject mPBObject;
		private final ProtocolInferface.ProtocolEntity mEntity;
		private long mParseTime;
		
		SocketResponseCallable(ProtocolInferface.ProtocolEntity entity)
		{
			this.mEntity = entity;
		}
		
		@Override
		public PBObject call() throws Exception {
			long sTime = System.currentTimeMillis();
			mPBObject = ProtocolInferface.parserBody(mEntity);
			mParseTime = System.currentTimeMillis() - sTime;
			return mPBObject;
		}
	}
	
	class SocketResponseTask extends FutureTask<PBObject>
	{
		SocketResponseCallable mCallable;
		
		SocketResponseTask(Callable<PBObject> callable) {
			super(callable);
			mCallable = (SocketResponseCallable) callable;
		}

		@Override
		protected void done() {
			try {
				if (get() != null && !isCancelled()) {
					// Logic id 9 marks packets handed to ReceiverLogic without matching any
					// request.
					int logicId = BitConverter.getLogicId(mCallable.mPBObject.getCMD());
					LogF.d(fTag, "receive.task = " + this);
					
					if (9 == logicId) {
						if (mLogics.containsKey(logicId)) {
							((ReceiverLogic)mLogics.get(logicId)).onSocketResponse(new SocketResponse(
									mCallable.mPBObject.getCMD(), mCallable.mPBObject.getEntity()));
						}
					} else {
						// Removing the timer by message id also yields the waiting request; null
						// means it already timed out or was cancelled, and the response is
						// dropped.
						SocketResponseTimeoutTimerTask timerTask = (SocketResponseTimeoutTimerTask) mTaskManagerSocketRequest.cancelTask(mCallable.mPBObject.getMsgId());
						//由于超时，timerTask可能为空
						if (timerTask != null) {
							@SuppressWarnings("unchecked")
							SocketRequest<ProtoEntity, ProtoEntity> socketRequest = timerTask.mTask.mCallable.mRequest;
							if (socketRequest.getOnSocketResponse() != null) {
								// -1 is passed as the status on success.
								socketRequest.getOnSocketResponse().onSocketResponse(true, mCallable.mPBObject.getEntity(), -1);
							}
						}
					}
				}
			} catch (InterruptedException e) {
				LogF.e(fTag, "InterruptedException", e);
			} catch (ExecutionException e) {
				LogF.e(fTag, "ExecutionException", e);
			} catch (CancellationException e) {
				LogF.e(fTag, "CancellationException", e);
			} finally {
				// A login/logout response runs on the account executor, which getQueueSize does not count.
				int lastCount = ClientInfoMap.isLoginAndLogoutCmd(mCallable.mEntity.cmd) ? 0 : 1;
				if (getQueueSize() == lastCount && mWakeLockProxy != null) {
					mWakeLockProxy.releaseWakeLock();
				}
			}
		}

		@Override
		public String toString() {
			ProtoEntity pbEntity = mCallable.mPBObject.getEntity();
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("SocketResponseTask [ mParseTime = ").append(mCallable.mParseTime);
			strBuf.append(", packageSize = ").append(FileUtil.formatSize(mCallable.mPBObject.getPackageSize()));
			strBuf.append(", userId = ").append(mCallable.mPBObject.getUserId());
			strBuf.append(", cmdName = ").append(pbEntity == null ? null : pbEntity.getClass().getName());
			strBuf.append(", cmd = ").append(mCallable.mPBObject.getCMD());
			strBuf.append(", msgId = ").append(mCallable.mPBObject.getMsgId());
			strBuf.append(", pbEntity = ").append(pbEntity != null ? pbEntity.toString() : null);
			strBuf.append("]");
			return strBuf.toString();
		}
	}
	
	/**
	 * Asked to log in again after a lost connection or a failed send.
	 */
	public interface TryLoginProxy
	{
		void tryLogin();
	}
	
	/**
	 * Acquired on each send and receive; released on disconnect and when the last counted response
	 * or HTTP task finishes.
	 */
	public interface WakeLockProxy
	{
		void acquireWakeLock();
		
		void releaseWakeLock();
	}
}
