// Stand-in for the carrier's SMS centre: a text the stand-in servers send to a number arrives on this
// device as the radio delivers one, an SMS-DELIVER PDU (UCS-2) in an SMS_RECEIVED broadcast on the
// main thread.
package standin.server;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

final class SmsCentre {
    private SmsCentre() {
    }

    static void deliver(String from, String text) {
        final Context app = ActivityThread.currentApplication();
        final Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu(from, text)}).putExtra("format", "3gpp");
        new Handler(Looper.getMainLooper()).post(() -> app.sendOrderedBroadcast(sms, null));
    }

    /** No service centre, SMS-DELIVER, the sender in semi-octets, PID 0, DCS UCS-2, the time stamp, the text. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(4);
        out.write(from.length());
        out.write(0x81);
        out.writeBytes(semiOctets(from.length() % 2 == 0 ? from : from + "F"));
        out.write(0);
        out.write(8);
        Calendar c = Calendar.getInstance();
        out.writeBytes(semiOctets(String.format("%02d%02d%02d%02d%02d%02d00", c.get(Calendar.YEAR) % 100,
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND))));
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.writeBytes(body);
        return out.toByteArray();
    }

    private static byte[] semiOctets(String digits) {
        byte[] b = new byte[digits.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (Character.digit(digits.charAt(2 * i + 1), 16) << 4 | Character.digit(digits.charAt(2 * i), 16));
        }
        return b;
    }
}
