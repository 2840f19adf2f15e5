/*
 * Drives a separate service through explicit start-service intents and collects its answers as
 * broadcasts caught by one shared receiver. A request that needs an answer stores a one-shot
 * ActionCallback under its action and stamps the callback's hashCode into the intent, so the
 * receiver can route the reply back to it. init must run first, because it creates the callback
 * map, the intent filter and the receiver that the request methods use. destory resets that state.
 * Login is a two-step exchange, and an audio message is sent in three phases: create, data
 * packets, then finish with resends on request.
 */
package cn.com.prinofen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.audio.AudioUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance obtained through getEngine, since the constructor is private; all request
 * state lives in its fields plus the static context.
 */
public final class PrinofenEngine {

    static final String TAG = PrinofenEngine.class.getSimpleName();

    /**
     * One-shot handler for a reply broadcast; its hashCode is the only link between a request and
     * its reply.
     */
    interface ActionCallback {
        void callback(Intent intent);
    }

    /**
     * Routes each reply broadcast to the callback that sent the matching request, then forgets
     * that callback.
     */
    private class CommonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (logEnable) {
                Log.d(TAG, "onReceive.intent = " + AndroidUtil.toString(intent));
            }
            String action = intent.getAction();
            // Replies are ignored when no callback is waiting for the action, and also before
            // init, while mOnActions is still null.
            if (mOnActions == null || !mOnActions.containsKey(action)) {
                return;
            }

