/*
 * Shows the user's ring-back tone screen. On create it wires the layout and starts a user-info
 * query. Each time the screen resumes, it queries membership and the current ring and resets the
 * layouts to the not-opened state. Results arrive through the callback classes, which get this
 * activity. A tone list is turned into RingtoneMyInfo rows in showRingtones, which marks tones
 * already downloaded as MP3 files and the tone matching currentRing. toggleMenu keeps at most one
 * row's menu open.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingtoneMyInfo;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneMyAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** 我的彩铃 */
public class RingtoneMyActivity extends BaseActivity {

    /** 免费铃音 */
    private View userLayout; // 用户可用界面
    private View loginLayout; // 用户不可用界面

    /** 引导栏 */
    private View guideLayout; // 引导栏布局
    private ImageView guideSearchImage; // 查找
    private ImageView guideBoxImage; // 海量
    ImageView tipOpenMiguImage; //tip提示开通  
    ImageView orderRingImage;   //订制彩铃
    ImageView tipAlreadyMiguImage; //tip已经开通
    ImageView knowMoreImage;  //了解更多    

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * then announced with notifyDataSetChanged.
     */
    private ArrayList<RingtoneMyInfo> ringtoneList = new ArrayList<RingtoneMyInfo>(); // 彩铃列表
    private RingtoneMyAdapter adapter; // Adapter
    private ListView listView; // 用户可用视图
    private int currentIndex = -1;
    // 当前彩铃（客户是否开通彩铃业务）参数实体
    ToneInfo2 currentRing = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化View
        setContentView(R.layout.ringtone_my_acitivity);

       // 统计我的彩铃，功能入口统计
        StatisiticUtil.functiontSatistics(RingtoneMyActivity.this, "ringtone_my_enter");
        
        // 免费铃音，用户未开通背景图
        userLayout = findViewById(R.id.rt_my_user_layout);
        // 免费铃音，用户可用背景图
        loginLayout = findViewById(R.id.rt_my_login_layout);
        // 免费铃音列表，用户可用数据
        adapter = new RingtoneMyAdapter(this, ringtoneList);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // setLvHeight is called here and again after every change to the list contents, in
        // showRingtones and toggleMenu.
        ViewInfo.setLvHeight(listView);
        

        /** 引导栏 */
        guideLayout = findViewById(R.id.linear_guide);
        guideBoxImage = (ImageView) findViewById(R.id.img_guide_box);
        guideSearchImage = (ImageView) findViewById(R.id.img_guide_search);
        tipOpenMiguImage = (ImageView) findViewById(R.id.ivTipOpenMigu);
        orderRingImage = (ImageView) findViewById(R.id.ivOrderRing);
        tipAlreadyMiguImage = (ImageView) findViewById(R.id.ivTipAlreadyMigu);
        knowMoreImage = (ImageView) findViewById(R.id.ivKnowMore);
        
