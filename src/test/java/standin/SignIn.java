package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.center.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.provider.TelephonyStandIns;

/**
 * Signs a number in as a user does on the app's login screen (started as the centre drawer starts it):
 * SMS-code mode, the number typed, 发送验证码, the code read from the SMS the gateway stand-in sends,
 * typed, 登录. Returns the finished screen (its result is the drawer's).
 */
public final class SignIn {
    private static final Uri INBOX = Uri.parse("content://sms/inbox");

    public static LoginActivity as(String number) throws Exception {
        return through(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), number);
    }

    public static LoginActivity through(Intent start, String number) throws Exception {
        // The phone's SMS store, where the code arrives.
        ContentProviderClient store = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("sms");
        if (store == null) {
            TelephonyStandIns.register();
        } else {
            store.close();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        Tap.on(login.findViewById(R.id.switchLoginButton));
        ((EditText) login.findViewById(R.id.et_telphone)).setText(number);
        int before = count();
        Tap.on(login.findViewById(R.id.bt_sendSmsPwd));
        for (int i = 0; i < 500 && count() == before; i++) {
            pump();
        }
        Cursor sms = RuntimeEnvironment.getApplication().getContentResolver().query(INBOX, new String[] {"body"}, null, null, "_id DESC");
        sms.moveToFirst();
        Matcher code = Pattern.compile("\\d{6}").matcher(sms.getString(0));
        sms.close();
        code.find();
        ((EditText) login.findViewById(R.id.et_smspasswd)).setText(code.group());
        Tap.on(login.findViewById(R.id.btn_DlogLeft));
        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            pump();
        }
        return login;
    }

    private static int count() {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(INBOX, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private static void pump() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
