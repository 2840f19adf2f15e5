/*
 * Runs MMS transactions as an Android service: onCreate starts the sender and receiver threads
 * held in ThreadRegistry and a HandlerThread whose TransactionHandler turns each request into a
 * Transaction. onStartCommand either wraps the intent's extras into one TransactionRequest or, for
 * the alarm action or an intent without extras, scans pending messages and queues one request per
 * usable row. launchTransaction posts each request to the handler or reports the missing network.
 * The handler picks the Transaction subclass by type, attaches this service, adds the transaction
 * to TransactionQueue and restarts or wakes the worker threads. onTransactionFinished broadcasts
 * the outcome, disposes the transaction and stops the service; onCreate must run before any start
 * command, since serviceHandler is created there.
 */
package cn.quaveza.transaction.send2;

import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.quaveza.android.mms.address.AddressList;
import cn.quaveza.android.mms.address.AddressParser;
import compat.mms.provider.TelephonyProvider.MmsStore;
import cn.quaveza.network.NetHelper;
import cn.quaveza.mms.MessageStore;
import cn.quaveza.mms.RichTextSupport;
import cn.quaveza.mms.UnreadMessages;
import cn.quaveza.model.MmsRecord;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;

import java.util.List;

/**
 * 彩信发送服务
 */
public class QttTransactionService extends Service implements TransactionListener {
    
    /**
     * Receives message codes 1 and 2 from onNetworkUnavailable and code 2 from
     * sendResultBroadcast.
     */
    public Handler resultHandler = new ResultHandler(this);  
    
    private ConnectivityManager connectivityManager;

    /**
     * Handler that receives messages to trigger transactions.
     */
    private TransactionHandler serviceHandler;
    
    /**
     * Looper for the thread this service is implemented in.
     */
    private Looper looper;