            // The service echoes back the value sendAction put in this extra; -1 is used when it
            // is absent.
            int hashCode = intent.getIntExtra("cn.com.prinofen.service.PrinofenService.EXTRA_ACTION_HASHCODE", -1);
            // Removed so the callback sees only the reply data and not the routing extra.
            intent.removeExtra("cn.com.prinofen.service.PrinofenService.EXTRA_ACTION_HASHCODE");
            List<ActionCallback> callbacks = mOnActions.get(action);
            if (callbacks != null && !callbacks.isEmpty()) {
                ActionCallback onCallback = null;
                for (ActionCallback innerCallback : callbacks) {
                    // First callback whose hashCode equals the echoed value wins; a reply with no
                    // match is only logged and leaves the list unchanged.
                    if (hashCode == innerCallback.hashCode()) {
                        onCallback = innerCallback;
                        break;
                    }
                }
                if (onCallback != null) {
                    onCallback.callback(intent);
                    // Removing after the call makes each callback fire at most once; a second
                    // reply carrying the same hash takes the not-found branch.
                    callbacks.remove(onCallback);
                } else {
                    if (logEnable) {
                        Log.w(TAG, "action's hashcode not found, CommonReceiver.onReceive.mOnActions = "
                                + mOnActions + ", intent = " + AndroidUtil.toString(intent));
                    }
                }
                // Drops an emptied list so the next sendAction for this action starts a fresh one;
                // the action stays in mIntentFilter.
                if (callbacks.isEmpty()) {
                    mOnActions.remove(action);
                }
            }
        }
    }

    private CredentialListener credentialListener;


    public interface CredentialListener {
        String generteCredential(String mobile, int uid);
    }


    public final void registCredentialListener(CredentialListener credentialListener) {
        this.credentialListener = credentialListener;
    }


    public final CredentialListener getCredentialListener() {
        return credentialListener;
    }


    /**
     * Delegates to the registered listener and throws NullPointerException when none is set,
     * including after destory, which clears it.
     */
    public final String generteCredential(String mobile, int uid) {
        if (credentialListener == null) {
            throw new NullPointerException(
                    "CredentialListener listener is null,please regist it,call registCredentialListener(CredentialListener listener) method");
        }
        return credentialListener.generteCredential(mobile, uid);
    }

    /**
     * Package-visible switch read by the receiver and every reply handler; it starts as true.
     */
    boolean logEnable = true;

    /**
     * Guards the request methods; set by init and cleared by destory, so init can run again after
     * destory.
     */
    private boolean hasInit;
    private BroadcastReceiver mReceiverBase;
    /**
     * Built lazily on the first send and cleared by destory, so it is rebuilt from the static
     * context next time.
     */
    private ComponentName mComponent;
    private IntentFilter mIntentFilter;
    /**
     * Action name to callbacks still waiting for a reply; each list is a synchronized list, while
     * the map itself is a plain HashMap.
     */
    private Map<String, List<ActionCallback>> mOnActions;

    private static Context context;

    private static PrinofenEngine engine;

    /**
     * Lazily creates the instance under the class lock, so concurrent first calls share one
     * engine.
     */
    public static PrinofenEngine getEngine() {
        synchronized (PrinofenEngine.class) {
            if (engine == null) {
                engine = new PrinofenEngine();
            }
            return engine;
        }
    }

    private PrinofenEngine() {
    }


    /**
     * Sends the nav-info request for the mobile key first and, only when it succeeds with a user
     * id, sends the login request; the callback always gets the mobile string as its key.
     */
    public final void login(final String mobile, final Callback callback) {
        if (!hasInit) {
            throw new IllegalStateException(
                    "before login,you must init PrinofenEngine,call init() method");
        }
        if (logEnable) {
            Log.d(TAG, "begin login prinofen,key = " + mobile);
        }
        // send action nav
        Intent intent_nav = new Intent("cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO");
        intent_nav.putExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USER_NAME", mobile);
        sendAction(intent_nav, new ActionCallback() {
            @Override
            public void callback(Intent intent) {
                int result = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
                int uid = intent.getIntExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USERID", -1);
                if (logEnable) {
                    Log.d(TAG, "send nav action result = " + result + " userId = " + uid);
                }
                // Both conditions are needed: for example status 200 with uid 0 reports FAIL and
                // never sends the login request.
                if (200 == result && uid > 0) {
                    // login
                    Intent intent_login = new Intent("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
                    intent_login.putExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USERID",
                            intent.getIntExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USERID", -1));
                    intent_login.putExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USER_NAME", mobile);
                    intent_login.putExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_USER_LOGIN_TYPE", 0);
                    sendAction(intent_login, new ActionCallback() {
                        @Override
                        public void callback(Intent intent) {
                            int result = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
                            if (logEnable) {
                                Log.d(TAG, "login result = " + result);
                            }
                            // 200 maps to SUCCESS, and -101, -100 and 571 map to TIMEOUT; any
                            // other code, including -1 when the extra is missing, maps to
                            // AUTHORY_ERROR.
                            switch (result) {
                                case 200:
                                    if (callback != null) {
                                        callback.callBack(mobile, Result.SUCCESS);
                                    }
                                    break;
                                case -101:
                                case -100:
                                case 571:if (callback != null) {
                                    callback.callBack(mobile, Result.TIMEOUT);
                                }
                                    break;
                                default:
                                    if (callback != null) {
                                        callback.callBack(mobile, Result.AUTHORY_ERROR);
                                    }
                                    break;
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.callBack(mobile, Result.FAIL);
                    }
                }
            }
        });
    }


    /**
     * Fire-and-forget with no callback and no init check; destory uses it before unregistering the
     * receiver.
     */
    public final void logout() {
        sendAction(new Intent("cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT"));
    }


    /**
     * Sends a plain-text message to a numeric target, which is passed to the service as a string;
     * the callback key is the message content.
     */
    public final void sendMessage(int target, final String content, final Callback callback) {
        if (!hasInit) {
            throw new IllegalStateException(
                    "before login,you must init PrinofenEngine,call init() method");
        }
        if (logEnable) {
            Log.d(TAG, "send message,target = [" + target + "] message content = [" + content
                    + "]");
        }
        Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE");
        intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT", content);
        intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", String.valueOf(target));
        intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", "text/plain");
        sendAction(intent, new ActionCallback() {
            @Override
            public void callback(Intent intent) {
                int result = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
                if (logEnable) {
                    Log.d(TAG, "login result = " + result);
                }
                // Codes 200 and 280 both count as SUCCESS, the same three codes as login count as
                // TIMEOUT, and everything else is FAIL.
                switch (result) {
                    case 200:
                        if (callback != null) {
                            callback.callBack(content, Result.SUCCESS);
                        }
                        break;
                    case 280:
                        if (callback != null) {
                            callback.callBack(content, Result.SUCCESS);
                        }
                        break;
                    case -101:
                    case -100:
                    case 571:
                        if (callback != null) {
                            callback.callBack(content, Result.TIMEOUT);
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.callBack(content, Result.FAIL);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Fire-and-forget: no callback is stored, so the result of an image send is never reported to
     * the caller.
     */
    public final void sendImageMessage(final int target, final String imagePath) {
        if (!hasInit) {
            throw new IllegalStateException(
                    "before login,you must init PrinofenEngine,call init() method");
        }
        if (logEnable) {
            Log.d(TAG, "send image message,target = [" + target + "] image path = [" + imagePath
                    + "]");
        }
        Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE");
        intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH", imagePath);
        intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", String.valueOf(target));
        intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", "text/html-fragment");
        intent.putExtra("cn.com.prinofen.logic.MessageLogic.MESSAGE_RICHTEXT_DETAIL_TYPE", 1);
        sendAction(intent);
    }


    /**
     * Asks the service to fetch the image of a conversation; on success the callback key is the
     * local image path from the reply, not the conversation id.
     */
    public final void downloadImageMessage(final String conversationId, final Callback callback) {
        if (!hasInit) {
            throw new IllegalStateException(
                    "before login,you must init PrinofenEngine,call init() method");
        }
        if (logEnable) {
            Log.d(TAG, "download Image Message,id = [" + conversationId);
        }
        Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_DOWNLOAD_IMAGE");
        intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID", conversationId);
        sendAction(intent, new ActionCallback() {
            @Override
            public void callback(Intent intent) {
                boolean expired = intent.getBooleanExtra(
                        "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_IMAGE_EXPIRED", false);
                // An expired image reports FAIL keyed by the conversation id; otherwise SUCCESS is
                // reported even if the path extra is missing and comes back as null.
                if (expired) {
                    if (callback != null) {
                        callback.callBack(conversationId, Result.FAIL);
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(
                                intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH"),
                                Result.SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * The meaning of key depends on the caller: mobile, message content, image path or
     * conversation id.
     */
    public interface Callback {
        void callBack(String key, Result isSuccess);
    }


    /**
     * A new SendAudioMessage per call keeps the conversation id and packet list of each audio
     * message separate; no init check happens here.
     */
    public final void sendAudioMessage(final String target, final String path, final Callback callback) {
        new SendAudioMessage(target, path, callback).sendAudioCreateMessage();
    }


    public final void logEnable(boolean isEnable) {
        logEnable = isEnable;
    }

    public enum Result {
        SUCCESS, TIMEOUT, AUTHORY_ERROR, FAIL
    }


    /**
     * Synchronized so two callers cannot both pass the hasInit test; a repeated call only logs a
     * warning and keeps the existing state.
     */
    public final synchronized void init(final Context context1) {
        if (hasInit) {
            if (logEnable) {
                Log.w(TAG, "you have init PrinofenEngine");
            }
            return;
        }
        hasInit = true;
        context = context1;
        mOnActions = new HashMap<String, List<ActionCallback>>();
        mIntentFilter = new IntentFilter();
        mReceiverBase = new CommonReceiver();
        // The receiver starts with an empty filter and is re-registered as actions are added; from
        // Android 13 it is registered as not exported, and on older versions the sender must hold
        // the given permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mReceiverBase, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mReceiverBase, mIntentFilter, Account.PERMISSION_PRIVATE_BROADCAST, null);
        }
        if (logEnable) {
            Log.d(TAG, "init PrinofenEngine...");
        }
        hasInit = true;
    }


    /**
     * Requires init, since it uses mIntentFilter, mOnActions and context. The callback is stored
     * and its hash stamped into the intent before the service starts, so the receiver can find the
     * callback when the reply arrives.
     */
    final void sendAction(Intent intent, ActionCallback callback) {
        String action = intent.getAction();
        // The filter grows one action at a time, and the receiver is registered again with the
        // enlarged filter so replies for the new action are delivered.
        if (!mIntentFilter.hasAction(action)) {
            mIntentFilter.addAction(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(mReceiverBase, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(mReceiverBase, mIntentFilter, Account.PERMISSION_PRIVATE_BROADCAST, null);
            }
        }
        if (!mOnActions.containsKey(action)) {
            mOnActions.put(action, Collections
                    .<ActionCallback>synchronizedList(new ArrayList<ActionCallback>()));
        }
        mOnActions.get(action).add(callback);
        // Each request creates a new anonymous callback, so by default this is an identity hash
        // that tells apart concurrent requests sharing one action.
        intent.putExtra("cn.com.prinofen.service.PrinofenService.EXTRA_ACTION_HASHCODE", callback.hashCode());
        sendAction(intent);
    }

    /**
     * A null intent is ignored; every intent is made explicit to PrinofenSdkService before
     * startService.
     */
    private void sendAction(Intent intent) {
        if (intent != null) {
            if (mComponent == null) {
                mComponent = new ComponentName(context, PrinofenSdkService.class);
            }
            intent.setComponent(mComponent);
            context.startService(intent);
        }
    }


    /**
     * hasInit is cleared first, so later request methods throw until init runs again; the logout
     * intent goes out before the receiver is unregistered, and callbacks still waiting stay in
     * mOnActions.
     */
    public final void destory() {
        if (logEnable) {
            Log.d(TAG, "destory PrinofenEngine...");
        }
        hasInit = false;
        logout();
        context.unregisterReceiver(mReceiverBase);
        mComponent = null;
        credentialListener = null;
    }
    /**
     * Sends one audio file in three phases: a create message returns a conversation id, the file
     * follows in numbered packets, and a finish message reports the packet count and the duration.
     * The finish reply may ask for packets to be sent again.
     */
    class SendAudioMessage {
		private static final long AUDIO_RECORD_TIME_LENGTH = 60;
		/**
		 * Packet size in bytes; each packet array is allocated at exactly this length.
		 */
		private static final int STATE_SEND_DATA_BFFER_SIZE = 1600;
		private final String mTarget;
		final String mUrl;
        final Callback mCallBack;
        String mConversationId;
        /**
         * Every packet is kept by index so a finish reply can ask for any of them again.
         */
        final ArrayList<byte[]> mAdioData = new ArrayList<byte[]>();
        public SendAudioMessage(final String target, final String path, final Callback callback) {
			mTarget = target;
			mUrl = path;
			// A null callback becomes a no-op, so the reply handlers call mCallBack without null
			// checks.
			mCallBack = callback != null ? callback : new Callback() {
				@Override
				public void callBack(String key, Result isSuccess) {
				}
			};
		}
		private long mAudioLength;

		@SuppressWarnings("unused")
		private void startSend() {
			sendAudioCreateMessage();
		}

		// send data
		protected void sendBody 
				() {
			// Packet index, starting at 0 and matching the position of the packet in mAdioData.
			int packetBegin = 0;
			byte[] _data = null;
			long sendLength = 0;
			RandomAccessFile file = null;
			try {
				file = new RandomAccessFile(mUrl, "r");
				mAudioLength = file.length();
				// split the file into packages of STATE_SEND_DATA_BFFER_SIZE bytes
				while (sendLength < mAudioLength) {
					// Each pass seeks to the bytes already read and reads up to 1600 more; a
					// 4000-byte file gives packets 0, 1 and 2, and the last array holds 800 read
					// bytes followed by zeros.
					file.seek(sendLength);
					_data = new byte[STATE_SEND_DATA_BFFER_SIZE];
					sendLength = sendLength + file.read(_data);
					mAdioData.add(_data);
					sendAudioBodyMessage(_data, packetBegin);
					packetBegin++;
				}
				// Finish starts at retry count 0; the duration is AudioUtil.getAmrDuration divided
				// by 1000 with integer division, so 2500 becomes 2.
				sendAudioFinishMessage(0, AudioUtil.getAmrDuration(mUrl) / 1000L);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Failures are reported with the exception text as key, not the file path or the
				// conversation id.
				mCallBack.callBack(e.toString(), Result.FAIL);
			} catch (IOException e) {
				e.printStackTrace();
				mCallBack.callBack(e.toString(), Result.FAIL);
			} finally {
				// Closes the file whether reading succeeded or failed; an error on close is only
				// printed.
				if (file != null) {
					try {
						file.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Phase one, sign 0: carries the target and the file path, and its reply decides whether
		 * any data is sent.
		 */
		private void sendAudioCreateMessage() {
			Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE");
			intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", mTarget);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", "audio");
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_SIGN", 0);
			intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT", mUrl);
			sendAction(intent, new ActionCallback() {
				@Override
				public void callback(Intent intent) {
					int result = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
					// upload audio file according the status 
					switch (result) {
					// The conversation id is stored before sendBody because every body and finish
					// message carries it; sendBody runs synchronously inside this reply handler.
					case 200:
						mConversationId =
								intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID");
						sendBody();
						break;
					default:
						// Any other status, including -1 when the status extra is missing, ends
						// the send with FAIL keyed by the path.
						mCallBack.callBack(mUrl, Result.FAIL);
						break;
					}
				}
			});
		}

		// send one audio data package
		final void sendAudioBodyMessage(byte[] data, int packageIndex) {
			Log.d(TAG, "packageIndex = " + packageIndex);
			Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE");
			intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", mTarget);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", "audio");
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_SIGN", 1);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_CONTENT", data);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_CONTENT_INDEX", packageIndex);
			intent.putExtra(
					"cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID", mConversationId);
			sendAction(intent);
		}

		/**
		 * Phase three, sign 2: retryTimes is sent out and read back from the reply to bound the
		 * resend rounds.
		 */
		final void sendAudioFinishMessage(int retryTimes, final long timeLength) {
			Intent intent = new Intent("cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE");
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", "audio");
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_SIGN", 2);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_PACKAGE_SIZE", mAdioData.size());
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_RETYR_TIMES", retryTimes);
			intent.putExtra(
					"cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID", mConversationId);
			intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT", mUrl);
			intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_TIME_LENGTH",
					Short.valueOf(String.valueOf(timeLength)));
			sendAction(intent, new ActionCallback() {
				@Override
				public void callback(Intent intent) {
					int result = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
					int currentTimes =
							intent.getIntExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_RETYR_TIMES", -1);
					// 200 reports SUCCESS with the conversation id, 201 means packets must be sent
					// again, and any other code reports FAIL.
					switch (result) {
					case 200:
						mCallBack.callBack(mConversationId, Result.SUCCESS);
						break;
					case 201:
						// With the count echoed back, finishes with counts 0 to 3 can each trigger
						// a resend, so there are at most four resend rounds; a count of 4 or a
						// missing count (-1) ends in FAIL.
						if (currentTimes > 3 || currentTimes == -1) {
							mCallBack.callBack(mConversationId, Result.FAIL);
						} else {
							// resend the packages the server asks for, then finish again
							ArrayList<Integer> indexs =
									intent.getIntegerArrayListExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_REPEATED_INDEX");
							// A missing or empty index list ends in FAIL; indexes outside the
							// stored packet range are skipped without error.
							if (indexs != null && indexs.size() > 0 && mAdioData != null) {
								for (final int index : indexs) {
								    if (index >= 0 && index < mAdioData.size()) {
								        sendAudioBodyMessage(mAdioData.get(index), index);
								    }
								}
								// Each new finish message registers its own new callback, carrying
								// the next retry count.
								sendAudioFinishMessage(currentTimes + 1, timeLength);	
							} else {
								mCallBack.callBack(mConversationId, Result.FAIL);
							}
						}
						break;
					default:
						mCallBack.callBack(mConversationId, Result.FAIL);
						break;
					}
				}
			});

		}

}

}
