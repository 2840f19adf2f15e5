/*
 * Caller screen that shows a still picture for an incoming call, along with name, number, location
 * and a greeting. showCall decodes the local copy of the item's image into a bitmap. If there is
 * no bitmap, it falls back to the drawable at the configured default URL, and then to a bundled
 * small drawable. clear() removes the picture again.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.melvenia.control.util.BitmapUtils;
import com.melvenia.control.util.client.Setting;
import com.melvenia.phone.ResourceLookup;
import com.melvenia.phone.callback.ValueListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class PhoneCallSystemImgPlayView extends CallCaiRelativelayout {

	private ImageView imageView = null;
	private Button closeButton;
	private TextView numberView;
	private TextView callerNameView;
	private TextView locationView;
	private TextView greetText;
	int touchCount = 0;
    ValueListener playListener;
	Context context;

	FrameLayout playFrame;

    OnTouchListener touchListener = new ImgTouchListener(this);

	public PhoneCallSystemImgPlayView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_img_layout"), this);
		initViews(context);
	}

	public PhoneCallSystemImgPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_img_layout"), this);
		initViews(context);
	}

	public PhoneCallSystemImgPlayView(Context context) {
		super(context);
		this.context=context;
		inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_img_layout"), this);
		initViews(context);
	}
	
	private void initViews(Context context)
    {
		// Height is 15/16 of the stored width in integer math: a width of 1080 gives 15*1080/16 =
		// 1012.
		int height = 15 * Setting.loadWidth() / 16;
        imageView = (ImageView)findViewById(ResourceLookup.getResourceId(context,"id", "phone_call_play_img"));
        
        playFrame = (FrameLayout)findViewById(ResourceLookup.getResourceId(context, "id", "phone_call_play"));
        greetText = (TextView) findViewById(ResourceLookup.getResourceId(context, "id", "greet_text_id"));
        playFrame.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        
        callerNameView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "caller_name"));
        locationView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "haomaguishudi"));
        numberView = (TextView)findViewById(ResourceLookup.getResourceId(context,"id", "number_id"));
        closeButton = (Button)findViewById(ResourceLookup.getResourceId(context,"id", "close_telphone_view"));
        closeButton.setOnClickListener(new ImgClickListener(this));
        playFrame.setOnTouchListener(touchListener);
    }

	@Override
    public final void setContactInfo(ContactInfo info)
    {
        numberView.setText(info.contactnum);
        callerNameView.setText(info.contactname);
    }
	
	@Override
    public final void setLocation(String location)
    {
        locationView.setText("("+location+")");
    }

	@Override
	public final void showCall(CaiXiangShowingObject obj,ValueListener listener)
	{
	    this.playListener = listener;
		Bitmap bitmap = null;
		// A null item, a null URL or an empty URL leaves the greeting unchanged and bitmap null,
		// which leads to the fallback branch below.
		if(obj != null && obj.getUrl()!=null&&!obj.getUrl().equals("")){
            String content = obj.getGreeting();
            greetText.setText(content);
            String filePath = Setting.getLocalHighPath(obj.getUrl());
			// A null or empty local path is skipped, since new File would otherwise be built from
			// it.
			if(filePath!=null&&!filePath.equals("")){
				File f = new File(filePath);
				if(f.exists()){
					InputStream	inputstream = null;
					try {
						inputstream = new FileInputStream(f);
						// A decode failure is only printed; bitmap stays null and the default
						// picture is used. The finally block closes the stream on both paths.
						bitmap = BitmapUtils.decodeBitmapFour(inputstream);
					}catch (Exception e) 
					{
                        e.printStackTrace();
                    }finally {
						if(inputstream!=null){
							try { inputstream.close(); } catch (Exception e) { }
						}
					}
				}
			}
		}
        
		// A decoded bitmap becomes the background directly; this branch does not change
		// visibility.
		if(bitmap!=null){
			imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}else{
			try{
				imageView.setVisibility(View.VISIBLE);
				// The default picture's URL must be non-empty. Its local file must exist and
				// decode to a non-null drawable, otherwise the bundled small drawable is used.
				if(Setting.loadSystemDefaultUrl()!=null&&!Setting.loadSystemDefaultUrl().equals("")){
					String path = Setting.getLocalHighPath(Setting.loadSystemDefaultUrl());
					File f = new File(path);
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
							try { inputStream.close(); } catch (Exception e) { }
						}
					}
				}else{
					loadSmallDefault();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Failures are ignored, so the image may end up with no background at all.
	 */
	private void loadSmallDefault(){
        try{
            imageView.setBackgroundResource(ResourceLookup.getResourceId(imageView.getContext(), "drawable", "cy_default_show_small"));
        } catch (Exception ex) 
        {
        }
    }
    
    
    @Override
    public final void clear()
    {
    	super.clear();
        // Removing the background drops the reference to the last picture; imageView is
        // null-checked first.
        if(imageView!=null){
        	imageView.setBackgroundDrawable(null);
        }
    }

}
