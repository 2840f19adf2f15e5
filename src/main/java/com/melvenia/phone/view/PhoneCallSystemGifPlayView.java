/*
 * Caller screen that plays a locally stored gif for an incoming call, with name, number, location
 * and a greeting. showCall opens the local file for the item's URL and streams it into the
 * GifView. While the gif loads, an ImageView on top shows a placeholder. This class also listens
 * for the gif's state: onReady puts up the default picture and onFinish hides the image. If no
 * file or stream is available, a default picture is loaded instead, first from the configured
 * default URL and then from a bundled small drawable.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.ContactInfo;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.Setting;
import com.melvenia.phone.ResourceLookup;
import com.melvenia.phone.callback.StateListener;
import com.melvenia.phone.callback.ValueListener;
import com.melvenia.phone.view.gif.GifView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class PhoneCallSystemGifPlayView extends CallCaiRelativelayout implements StateListener {
	private ImageView imageView;
	private Button closeButton;
	private TextView numberView;
	private TextView callerNameView;
	private TextView locationView;
	private GifView gifView = null;
	int touchCount = 0;
    ValueListener playListener;
	Context context;
	TextView greetText;

	FrameLayout playFrame;

    OnTouchListener touchListener = new GifTouchListener(this);

	public PhoneCallSystemGifPlayView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_gif_layout"), this);
		initViews(context);

	}

	public PhoneCallSystemGifPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_gif_layout"), this);
		initViews(context);
	}

	public PhoneCallSystemGifPlayView(Context context) {
		super(context);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_gif_layout"), this);
		initViews(context);
	}
	
	private void initViews(Context context)
    {
		// Height is 15/16 of the stored width, in integer math: a width of 720 gives 15*720/16 =
		// 675.
		int height = 15 * Setting.loadWidth() / 16;
        gifView = (GifView)findViewById(ResourceLookup.getResourceId(context,"id", "phone_call_play_gif"));
        gifView.setPlayMode(com.melvenia.phone.view.gif.GifView.PlayMode.ANIMATION);  
        playFrame = (FrameLayout)findViewById(ResourceLookup.getResourceId(context, "id", "phone_call_play"));
        
        greetText = (TextView) findViewById(ResourceLookup.getResourceId(context, "id", "greet_text_id"));
        
        imageView = (ImageView)findViewById(ResourceLookup.getResourceId(context, "id", "phone_call_play_img"));
        // The frame, the gif and the image all get the same height, so the image lies exactly over
        // the gif.
        playFrame.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        gifView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        
        callerNameView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "caller_name"));
        locationView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "haomaguishudi"));
        numberView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "number_id"));
        closeButton = (Button)findViewById(ResourceLookup.getResourceId(context,"id", "close_telphone_view"));
        closeButton.setOnClickListener(new GifClickListener(this));
        playFrame.setOnTouchListener(touchListener);
    }

	@Override
	public final void showCall(CaiXiangShowingObject obj,ValueListener listener)
	{
	    this.playListener = listener;
		String path = null;
		InputStream inputStream = null;
		// A null item, a null URL or an empty URL leaves the greeting unchanged and goes straight
		// to the default picture.
		if(obj!=null&&obj.getUrl()!=null&&!obj.getUrl().equals("")){
            String content = obj.getGreeting();
            greetText.setText(content);
            path = Setting.getLocalHighPath(obj.getUrl());
			File f = new File(path);
			// A missing file leaves inputStream null, which also leads to the default picture.
			if(f.exists()){
				try {
					inputStream = new FileInputStream(f);
				} catch (Exception e) {
					PrintLog.e("PhoneCallSystemGifPlayView", "PhoneCallSystemGifPlayView", e.toString());
					inputStream = null;
				}
			}
		}
		
		// While the gif view takes the stream, the placeholder shows. This view registers as the
		// state listener first, so the gif can report onReady and onFinish.
		if(inputStream!=null){
			try{
				// placeholder picture shown until the gif is ready
				imageView.setVisibility(View.VISIBLE);
				imageView.setBackgroundResource(ResourceLookup.getResourceId(imageView.getContext(), "drawable", "cy_default_show"));
				gifView.setStateListener(this);
	            gifView.setGifStream(inputStream);
			}catch(Exception ex){
				ex.printStackTrace();
				// A failure while setting up the gif also falls back to the default picture.
				loadDefaultPicture();
			}
		}else{
			loadDefaultPicture();
		}
	}
	
	@Override
    public final void setContactInfo(ContactInfo info)
    {
        // info must be non-null; its number and name fill the two text views.
        numberView.setText(info.contactnum);
        callerNameView.setText(info.contactname);
    }
	
	@Override
    public final void setLocation(String location)
    {
        // Wraps the text in parentheses: "Beijing" becomes "(Beijing)", and a null location
        // becomes "(null)".
        locationView.setText("("+location+")");
    }
    
	/**
	 * Fallback order: the drawable decoded from the local copy of the default URL, then the
	 * bundled small drawable. The small one is used when that setting is empty, the file is
	 * missing, decoding returns null or any step throws. The stream is always closed in finally.
	 */
	private void loadDefaultPicture(){
		try{
			imageView.setVisibility(View.VISIBLE);
			if(Setting.loadSystemDefaultUrl()!=null&&!Setting.loadSystemDefaultUrl().equals("")){
				String filePath = Setting.getLocalHighPath(Setting.loadSystemDefaultUrl());
				File f = new File(filePath);
				InputStream inputStream = null;
				try {
					if(f.exists()){
						inputStream = new FileInputStream(f);
						Drawable bm = Drawable.createFromStream(inputStream, "src");
						if(bm!=null){
							imageView.setBackgroundDrawable(bm);
						}else{
							loadSmallDefault();
						}
					}else{
						loadSmallDefault();
					}
				} catch (Exception e) {
					loadSmallDefault();
				} finally {
					if(inputStream!=null){
						try {
							inputStream.close();
						} catch (Exception e) {
						}
					}
				}
			}else{
				loadSmallDefault();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
    }

    /**
     * Failures here are ignored, so the image may end up with no background at all.
     */
    private void loadSmallDefault() {
        try {
            imageView.setBackgroundResource(ResourceLookup.getResourceId(imageView.getContext(), "drawable", "cy_default_show_small"));
        } catch (Exception e) {
        }
    }
    
    /**
     * Called by the gif view through StateListener. It replaces the placeholder with the default
     * picture.
     */
    @Override
    public final void onReady()
    {
    	loadDefaultPicture();
    }
    
    /**
     * Hides the overlay image so the gif underneath shows.
     */
    @Override
    public final void onFinish()
    {
    	imageView.setVisibility(View.GONE);
    }
    
    /**
     * Drops the image background and releases the gif view so that a later showCall starts fresh.
     * Each field is null-checked first.
     */
    @Override
    public final void clear()
    {
    	super.clear();
        if(imageView!=null){
        	imageView.setBackgroundDrawable(null);
        }
        if(gifView!=null){
        	gifView.release();
        }
    }

}
