/*
 * Takes speech audio, either read from the microphone through AudioRecord or pushed in as byte
 * chunks through writeByte, streams it in one chunked HTTP POST to a recognition endpoint, and
 * reports volume levels, the recognized text or an error code through INQASRCallback. For
 * languages 9, 36 and 38, startRecording can instead hand recognition to a SpeechRecognizer engine
 * whose listener reports to the same callback. One lazily created instance holds the state every
 * path shares: language, device identifiers, the callback, the isRecording and msRecord flags and
 * a static bounded chunk queue. A start method stores this state and runs a worker on the normal
 * thread pool. stopRecord clears isRecording, after which the worker closes the upload, reads the
 * server's JSON reply and calls onSuccess or onFailed.
 */
package nq.com.ahlibrary.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.RecognizerListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import nq.com.ahlibrary.entity.Entity;
import nq.com.ahlibrary.utils.baidu.AutoCheck;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose inner worker classes read the outer fields directly, so a new start call
 * overwrites the language, identifiers and callback that an already running worker will use for
 * its URL and its result.
 */
public class NQRecongzerUtils {
    /**
     * Minimum session length in milliseconds, measured from a worker's own start to the end of
     * capture; a shorter session reports -30003 without reading the server reply. Public and
     * static, so a change affects every later session.
     */
    public static int LIMIT_TIME = 500;

    /**
     * Assigned once by getInstance and never cleared.
     */
    private static NQRecongzerUtils instance;
    /**
     * Static stream that byteToBdInputStream replaces on each call; RecordBdStreanThread only
     * forwards chunks while it is non-null.
     */
    private static FileAudioInputStream inputStream;

    /**
     * Used both for the AudioRecord and for getMinBufferSize, so both agree on 16 kHz.
     */
    private int sampleRateInHz = 16000;
    /**
     * Read buffer size in RecordThreadOld, chunk size for the queue-fed uploads, and the fallback
     * when getMinBufferSize reports an error.
     */
    int seqSize = 4096;
    /**
     * Set by startRecording; RecordThreadOld uses it as both the byte count per read and the
     * chunked streaming size.
     */
    private int nMinBufSize;
    /**
     * Recorder currently owned by the microphone path; RecordThreadOld compares it with its own
     * local copy and stops looping once startRecording has released and replaced it.
     */
    private AudioRecord audioRecord2;
    /**
     * Worker objects are kept so a start call reuses them while non-null; stopRecord nulls them so
     * the next start builds fresh ones.
     */
    private RecordThreadOld recordThread;
    private RecordByteThread recordByteThread;
    private RecordByteThreadV5 recordByteThreadV5;

    private RecordByteThreadSpeekFreely recordByteThreadSpeekFreely;
    /**
     * Separate worker object for startRecordByStreamSpeakFreely2; stopRecord does not reset this
     * field, so the same object runs again on every later call.
     */
    private RecordByteThreadSpeekFreely recordByteThreadSpeekFreely2;


    /**
     * Start time of the last session, overwritten by each worker when capture ends so the reply
     * latency log measures from there.
     */
    private long time;
    /**
     * Callback of the most recent start call; workers look it up when they report, not when they
     * are created.
     */
    private INQASRCallback mAsrCallback;
    private String imei;
    private String pkn;
    private String mac;
    /**
     * Sent as the language query parameter; startRecording also checks it against 9, 36 and 38 to
     * pick the SpeechRecognizer path.
     */
    private int language;
    private int toLanguage;
    /**
     * Loop condition of every upload worker and of RecordBdStreanThread; start methods set it and
     * stopRecord clears it, which is what ends capture.
     */
    private boolean isRecording;
    /**
     * Cleared by recognize at the start of each request.
     */
    private boolean hasSpeak = false;

    /**
     * Shared by writeByte and all queue-fed workers, with room for 10 chunks; offer and poll never
     * block, so an eleventh unconsumed chunk is refused and an empty queue makes a worker loop
     * again at once.
     */
    private static BlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>(10);

    /**
     * Segment results and completion flags keyed by segment index starting at 1; getResultString
     * and getAllResponse walk indices 1 to size, so they see only a run of keys counting up from
     * 1.
     */
    private TreeMap<Integer, String> resultMap = new TreeMap<>();
    private TreeMap<Integer, Boolean> responseMap = new TreeMap<>();
    /**
     * Allows one onSuccess per start: each upload worker reports success only while it is true and
     * then clears it.
     */
    private boolean msRecord;
    /**
     * Created by bdStartRecord and left in place afterwards, so unInitBaiduAI and stopRecord act
     * on the last created manager.
     */
    private EventManager asr;
    RecordEventListener eventListener;
    /**
     * Created once in the constructor; its readiness is reported separately through mInitListener.
     */
    private final SpeechRecognizer mIat;

    /**
     * Partial SpeechRecognizer results keyed by their sn field; LinkedHashMap keeps arrival order,
     * so the final text joins fragments in the order they came.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Gate for the SpeechRecognizer path, set by mInitListener and cleared by onError for a fixed
     * group of error codes.
     */
    private boolean isCanIfly = true;

