// Stand-in for the process button library's ActionProcessButton: a Button that keeps its mode and progress.
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ActionProcessButton extends Button {
    private Mode mode = Mode.ENDLESS;
    private int progress;

    public enum Mode {PROGRESS, ENDLESS}

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
