package com.marcinmoskala.arcseekbar;

/**
 * Stand-in for the ArcSeekBar library's listener (the library is not served here): told each new
 * progress value.
 */
public interface ProgressListener {
    void invoke(int progress);
}
