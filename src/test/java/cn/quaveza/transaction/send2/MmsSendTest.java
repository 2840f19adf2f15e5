/*
 * Drives a picture MMS from storage to a posted PDU under Robolectric. A carrier row points the
 * MMS centre URL at a local MmsCentre server, and MmsSender.sendMms stores the message and returns
 * its row id. A DefaultSendTransaction for that content URI then posts the message. The test
 * parses what the server received as a SendReq PDU and reads back the response status, box and
 * message id that the send left on the stored row. The server is stopped in finally, so a failed
 * assertion does not leave it running.
 */
package cn.quaveza.transaction.send2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.SendReq;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.provider.TelephonyStandIns;
import standin.server.MmsCentre;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmsSendTest {
    @Test
    public void pictureMmsIsPostedToTheMmscAndItsStatusReadBack() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TelephonyStandIns.register();
        MmsCentre centre = new MmsCentre();
        try {
            ContentValues apn = new ContentValues();
            // The type list names both default and mms, and the mmsc column carries the local
            // server's URL.
            apn.put("type", "default,mms");
            apn.put("mmsc", centre.url());
            ctx.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);
            File pic = new File(ctx.getFilesDir(), "pic.png");
            FileOutputStream out = new FileOutputStream(pic);
            // An 8x8 PNG is enough to make one image part; the test later expects that part's
            // content type to be image/png.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            // The returned id is the stored message's row id; the transaction below reaches that
            // row through its content URI.
            long id = MmsSender.sendMms(ctx, "13800138000", "hello", null, pic.getPath());
            assertTrue(id > 0);
            DefaultSendTransaction send = new DefaultSendTransaction(ctx, 1, new ConnectionSettings(ctx),
                    "content://mms/" + id);
            send.process();

            // The test expects outcome state 1 after a successful post.
            assertEquals(1, send.getOutcome().getState());
            assertEquals(1, centre.received().size());
            SendReq posted = (SendReq) new PduParser(centre.received().get(0), false).parse();
            assertEquals(1, posted.getBody().getPartsNum());
            assertEquals("image/png", new String(posted.getBody().getPart(0).getContentType()));
            Cursor c = ctx.getContentResolver().query(Uri.parse("content://mms/" + id),
                    new String[] { "resp_st", "msg_box", "m_id" }, null, null, null);
            assertTrue(c.moveToFirst());
            assertEquals(PduHeaders.RESPONSE_STATUS_OK, c.getInt(0));
            // In Android's MMS provider columns, 2 is the sent box, so the message has moved out
            // of the outbox.
            assertEquals(2, c.getInt(1));
            // The message id comes from the server's reply, so this checks that the reply was
            // parsed and written to the row.
            assertEquals("standin-1", c.getString(2));
            c.close();
        } finally {
            centre.stop();
        }
    }
}
