/*
 * Queues downloaded chunks in arrival order, each tagged with its section index and file offset.
 * appendItem copies the caller's bytes into a new Buffer at the tail, and removeItem returns the
 * head or null when the queue is empty. Both keep the byte total in step under one lock.
 */
package com.tencent.halley.downloader.task.savedata;

import java.util.LinkedList;

public class DataBuffer {
    private Object mAccessLock = new Object();
    private volatile LinkedList<Buffer> mBufferList = new LinkedList();
    /**
     * Sum of the queued _len values: appending 100 and then 50 bytes gives 150, and one removeItem
     * brings it to 50.
     */
    private volatile long mSumlength = 0;

    public DataBuffer() {
    }

    public long getSumLength() {
        return this.mSumlength;
    }

    public void appendItem(int sectionIndex, long offset, byte[] src, long len) {
        synchronized (this.mAccessLock) {
            this.mBufferList.addLast(createBuffer(sectionIndex, offset, src, len));
            this.mSumlength += len;
        }
    }

    public Buffer removeItem() {
        Buffer ret = null;
        synchronized (this.mAccessLock) {
            if (this.mBufferList.size() > 0) {
                Buffer first = this.mBufferList.removeFirst();
                this.mSumlength -= first._len;
                ret = first;
            }
        }
        return ret;
    }

    public void clearBuffer() {
        synchronized (this.mAccessLock) {
            // removeItem takes the same lock again, which Java monitors allow for the thread
            // already holding it.
            while (removeItem() != null) {
            }
        }
    }

    public static Buffer createBuffer(int sectionIndex, long offset, byte[] src, long len) {
        // Only the first len bytes of src are copied, so the caller may reuse its array; len must
        // fit in an int and must not exceed src.length.
        byte[] data = new byte[((int) len)];
        System.arraycopy(src, 0, data, 0, data.length);
        return new Buffer(sectionIndex, offset, data, len);
    }

    public static class Buffer {
        public byte[] _data;
        public long _fileOffset;
        public long _len;
        public int _sectionId = -1;

        public Buffer(int sectionId, long fileOffset, byte[] data, long len) {
            this._sectionId = sectionId;
            this._fileOffset = fileOffset;
            this._data = data;
            this._len = len;
        }
    }
}
