package cn.quaveza.android.mms.notify;

/**
 * The notifier of new messages, one for the app.
 */
public final class NewMessageNotifier {
    private static final NewMessageNotifier INSTANCE = new NewMessageNotifier();

    public static NewMessageNotifier getInstance() {
        return INSTANCE;
    }
}
