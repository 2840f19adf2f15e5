package com.renverix.commhelper.business;

import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

/**
 * A callback that ignores every event, for requests whose results need no handling.
 */
final class EmptyResultCallback
  implements BusinessHttp.ResultCallback
{
  final ColorPrintRequester owner;

  EmptyResultCallback(ColorPrintRequester paramColorPrintRequester)
  {
    this.owner = paramColorPrintRequester;
  }

  @Override
  public final void onError(BusinessRequest paramBusinessRequest, Object paramObject)
  {
  }

  @Override
  public final void onPreExecute(BusinessRequest paramBusinessRequest)
  {
  }

  @Override
  public final void onSuccess(BusinessRequest paramBusinessRequest, Object paramObject)
  {
  }
}
