/*
 * Queues MMS for sending. sendMessage() stamps a stored M-Send.req, moves a draft to the outbox,
 * records the caller's token under the message id in ObjectIdStore and starts the transaction
 * service, which later runs DefaultSendTransaction and reads that token back. The static send()
 * and sendMms() build a new M-Send.req per recipient from a subject, UTF-8 text and one picture
 * file, persist it in the outbox and pass it to sendMessage() with the recipient's thread id as
 * token.
 */
package cn.quaveza.transaction.send2;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony.Mms;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;

import compat.mms.provider.TelephonyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Hands a stored MMS to the transaction service; also builds and stores one from text and a
 * picture file.
 */
public class MmsSender {
    private final Context context;
    private final Uri messageUri;

    public MmsSender(Context context, Uri messageUri) {
        this.context = context;
        this.messageUri = messageUri;
    }

    /** Stamps the stored M-Send.req, remembers the token for its send, and starts the service. */
    public boolean sendMessage(long token) throws MmsException {
        PduPersister persister = PduPersister.getPduPersister(context);
        GenericPdu pdu = persister.load(messageUri);
        // Only M-Send.req rows are accepted; any other PDU type throws before anything is changed.
        if (pdu.getMessageType() != PduHeaders.MESSAGE_TYPE_SEND_REQ) {
            throw new MmsException("Invalid message: " + pdu.getMessageType());
        }
        SendReq sendReq = (SendReq) pdu;
        sendReq.setMessageClass(PduHeaders.MESSAGE_CLASS_PERSONAL_STR.getBytes());
        sendReq.setDate(System.currentTimeMillis() / 1000L);
        persister.updateHeaders(messageUri, sendReq);
        long messageId = ContentUris.parseId(messageUri);
        // A draft is moved to the outbox; messageId was parsed from the uri before the move, and
        // the messageUri field is not changed.
        if (messageUri.toString().startsWith(Mms.Draft.CONTENT_URI.toString())) {
            persister.move(messageUri, Mms.Outbox.CONTENT_URI);
        }
        // DefaultSendTransaction reads this entry by the same message id and removes it after
        // posting.
        ObjectIdStore.putValue(messageId, token);
        context.startService(new Intent("cn.quaveza.intent.action.ACTION_ONALARM")
                .setClassName(context, TransactionScheduler.SERVICE));
        return true;
    }

    /** Sends one MMS to each number in the list (separated by ',' or ';'). */
    public static void send(Context context, String recipients, String subject, String text, String filePath) {
        // The regex splits on either separator, so "111;222, 333" gives "111", "222" and " 333".
        // Blank pieces, as in "a;;b", are skipped and the rest are trimmed; each recipient gets
        // its own message and the results are ignored.
        for (String recipient : recipients.split("[,;]")) {
            if (!TextUtils.isEmpty(recipient.trim())) {
                sendMms(context, recipient.trim(), subject, text, filePath);
            }
        }
    }

    /** Stores an MMS (text and/or picture) in the outbox and sends it; its id, or -1 if it failed. */
    public static long sendMms(Context context, String recipient, String subject, String text, String attachment) {
        try {
            SendReq req = new SendReq();
            req.setTo(EncodedStringValue.extract(recipient));
            if (!TextUtils.isEmpty(subject)) {
                req.setSubject(new EncodedStringValue(subject));
            }
            PduBody body = new PduBody();
            if (!TextUtils.isEmpty(text)) {
                PduPart part = new PduPart();
                part.setCharset(CharacterSets.UTF_8);
                part.setContentType("text/plain".getBytes());
                part.setContentLocation("text_0.txt".getBytes());
                part.setContentId("<text_0>".getBytes());
                part.setData(text.getBytes("utf-8"));
                body.addPart(part);
            }
            if (!TextUtils.isEmpty(attachment)) {
                File file = new File(attachment);
                String lower = attachment.toLowerCase();
                // The type comes only from the extension, ignoring case: "A.PNG" gives image/png,
                // "a.gif" gives image/gif, and every other name gives image/jpeg.
                String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
                PduPart part = new PduPart();
                part.setContentType(type.getBytes());
                part.setContentLocation(file.getName().getBytes());
                part.setContentId(("<" + file.getName() + ">").getBytes());
                part.setData(readFile(file));
                body.addPart(part);
            }
            req.setBody(body);
            // The message is persisted straight into the outbox, so sendMessage() does not move
            // it.
            Uri uri = PduPersister.getPduPersister(context).persist(req, Mms.Outbox.CONTENT_URI, true, false, null);
            long threadId = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(context, recipient);
            new MmsSender(context, uri).sendMessage(threadId);
            return ContentUris.parseId(uri);
        } catch (Exception e) {
            Log.e("MmsSender", "sendMms failed", e);
            return -1;
        }
    }

    private static byte[] readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The buffer is sized once from the file length. Reading stops when the buffer is full
            // or read() returns -1, so a file that shrinks leaves zero bytes at the end.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } finally {
            in.close();
        }
    }
}
