/*
 * Runs each image header parser in list order against one image source, which may be a file
 * descriptor, an input stream or a byte buffer. It stops at the first parser that gives a known
 * orientation or type. Each public entry point wraps the source-specific reading in a g_2
 * (orientation) or h_2 (type) callback and hands it to d or h, which run the loop. After every
 * attempt the callback returns the source to its start, so each parser reads from the beginning.
 * Orientation -1 and ImageType.UNKNOWN mean that no parser had an answer.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public abstract class a_2 {

    /**
     * Applies one parser to the source captured by the callback; returning -1 tells d to try the
     * next parser.
     */
    public interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each attempt rewinds the descriptor and opens a fresh buffered stream over it. The buffer is
     * taken from bytePool and given back by release in the finally block.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool bytePool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableStream = null;
                try {
                    markableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    return imageHeaderParser.getOrientation(markableStream, bytePool);
                } finally {
                    if (markableStream != null) {
                        markableStream.release();
                    }
                    // The rewind runs even when parsing throws, so a later parser or caller does
                    // not start mid-file.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool bytePool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableStream = null;
                try {
                    markableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    return imageHeaderParser.getType(markableStream);
                } finally {
                    if (markableStream != null) {
                        markableStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without consulting any parser. A stream without mark support is
     * wrapped so that reset can return it to the start.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool bytePool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bytePool);
        }
        // Each parser may read up to 5242880 bytes before reset must return the stream to this
        // mark.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, bytePool);
                } finally {
                    // The reset runs in finally, so the next parser sees the same first byte even
                    // if this one threw.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Returns the first result that is not -1. For example, with parsers [p1, p2] where p1 gives
     * -1 and p2 gives 6, the result is 6 and later parsers are not called. An empty list gives -1,
     * and an IOException ends the loop at once.
     */
    public static int d(List<ImageHeaderParser> list, g_2 orientationParser) throws IOException {
        int size = list.size();
        for (int i12 = 0; i12 < size; i12++) {
            int parseOrientation = orientationParser.a(list.get(i12));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Same first-answer loop as d, but UNKNOWN marks a miss. For example, [UNKNOWN, JPEG] yields
     * JPEG, and an empty list yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeParser) throws IOException {
        int size = list.size();
        for (int i12 = 0; i12 < size; i12++) {
            ImageHeaderParser.ImageType parseType = typeParser.a(list.get(i12));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A null buffer gives -1 without consulting any parser.
     */
    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool bytePool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, bytePool);
                } finally {
                    // Rewinds the shared buffer, so each parser starts reading from its beginning.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Type counterpart of b: a null stream gives UNKNOWN, otherwise the same wrap, mark and reset
     * steps apply.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool bytePool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bytePool);
        }
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * No pool is needed here, because only the buffer is passed to getType.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }
}
