// Stand-in for the Agora RTC SDK's raw audio observer (io.agora.rtc2), which is not served: see RtcEngine.
package io.agora.rtc2;

public interface IAudioFrameObserver {
    boolean onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec);
}
