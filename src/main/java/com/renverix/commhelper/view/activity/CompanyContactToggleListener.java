/*
 * Click handler that flips the activity's company-contact flag, saves the new value to the shared
 * user data, then redraws the slider image from that same new value.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.bean.UserData;

final class CompanyContactToggleListener implements View.OnClickListener
  {
    final DialupSetActivity activity;

    CompanyContactToggleListener(DialupSetActivity dialupSetActivity){
	  	activity = dialupSetActivity;
	}

    @Override
    public final void onClick(View v)
    {
      activity.companyContactOpen = (!activity.companyContactOpen);
      UserData.getInstance().setHasOpenCompanyContact(activity.companyContactOpen);
      DialupSetActivity.setSliderBackground(activity.companyContactShowImage, activity.companyContactOpen);
    }
  }