    /**
     * {@inheritDoc}
     */
    @Override    
    public void onCreate() {
        super.onCreate();
        // The threads are stored in ThreadRegistry with their active flags set before start(), and
        // TransactionHandler later reads the same fields to restart or wake them.
        ThreadRegistry.service = this;
        ThreadRegistry.senderThread = new SenderThread();
        ThreadRegistry.receiverThread = new ReceiverThread();
        ThreadRegistry.receiverActive=true;
        ThreadRegistry.senderActive=true;
        ThreadRegistry.senderThread.start();
        ThreadRegistry.receiverThread.start();
        // Transaction requests run on this separate looper, one message at a time in posting
        // order, not on the main thread.
        final HandlerThread thread = new HandlerThread("QttTransactionService");
        thread.start();

        looper = thread.getLooper();
        serviceHandler = new TransactionHandler(looper);    
        ServiceManager.get().register(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public void onDestroy() {
        super.onDestroy();
        ThreadRegistry.senderActive=false;
        ThreadRegistry.receiverActive=false;
        ThreadRegistry.service = null;
        // Sent after the flags are cleared; the quit request is queued behind any request messages
        // already posted, so those are still handled before case 2 quits the looper.
        serviceHandler.sendEmptyMessage(2);
        ServiceManager.get().unregister();
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public IBinder onBind(final Intent intent) {
        return null; // We don't support binding to this service, only starting
                     // the service.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
    		
        // A null intent does nothing, neither scanning nor scheduling, and the method just returns
        // START_NOT_STICKY.
        if (intent != null) {
        	boolean noNetwork = false;
        	connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        	//检查网络是否可用    	 
        	if (!ServiceManager.get().hasNetwork(this)) {
        		noNetwork = true;
			}
            final String action = intent.getAction();	//获取Action
            
            // Any intent with extras other than the alarm action is one explicit request; the
            // alarm action, or an intent without extras, triggers a scan of pending messages
            // instead.
            if (!"cn.quaveza.intent.action.ACTION_ONALARM".equals(action)
                    && intent.getExtras() != null) {
                // Process the transaction.            	
                if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                    Log.v(QttTransactionService.class.getSimpleName(),
                            "onStart: launch transaction...");
                }
             // Launch the transaction.
                launchTransaction(startId, new TransactionRequest(
                    intent.getExtras()), noNetwork);  	 
            } else {
                // Scan database to find all pending operations.
            	TransactionLog.log("处理服务", "开始QttTransactionService...");
            	TransactionLog.log("处理服务","网络是否不可用："+noNetwork);
                // prepare runs before query, and the query is given the current time in
                // milliseconds.
                PendingMessageQuery.prepare();
                final Cursor cursor = PendingMessageQuery.query(this,
                    System.currentTimeMillis());
                if (cursor != null) {
                    try {
                        final int count = cursor.getCount();
                        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                            Log.v(QttTransactionService.class
                                .getSimpleName(), "onStart: cursor.count=" + count);
                        }
                        // Nothing due: the next run is scheduled, and the service stops only if
                        // TransactionQueue is also empty, so transactions still queued from
                        // earlier starts keep it alive.
                        if (count == 0) {
                        	TransactionLog.log("处理服务","该时刻没有需要发送的记录，下一次出发服务");
                            TransactionScheduler.scheduleNext(this);
                            stopIfNoPending(startId);
                            return Service.START_NOT_STICKY;
                        }
                        final int columnIndexOfMsgId = cursor
                            .getColumnIndexOrThrow("msg_id");
                        final int columnIndexOfMsgType = cursor
                            .getColumnIndexOrThrow("msg_type");
                        Uri uri=null;
                        // Without a network, the connection-state receiver is registered once,
                        // before any row is read; stopIfNoPending and onTransactionFinished
                        // unregister it later.
                        if (noNetwork) {
                        	if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                        		Log.v(QttTransactionService.class.getSimpleName(), "onStart: registerForConnectionStateChanges");                                
                        	}
                        	TransactionLog.log("处理服务", "没有网络，监听网络变化");
                        	MmsSystemEventReceiver.registerForConnectionStateChanges(getApplicationContext());
                        }
	                        while (cursor.moveToNext()) {
	                        	 int msgType = cursor.getInt(columnIndexOfMsgType);
	                        	 // Map the PDU message type to a transaction type
					            int transactionType;
					            // Maps the stored msg_type to the request type TransactionHandler
					            // switches on: 128 gives 2 (a send), 130 gives 1 (a manual
					            // receive), 135 gives 3 (a status transaction), and anything else
					            // gives -1 with a warning.
					            switch (msgType) {
						            case 128:
						                transactionType = 2;
						                break;
						            case 130:
						                transactionType = 1;
						                break;
						            case 135:
						                transactionType = 3;
						                break;
						            default:
						                Log.w(QttTransactionService.class.getSimpleName(),
						                    "Unrecognized MESSAGE_TYPE: " + msgType);
						                transactionType = -1;
						                break;
					        	}  
				            // Without a network, the first row alone decides: its type goes to
				            // onNetworkUnavailable, which shows a notice for types 1 and 2 and
				            // stops the service. The method then returns without reading later
				            // rows, while the finally block still closes the cursor.
				            if(noNetwork){
				            	TransactionLog.log("处理服务", "没有网络，返回");
				            	onNetworkUnavailable(startId, transactionType);
				            	return Service.START_NOT_STICKY;
				            } else {
				            	 if (transactionType == -1) {
					                   continue;
					                }
				            	 // Rows of type 1 are queued only when err_type is 1 to 9: a value
				            	 // of 5 passes, while 0 or 10 skips the row.
				            	 if (transactionType == 1) {
				            		 // Only handle manual receives whose error type is between 1 and 9
				            		 final int errorType = cursor.getInt(cursor.getColumnIndexOrThrow("err_type"));
				            		 if (!(errorType < 10 && errorType > 0)) {
				            			 continue;
				            		 }
				            	 }
					               
					                final long msgId = cursor
					                    .getLong(columnIndexOfMsgId);
					                // The request carries the message URI built from msg_id, and
					                // TransactionHandler parses the id back out of this string.
					                uri = ContentUris.withAppendedId(
					                    MmsStore.CONTENT_URI, msgId);					                
					                
					                final TransactionRequest request = new TransactionRequest(
					                    transactionType, uri.toString());
					                if(uri!=null)
					                	TransactionLog.log("处理服务","开始分配处理，uri:"+uri.toString());
									// Launch the transaction.
					                launchTransaction(startId, request, false);                       
				            }            
	                       }       	        
                    }finally {
                    	cursor.close();
                    }
                } else {
                	//暂无需要发送的消息
                 if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                       Log.v(QttTransactionService.class.getSimpleName(),
                           "onStart: no pending messages. Stopping service.");
                	 }
                	// A null cursor is treated like an empty one: schedule the next run, and stop
                	// if nothing is queued.
                	TransactionScheduler.scheduleNext(this);
                    stopIfNoPending(startId);
                }
            }
        }
        // START_NOT_STICKY on every path means the system does not recreate the service after
        // killing it unless new start intents are pending.
        return Service.START_NOT_STICKY;
    }

    /**
     * Launch a transaction, or report the missing network if there is none.
     * 
     * @param serviceId Id of the current startService() call.
     * @param transactionRequest
     * @param noNetwork whether the network is unavailable
     */
    private void launchTransaction(final int serviceId, final TransactionRequest transactionRequest,
        final boolean noNetwork) {
        // Without a network, no message is posted, and this start id is stopped through
        // onNetworkUnavailable.
        if (noNetwork) {
        	Log.w(QttTransactionService.class.getSimpleName(), "launchTransaction: no network error!");
        	onNetworkUnavailable(serviceId, transactionRequest.getType());
        	return;
        }
        // Code 1 is a transaction request: arg1 carries the start id that stopSelf later needs,
        // and obj carries the request; handleMessage reads both back.
        final Message msg = serviceHandler.obtainMessage(1);
        msg.arg1 = serviceId;
        msg.obj = transactionRequest;
        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
            Log.v(QttTransactionService.class.getSimpleName(),
                "launchTransaction: sending message " + msg);
        }
        serviceHandler.sendMessage(msg);
    }

    /**
     * A thread-safe handler to receive messages to start transactions per
     * service.
     */
    private final class TransactionHandler extends Handler {
        public TransactionHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(final Message msg) {
            // Code 1 builds and queues a transaction, while code 2, posted by onDestroy, quits
            // this handler's looper and so ends the HandlerThread.
            switch (msg.what) {
                case 1:
                    // Handle incoming transaction requests.  	
                    TransactionLog.log("处理服务", "开始分配处理...");

                    Transaction transaction = null;
                    int serviceId = msg.arg1;
                    try {
                        final TransactionRequest transactionRequest = (TransactionRequest)msg.obj;
                        //获取彩信中心
                        String mmsc = transactionRequest.getMmsc();
                        TransactionLog.log("处理服务","参数mmsc："+mmsc);
                        ConnectionSettings connectionSettings;
                        // A request that names an MMSC brings its own proxy host and port;
                        // otherwise ConnectionSettings is built from this service's context.
                        if (mmsc != null) {
                            connectionSettings = new ConnectionSettings(mmsc,
                                    transactionRequest.getProxyHost(), transactionRequest.getProxyPort());
                        } else {
                            connectionSettings = new ConnectionSettings(QttTransactionService.this);
                        }
                        // Launch the transaction, based on the transaction type.
                        final int transactionType = transactionRequest.getType();
                        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                            Log.v(QttTransactionService.class.getSimpleName(),
                                "handle EVENT_TRANSACTION_REQUEST: transactionType=" + transactionType);
                        }
                        switch (transactionType) {
                            // Type 2 sends: when MessageStore has a record for the id parsed from
                            // the URI, a ConfigurableSendTransaction is built from it; otherwise a
                            // DefaultSendTransaction works from the URI alone.
                            case 2:
                                final String uriString = transactionRequest.getUri();
                        		long id = ContentUris.parseId(Uri.parse(uriString));                        		
                                new MessageStore(QttTransactionService.this);
                                
                                MmsRecord mms = MessageStore.queryMms(id);
                                if (mms != null) {
                                    // 执行彩信接口下发
                                    TransactionLog.log("处理服务", "创建接口下发处理...");
                                    transaction = new ConfigurableSendTransaction(
                                    	QttTransactionService.this, serviceId, connectionSettings, uriString, mms);
                                    break;
                                }
                                // 执行彩信默认下发
                                TransactionLog.log("处理服务", "创建默认彩信发送处理...");
                                transaction = new DefaultSendTransaction(
                                	QttTransactionService.this, serviceId, connectionSettings ,uriString);
                            	break;
                            case 1:
                            	TransactionLog.log("处理服务", "创建手动接收处理...");
                                transaction = new ManualReceiveTransaction(QttTransactionService.this,
                                    serviceId, connectionSettings, transactionRequest.getUri(),transactionRequest.getExtraParam());
                                break;
                            case 0:
                            	TransactionLog.log("处理服务", "创建接收处理...");
                                transaction = new ReceiveTransaction(QttTransactionService.this,
                                    serviceId, connectionSettings, transactionRequest.getUri());
                                break;
                            case 3:
                            	TransactionLog.log("处理服务", "创建获取状态处理...");
                            	transaction = new StatusTransaction(QttTransactionService.this, serviceId, connectionSettings, transactionRequest.getUri());
                            	break;
                            // An unknown type returns from inside the try, but the finally block
                            // still runs with transaction null and stops this start id.
                            default:
                                Log.w(QttTransactionService.class.getSimpleName(),
                                    "Invalid transaction type: " + serviceId);
                                transaction = null;
                                return;
                        }
                        final Transaction processing = transaction;
                        // Launch transaction.                                   
                        TransactionLog.log("处理服务", "执行处理...");
                        TransactionLog.log("处理服务", "将处理 "+processing.tag+" 添加到队列中...");
                        // attach receives this service, whose onTransactionFinished handles
                        // finished transactions, before the transaction is added to
                        // TransactionQueue.
                        processing.attach(QttTransactionService.this);
                        TransactionQueue.add(processing);
                        // The sender is replaced when missing, dead or flagged inactive, which
                        // also revives it after onDestroy cleared the flag; the receiver is
                        // checked only for null or dead.
                        if (ThreadRegistry.senderThread == null || !ThreadRegistry.senderThread.isAlive() || !ThreadRegistry.senderActive) {       
    	                	ThreadRegistry.senderThread = new SenderThread();   
    	                	ThreadRegistry.senderActive = true;
    	                	ThreadRegistry.senderThread.start();               		
                		}  
                		if (ThreadRegistry.receiverThread == null || !ThreadRegistry.receiverThread.isAlive()) {
                			ThreadRegistry.receiverThread = new ReceiverThread();  
                			ThreadRegistry.receiverActive=true;
                			ThreadRegistry.receiverThread.start();                   		
                		} 
                		// Wake the sender thread if it is waiting.
                    	if(ThreadRegistry.senderThread != null){
                    		// Only a sender in WAITING is notified, and notify must be called
                    		// while holding that thread object's monitor, or Java throws
                    		// IllegalMonitorStateException.
                    		if(Thread.State.WAITING == ThreadRegistry.senderThread
                                    .getState()){
                    			TransactionLog.log("发送服务", "发送线程正处于等待状态，唤醒发送线程...");
                    			synchronized (ThreadRegistry.senderThread) { 
                                    ThreadRegistry.senderThread.notify();		                                    
                                }
                    		}                  	
                        }                                
                        
                        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                            Log.v(QttTransactionService.class.getSimpleName(),
                                "Started processing of incoming message: " + msg);
                        }
                        
                    } catch (final Exception ex) {
                        // On failure, the half-built transaction is disposed and set to null so
                        // the finally block stops this start id.
                        Log.w(QttTransactionService.class.getSimpleName(),
                            "Exception occurred while handling message: " + msg, ex);

                        if (transaction != null) {
                            try {
                                transaction.dispose(QttTransactionService.this);
                            } catch (final Throwable t) {
                                Log.e(QttTransactionService.class.getSimpleName(),
                                    "Unexpected Throwable.", t);
                            } finally {
                                transaction = null;
                            }
                        }
                    } finally {
                        // A non-null transaction here has been queued, and the service then stays
                        // started until onTransactionFinished calls stopSelf.
                        if (transaction == null) {
							if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
                                Log.v(QttTransactionService.class.getSimpleName(),
                                    "Transaction was null. Stopping self: " + serviceId);
                            }
                            stopSelf(serviceId);
                        }
                    }
                    break;
                case 2:
                    getLooper().quit();
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public final void onTransactionFinished(TransactionEvent event) {
    	// The finished event is the Transaction itself, and its outcome supplies the state and URI
    	// broadcast below.
    	Transaction transaction = (Transaction) event;
    	int transactionId= transaction.getTransactionId();
    	if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
    		Log.v(QttTransactionService.class.getSimpleName(), "update transaction " + transactionId);
    	}
    	try {
    		// Broadcast a notification
    		final Intent intent = new Intent("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION");
    		//获取交易结果
    		TransactionOutcome outcome = transaction.getOutcome();
    		int state = outcome.getState();
    		// mms_id is -1 when the outcome has no URI; otherwise it is the id at the end of that
    		// URI.
    		long id = outcome.getUri() != null ? ContentUris.parseId(outcome.getUri()) : -1;
    		intent.putExtra("mms_id", id);        		
    		intent.putExtra("state", state);
    		intent.putExtra("type", transaction.getType());
    		// State 1 is handled as completion and 2 as failure; other states only log, yet the
    		// completed broadcast below is sent for every state.
    		switch (state) {
    			case 1:
    				if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
    					Log.v(QttTransactionService.class.getSimpleName(), "Transaction complete: " + transactionId);
    				}
    				intent.putExtra("uri", outcome.getUri());
    				// Types 0 and 1 share one path: the earlier network is restored, then the
    				// message id is broadcast as a success, with thread and unread bookkeeping
    				// first when the transaction asks to be saved.
    				switch(transaction.getType()){
        		        case 0:    				
        		        case 1:
        		        	NetHelper.recoverOldNetWork(this);
        		        	if(transaction.isSaveRequired()){
        		        		Uri uri= outcome.getUri();
        		        		com.google.android.mms.pdu.PduPersister persister = com.google.android.mms.pdu.PduPersister.getPduPersister(this);
        		        		com.google.android.mms.pdu.GenericPdu pdu = null;
        		        		try {
        		        			// A load failure leaves pdu null, so the From string stays
        		        			// empty.
        		        			pdu = persister.load(uri);
        		        		} catch (com.google.android.mms.MmsException e) {
        		        			e.printStackTrace();
        		        		}		        		
        		        		Context context = getApplicationContext();
        		        		String subject= "";
        		        		com.google.android.mms.pdu.EncodedStringValue encodeSubject = null;
        		        		if(pdu!=null){
        		        			encodeSubject = pdu.getFrom();
        		        		}
								if(encodeSubject!=null) {
									subject = encodeSubject.getString();
								}        		           		
        		        		getString(R.string.have_mms);
        		        		long mmsId = -1;
        		        		if(uri!=null){
        		        			mmsId = ContentUris.parseId(uri);
        		        		}
        		        		// The thread id for the sender's address string becomes the
        		        		// selected id in CommHelperApp.
        		        		long msgId = android.provider.Telephony.Threads.getOrCreateThreadId(context,subject);
        		        		AddressList addrList = AddressList.parse(subject);
        		        		if(addrList!=null && addrList.size()>0) {
        		        			AddressParser addrParser = addrList.get(0);
        		        			if(addrParser!=null) {
        		        				addrParser.release();
        		        			}
        		        		}
        		        		
        		        		((CommHelperApp)getApplicationContext()).setSelectedId(Long.valueOf(msgId));         		
        		        		UnreadMessages.countUnread(context);        		        	    		        		
        		        		CommHelperApp.getChatActivityClass();
        		        		RichTextSupport.init();
        		        		sendResultBroadcast(true, mmsId);		
        		        	}else {        		        		
        		        		Uri uri= outcome.getUri();
        		        		long id_m = -1;
        		        		if(uri!=null){
        		        			id_m = ContentUris.parseId(uri);
        		        		}									
								sendResultBroadcast(true, id_m);
        		        	}
        		        	break;
        		        // A completed send broadcasts TRANSACTION_FINISH_ACTION restricted to this
        		        // package by setPackage, and TransactionResultReceiver turns it into a
        		        // toast.
        		        case 2:
        		        	final Intent finishIntent = new Intent("cn.quaveza.intent.action.TRANSACTION_FINISH_ACTION");
        		        	finishIntent.putExtra("state", state);
        		        	finishIntent.putExtra("uri", outcome.getUri());
        		        	finishIntent.putExtra("type", transaction.getType());
        		        	finishIntent.setPackage(getPackageName());
                    		sendBroadcast(finishIntent);
                    		break;
        		        default:
        		        	break;
    				}
    				break;
    			case 2:
    				if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
    					Log.v(QttTransactionService.class.getSimpleName(), "Transaction failed: " + transactionId);
    				}
    				// On failure, only type 1 restores the network and reports through
    				// sendResultBroadcast, which also posts message 2 to resultHandler.
    				switch(transaction.getType()){
        		        case 1:
        		        	NetHelper.recoverOldNetWork(this);				
        		        	Uri uri = outcome.getUri();
	        		        long id_m = -1;
	        		        if (uri != null) {
	        		        	id_m = ContentUris.parseId(uri);
	        		        }
	        		        sendResultBroadcast(false, id_m);
        		        	break;
        		        default:
        		        	break;
    				}	
    				break;
    			default:
    				if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
    					Log.v(QttTransactionService.class.getSimpleName(), "Transaction state unknown: " +
    						transactionId + " " + state);
    				}
    				break;
    		}
    		if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
    			Log.v(QttTransactionService.class.getSimpleName(), "update: broadcast transaction result " +
    			state);
    		}
    		sendBroadcast(intent);
    		} finally {
                transaction.dispose(this);
                MmsSystemEventReceiver.unRegisterForConnectionStateChanges(getApplicationContext());
                stopSelf(transactionId);
            }
    	}

    /**
     * Called when there is no network: notifies the result handler for the
     * given transaction type and stops the service.
     *
     * @param serviceId serviceId of the startService() call.
     * @param transactionType type of the transaction that could not run.
     */
    private void onNetworkUnavailable(final int serviceId, final int transactionType) {
    	if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
        	Log.v(QttTransactionService.class.getSimpleName(), "onNetworkUnavailable: sid=" + serviceId + ", type=" + transactionType);
        }
    	int toastType = -1;
    	// Type 1 maps to result message 2 and type 2 to message 1; any other type, including -1,
    	// shows nothing, but the service is still stopped.
    	switch(transactionType){
            case 1:
            	toastType = 2;
            	break;
            case 2:
            	toastType = 1;
            	break;
            default:
            	break;
        }
    	if(toastType != -1){
        	resultHandler.sendEmptyMessage(toastType);
        }
        stopSelf(serviceId);
    }

	private void sendResultBroadcast(boolean success,long mmsId){  	
		// Failure also posts message 2 to resultHandler; both outcomes then broadcast the same
		// action carrying mms_id.
		if(!success){
			resultHandler.sendEmptyMessage(2);
		}
		Intent intent = new Intent().setAction("android.basic.lesson21.Hello");
		intent.putExtra("mms_id", mmsId);
		sendBroadcast(intent);
    }
    
    /**
     * Stops the service if no transactions are queued.
     * 
     * @param serviceId Id of the current startService() call.
     */
    private void stopIfNoPending(final int serviceId) {
        // Stops only when TransactionQueue returns null or an empty list, unregistering the
        // connection receiver first; queued transactions keep the service running.
        final List <Transaction> pending = TransactionQueue.getAll();
        if (pending == null || pending.size() == 0) {
            // We got nothing queued up. Let's shutdown.
        	MmsSystemEventReceiver.unRegisterForConnectionStateChanges(getApplicationContext());
            stopSelf(serviceId);
        }
    }
}
