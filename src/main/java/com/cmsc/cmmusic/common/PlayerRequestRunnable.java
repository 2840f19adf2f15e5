/*
 * Queries the owned-ring order for the given key and the owner's crbt id off the UI thread. It
 * stores the Result on the owner, and on "000000" posts ResetStateRunnable to the main handler.
 * Errors are only printed, and the progress dialog is hidden in every case.
 */
package com.cmsc.cmmusic.common;

final class PlayerRequestRunnable implements Runnable
{
    final RingMakerView owner;
    PlayerRequestRunnable(RingMakerView owner, String key)
    {
        super();
        this.owner = owner;
        this.key = key;
    }

    public final void run()
    {
        try
        {
        	// The result is written to the owner here so the posted ResetStateRunnable can read it
        	// on the main thread.
        	owner.result = CmmusicApi.queryOwnRingOrder(RingMakerView.activity, key, owner.ownRingResponse.getCrbtId());
            
            if (owner.result != null && "000000".equals(owner.result.getResCode()))
            {
            	owner.mainHandler.post(new ResetStateRunnable(this));
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            RingMakerView.activity.hideProgress();
        }
    }

    private final String key;
}
