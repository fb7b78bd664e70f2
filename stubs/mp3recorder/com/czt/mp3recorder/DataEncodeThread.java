// Stand-in for mp3recorder's encoder thread (com.czt.mp3recorder): encodes the recorder's 16-bit mono PCM to MP3 with the
// served LAME port jump3r (de.sciss:jump3r) and writes it to the recorder's file.
package com.czt.mp3recorder;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Unlike mp3recorder's encoder, a HandlerThread fed through a Handler that encodes with native
 * LAME, this is a plain thread. addSamples queues shifted copies and finish queues the END
 * sentinel, which is matched by identity, so an empty chunk is only skipped. run encodes until
 * END, flushes, closes the stream, then reports to the listener.
 */
public class DataEncodeThread extends Thread {
    public interface Listener {
        void onCompleted();

        void onError(String errorMsg);
    }

    private static final int[] END = new int[0];
    private static final int BIT_RATE_KBPS = 64;
    private static final int QUALITY = 5;

    private final OutputStream out;
    private final int sampleRate;
    private final Listener listener;
    private final BlockingQueue<int[]> chunks = new LinkedBlockingQueue<>();

    DataEncodeThread(OutputStream out, int sampleRate, Listener listener) {
        super("DataEncodeThread");
        this.out = out;
        this.sampleRate = sampleRate;
        this.listener = listener;
    }

    /** Queues samples for encoding; LAME takes 16-bit samples in the high half of an int. */
    void addSamples(short[] samples, int count) {
        int[] chunk = new int[count];
        for (int i = 0; i < count; i++) {
            chunk[i] = samples[i] << 16;
        }
        chunks.add(chunk);
    }

    /** Ends the input: the thread encodes what is queued, flushes, closes the file and calls the listener. */
    void finish() {
        chunks.add(END);
    }

    @Override
    public void run() {
        String error = null;
        Lame lame = new Lame();
        LameGlobalFlags flags = null;
        try {
            flags = newEncoder(lame);
            byte[] mp3 = new byte[8192];
            int[] silentRight = new int[0];
            for (int[] chunk = chunks.take(); chunk != END; chunk = chunks.take()) {
                if (chunk.length == 0) {
                    continue;
                }
                if (silentRight.length < chunk.length) {
                    silentRight = new int[chunk.length];
                }
                int needed = chunk.length * 5 / 4 + 7200;
                if (mp3.length < needed) {
                    mp3 = new byte[needed];
                }
                int bytes = lame.lame_encode_buffer_int(flags, chunk, silentRight, chunk.length, mp3, 0, mp3.length);
                if (bytes < 0) {
                    throw new IOException("MP3 encoding failed (" + bytes + ")");
                }
                out.write(mp3, 0, bytes);
            }
            int bytes = lame.lame_encode_flush(flags, mp3, 0, mp3.length);
            if (bytes > 0) {
                out.write(mp3, 0, bytes);
            }
        } catch (IOException | RuntimeException e) {
            error = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            error = "encoding interrupted";
            Thread.currentThread().interrupt();
        } finally {
            if (flags != null) {
                lame.lame_close(flags);
            }
            try {
                out.close();
            } catch (IOException e) {
                if (error == null) {
                    error = String.valueOf(e.getMessage());
                }
            }
        }
        if (listener != null) {
            if (error == null) {
                listener.onCompleted();
            } else {
                listener.onError(error);
            }
        }
    }

    /** Wires jump3r's encoder modules together and sets it up for mono input at the recorder's rate. */
    private LameGlobalFlags newEncoder(Lame lame) throws IOException {
        GainAnalysis gainAnalysis = new GainAnalysis();
        BitStream bitStream = new BitStream();
        Presets presets = new Presets();
        QuantizePVT quantizePvt = new QuantizePVT();
        Quantize quantize = new Quantize();
        VBRTag vbrTag = new VBRTag();
        Version version = new Version();
        ID3Tag id3Tag = new ID3Tag();
        Reservoir reservoir = new Reservoir();
        Takehiro takehiro = new Takehiro();
        MPGLib mpgLib = new MPGLib();
        Interface mpgInterface = new Interface();
        Common common = new Common();
        lame.setModules(gainAnalysis, bitStream, presets, quantizePvt, quantize, vbrTag, version, id3Tag, mpgLib);
        bitStream.setModules(gainAnalysis, mpgLib, version, vbrTag);
        id3Tag.setModules(bitStream, version);
        presets.setModules(lame);
        quantize.setModules(bitStream, reservoir, quantizePvt, takehiro);
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy);
        reservoir.setModules(bitStream);
        takehiro.setModules(quantizePvt);
        vbrTag.setModules(lame, bitStream, version);
        mpgLib.setModules(mpgInterface, common);
        mpgInterface.setModules(vbrTag, common);

        LameGlobalFlags flags = lame.lame_init();
        flags.num_channels = 1;
        flags.in_samplerate = sampleRate;
        flags.mode = MPEGMode.MONO;
        flags.brate = BIT_RATE_KBPS;
        flags.quality = QUALITY;
        id3Tag.id3tag_init(flags);
        flags.write_id3tag_automatic = false;
        // The file is written as a stream, so no VBR/Info header frame is reserved for later.
        flags.bWriteVbrTag = false;
        int result = lame.lame_init_params(flags);
        if (result < 0) {
            lame.lame_close(flags);
            throw new IOException("MP3 encoder refused its settings (" + result + ")");
        }
        return flags;
    }
}
