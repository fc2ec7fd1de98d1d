package com.allano.socket;

import android.os.Handler;
import android.os.Message;

import com.allano.api.Router;
import com.allano.view.ship.ShipFragment;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Singleton raw socket client: one reader thread per connection plus one writer thread that drains
 * a shared queue; when the connection ends, its reader stops its writer.
 */
public class ConnManager {

    // 1-服务器返回数据成功的状态标志
    public static final int STATE_FROM_SERVER_OK = 0;

    // 2-网络连接对象
    private static Socket socket = null;

    // 3-连接服务器信息
    private static String dsName = Router.HOST;
    /**
     * Host and port are static, so every instance shares one connection.
     */
    private static int dstPort = 12704;

    private static ConnManager instance;

    // 4-发送给服务器的消息阻塞队列
    private static ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<String>(8);

    private Handler mHandler;
    private boolean network = false;
    public boolean isNetwork() {
        return network;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ConnManager() {}

    public static ConnManager getInstance() {
        if (instance == null) {
            synchronized (ConnManager.class) {
                if (instance == null) {
                    instance = new ConnManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connects on a background thread and returns the flag as it stands at call time. The result
     * of this attempt arrives later. It does nothing if a socket is already open.
     */
    public boolean connect(final Handler handler) { // 连接网络
        mHandler = handler;
        if (socket == null || socket.isClosed()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 根据域名和端口建立连接
                        socket = new Socket(dsName, dstPort);
                        // Set only after the socket opens, so isNetwork stays false while
                        // connecting.
                        network = true;
                    } catch (Exception e1) {
                        network = false;
                        try {
                            if (socket != null)
                                socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // 连接成功之后启动一个线程，用于向服务器发送队列中的消息
                    Thread writer = new Thread(new RequestWorker());
                    writer.start();
                    // 接收服务器返回的数据, 如果数据结尾出现“#T1#” 表示该数据已完整，交给handler处理
                    String str = "";
                    String regx = "#T1#";
                    InputStreamReader is = null;
                    // 一次读取的字符数；按 UTF-8 连续解码，跨两次读取的字符不会被拆坏
                    char[] buf = new char[1024];
                    try {
                        is = new InputStreamReader(socket.getInputStream(), "UTF-8");
                        while (true) {
                            int len = is.read(buf, 0, buf.length);
                            if (len == -1) { // 服务器关闭了连接，同下面的异常一样关闭
                                throw new EOFException();
                            }
                            // Accumulates chunks as read until the accumulated text ends with the
                            // marker, so a marker split across two reads is seen too.
                            str += new String(buf, 0, len);

                            String trimmed = str.trim();
                            if (trimmed.endsWith(regx)) {
                                // The whole accumulated text, marker included, goes to the handler
                                // with what 0, and the buffer is then reset.
                                Message msg = Message.obtain();
                                // 将要传递的数据放在msg的成员obj,显示数据（String）
                                msg.obj = trimmed;
                                str = "";
                                msg.what = STATE_FROM_SERVER_OK;
                                handler.sendMessage(msg);
                            }
                        }
                    } catch (IOException e) {
                        // 先停掉本连接的发送线程，再标记断开，之后的消息都留给下一个连接
                        writer.interrupt();
                        network = false;
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }).start();
        }
        return network;
    }

    /**
     * Blocks the caller while the queue is full. If interrupted, the message is dropped.
     */
    public void putRequest(String reqString) {
        try {
            queue.put(reqString);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the socket ends the reader's blocking read through an IOException, which stops the
     * writer and clears network. A write that fails after this is no longer reported to the handler.
     */
    public void disConnect() { // 关闭网络连接
        if (socket != null && !socket.isClosed()) {
            network = false;
            mHandler = null;
            try {
                socket.close();
            } catch (IOException e) {
                // A failed close becomes an unchecked exception to the caller, and socket is not
                // set to null.
                throw new RuntimeException("关闭异常:" + e.getMessage());
            }
            socket = null;
        }
    }



    /**
     * Sends queued strings as UTF-8 in order, blocking on take when the queue is empty, until the
     * reader interrupts it when the connection ends.
     */
    public class RequestWorker implements Runnable {

        @Override
        public void run() {
            OutputStream os = null;
            try {
                if (socket != null) {
                    os = socket.getOutputStream();
                    while (true) {
                        os.write(queue.take().getBytes("UTF-8"));
                        os.flush();
                    }
                }
            } catch (InterruptedException ex) {
                // 连接已结束：不再取消息，留给下一个连接发送
            } catch (Exception ex) {
                // 发送失败时通知handler连接出错
                if (mHandler != null) {
                    // Removing messages first leaves at most one pending NETWORKING message in the
                    // handler.
                    mHandler.removeMessages(ShipFragment.NETWORKING);
                    mHandler.sendEmptyMessage(ShipFragment.NETWORKING);
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 5-socket接口调用者必须实现的接口
    public interface ConnectionListener {
        public void pushData(String data);
    }
    private ConnectionListener mListener;

    public void setConnectionListener(ConnectionListener listener) {
        mListener = listener;
    }
}
