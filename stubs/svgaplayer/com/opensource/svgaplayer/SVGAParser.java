// Stand-in for the SVGA player's parser: reads an asset's movie header (size, frame rate, frame count) off the main thread.
// It understands both SVGA containers: a zlib-deflated protobuf MovieEntity, and a zip holding movie.binary
// (protobuf) or movie.spec (JSON). Sprites and images are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    private static final int MOVIE_PARAMS_FIELD = 2;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        DECODER.execute(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = context.getAssets().open(name)) {
                entity = decode(readAll(in));
            } catch (IOException | RuntimeException e) {
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            if (callback == null) {
                return;
            }
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return decodeZip(data);
        }
        return decodeMovieEntity(inflate(data));
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.binary".equals(entry.getName())) {
                    return decodeMovieEntity(readAll(zip));
                }
                if ("movie.spec".equals(entry.getName())) {
                    return decodeSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                }
            }
        }
        return null;
    }

    private static SVGAVideoEntity decodeSpec(String json) throws IOException {
        try {
            JSONObject movie = new JSONObject(json).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            float width = viewBox == null ? 0f : (float) viewBox.optDouble("width", 0);
            float height = viewBox == null ? 0f : (float) viewBox.optDouble("height", 0);
            return entity(width, height, movie.optInt("fps", 0), movie.optInt("frames", 0));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** Reads MovieEntity.params (field 2), a MovieParams message: viewBoxWidth, viewBoxHeight, fps, frames. */
    private static SVGAVideoEntity decodeMovieEntity(byte[] data) throws IOException {
        ProtoReader movie = new ProtoReader(data, 0, data.length);
        while (movie.hasMore()) {
            int key = movie.readVarint32();
            if (key >>> 3 == MOVIE_PARAMS_FIELD && (key & 7) == 2) {
                int length = movie.readVarint32();
                ProtoReader params = new ProtoReader(data, movie.position, movie.position + length);
                float width = 0f;
                float height = 0f;
                int fps = 0;
                int frames = 0;
                while (params.hasMore()) {
                    int paramKey = params.readVarint32();
                    switch (paramKey) {
                        case (1 << 3) | 5:
                            width = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case (2 << 3) | 5:
                            height = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case (3 << 3):
                            fps = params.readVarint32();
                            break;
                        case (4 << 3):
                            frames = params.readVarint32();
                            break;
                        default:
                            params.skip(paramKey & 7);
                    }
                }
                // Returns as soon as the params message is read, so later MovieEntity fields are
                // never read; the SVGA player's parser goes on to decode the sprites, images and
                // audio into its entity.
                return entity(width, height, fps, frames);
            }
            movie.skip(key & 7);
        }
        return null;
    }

    private static SVGAVideoEntity entity(float width, float height, int fps, int frames) {
        return fps > 0 && frames > 0 ? new SVGAVideoEntity(width, height, fps, frames) : null;
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated or unknown SVGA data");
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        private final byte[] data;
        private final int end;
        private int position;

        ProtoReader(byte[] data, int start, int end) throws IOException {
            if (end > data.length || start > end) {
                throw new IOException("bad SVGA message length");
            }
            this.data = data;
            this.position = start;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        int readVarint32() throws IOException {
            return (int) readVarint64();
        }

        long readVarint64() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint in SVGA data");
        }

        int readFixed32() throws IOException {
            return (next() & 0xff) | (next() & 0xff) << 8 | (next() & 0xff) << 16 | (next() & 0xff) << 24;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    readVarint64();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    advance(readVarint32());
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new IOException("unknown wire type in SVGA data");
            }
        }

        private void advance(int count) throws IOException {
            if (count < 0 || position + count > end) {
                throw new IOException("truncated SVGA data");
            }
            position += count;
        }

        private byte next() throws IOException {
            if (position >= end) {
                throw new IOException("truncated SVGA data");
            }
            return data[position++];
        }
    }
}
