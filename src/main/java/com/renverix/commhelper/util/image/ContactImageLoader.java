/*
 * Downloader for an image-loading library that serves contact photo URIs through the contacts
 * provider and hands every other content URI to the base downloader.
 */
package com.renverix.commhelper.util.image;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ContactImageLoader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {

	private Context context;

	public ContactImageLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected InputStream getStreamFromContent(String imageUri, Object extra) throws FileNotFoundException {
		// This is a plain substring test: any URI containing the contacts authority takes this
		// branch.
		if (imageUri.contains("com.android.contacts")) {
			return ContactsContract.Contacts.openContactPhotoInputStream(context
					.getContentResolver(), Uri.parse(imageUri));
		} else {
			return super.getStreamFromContent(imageUri, extra);
		}
	}
}
