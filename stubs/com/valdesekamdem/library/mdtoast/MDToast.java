// Stand-in for the MDToast library (stubs/, see README), which no registry here serves.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A real Android toast whose text stands on a colour that tells its type: blue for information,
 * green for success.
 */
public class MDToast extends Toast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;

    private MDToast(Context context) {
        super(context);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(type == TYPE_SUCCESS ? Color.rgb(46, 125, 50) : Color.rgb(21, 101, 192));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        MDToast toast = new MDToast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
