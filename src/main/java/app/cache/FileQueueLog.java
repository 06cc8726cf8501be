/*
 * Keeps a size-capped log of timestamped text lines in a QueueFile on disk, one element per line.
 * append opens the queue on first use, writes a cleaned line, and then drops the oldest elements
 * until usage fits maxSize. read joins all elements into one UTF-8 string. Both paths share the
 * queue field, and close clears it so the next call reopens the file.
 */
package app.cache;

import app.crash.IoUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class FileQueueLog implements LogStore {

    public final File file;
    /**
     * Cap on the queue's used bytes, 64 * 1024 = 65536; a quarter of it also bounds the tag length
     * in append.
     */
    public final int maxSize;

    public QueueFile queue;

    public FileQueueLog(File file) {
        this.file = file;
        this.maxSize = 64 * 1024;
    }

    /**
     * Used to encode in append and to decode in read, so stored bytes turn back into the same
     * text.
     */
    public static final Charset charset = Charset.forName("UTF-8");

    public static final class Snapshot {

        public final byte[] data;
        public final int size;

        public Snapshot(int size, byte[] data) {
            this.data = data;
            this.size = size;
        }
    }

    /**
     * Returns null when the file does not exist or the queue cannot be opened. The buffer is sized
     * from usedBytes, while total counts only the element bytes copied, so read trims to that
     * count. If an IOException stops the copy, the snapshot keeps the elements copied before it.
     */
    private Snapshot snapshot() {
        if (file.exists()) {
            if (queue == null) {
                try {
                    queue = new QueueFile(file);
                } catch (IOException e) {
                    Objects.toString(file);
                }
            }
            QueueFile queue = this.queue;
            if (queue != null) {
                final int[] total = { 0 };
                final byte[] buffer = new byte[queue.usedBytes()];
                try {
                    QueueFile current = this.queue;
                    synchronized (current) {
                        // copy the bytes of every element, oldest first
                        int position = current.first.position;
                        for (int i = 0; i < current.elementCount; i++) {
                            QueueFile.Element element = current.readElement(position);
                            QueueFile.ElementInputStream in = current.new ElementInputStream(element);
                            int length = element.length;
                            try {
                                in.read(buffer, total[0], length);
                                total[0] += length;
                            } finally {
                                in.close();
                            }
                            // Skips this element's header and payload to reach the next element,
                            // wrapping around the end of the file.
                            position = current.wrapPosition(element.position + QueueFile.Element.HEADER_LENGTH + element.length);
                        }
                    }
                } catch (IOException e) {
                    // ignore
                }
                return new Snapshot(total[0], buffer);
            }
        }
        return null;
    }

    @Override
    public final String read() {
        byte[] data = null;
        Snapshot snapshot = snapshot();
        if (snapshot != null) {
            data = new byte[snapshot.size];
            System.arraycopy(snapshot.data, 0, data, 0, data.length);
        }
        return data != null ? new String(data, charset) : null;
    }

    @Override
    public final void append(String tag, long timestamp) {
        // If opening fails, the queue stays null and this line is dropped; the next append tries
        // again.
        if (queue == null) {
            try {
                queue = new QueueFile(file);
            } catch (IOException e) {
                Objects.toString(file);
            }
        }
        if (queue != null) {
        	try {
                if (tag == null) {
                    tag = "null";
                }
                // Keeps the last 16384 characters: a 20000-character tag becomes "..." plus the
                // characters from offset 3616 on, 16387 in all.
                int len = maxSize / 4;
                if (tag.length() > len) {
                    int offset = tag.length() - len;
                    tag = "..." + tag.substring(offset);
                }
                // Line breaks become spaces so each entry stays one line in the joined log.
                tag = tag.replaceAll("\r", " ");
                tag = tag.replaceAll("\n", " ");
                String line = String.format(Locale.US, "%d %s%n", timestamp, tag);
                byte[] data = line.getBytes(charset);
                queue.add(data);

                // Removes the oldest element until usage is within maxSize or the queue is empty,
                // so even the line just written is dropped if it alone overflows.
                while (true) {
                    boolean empty;
                    synchronized (queue) {
                        empty = queue.elementCount == 0;
                    }
                    if (empty || queue.usedBytes() <= maxSize) {
                        return;
                    }
                    queue.remove();
                }
            } catch (IOException e) {
        		// ignore
        	}
        }
    }

    @Override
    public final void close() {
        // Clearing the field makes the next append, or a read of an existing file, open the queue
        // anew.
        IoUtils.closeQuietly(queue);
        queue = null;
    }
}