    /**
     * Queue-fed session: audio comes only from writeByte, not from this method. A non-empty
     * package name read from the Context replaces _pkn, and when AuthManager reports no
     * authorization the callback gets -20099 before any field changes. The IMEI is read from the
     * Context.
     */
    public void startRecordByStream(Context con, int _language, String _mac, String _pkn, boolean extPkgNameFlag, String taskId, INQASRCallback callback) {
        String anq_pn = AhUtil.getPackageName(con);
        if (!TextUtils.isEmpty(anq_pn)) {
            _pkn = anq_pn;
        }
        if (!AuthManager.getInstance().isbAuthStatus()) {
            callback.onFailed(-20099, taskId);
            return;
        }
        language = _language;
        isRecording = true;
        msRecord = true;
        this.imei = AhUtil.getIMEI(con);
        this.pkn = _pkn;
        this.mac = _mac;
        this.mAsrCallback = callback;
        if (null == recordByteThread) {
            recordByteThread = new RecordByteThread();
        }
        // The task id is written into the shared worker before it is queued, so a reused worker
        // object carries the new id.
        recordByteThread.anq_ti = taskId;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(recordByteThread);
        // Logged only; each worker overwrites this value when its capture ends.
        time = System.currentTimeMillis();
        Log.w("NQRecord", "start record " + time);
    }

    /**
     * Same queue-fed flow as the other startRecordByStream, but the IMEI comes from the caller,
     * toLanguage is stored, and RecordByteThreadV5 uploads to the V5 endpoint.
     */
    public void startRecordByStream(Context con, int _language, int _toLanguage, String _mac, String _imei, String _pkn, boolean extPkgNameFlag, String taskId, INQASRCallback callback) {
        String anq_pn = AhUtil.getPackageName(con);
        if (!TextUtils.isEmpty(anq_pn)) {
            _pkn = anq_pn;
        }
        if (!AuthManager.getInstance().isbAuthStatus()) {
            callback.onFailed(-20099, taskId);
            return;
        }
        language = _language;
        isRecording = true;
        msRecord = true;
        this.imei = _imei;
        this.pkn = _pkn;
        this.mac = _mac;
        this.toLanguage = _toLanguage;
        this.mAsrCallback = callback;
        if (null == recordByteThreadV5) {
            recordByteThreadV5 = new RecordByteThreadV5();
        }
        recordByteThreadV5.anq_ti = taskId;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(recordByteThreadV5);
        time = System.currentTimeMillis();
        Log.w("NQRecord", "start record " + time);
    }

    /**
     * Field initializers run before the constructor body, so mInitListener is already assigned
     * when it is passed here; the init result arrives later through onInit.
     */
    private NQRecongzerUtils(Context con) {
        super();

        mIat = SpeechRecognizer.createRecognizer(con, mInitListener);
    }

    /**
     * Creates the "asr" event manager and registers a listener, but sends no command; start sends
     * asr.start, and both unInitBaiduAI and stopRecord need asr to be set.
     */
    private void bdStartRecord(Context con, String taskId, INQASRCallback callback) {
        asr = EventManagerFactory.create(con, "asr");
        eventListener = new RecordEventListener(taskId, callback);
        asr.registerListener(eventListener);

    }

    /**
     * Decodes little-endian 16-bit samples, low byte first: bytes 0x34 and 0x12 give 0x1234, which
     * is 4660. data must hold at least items * 2 bytes.
     */
    private short[] byteArray2ShortArray(byte[] data, int items) {
        short[] retVal = new short[items];
        for (int i = 0; i < retVal.length; i++)
            retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);

