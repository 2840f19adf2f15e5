/*
 * Keeps at most one live socket at a time. connect() closes any previous socket, opens a new one
 * and starts a daemon reader thread bound to that exact socket object, while send() and close()
 * work through the shared mSocket and mOutput fields under the instance lock. When its stream
 * ends, each reader compares its own socket with mSocket, so only the reader of the current socket
 * reports the drop. Readers of sockets replaced by a later connect() or dropped by close() end
 * without a report.
 */
package cn.com.prinofen.network;

import cn.com.prinofen.LogF;
import cn.com.prinofen.protobuf.ProtocolInferface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one TCP link to the IM server ("host:port"). A reader thread hands each whole frame to the
 * listener; when the link drops (not by close()), the listener gets null so the owner can log in again.
 */
public class SocketClient {
    private final String fTag = "SocketClient";
    private final SocketListener mListener;
    private int mConnectTimeout = 15000;
    private String mAddress;
    private Socket mSocket;
    private OutputStream mOutput;

    public interface SocketListener {
        void onReceive(ProtocolInferface.ProtocolEntity entity);
    }

    public SocketClient(SocketListener listener) {
        mListener = listener;
    }

    public void setConnectTimeout(int timeout) {
        mConnectTimeout = timeout;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public synchronized boolean connect() {
        close();
        if (mAddress == null || mAddress.lastIndexOf(':') <= 0) {
            return false;
        }
        int colon = mAddress.lastIndexOf(':');
        final Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(mAddress.substring(0, colon),
                    Integer.parseInt(mAddress.substring(colon + 1).trim())), mConnectTimeout);
            socket.setTcpNoDelay(true);
            mSocket = socket;
            mOutput = socket.getOutputStream();
        } catch (IOException | RuntimeException e) {
            LogF.e(fTag, "connect.Exception", e);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        Thread reader = new Thread("SocketClientReader") {
            @Override
            public void run() {
                try {
                    InputStream in = socket.getInputStream();
                    ProtocolInferface.ProtocolEntity entity;
                    while ((entity = ProtocolInferface.read(in)) != null) {
                        mListener.onReceive(entity);
                    }
                } catch (IOException e) {
                    LogF.e(fTag, "read.IOException", e);
                }
                // The check and close() run together under the client lock, so a concurrent
                // connect() cannot swap sockets between them; the listener is then called outside
                // that lock.
                boolean current;
                synchronized (SocketClient.this) {
                    current = isCurrent(socket);
                    if (current) {
                        close();
                    }
                }
                if (current) {
                    mListener.onReceive(null);
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private synchronized boolean isCurrent(Socket socket) {
        return mSocket == socket;
    }

    /**
     * The stream is fetched under the client lock but written under its own monitor, so concurrent
     * senders don't interleave frames and a slow write does not hold up connect() or close().
     */
    public void send(byte[] bytes) throws IOException {
        OutputStream out;
        synchronized (this) {
            out = mOutput;
        }
        if (out == null || bytes == null) {
            throw new IOException("socket not connected");
        }
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
    }

    public synchronized void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                LogF.e(fTag, "close.IOException", e);
            }
        }
        mSocket = null;
        mOutput = null;
    }
}
