package cn.com.prinofen;

import android.content.Intent;

public interface ActionListener {

    /**
     * 当前{@code Action}能够处理的{@code Intent}
     *
     * @param intent 需要处理的{@code Intent}
     */
    void onHandleAction(Intent intent);
}