        return retVal;
    }

    /**
     * Each call installs a new stream in the static field; RecordBdStreanThread writes to
     * whichever stream is current when it polls.
     */
    public static InputStream byteToBdInputStream() {
        inputStream = new FileAudioInputStream();
        return inputStream;
    }

    /**
     * True only when each index from 1 to size is marked true; an empty map returns true because
     * the loop does not run.
     */
    private boolean getAllResponse() {
        Log.i("responseMap大小", "" + responseMap.size());
        for (int i = 1; i <= responseMap.size(); i++) {
            Log.i("response" + i, "" + responseMap.get(i));
            if (!responseMap.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Level is the sum of absolute sample values divided by the byte count, which is half the mean
     * amplitude, computed in integer division. Example: four bytes holding samples 100 and -300
     * give sum 400 and 400 / 4 = 100. An empty buffer or a count of zero or less returns 0.
     */
    private double getDb(byte[] buffer, int bufferReadResult) {
        if (bufferReadResult <= 0 || buffer.length == 0) {
            return 0;
        }

        short[] buffer2 = byteArray2ShortArray(buffer, bufferReadResult / 2);

        int sum = 0;
        for (int i = 0; i < bufferReadResult / 2; i++) {
            sum += Math.abs(buffer2[i]);
        }

        int volume = sum / bufferReadResult;
        Log.i("声音分贝：", "" + volume);
        return volume;
    }

    /**
     * Double-checked creation under the class lock; only the first caller's Context is used, later
     * contexts are ignored.
     */
    public static NQRecongzerUtils getInstance(Context con) {
        if (instance == null) {
            synchronized (NQRecongzerUtils.class) {
                if (instance == null) {
                    instance = new NQRecongzerUtils(con);
                }
            }
        }
        return instance;
    }

    /**
     * Joins trimmed segments 1 to size in order, skipping nulls, and turns a trailing ASCII comma
     * into a period or a full-width comma into a full-width full stop. Example: {1:"hello,",
     * 2:"world,"} gives "hello,world." An empty map returns null.
     */
    private String getResultString() {
        if (resultMap.size() == 0) {
            Log.e("getResultString:", "map是空的");
            return null;
        }
        StringBuffer resultBuffer = new StringBuffer();
        for (int i = 1; i <= resultMap.size(); i++) {
            if (resultMap.get(i) != null) {
                Log.i("识别结果：", "i =" + i + " " + resultMap.get(i));
                resultBuffer.append(resultMap.get(i).trim());
            }
        }
        if (resultBuffer.toString().endsWith(",")) {
            resultBuffer.replace(resultBuffer.length() - 1, resultBuffer.length(), ".");
        }
        if (resultBuffer.toString().endsWith("，")) {
            resultBuffer.replace(resultBuffer.length() - 1, resultBuffer.length(), "。");
        }
        Log.i("识别结果：", resultBuffer.toString());
        return resultBuffer.toString();
    }

    /**
     * Stores the parsed text under the result's sn; if the JSON fails to parse, sn stays null and
     * the text goes under the null key, which LinkedHashMap accepts.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultJson());

        Log.w("NQRecord", "text  =" + text);

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultJson());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);
    }

    /**
     * Posts the buffered bytes as one request for segment i and stores the text under i. When
     * success is true and data is non-empty, periods become commas and a comma is appended if no
     * ending mark is present, so segments join into one sentence; result "36" selects the
     * full-width comma. Example: "你好" with result "36" becomes "你好，".
     */
    private void recognize(String urlString, ByteArrayOutputStream data, int i, String result) {
        long recodeTime = System.currentTimeMillis();
        byte[] need = data.toByteArray();
        Log.i("识别的数据长度", "" + need.length);
        HttpResponse response = null;
        hasSpeak = false;
        // The bytes are copied before the reset, so the caller's buffer can start collecting the
        // next segment while this request runs.
        data.reset();
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(urlString);
        HttpEntity httpEntity = new ByteArrayEntity(need);

        post.setEntity(httpEntity);

        try {
            response = httpClient.execute(post);
        } catch (IOException e) {
            Log.e("http.execute", "识别请求失败");
        }
        if (response != null) {
            try {
                JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "utf-8"));
                Log.i(i + "识别结果：", json.toString());
                long time = System.currentTimeMillis() - recodeTime;
                Log.i(i + "识别用时:", "" + time);
                boolean b = json.getBoolean("success");
                if (b) {
                    String data2 = json.getString("data");
                    if (!TextUtils.isEmpty(data2)) {
                        data2 = data2.replace(".", ",");
                        data2 = data2.replace("。", "，");
                        // Removes the literal three-character sequence of space, backslash and n,
                        // not a newline.
                        data2 = data2.replace(" \\n", "");

                        if (!data2.endsWith("。") && !data2.endsWith(".")
                                && !data2.endsWith("？") && !data2.endsWith("?")
                                && !data2.endsWith("，") && !data2.endsWith(",")
                                && !data2.endsWith(" \\n")) {
                            if ("36".equalsIgnoreCase(result)) {
                                data2 += "，";
                            } else {
                                data2 += ",";
                            }
                        }
                        // Empty data stores nothing for i, while success false stores an empty
                        // string.
                        resultMap.put(i, data2);
                    }
                } else {
                    resultMap.put(i, "");
                }
            } catch (IOException e) {
                Log.e("EntityUtils.toString", "获取结果失败");
            } catch (JSONException e) {
                Log.e("JSONObject", "识别结果解析失败");
            } finally {
                // Marks segment i answered even after a parse failure; it is not marked when no
                // HTTP response came back at all.
                responseMap.put(i, true);
            }
        }
    }

    /**
     * Builds the event manager's start parameters, with the infile entry only when recordFile is
     * set, has AutoCheck inspect them, and sends asr.start. asr must already exist through
     * bdStartRecord.
     */
    private void start(Context con, boolean recordFile) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("accept-audio-volume", true);
        params.put("vad.endpoint-timeout", 0);
        if (recordFile) {
            params.put("infile", "#nq.com.ahlibrary.utils.baidu.InFileStream.create16kStream()");
        }
        params.put("asr.audio", true);
        params.put("pid", 19362);

        // 检查SDK集成及参数取值
        AutoCheck autoCheck = new AutoCheck(con, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The AutoCheck report arrives as message 100 with the checker in msg.obj; its
                // error text is read under the checker's own lock.
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("NQRecordAutoCheckMes", message);
                    }
                }
            }
        }, false);
        autoCheck.checkAsr(params);

        String json = null;
        // params is a LinkedHashMap, so the JSON keeps insertion order.
        json = new JSONObject(params).toString();
        this.asr.send("asr.start", json, null, 0, 0);
        Log.d("NQRecord", "输入参数：" + json);

    }

    /**
     * Cancels any running event-manager session and detaches its listener; asr stays assigned, so
     * later calls send cancel again.
     */
    private void unInitBaiduAI() {
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(eventListener);
        }
    }


    /**
     * Only code 0 makes the SpeechRecognizer path eligible in startRecording.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("NQRecord", "SpeechRecognizer init() code = " + code);
            // Only code 0 enables the SpeechRecognizer path. Any other code disables it until a later
            // init or error changes the flag.
            if (code != 0) {
                Log.w("NQRecord", "生成失败");
                isCanIfly = false;
            } else {
                isCanIfly = true;
            }
        }
    };

    /**
     * Clears all parameters first so nothing from an earlier session carries over. Language 9
     * selects en_us and every other value zh_cn; both silence limits are 10000 ms; the audio is
     * also saved as a wav under external storage.
     */
    public void setParam(int language) {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        if (language == 9) {
            mIat.setParameter("language", "en_us");
        } else {
            mIat.setParameter("language", "zh_cn");
        }
        // 设置语言区域
        mIat.setParameter("accent", null);

        // 设置语音前端点:静音超时时间
        mIat.setParameter("vad_bos", "10000");

        // 设置语音后端点:后端点静音检测时间
        mIat.setParameter("vad_eos", "10000");

        // 设置标点符号
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Replaces the callback that running upload workers will report to.
     */
    public void setmAsrCallback(INQASRCallback callback) {
        this.mAsrCallback = callback;
    }

    /**
     * Reports through a listener bound to this callback and taskId instead of mAsrCallback; the
     * startListening return code is only logged.
     */
    public void startIfly(int _language, String taskId, INQASRCallback callback) {
        setParam(_language);
        int ret = mIat.startListening(new NQRecognizerListener(callback, taskId));
        Log.w("NQRecord", "ret =" + ret);
    }

    /**
     * Queue-fed session like startRecordByStream, except the worker also sends mac in the URL.
     */
    public void startRecordByStreamSpeakFreely(Context con, int _language, String _mac, String _pkn, boolean extPkgNameFlag, String taskId, INQASRCallback callback) {
        String anq_pn = AhUtil.getPackageName(con);
        if (!TextUtils.isEmpty(anq_pn)) {
            _pkn = anq_pn;
        }
        if (!AuthManager.getInstance().isbAuthStatus()) {
            callback.onFailed(-20099, taskId);
            return;
        }
        language = _language;
        isRecording = true;
        msRecord = true;
        this.imei = AhUtil.getIMEI(con);
        this.mac = _mac;
        this.pkn = _pkn;
        this.mAsrCallback = callback;
        if (null == recordByteThreadSpeekFreely) {
            recordByteThreadSpeekFreely = new RecordByteThreadSpeekFreely();
        }
        recordByteThreadSpeekFreely.anq_ti = taskId;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(recordByteThreadSpeekFreely);
        time = System.currentTimeMillis();
        Log.w("NQRecord", "start record " + time);
    }

    /**
     * Same as startRecordByStreamSpeakFreely but takes the IMEI from the caller and runs its own
     * worker object.
     */
    public void startRecordByStreamSpeakFreely2(Context con, int _language, String _mac, String _imei, String _pkn, boolean extPkgNameFlag, String taskId, INQASRCallback callback) {
        String anq_pn = AhUtil.getPackageName(con);
        if (!TextUtils.isEmpty(anq_pn)) {
            _pkn = anq_pn;
        }
        if (!AuthManager.getInstance().isbAuthStatus()) {
            callback.onFailed(-20099, taskId);
            return;
        }
        language = _language;
        isRecording = true;
        msRecord = true;
        this.imei = _imei;
        this.mac = _mac;
        this.pkn = _pkn;
        this.mAsrCallback = callback;
        if (null == recordByteThreadSpeekFreely2) {
            recordByteThreadSpeekFreely2 = new RecordByteThreadSpeekFreely();
        }
        recordByteThreadSpeekFreely2.anq_ti = taskId;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(recordByteThreadSpeekFreely2);
        time = System.currentTimeMillis();
        Log.w("NQRecord", "start record " + time);
    }

    /**
     * Microphone session. Any event-manager session is cancelled first, then either the
     * SpeechRecognizer path or an AudioRecord capture streamed by RecordThreadOld is chosen.
     */
    public void startRecording(Context con, int _language, String _imei, String _pkn, boolean preferAlgo, String taskId, INQASRCallback callback) {
        String anq_pn = AhUtil.getPackageName(con);
        if (!TextUtils.isEmpty(anq_pn)) {
            _pkn = anq_pn;
        }
        if (!AuthManager.getInstance().isbAuthStatus()) {
            callback.onFailed(-20099, taskId);
            return;
        }
        NetworkUtil.judgeTheConnect("www.baidu.com");
        unInitBaiduAI();
        Log.w("NQRecord", "language =" + _language + ":" + isCanIfly);
        // The SpeechRecognizer path is taken only when the caller prefers it, its init succeeded, and
        // the language is 9, 36 or 38. Every other case records through AudioRecord and streams to
        // the server.
        if (null != mIat && preferAlgo && isCanIfly && (_language == 9 || _language == 36 || _language == 38)) {
            Log.w("NQRecord", "to ifly");
            startIfly(_language, taskId, callback);
        } else {
            language = _language;
            isRecording = true;
            msRecord = true;
            this.imei = _imei;
            this.pkn = _pkn;
            // Releasing the old recorder and clearing the field also makes a RecordThreadOld still
            // running on it leave its loop, because its local copy no longer matches.
            if (audioRecord2 != null) {
                audioRecord2.release();
                audioRecord2 = null;
            }
            // getMinBufferSize returns a negative code on error, in which case seqSize (4096) is
            // used.
            nMinBufSize = AudioRecord.getMinBufferSize(sampleRateInHz, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (nMinBufSize < 0) {
                nMinBufSize = seqSize;
            }

            audioRecord2 = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRateInHz,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, nMinBufSize);
            NetworkUtil.judgeTheConnect("speech.example");
            mAsrCallback = callback;
            // The task id is only set at construction, so a reused worker keeps its first id until
            // stopRecord nulls the field.
            if (null == recordThread) {
                recordThread = new RecordThreadOld(taskId);
            }
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(recordThread);
            time = System.currentTimeMillis();
            Log.w("NQRecord", "start record " + time);
        }
    }

    /**
     * Clearing isRecording first lets every running loop end and upload its reply; the workers are
     * removed from the pool and nulled so the next start builds new ones. The event manager is
     * told to stop and the SpeechRecognizer to stop listening, whichever path was active.
     */
    public void stopRecord() {
        isRecording = false;
        if (null != recordThread) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(recordThread);
            recordThread = null;
        }

        if (null != recordByteThread) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(recordByteThread);
            recordByteThread = null;
        }
        recordByteThreadV5 = null;
        recordByteThreadSpeekFreely = null;

        if (null != asr) {
            asr.send("asr.stop", null, null, 0, 0);
        }

        if (null != mIat) {
            mIat.stopListening();
        }
    }

    /**
     * Moves queued chunks into the static stream and reports each chunk's level; while the stream
     * is null it sleeps 100 ms between checks, and once set it polls without waiting.
     */
    public class RecordBdStreanThread extends Thread {
        INQASRCallback callback;

        public RecordBdStreanThread(INQASRCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            while (isRecording) {
                if (null != inputStream) {
                    byte[] buffer = queue.poll();
                    if (buffer != null) {
                        Log.w("NQRecord", "?? buffer = " + buffer.length);
                        try {
                            double db = getDb(buffer, buffer.length);
                            callback.onLevel(db);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            inputStream.setByte(buffer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads AudioRecord directly and streams the PCM in one chunked POST to Entity.ASR_URL, then
     * reads the JSON reply once recording stops.
     */
    public class RecordThreadOld extends Thread {
        String anq_ti;
        public RecordThreadOld(String anq_ti) {
            this.anq_ti = anq_ti;
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            URL serverURL = null;
            BufferedReader br = null;
            HttpURLConnection conn = null;

            String httpResultString = null;

            OutputStream os = null;
            byte[] buffer = new byte[seqSize];
            int bufferReadResult = 0;
            int timeOutCount = 0;
            // Local reference used to detect replacement; the loop and the cleanup both compare it
            // with audioRecord2.
            AudioRecord record = audioRecord2;

            try {
                record.startRecording();
                serverURL = new URL(Entity.ASR_URL + "?language=" + language + "&imei=" + imei + "&pkgName="
                        + pkn
                        + "&taskId=" + anq_ti);
                Log.i("ASRURL", serverURL.toString());
                conn = (HttpURLConnection) serverURL.openConnection();
                //准备建立连接
                conn.setRequestMethod("POST");

                // Only the first entry of the auth header map is sent.
                if (!AuthManager.getInstance().getHead().isEmpty()) {
                    conn.setRequestProperty(AuthManager.getInstance().getHead().keySet().toArray()[0].toString(), AuthManager.getInstance().getHead().get(AuthManager.getInstance().getHead().keySet()
                            .toArray()[0]));
                }


                // 设置类型
                conn.setRequestProperty("Content-Type", "audio/wav");

                //设置连接超时，读取超时
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Chunked mode sends the body as it is written without knowing its length, which
                // lets upload run during recording.
                conn.setChunkedStreamingMode(nMinBufSize);
                //输出
                conn.setDoOutput(true);
                // 设置是否从获取输入流
                conn.setDoInput(true);

                // Opening the output stream connects; any failure up to here releases the recorder
                // and reports -30001.
                os = conn.getOutputStream();

            } catch (IOException e) {
                e.printStackTrace();
                record.stop();
                record.release();
                if (audioRecord2 == record) {
                    audioRecord2 = null;
                }
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30001, anq_ti);
                }
                return;
            }

            // Ends on stopRecord or when startRecording has swapped in a new recorder.
            while (isRecording && audioRecord2 == record) {
                if (null != audioRecord2) {
                    // Bytes read per call are nMinBufSize; when that is 4096 at 16 kHz mono 16-bit
                    // (32000 bytes per second), one read covers 128 ms, so the three skipped reads
                    // are about 384 ms.
                    bufferReadResult = record.read(buffer, 0, nMinBufSize);
                    if (bufferReadResult > -1) {
                        try {
                            double db = getDb(buffer, bufferReadResult);
                            if (mAsrCallback != null) {
                                mAsrCallback.onLevel(db);
                            }
                            // 前三段音频只回调音量，不上传
                            if (timeOutCount < 3) {
                                timeOutCount++;
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        os.write(buffer, 0, bufferReadResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The recorder is stopped and released before the reply is awaited, so the microphone
            // is free while the server answers.
            try {
                if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                    record.stop();
                }
                record.release();
                if (audioRecord2 == record) {
                    audioRecord2 = null;
                }
                time = System.currentTimeMillis();
                Log.i("NQRecord", "录音结束：" + (time - startTime));
                // Closing the output stream finishes the chunked body; only then does the server
                // send its reply.
                os.flush();
                os.close();
                // The time counts from the worker's own start, connection setup included.
                if (System.currentTimeMillis() - startTime < LIMIT_TIME) {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30003, anq_ti);
                    }
                    return;
                }

                // Blocks until the reply arrives, limited by the 10 second read timeout.
                InputStream inputStream = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(inputStream));
                String response = "";
                String streamReadLine;
                while ((streamReadLine = br.readLine()) != null) {
                    response += streamReadLine;
                }

                Log.w("NQRecord", "response: " + response);
                JSONObject o1 = new JSONObject(response);
                long endTime = System.currentTimeMillis();
                Log.w("NQRecord", "识别返回时间 = " + (endTime - time));
                // data is kept only when success is true and data is a non-empty string.
                boolean data = (boolean) o1.get("success");
                if (data) {
                    if (null != o1.get("data") && !"".equalsIgnoreCase((String) o1.get("data"))) {
                        httpResultString = (String) o1.get("data");
                    }
                }
                int errCode = o1.optInt("code");

                // Any code other than 10000000 is passed to onFailed as is, even when success was
                // true.
                if (errCode != 10000000) {
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(errCode, anq_ti);
                    }
                    return;
                }

            } catch (Exception e) {
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30002, anq_ti);
                }
                return;
            } finally {
                try {
                    if (null != br)
                        br.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A successful reply without text is reported as -30003.
            if ("".equals(httpResultString) || null == httpResultString) {
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30003, anq_ti);
                }
                return;
            }

            // Only the first success after a start reaches the callback; msRecord is set again by
            // the next start.
            if (msRecord) {
                if (mAsrCallback != null) {
                    mAsrCallback.onSuccess(httpResultString, anq_ti);
                }
                msRecord = false;
            }
        }

    }

    /**
     * Queue-fed upload to Entity.ASR_URL: chunks come from writeByte rather than a recorder, so
     * there is no recorder to release, and the read timeout is 60 seconds.
     */
    public class RecordByteThread extends Thread {

        String anq_ti = null;

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            URL serverURL = null;
            BufferedReader br = null;
            HttpURLConnection conn = null;

            String httpResultString = null;

            OutputStream os = null;
            byte[] buffer = null;
            int timeOutCount = 0;
            try {
                serverURL = new URL(Entity.ASR_URL + "?language=" + language + "&imei=" + imei + "&pkgName="
                        + pkn
                        + "&taskId=" + anq_ti);
                Log.i("ASRURL", serverURL.toString());
                conn = (HttpURLConnection) serverURL.openConnection();
                //准备建立连接
                conn.setRequestMethod("POST");

                // 设置类型
                conn.setRequestProperty("Content-Type", "audio/wav");


                if (!AuthManager.getInstance().getHead().isEmpty()) {
                    conn.setRequestProperty(AuthManager.getInstance().getHead().keySet().toArray()[0].toString(), AuthManager.getInstance().getHead().get(AuthManager.getInstance().getHead().keySet().toArray()[0]));
                }


                //设置读取超时
                conn.setReadTimeout(60000);
                conn.setChunkedStreamingMode(seqSize);
                //输出
                conn.setDoOutput(true);
                // 设置是否从获取输入流
                conn.setDoInput(true);

                os = conn.getOutputStream();

            } catch (IOException e) {
                e.printStackTrace();
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30001, anq_ti);
                }
                return;
            }

            while (isRecording) {
                // poll returns null at once on an empty queue, so the loop checks again
                // immediately.
                buffer = queue.poll();
                if (buffer != null) {
                    try {
                        double db = getDb(buffer, buffer.length);
                        if (mAsrCallback != null) {
                            mAsrCallback.onLevel(db);
                        }
                        // 前三段音频只回调音量，不上传
                        if (timeOutCount < 3) {
                            timeOutCount++;
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The whole chunk is written, so its length sets how much audio each write
                        // sends.
                        os.write(buffer, 0, buffer.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                time = System.currentTimeMillis();
                Log.i("NQRecord", "录音结束：" + (time - startTime));
                os.flush();
                os.close();
                if (System.currentTimeMillis() - startTime < LIMIT_TIME) {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30003, anq_ti);
                    }
                    return;
                }
                InputStream inputStream = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(inputStream));
                String response = "";
                String streamReadLine;
                while ((streamReadLine = br.readLine()) != null) {
                    response += streamReadLine;
                }

                Log.w("NQRecord", "response: " + response);
                JSONObject o1 = new JSONObject(response);
                long endTime = System.currentTimeMillis();
                Log.w("NQRecord", "识别返回时间 = " + (endTime - time));
                // The code is checked before data, so a failing code is reported even when data is
                // present.
                int code = o1.optInt("code");
                if (code == 10000000) {
                    // JSONObject.get throws when data is absent, which the outer catch reports as
                    // -30002.
                    if (null != o1.get("data") && !"".equalsIgnoreCase((String) o1.get("data"))) {
                        httpResultString = (String) o1.get("data");
                    } else {
                        httpResultString = null;
                    }
                } else {
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(code, anq_ti);
                    }
                    return;
                }

            } catch (Exception e) {
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30002, anq_ti);
                }
                return;
            } finally {
                try {
                    if (null != br)
                        br.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if ("".equals(httpResultString) || null == httpResultString) {
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30003, anq_ti);
                }
                return;
            }

            if (msRecord) {
                if (mAsrCallback != null) {
                    mAsrCallback.onSuccess(httpResultString, anq_ti);
                }
                msRecord = false;
            }
        }
    }

    /**
     * Same flow as RecordByteThread, with mac added to the URL.
     */
    public class RecordByteThreadSpeekFreely extends Thread {
        String anq_ti = null;

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            URL serverURL = null;
            BufferedReader br = null;
            HttpURLConnection conn = null;

            String httpResultString = null;

            OutputStream os = null;
            byte[] buffer = null;
            int timeOutCount = 0;
            try {
                serverURL = new URL(Entity.ASR_URL + "?language=" + language + "&imei=" + imei
                        + "&mac=" + mac
                        + "&pkgName="
                        + pkn
                        + "&taskId=" + anq_ti);
                Log.i("ASRURL", serverURL.toString());
                conn = (HttpURLConnection) serverURL.openConnection();
                //准备建立连接
                conn.setRequestMethod("POST");

                if (!AuthManager.getInstance().getHead().isEmpty()) {
                    conn.setRequestProperty(AuthManager.getInstance().getHead().keySet().toArray()[0].toString(), AuthManager.getInstance().getHead().get(AuthManager.getInstance().getHead().keySet().toArray()[0]));
                }

                // 设置类型
                conn.setRequestProperty("Content-Type", "audio/wav");

                //设置读取超时
                conn.setReadTimeout(60000);
                conn.setChunkedStreamingMode(seqSize);
                //输出
                conn.setDoOutput(true);
                // 设置是否从获取输入流
                conn.setDoInput(true);

                os = conn.getOutputStream();

            } catch (IOException e) {
                e.printStackTrace();
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30001, anq_ti);
                }
                return;
            }

            while (isRecording) {
                buffer = queue.poll();
                if (buffer != null) {
                    try {
                        double db = getDb(buffer, buffer.length);
                        if (mAsrCallback != null) {
                            mAsrCallback.onLevel(db);
                        }
                        // 前三段音频只回调音量，不上传
                        if (timeOutCount < 3) {
                            timeOutCount++;
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        os.write(buffer, 0, buffer.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                time = System.currentTimeMillis();
                Log.i("NQRecord", "录音结束：" + (time - startTime));
                os.flush();
                os.close();
                if (System.currentTimeMillis() - startTime < LIMIT_TIME) {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30003, anq_ti);
                    }
                    return;
                }
                InputStream inputStream = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(inputStream));
                String response = "";
                String streamReadLine;
                while ((streamReadLine = br.readLine()) != null) {
                    response += streamReadLine;
                }

                Log.w("NQRecord", "response: " + response);
                JSONObject o1 = new JSONObject(response);
                long endTime = System.currentTimeMillis();
                Log.w("NQRecord", "识别返回时间 = " + (endTime - time));
                int code = o1.optInt("code");
                if (code == 10000000) {
                    if (null != o1.get("data") && !"".equalsIgnoreCase((String) o1.get("data"))) {
                        httpResultString = (String) o1.get("data");
                    } else {
                        httpResultString = null;
                    }
                } else {
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(code, anq_ti);
                    }
                    return;
                }

            } catch (Exception e) {
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30002, anq_ti);
                }
                return;
            } finally {
                try {
                    if (null != br)
                        br.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if ("".equals(httpResultString) || null == httpResultString) {
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30003, anq_ti);
                }
                return;
            }

            if (msRecord) {
                if (mAsrCallback != null) {
                    mAsrCallback.onSuccess(httpResultString, anq_ti);
                }
                msRecord = false;
            }
        }
    }

    /**
     * Queue-fed upload to Entity.ASR_URLV5 with toLanguage; it also tracks whether any audio was
     * uploaded and checks the HTTP status. The reply's data is an object whose text is the result.
     */
    public class RecordByteThreadV5 extends Thread {
        String anq_ti = null;

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            URL serverURL = null;
            BufferedReader br = null;
            HttpURLConnection conn = null;

            String httpResultString = null;
            // 为true表示还没有上传任何音频
            boolean recording = true;

            OutputStream os = null;
            byte[] buffer = null;
            int timeOutCount = 0;
            try {
                serverURL = new URL(Entity.ASR_URLV5 + "?language=" + language + "&imei=" + imei
                        + "&mac=" + mac + "&pkgName="
                        + pkn
                        + "&taskId=" + anq_ti + "&toLanguage=" + toLanguage);
                Log.i("ASRURL", serverURL.toString());
                conn = (HttpURLConnection) serverURL.openConnection();
                //准备建立连接
                conn.setRequestMethod("POST");

                // 设置类型
                conn.setRequestProperty("Content-Type", "audio/wav");


                if (!AuthManager.getInstance().getHead().isEmpty()) {
                    conn.setRequestProperty(AuthManager.getInstance().getHead().keySet().toArray()[0].toString(), AuthManager.getInstance().getHead().get(AuthManager.getInstance().getHead().keySet().toArray()[0]));
                }


                //设置读取超时
                conn.setReadTimeout(60000);
                conn.setChunkedStreamingMode(seqSize);
                //输出
                conn.setDoOutput(true);
                // 设置是否从获取输入流
                conn.setDoInput(true);

                os = conn.getOutputStream();

            } catch (IOException e) {
                e.printStackTrace();
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30001, anq_ti);
                }
                return;
            }

            while (isRecording) {
                buffer = queue.poll();
                if (buffer != null) {
                    try {
                        double db = getDb(buffer, buffer.length);
                        if (mAsrCallback != null) {
                            mAsrCallback.onLevel(db);
                        }
                        // 前三段音频只回调音量，不上传
                        if (timeOutCount < 3) {
                            timeOutCount++;
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        os.write(buffer, 0, buffer.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared after the first chunk past the three level-only chunks, whether or
                    // not its write succeeded.
                    recording = false;
                }
            }
            try {
                time = System.currentTimeMillis();
                Log.i("NQRecord", "录音结束：" + (time - startTime));
                os.flush();
                os.close();
                // A session that uploaded no chunk reports -30003 before the duration check.
                if (recording) {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30003, anq_ti);
                    }
                    return;
                }

                if (System.currentTimeMillis() - startTime < LIMIT_TIME) {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30003, anq_ti);
                    }
                    return;
                }
                // Any status other than 200 is reported as -30001 without reading the body.
                if (conn.getResponseCode() == 200) {
                    InputStream inputStream = conn.getInputStream();
                    br = new BufferedReader(new InputStreamReader(inputStream));
                    String response = "";
                    String streamReadLine;
                    while ((streamReadLine = br.readLine()) != null) {
                        response += streamReadLine;
                    }

                    Log.w("NQRecord", "response: " + response);
                    JSONObject o1 = new JSONObject(response);
                    long endTime = System.currentTimeMillis();
                    Log.w("NQRecord", "识别返回时间 = " + (endTime - time));
                    int code = o1.optInt("code");
                    if (code == 10000000) {
                        httpResultString = (String) o1.getJSONObject("data").get("text");
                        // The server's language value replaces the task id, so onSuccess receives
                        // that value as its second argument.
                        anq_ti = (String) o1.get("language");
                    } else {
                        if (mAsrCallback != null) {
                            mAsrCallback.onFailed(code, anq_ti);
                        }
                        return;
                    }
                } else {
                    //disconnect
                    conn.disconnect();
                    if (mAsrCallback != null) {
                        mAsrCallback.onFailed(-30001, anq_ti);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                conn.disconnect();
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30002, anq_ti);
                }
                return;
            } finally {
                try {
                    if (null != br)
                        br.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if ("".equals(httpResultString) || null == httpResultString) {
                if (mAsrCallback != null) {
                    mAsrCallback.onFailed(-30003, anq_ti);
                }
                return;
            }

            if (msRecord) {
                if (mAsrCallback != null) {
                    mAsrCallback.onSuccess(httpResultString, anq_ti);
                }
                msRecord = false;
            }
        }
    }

    /**
     * Non-blocking: returns false when 10 chunks are already waiting. The array itself is queued,
     * not a copy, so the caller must not refill it before a worker has taken it.
     */
    public boolean writeByte(byte[] bytes) {
        return queue.offer(bytes);
    }

    /**
     * The one interface every path reports through; onLevel gets getDb's value on the upload paths
     * and the engine's volume on the SpeechRecognizer path.
     */
    public interface INQASRCallback {

        void onSuccess(String result, String anq_ti);

        void onFailed(int errCode, String anq_ti);

        void onLevel(double level);

    }

    /**
     * Adapts SpeechRecognizer events to INQASRCallback for one task, gathering partial results in
     * mIatResults.
     */
    public class NQRecognizerListener implements RecognizerListener {
        INQASRCallback callback;
        String taskId;

        public NQRecognizerListener(INQASRCallback callback, String taskId) {
            this.callback = callback;
            this.taskId = taskId;
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            Log.w("NQRecord", "当前正在说话，音量大小：" + i);
            // The engine's integer volume is passed on as is, not through getDb.
            callback.onLevel(i);
        }

        @Override
        public void onBeginOfSpeech() {
            Log.w("NQRecord", "开始说话");
            // Clearing here keeps fragments of an earlier utterance out of the next result.
            mIatResults.clear();
        }

        @Override
        public void onEndOfSpeech() {
            Log.w("NQRecord", "结束说话");
        }

        /**
         * Each partial result is stored by sn; when the last flag b is true, the fragments are
         * joined in arrival order and reported, or -30003 if the text is empty.
         */
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            Log.w("NQRecord", recognizerResult.getResultJson() + ":" + b);
            printResult(recognizerResult);
            if (b) {
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                String result = resultBuffer.toString();
                if (!TextUtils.isEmpty(result)) {
                    callback.onSuccess(result, taskId);
                } else {
                    callback.onFailed(-30003, taskId);
                }

            }
        }

        /**
         * Events are ignored.
         */
        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        /**
         * 10118 maps to -30003, the same code as an empty result. The listed 112xx codes and 11250
         * also clear isCanIfly, so startRecording uses the upload path until onInit succeeds
         * again; they and every other code report -30001.
         */
        @Override
        public void onError(SpeechError speechError) {
            // This code is logged and reported to the callback as -30001.
            if (speechError.getErrorCode() == 14002) {
                Log.w("NQRecord", speechError.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
                callback.onFailed(-30001, taskId);
            } else if (speechError.getErrorCode() == 10118) {
                callback.onFailed(-30003, taskId);
            } else {
                if (speechError.getErrorCode() == 11201 || speechError.getErrorCode() == 11202 || speechError.getErrorCode() == 11203 || speechError.getErrorCode() == 11200 || speechError.getErrorCode() == 11206 || speechError.getErrorCode() == 11250) {
                    Log.w("NQRecord", "讯飞授权问题");
                    isCanIfly = false;
                }
                callback.onFailed(-30001, taskId);
            }
        }
    }
}
