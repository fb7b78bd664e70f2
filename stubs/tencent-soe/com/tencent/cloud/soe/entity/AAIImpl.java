// Stand-in for the Tencent oral evaluation (SOE) SDK's engine behind AAIClient. The scoring service can't be had and no
// pronunciation is judged: the result is computed from the request's reference words and the recording's loudness only.
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Records from the request's PCM source on its own thread and reports start, audio, volume, silence and stop to the
 * listeners. A finished recording ends with onFinish and a result in the service's form (code, final, voice_id,
 * result with its Words), computed by {@link #result}; a failed one with onError, a cancelled one with neither.
 */
class AAIImpl {
    private static final String TAG = "AAIImpl";
    /** Samples per read: 40 ms of 16 kHz mono audio. */
    private static final int SLICE_SAMPLES = 640;
    private static final int SLICE_MILLIS = 40;

    private final TAIConfig defaultConfig;
    private Session session;
    private boolean released;

    AAIImpl(TAIConfig taiConfig) {
        this.defaultConfig = taiConfig;
    }

    synchronized void startOralEvaluation(OralEvaluationRequest request, TAIListener taiListener,
                                          OralEvaluationStateListener stateListener, TAIConfig taiConfig) {
        if (released) {
            AAILogger.error(TAG, "startOralEvaluation after release");
            return;
        }
        if (session != null && session.isAlive()) {
            AAILogger.error(TAG, "startOralEvaluation while an evaluation is running");
            return;
        }
        session = new Session(request, taiListener, stateListener, taiConfig != null ? taiConfig : defaultConfig);
        session.start();
    }

    synchronized boolean stopOralEvaluation() {
        if (session == null || !session.isAlive()) {
            return false;
        }
        session.stopRequested = true;
        return true;
    }

    synchronized boolean cancelOralEvaluation() {
        if (session == null || !session.isAlive()) {
            return false;
        }
        session.cancelled = true;
        session.stopRequested = true;
        return true;
    }

    synchronized void release() {
        released = true;
        cancelOralEvaluation();
    }

    static String errorResponse(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The result of a recording whose reads had these loudness levels (dB): the reference text's words (ref_text less its
     * {::cmd{..}} prefix; with none, as in free talk, one unrecognised word "*" when anything was loud) share the reads
     * evenly, and each word scores the share of its reads louder than the threshold (0 to 100; none loud: 0 and missed,
     * MatchTag 2). Word mode (eval_mode 4) gives each letter of a word as a phone, scored the same way over the word's
     * reads. The sentence: PronAccuracy the words' mean, PronFluency that as a fraction, PronCompletion the share of
     * words not missed, SuggestedScore accuracy × completion × (2 − completion); word mode gives the two scores as
     * fractions, as the callers read them there.
     */
    static String result(OralEvaluationRequest request, List<Float> levels, int threshold) throws JSONException {
        Object text = request.getApiParam("ref_text");
        List<String> words = new ArrayList<>();
        for (String token : (text == null ? "" : text.toString().replaceAll("\\{::cmd\\{[^}]*}}", "")).split("\\s+")) {
            String word = token.replaceAll("^[^\\p{L}\\p{N}']+|[^\\p{L}\\p{N}']+$", "");
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        if (words.isEmpty() && loudShare(levels, 0, levels.size(), threshold) > 0) {
            words.add("*");
        }
        boolean wordMode = "4".equals(String.valueOf(request.getApiParam("eval_mode")));
        JSONArray list = new JSONArray();
        double accuracy = 0;
        int matched = 0;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            int from = i * levels.size() / words.size();
            int to = (i + 1) * levels.size() / words.size();
            double score = loudShare(levels, from, to, threshold);
            JSONObject info = new JSONObject().put("Word", word).put("ReferenceWord", word).put("PronAccuracy", score)
                    .put("PronFluency", score / 100).put("MatchTag", score > 0 ? 0 : 2);
            if (wordMode) {
                JSONArray phones = new JSONArray();
                for (int j = 0; j < word.length(); j++) {
                    String letter = word.substring(j, j + 1);
                    double phone = loudShare(levels, from + j * (to - from) / word.length(), from + (j + 1) * (to - from) / word.length(), threshold);
                    phones.put(new JSONObject().put("Phone", letter).put("ReferencePhone", letter).put("ReferenceLetter", letter)
                            .put("PronAccuracy", phone).put("MatchTag", phone > 0 ? 0 : 2));
                }
                info.put("PhoneInfos", phones);
            }
            list.put(info);
            accuracy += score / words.size();
            matched += score > 0 ? 1 : 0;
        }
        double completion = words.isEmpty() ? 0 : (double) matched / words.size();
        double scale = wordMode ? 100 : 1;
        JSONObject sentence = new JSONObject().put("PronAccuracy", accuracy / scale).put("PronFluency", accuracy / 100)
                .put("PronCompletion", completion).put("SuggestedScore", accuracy * completion * (2 - completion) / scale).put("Words", list);
        return new JSONObject().put("code", 0).put("final", 1).put("voice_id", String.valueOf(request.getRequestId()))
                .put("result", sentence).toString();
    }

    /** The share (0 to 100) of the levels from..to louder than the threshold; 0 for none. */
    private static double loudShare(List<Float> levels, int from, int to, int threshold) {
        long loud = levels.subList(from, to).stream().filter(level -> level > threshold).count();
        return to > from ? 100.0 * loud / (to - from) : 0;
    }

    private static final class Session extends Thread {
        private final OralEvaluationRequest request;
        private final TAIListener taiListener;
        private final OralEvaluationStateListener stateListener;
        private final TAIConfig config;
        volatile boolean stopRequested;
        volatile boolean cancelled;
        private final List<Float> levels = new ArrayList<>();

        Session(OralEvaluationRequest request, TAIListener taiListener, OralEvaluationStateListener stateListener, TAIConfig config) {
            super("TAIOralEvaluation");
            this.request = request;
            this.taiListener = taiListener;
            this.stateListener = stateListener;
            this.config = config;
        }

        @Override
        public void run() {
            TAIPcmDataSource dataSource = request.getPcmAudioDataSource();
            if (stateListener != null) {
                stateListener.onStartRecord(request);
            }
            ClientException clientError = null;
            if (dataSource == null) {
                clientError = new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
            } else {
                try {
                    dataSource.start();
                    clientError = record(dataSource);
                } catch (ClientException e) {
                    clientError = e;
                } finally {
                    dataSource.stop();
                }
            }
            if (!cancelled && taiListener != null) {
                if (clientError != null) {
                    taiListener.onError(request, clientError, null, errorResponse(clientError.getCode(), clientError.getMessage()));
                } else {
                    try {
                        taiListener.onFinish(result(request, levels, config == null ? 0 : config.getVadDBThreshold()));
                    } catch (JSONException e) {
                        AAILogger.error(TAG, "result: " + e);
                    }
                }
            }
            if (stateListener != null) {
                stateListener.onStopRecord(request);
            }
        }

        /** Reads until stopped, or until silence ends the recording when VAD asks for that. */
        private ClientException record(TAIPcmDataSource dataSource) {
            int silentMillis = 0;
            while (!stopRequested) {
                short[] buffer = new short[SLICE_SAMPLES];
                int read = dataSource.read(buffer, SLICE_SAMPLES);
                if (read < 0) {
                    return new ClientException(ClientExceptionType.AUDIO_RECORD_READ_FAILED);
                }
                if (read == 0) {
                    continue;
                }
                if (dataSource.isCallbackAudioData() && stateListener != null) {
                    stateListener.onAudioData(buffer, read);
                }
                float volumeDb = volumeDb(buffer, read);
                levels.add(volumeDb);
                if (taiListener != null) {
                    taiListener.onVolumeDb(volumeDb);
                }
                if (config != null && config.isEnableVAD()) {
                    if (volumeDb < config.getVadDBThreshold()) {
                        silentMillis += read * SLICE_MILLIS / SLICE_SAMPLES;
                        if (silentMillis >= config.getVadInterval()) {
                            silentMillis = 0;
                            if (taiListener != null) {
                                taiListener.onVad();
                            }
                            if (config.isStopOnVadDetected()) {
                                break;
                            }
                        }
                    } else {
                        silentMillis = 0;
                    }
                }
            }
            return null;
        }

        /** Loudness of 16-bit samples in dB: 20·log10 of the root mean square, 0 for silence. */
        private static float volumeDb(short[] samples, int count) {
            double sum = 0;
            for (int i = 0; i < count; i++) {
                sum += (double) samples[i] * samples[i];
            }
            double rms = Math.sqrt(sum / count);
            return rms < 1 ? 0f : (float) (20 * Math.log10(rms));
        }
    }
}
