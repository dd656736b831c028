// Stand-in for the process button library's ActionProcessButton: a Button that keeps its progress; the mode only names how progress would be drawn.
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ActionProcessButton extends Button {
    private int progress;

    public enum Mode {PROGRESS, ENDLESS}

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