        // The activity itself is the click listener, so these views are dispatched in onClick by
        // id.
        findViewById(R.id.btn_open_busring).setOnClickListener(this);
        orderRingImage.setOnClickListener(this);
        knowMoreImage.setOnClickListener(this);
        guideSearchImage.setOnClickListener(this);
        guideBoxImage.setOnClickListener(this);
        // 查询是否已开通彩铃业务、查看展示当前彩铃		
        NationRingtoneUtil.getUserInfo(this, new RingtoneMyStatusCallback(this));
    }

    // 查询彩铃库
    static void loadCrbtBox(RingtoneMyActivity activity) {
        // Being static and taking the activity as a parameter lets callback classes start the
        // tone-box query. Results go to RingtoneMyInfoCallback.
        NationRingtoneUtil.getCrbtBox(activity, new RingtoneMyInfoCallback(activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询客户是否开通彩铃业务
        NationRingtoneUtil.crbtOpenCheck(RingtoneMyActivity.this, null, new RingtoneMyMemberCallback(this));
        // 查询当前彩铃
        NationRingtoneUtil.getDefaultCrbt(RingtoneMyActivity.this, null, new RingtoneMyCurrentCallback(this));

        // 界面初始化，用户默认未开通
        loginLayout.setVisibility(View.GONE);
        userLayout.setVisibility(View.VISIBLE);
    }

    /** 显示彩铃 */
    public final void showRingtones(List<ToneInfo2> mtoneList) {
        // Null or empty input returns without touching the current list or the adapter.
        if (!ListUtils.isEmpty(mtoneList)) {
            ringtoneList.clear();
            int count = 0;
            HashSet<String> files = null;
            // The download folder is scanned once per call, not once per tone.
            files = getDownloadedFiles();
            for (ToneInfo2 tone : mtoneList) {
                RingtoneMyInfo item = new RingtoneMyInfo();
                item.name = tone.getToneName();
                item.tonePreListenerAddress = tone.getTonePreListenAddress();
                item.musicID = tone.getToneID();
                LogUtils.i("ring_log", "---musicID" + (count++) + " = " + tone.getToneID());
                // A tone counts as downloaded when the folder holds a file named after its ID plus
                // ".mp3". For example, musicID 12345 matches "12345.mp3".
                if (files != null && files.contains(item.musicID + ".mp3")) {
                    item.isDownload = true;
                }

                // Only a tone whose ID equals currentRing's ID is marked, and that ID is saved
                // under "current_ring_music_id". While currentRing is null, nothing is marked or
                // saved.
                if (null != currentRing && currentRing.getToneID().equals(item.musicID)) {
                    item.isSettingNow = true;
                    PreferenceHelper.getInstance();
                    PreferenceHelper.putString("current_ring_music_id", item.musicID);
                }
                item.time = tone.getToneValidDay();
                ringtoneList.add(item);
            }
            if (files != null) {
                // The set is a fresh local one built by getDownloadedFiles, so clearing it affects
                // nothing else.
                files.clear();
            }
            adapter.notifyDataSetChanged();
            ViewInfo.setLvHeight(listView);
        }
    }

    /** 返回手机铃音存储dir所有mp3文件的名称 */
    private static HashSet<String> getDownloadedFiles() {
        // Returns null when the folder is missing or has no entries, or when an exception is
        // thrown. The exception is printed and swallowed. Callers must null-check, as
        // showRingtones does.
        HashSet<String> names = null;
        try {
            File file = new File(DownFileService.downloadDir);
            if (file.exists()) {
                File[] fs = file.listFiles();
                // If listFiles returns null, reading length throws, the catch block runs, and the
                // method returns null.
                if (fs.length > 0) {
                    names = new HashSet<String>();
                    for (File f : fs) {
                        String path = f.getAbsolutePath();
                        // Keeps only the text after the last '/'. For example, "/a/b/123.mp3"
                        // becomes "123.mp3".
                        path = path.substring(path.lastIndexOf("/") + 1, path.length());
                        // contains matches ".mp3" anywhere in the name, not only as a suffix.
                        if (path.contains(".mp3")) {
                            LogUtils.i("ring_log", "path = " + path);
                            names.add(path);
                        }
                    }
                    return names;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return names;
    }

    // 展开、关闭找彩铃列表，点击后状态改变
    public final void toggleMenu(int curIndex) {
        // Closes every other row's menu and then flips the chosen row, so clicking an already open
        // row closes it. curIndex must be a valid index, or get throws.
        for (int idx = 0; idx < ringtoneList.size(); idx++) {
            if (idx != curIndex) {
                ringtoneList.get(idx).isShowMenu = false;
            }
        }
        ringtoneList.get(curIndex).isShowMenu = !ringtoneList.get(curIndex).isShowMenu;
        ViewInfo.setLvHeight(listView);
        adapter.notifyDataSetChanged();
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // Ids without a case fall to default and nothing happens.
        switch (v.getId()) {
            case R.id.btn_open_busring:
                startActivity(new Intent(this, Ring_OpenActivity.class));
                break;
            case R.id.img_guide_search:
                startActivity(new Intent(this, NationwideRingSearchActivity.class));
                break;
		
        default:
        break;
        }

    }

}
