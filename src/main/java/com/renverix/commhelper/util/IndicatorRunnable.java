/*
 * A Runnable that hides the given ScreenIndicator each time it is run.
 */
package com.renverix.commhelper.util;

final class IndicatorRunnable implements Runnable {

    final ScreenIndicator indicator;

    IndicatorRunnable(ScreenIndicator screenIndicator) {
        this.indicator=screenIndicator;
    }

    @Override
    public void run() {
        this.indicator.hideIndicator();
    }

}
