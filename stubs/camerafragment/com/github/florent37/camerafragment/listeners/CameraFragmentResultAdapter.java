// Stand-in for camerafragment's result listener (com.github.florent37.camerafragment.listeners): override what is needed.
package com.github.florent37.camerafragment.listeners;

public class CameraFragmentResultAdapter {
    public void onCameraOpenSuccess() {
    }

    public void onQRCodeDecodeSuccessed(String decodeResult) {
    }

    public void onQRCodeDecodeFailed(String decodeResult) {
    }
}
