package app.cache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;

/**
 * A first-in first-out queue of byte arrays kept in one file, used as a ring buffer.
 *
 * <p>The file starts with a 16-byte header of four big-endian ints: the file length, the element
 * count, the position of the first element and the position of the last element (0 when empty).
 * Each element is a 4-byte length followed by its data; an element may wrap from the end of the
 * file to just after the header. The file starts at 4096 bytes and doubles when an element does
 * not fit; removing the last element shrinks it back.
 */
public final class QueueFile implements Closeable {

    public static final int INITIAL_LENGTH = 4096;
    public static final int HEADER_LENGTH = 16;

    private final RandomAccessFile raf;
    private final byte[] buffer = new byte[HEADER_LENGTH];

    /** The length of the file, header included. */
    public int fileLength;
    public int elementCount;
    public Element first;
    public Element last;

    public QueueFile(File file) throws IOException {
        if (!file.exists() || file.length() == 0) {
            initialize(file);
        }
        raf = new RandomAccessFile(file, "rw");
        try {
            readHeader();
        } catch (IOException e) {
            raf.close();
            throw e;
        }
    }

    /** An element's place in the file: where its 4-byte length header starts, and its data length. */
    public static final class Element {
        public static final int HEADER_LENGTH = 4;
        static final Element NULL = new Element(0, 0);

        public final int position;
        public final int length;

        public Element(int position, int length) {
            this.position = position;
            this.length = length;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "[position = " + position + ", length = " + length + "]";
        }
    }

    /** Reads the data of one element, following it across the end of the file. */
    public final class ElementInputStream extends InputStream {
        private int position;
        private int remaining;

        public ElementInputStream(Element element) {
            position = wrapPosition(element.position + Element.HEADER_LENGTH);
            remaining = element.length;
        }

        @Override
        public int read(byte[] bytes, int offset, int length) throws IOException {
            if (offset < 0 || length < 0 || length > bytes.length - offset) {
                throw new ArrayIndexOutOfBoundsException();
            }
            if (remaining == 0) {
                return -1;
            }
            if (length > remaining) {
                length = remaining;
            }
            synchronized (QueueFile.this) {
                ringRead(position, bytes, offset, length);
            }
            position = wrapPosition(position + length);
            remaining -= length;
            return length;
        }

        @Override
        public int read() throws IOException {
            if (remaining == 0) {
                return -1;
            }
            int value;
            synchronized (QueueFile.this) {
                raf.seek(position);
                value = raf.read();
            }
            position = wrapPosition(position + 1);
            remaining--;
            return value;
        }
    }

    private static void initialize(File file) throws IOException {
        File temp = new File(file.getPath() + ".tmp");
        RandomAccessFile out = new RandomAccessFile(temp, "rw");
        try {
            out.setLength(INITIAL_LENGTH);
            out.seek(0);
            byte[] header = new byte[HEADER_LENGTH];
            writeInts(header, INITIAL_LENGTH, 0, 0, 0);
            out.write(header);
        } finally {
            out.close();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Rename failed!");
        }
    }

