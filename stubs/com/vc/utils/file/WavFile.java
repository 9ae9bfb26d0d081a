// Stand-in for the video-call engine SDK (com.vc, not served by any registry): writes PCM audio to a WAV file; the header's sizes are filled in on close.
package com.vc.utils.file;

import java.io.IOException;
import java.io.RandomAccessFile;

public class WavFile {
    private static final int HEADER_SIZE = 44;
    private final RandomAccessFile mFile;
    private final short mChannels;
    private final int mSampleRate;
    private final short mBitsPerSample;
    private long mDataSize;

    public WavFile(String path, short channels, int sampleRate, short bitsPerSample) throws IOException {
        mFile = new RandomAccessFile(path, "rw");
        mFile.setLength(0);
        mChannels = channels;
        mSampleRate = sampleRate;
        mBitsPerSample = bitsPerSample;
        writeHeader(0);
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        mFile.write(data, offset, length);
        mDataSize += length;
    }

    public void close() throws IOException {
        close(mDataSize);
    }

    public void close(long dataSize) throws IOException {
        mFile.seek(0);
        writeHeader(dataSize);
        mFile.close();
    }

    private void writeHeader(long dataSize) throws IOException {
        int byteRate = mSampleRate * mChannels * mBitsPerSample / 8;
        mFile.writeBytes("RIFF");
        writeInt((int) (dataSize + HEADER_SIZE - 8));
        mFile.writeBytes("WAVEfmt ");
        writeInt(16);
        writeShort((short) 1);
        writeShort(mChannels);
        writeInt(mSampleRate);
        writeInt(byteRate);
        writeShort((short) (mChannels * mBitsPerSample / 8));
        writeShort(mBitsPerSample);
        mFile.writeBytes("data");
        writeInt((int) dataSize);
    }

    private void writeInt(int value) throws IOException {
        mFile.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});
    }

    private void writeShort(short value) throws IOException {
        mFile.write(new byte[]{(byte) value, (byte) (value >> 8)});
    }
}
