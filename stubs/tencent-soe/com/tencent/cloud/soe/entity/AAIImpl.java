// Stand-in for the Tencent oral evaluation (SOE) SDK's engine behind AAIClient.
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records from the request's PCM source on its own thread and reports start, audio, volume, silence and stop to the
 * listeners; the scoring service itself can't be reached here, so each finished recording ends with onError.
 */
class AAIImpl {
    private static final String TAG = "AAIImpl";
    /** Samples per read: 40 ms of 16 kHz mono audio. */
    private static final int SLICE_SAMPLES = 640;
    private static final int SLICE_MILLIS = 40;
    /** Code reported when a recording is done but no scoring service answers. */
    static final int SERVICE_UNAVAILABLE = -201;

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

    private static final class Session extends Thread {
        private final OralEvaluationRequest request;
        private final TAIListener taiListener;
        private final OralEvaluationStateListener stateListener;
        private final TAIConfig config;
        volatile boolean stopRequested;
        volatile boolean cancelled;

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
                    String message = "speech scoring service not reachable";
                    AAILogger.error(TAG, message);
                    taiListener.onError(request, null, new ServerException(SERVICE_UNAVAILABLE, message),
                            errorResponse(SERVICE_UNAVAILABLE, message));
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
