package com.renverix.commhelper.view.activity.prinofen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.renverix.commhelper.R;

/**
 * 飞信关于
 */
public class PrinofenAboutActivity extends Activity
{
    /** 下载飞信 */
    private Button downloadButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.prinofen_about);
        
        // The layout must provide btn_download_prinofen, or the next line throws on a null button.
        downloadButton = (Button) findViewById(R.id.btn_download_prinofen);
        
        // 设置下载点击监听
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }
}
