/*
 * Makes offer push to the head and remove take from the head, so items added through offer come
 * out newest first; other inherited methods keep their own ends.
 */
package cn.com.prinofen.util.deque;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 后进先出队列
 * 
 * @Description: 用于扩展LinkedBlockingDeque使其满足后进先出
 */

public class LIFOLinkedBlockingDeque<T> extends LinkedBlockingDeque<T> {

    private static final long serialVersionUID = -4114786347960826192L;

    /**
     * 将对象添加到队列头
     */
    @Override
    public boolean offer(T o) {
        return super.offerFirst(o);
    }

    /**
     * 从队列头移除对象
     */
    @Override
    public T remove() {
        return super.removeFirst();
    }
}