    private static void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) value;
    }

    private static void writeInts(byte[] bytes, int... values) {
        int offset = 0;
        for (int value : values) {
            writeInt(bytes, offset, value);
            offset += 4;
        }
    }

    private static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }

    private void readHeader() throws IOException {
        raf.seek(0);
        raf.readFully(buffer);
        fileLength = readInt(buffer, 0);
        if (fileLength < HEADER_LENGTH || fileLength > raf.length()) {
            throw new IOException("File is corrupt; length stored in header (" + fileLength
                    + ") does not fit the actual length " + raf.length());
        }
        elementCount = readInt(buffer, 4);
        int firstPosition = readInt(buffer, 8);
        int lastPosition = readInt(buffer, 12);
        first = readElement(firstPosition);
        last = readElement(lastPosition);
    }

    private void writeHeader(int fileLength, int elementCount, int firstPosition, int lastPosition) throws IOException {
        writeInts(buffer, fileLength, elementCount, firstPosition, lastPosition);
        raf.seek(0);
        raf.write(buffer);
    }

    /** The element whose header starts at position (position 0 means none). */
    public synchronized Element readElement(int position) throws IOException {
        if (position == 0) {
            return Element.NULL;
        }
        ringRead(position, buffer, 0, Element.HEADER_LENGTH);
        return new Element(position, readInt(buffer, 0));
    }

    /** Maps a position past the end of the file back to just after the header. */
    public int wrapPosition(int position) {
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    private void ringWrite(int position, byte[] bytes, int offset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.write(bytes, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.write(bytes, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.write(bytes, offset + beforeEof, count - beforeEof);
        }
    }

    private void ringRead(int position, byte[] bytes, int offset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.readFully(bytes, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.readFully(bytes, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.readFully(bytes, offset + beforeEof, count - beforeEof);
        }
    }

    /** Adds data as the newest element, growing the file when it does not fit. */
    public synchronized void add(byte[] data) throws IOException {
        int count = data.length;
        expandIfNecessary(count);
        boolean wasEmpty = isEmpty();
        int position = wasEmpty ? HEADER_LENGTH : wrapPosition(last.position + Element.HEADER_LENGTH + last.length);
        Element newLast = new Element(position, count);
        writeInt(buffer, 0, count);
        ringWrite(newLast.position, buffer, 0, Element.HEADER_LENGTH);
        ringWrite(newLast.position + Element.HEADER_LENGTH, data, 0, count);
        int firstPosition = wasEmpty ? newLast.position : first.position;
        writeHeader(fileLength, elementCount + 1, firstPosition, newLast.position);
        last = newLast;
        elementCount++;
        if (wasEmpty) {
            first = last;
        }
    }

    /** Bytes in use: the header plus every element's header and data. */
    public synchronized int usedBytes() {
        if (elementCount == 0) {
            return HEADER_LENGTH;
        }
        int endOfLast = last.position + Element.HEADER_LENGTH + last.length;
        if (last.position >= first.position) {
            return endOfLast - first.position + HEADER_LENGTH;
        }
        // The queue wraps: from the first element to the end of the file, then from the header to
        // the end of the last element.
        return endOfLast + fileLength - first.position;
    }

    private int remainingBytes() {
        return fileLength - usedBytes();
    }

    public synchronized boolean isEmpty() {
        return elementCount == 0;
    }

    private void expandIfNecessary(int dataLength) throws IOException {
        int elementLength = Element.HEADER_LENGTH + dataLength;
        int remaining = remainingBytes();
        if (remaining >= elementLength) {
            return;
        }
        int newLength = fileLength;
        do {
            remaining += newLength;
            newLength <<= 1;
        } while (remaining < elementLength);
        raf.setLength(newLength);

        // When the data wraps, the part at the start of the file moves to the old end, so the
        // ring stays in order in the longer file.
        int endOfLast = wrapPosition(last.position + Element.HEADER_LENGTH + last.length);
        if (elementCount > 0 && endOfLast <= first.position) {
            int count = endOfLast - HEADER_LENGTH;
            if (count > 0) {
                byte[] moved = new byte[count];
                raf.seek(HEADER_LENGTH);
                raf.readFully(moved);
                raf.seek(fileLength);
                raf.write(moved);
            }
        }
        if (elementCount > 0 && last.position < first.position) {
            int newLastPosition = fileLength + last.position - HEADER_LENGTH;
            writeHeader(newLength, elementCount, first.position, newLastPosition);
            last = new Element(newLastPosition, last.length);
        } else {
            writeHeader(newLength, elementCount, first.position, last.position);
        }
        fileLength = newLength;
    }

    /** Removes the oldest element. */
    public synchronized void remove() throws IOException {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        if (elementCount == 1) {
            clear();
            return;
        }
        int newFirstPosition = wrapPosition(first.position + Element.HEADER_LENGTH + first.length);
        ringRead(newFirstPosition, buffer, 0, Element.HEADER_LENGTH);
        int length = readInt(buffer, 0);
        writeHeader(fileLength, elementCount - 1, newFirstPosition, last.position);
        elementCount--;
        first = new Element(newFirstPosition, length);
    }

    /** Removes every element and shrinks the file to its first length. */
    public synchronized void clear() throws IOException {
        writeHeader(INITIAL_LENGTH, 0, 0, 0);
        elementCount = 0;
        first = Element.NULL;
        last = Element.NULL;
        if (fileLength > INITIAL_LENGTH) {
            raf.setLength(INITIAL_LENGTH);
        }
        fileLength = INITIAL_LENGTH;
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[fileLength=" + fileLength + ", size=" + elementCount
                + ", first=" + first + ", last=" + last + "]";
    }
}
