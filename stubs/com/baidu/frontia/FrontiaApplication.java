// Stand-in for the Baidu Frontia SDK (com.baidu.frontia, not served): the Application the app's own one extends.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
