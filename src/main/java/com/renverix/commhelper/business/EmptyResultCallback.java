/*
 * A result callback whose error, pre-execute and success handlers do nothing; it only keeps a
 * reference to the ColorPrintRequester that created it.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class EmptyResultCallback
  implements BusinessHttp.ResultCallback
{
  final ColorPrintRequester owner;

  EmptyResultCallback(ColorPrintRequester requester)
  {
    this.owner = requester;
  }

  @Override
  public final void onError(BusinessRequest request, Object result)
  {
  }

  @Override
  public final void onPreExecute(BusinessRequest request)
  {
  }

  @Override
  public final void onSuccess(BusinessRequest request, Object result)
  {
  }
}
