/*
 * Shows an about page for one of four companion apps and lets the user download its installer.
 * onCreate reads the title and package name from the launching intent, then compares the package
 * name against four static package constants. The matching branch sets the icon, description text,
 * button label, displayed size and download address. onClickDownloadApp records an analytics event
 * and hands the chosen address to the download helper. If the package matches none of the
 * constants, the page keeps its layout defaults and downloadUrl stays null.
 */
package com.renverix.commhelper.view.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

public class AppAboutActivity extends BaseActivity {
    /**
     * Set in onCreate by the matching package branch and read by onClickDownloadApp; it stays null
     * until a branch matches.
     */
    private String downloadUrl = null;
    /**
     * The package names compared in onCreate are public, static and not final, so other code can
     * read or reassign them.
     */
    public static String fssPackage = "com.renverix.fss";
    public static String fscsPackage = "com.renverix.fscs";
    public static String errandPackage = "com.renverix.errand";
    public static String iofficePackage = "com.leadtone.ioffice";
    /**
     * Resolved through ServerConfig2.address once, when the class is initialized.
     */
    public static String enterpriseUrl = ServerConfig2.address("http://203.0.113.10/IVBSYS/enterprise_bestsoft/index.html");
    private ActivityTitle titleView;
    private TextView appIconView, appContentView, apkSizeView;
    private Button downloadButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_about);
        
        Intent intent = getIntent();
        String title = intent.getStringExtra("titlename");
        // The package name extra must be present, because equals is called on it directly and a
        // null value would throw.
        String packagename = intent.getStringExtra("packagename");
        
        titleView = (ActivityTitle)findViewById(R.id.titlename);
        appIconView = (TextView)findViewById(R.id.appicon);
        appContentView = (TextView)findViewById(R.id.appcontent);
        downloadButton = (Button)findViewById(R.id.downBtn);
        apkSizeView = (TextView)findViewById(R.id.apksizeString);
        
        titleView.setTitle(title);
        // The four checks are independent ifs rather than else-if; since the declared constants
        // all differ, at most one branch runs for a given package.
        if(packagename.equals(fssPackage)){
            appIconView.setBackgroundResource(R.drawable.txzsqy_jx);
            appContentView.setText(getResources().getString(R.string.fss));
            downloadButton.setText(getResources().getString(R.string.fssapk));
            // Each branch resolves its address through ServerConfig2.address before storing it, so
            // the download uses the mapped address.
            downloadUrl = ServerConfig2.address("http://203.0.113.11:8080/fss/downloads/fss.apk");
            apkSizeView.setText("安装包大小  3.11M");
        }
        
        if(packagename.equals(fscsPackage)){
            appIconView.setBackgroundResource(R.drawable.txzsqy_ly);
            appContentView.setText(getResources().getString(R.string.mobileforestrycs));
            downloadButton.setText(getResources().getString(R.string.forestrycsapk));
            downloadUrl = ServerConfig2.address("http://203.0.113.12/forestry/downloads/MobileForestry.apk");
            apkSizeView.setText("安装包大小  1.59M");
        }
        
        if(packagename.equals(errandPackage)){
            appIconView.setBackgroundResource(R.drawable.txzsqy_wq);
            appContentView.setText(getResources().getString(R.string.sourceoutdoorclient));
            downloadButton.setText(getResources().getString(R.string.outdoorapk));
            downloadUrl = ServerConfig2.address("https://203.0.113.13:12315/waiqin/downloads/OutDoorClient.apk");
            apkSizeView.setText("安装包大小  4.09M");
        }
        
        if(packagename.equals(iofficePackage)){
            appIconView.setBackgroundResource(R.drawable.txzsqy_mail_logo);
            appContentView.setText(getResources().getString(R.string.groupmailclient));
            downloadButton.setText(getResources().getString(R.string.groupmailapk));
            downloadUrl = ServerConfig2.address("http://203.0.113.14:8080/o_manager/mobileApp/android/iOffice1.20_android.apk");
            apkSizeView.setText("安装包大小  4.80M");
        }
    }
    
    /**
     * Records the download event first, then starts the download; when no package matched,
     * downloadUrl is passed as null.
     */
    public void onClickDownloadApp(View view){
        StatisiticUtil.functiontSatistics(AppAboutActivity.this, "mcloud_download");
        PrinofenCommUtil.downloadAPK(AppAboutActivity.this, downloadUrl);
    }
}
