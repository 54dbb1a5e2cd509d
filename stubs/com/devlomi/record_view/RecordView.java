// Stand-in for RecordView's com.devlomi.record_view.RecordView: shown while the RecordButton is held;
// tells its listener when a recording starts, is cancelled or ends (and how long it lasted).
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecordView extends FrameLayout {
    private OnRecordListener recordListener;
    private long startTime;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    void start() {
        startTime = SystemClock.elapsedRealtime();
        setVisibility(VISIBLE);
        if (recordListener != null) recordListener.onStart();
    }

    void finish() {
        setVisibility(GONE);
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (recordListener == null) return;
        if (recordTime < 1000) recordListener.onLessThanSecond();
        else recordListener.onFinish(recordTime);
    }

    void cancel() {
        setVisibility(GONE);
        if (recordListener != null) recordListener.onCancel();
    }
}
