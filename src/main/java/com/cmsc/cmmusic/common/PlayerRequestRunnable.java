package com.cmsc.cmmusic.common;

final class PlayerRequestRunnable implements Runnable
{
    final RingMakerView owner;
    PlayerRequestRunnable(RingMakerView ringmakerview, String s)
    {
        super();
        owner = ringmakerview;
        key = s;
    }

    public final void run()
    {
        try
        {
        	owner.userInfoHolder = CmmusicApi.queryOwnRingOrder(RingMakerView.activity, key, owner.orderHandler.getOrderParam());
            
            if (owner.userInfoHolder != null && "000000".equals(owner.userInfoHolder.getResCode2()))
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
